package com.seltatro.coregui.jdesktop.swingworker;

/**
 * The program's background worker; the JDK's SwingWorker does the work.
 */
public abstract class SwingWorker<T, V> extends javax.swing.SwingWorker<T, V> {
}
