package com.seltatro.dbwrenchgui.db.worker.edit;

import com.seltatro.coreclasses.help.StrHelper;
import com.seltatro.coreclasses.interfaces.IRefreshable;
import com.seltatro.coregui.Icons;
import com.seltatro.coregui.display.Animator;
import com.seltatro.coregui.helper.GuiHelper;
import com.seltatro.coregui.jdesktop.swingworker.SwingWorker;
import com.seltatro.coregui.label.StatusLabel;
import com.seltatro.dbwrench.jdbc.ConnMgr;
import com.seltatro.dbwrench.jdbc.JdbcConfig;
import com.seltatro.dbwrench.object.Database;
import com.seltatro.dbwrench.object.LookupUtil;
import com.seltatro.dbwrench.object.Table;
import com.seltatro.dbwrenchgui.db.DbRowEditPanel;
import com.seltatro.dbwrenchgui.db.TableDataPanel;
import com.seltatro.dbwrenchgui.db.worker.helper.DbWorkerUpdateHelper;
import com.seltatro.util.ResMgr;

import java.awt.Frame;
import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.openide.util.Exceptions;

/**
 * Builds the row edit panel off the event thread, then shows it in a dialog from done(). Null row
 * values mean insert, otherwise update.
 */
public class RowEditDlgDisplayWorker extends SwingWorker<DbRowEditPanel, Void> {
	public RowEditDlgDisplayWorker(Table table, StatusLabel readyStatus, Animator animator, IRefreshable refreshable) {
		this.table = table;
		this.readyStatus = readyStatus;
		this.animator = animator;
		this.refreshable = refreshable;
	}

	@Override
	protected DbRowEditPanel doInBackground() throws Exception {
		//show progress while the edit panel is built
		this.readyStatus.setText(TableDataPanel.OPENING_EDITOR);
		animator.start();
		// Reads currentRowValues, so displayDialog must set them before execute.
		DbRowEditPanel editPanel = new DbRowEditPanel(getDatabase(),
				this.table, currentRowValues, getConfig());
		return editPanel;
	}

	@Override
	protected void done() {
		super.done();
		// Stop the animation and reset the status before the dialog is shown.
		this.animator.stop();
		this.readyStatus.setText(StrHelper.READY_STR);
		createDialog();
	}

	public void displayDialog(Map rowValues) {
		currentRowValues = rowValues;

		try {
			this.execute();
		} catch (Exception ex) {
			updateHelper.handleExecuteException(ex, getClass().getName());
		}
	}

	private void createDialog() {
		DbRowEditPanel editPanel = getEditDlg();
		if (editPanel == null) {
			return;
		}
		JDialog dlg = GuiHelper.createDialog(getDlgTitle(), true, editPanel);
		editPanel.setParentDialog(dlg);

		//look up frame so we can set it's header icon, which will also appear 
		//in taskbar.
		GuiHelper.locateDialog(dlg, editPanel.getPreferredBounds());
		Frame frame = JOptionPane.getFrameForComponent(dlg);
		// Kept so the frame's icon can be put back after setVisible returns.
		Image oldIconImage = frame.getIconImage();
		frame.setIconImage(Icons.TABLE_DATA.getImage());
		addWindowAdapter(dlg, editPanel);
		dlg.setVisible(true);

		if (frame != null && oldIconImage != null) {
			frame.setIconImage(oldIconImage);  //return original icon
		}

		// Refresh only when the panel reports a change, so closing without edits skips the reload.
		if (editPanel.getDataChanged()) {
			this.refreshable.refresh();
		}
	}

	/**
	 * 
	 * @return title for edit dialog, depending on whether the user is
	 * updating or inserting
	 */
	private String getDlgTitle() {
		String title = this.currentRowValues != null
				? ResMgr.getRes("update.record.label")
				: ResMgr.getRes("insert.record.label");
		return title;
	}

	/**
	 * 
	 * @return edit panel as built by the background task
	 */
	private DbRowEditPanel getEditDlg() {
		DbRowEditPanel editPanel = null;

		try {
			// done() calls this only after the task has finished, so get() does not wait. On
			// failure the trace is printed, a failed build is reported, and null returned.
			editPanel = this.get();
		} catch (InterruptedException ex) {
			Exceptions.printStackTrace(ex);
		} catch (ExecutionException ex) {
			Exceptions.printStackTrace(ex);
			updateHelper.handleExecuteException(ex, getClass().getName());
		}

		return editPanel;
	}

	/**
	 * Adds a window adapter so that the edit panel's setWidgetFocus
	 * method is called when the dialog is opened.
	 */
	private void addWindowAdapter(JDialog dlg, DbRowEditPanel editPanel) {
		WindowAdapter adapter = new WindowAdapter() {
			@Override
			public void windowOpened(WindowEvent e) {
				// Focus is set once the window opens, when the dialog's widgets are showing.
				editPanel.setWidgetFocus();
			}
		};
		dlg.addWindowListener(adapter);
	}

	private JdbcConfig getConfig() {
		return connMgr.getCurrentCfg();
	}
	
	private Database getDatabase() {
		return LookupUtil.findDb();
	}

	public boolean isConfigSet() {
		return getConfig() != null;
	}

	private Table table;
	private Map currentRowValues;
	private ConnMgr connMgr = ConnMgr.getInstance();
	private DbWorkerUpdateHelper updateHelper = new DbWorkerUpdateHelper();
	private StatusLabel readyStatus;
	private Animator animator;
	private IRefreshable refreshable;
}
