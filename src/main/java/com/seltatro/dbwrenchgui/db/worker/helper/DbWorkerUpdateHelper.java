/*
 * Keeps a worker's status output in one place: the display methods send a message to an optional
 * status displayer and an optional label, start or stop the displayer's animation, and disable one
 * button while work runs. displayReady ends a run by stopping the animation and re-enabling the
 * button.
 */
package com.seltatro.dbwrenchgui.db.worker.helper;

import com.seltatro.coreclasses.help.StrHelper;
import com.seltatro.coregui.display.status.IStatusDisplayer;
import com.seltatro.coregui.helper.GuiMessageHelper;
import com.seltatro.dbwrench.db.JdbcHelper;
import com.seltatro.dbwrench.jdbc.JdbcConfig;
import com.seltatro.dbwrenchnb.server.conn.ConnChecker;
import com.seltatro.util.LogUtil;

import javax.swing.JButton;
import javax.swing.JLabel;

/**
 * Used to contain common logic related to updating UI 
 * components from a worker.
 */
public class DbWorkerUpdateHelper {
	/**
	 * The button is used without a null check, so setDisabledBtn must be called before this,
	 * displayConnecting, displayProcessing or displayReady.
	 */
	public void displayLocatingSvr() {
		setStatusMsg("Locating Server...");

		if (this.statusDisplayer != null) {
			this.statusDisplayer.startAnimation();
		}

		this.disabledBtn.setEnabled(false);
	}

	public void displayAnalysingSvr() {
		setStatusMsg("Analyzing Server Database...");
	}

	public void displayConnecting() {
		setStatusMsg("Connecting to Server...");
		this.disabledBtn.setEnabled(false);
	}

	public void displayProcessing() {
		setStatusMsg(StrHelper.PROCESSING_STR);

		if (this.statusDisplayer != null) {
			this.statusDisplayer.startAnimation();
		}

		this.disabledBtn.setEnabled(false);
	}

	/**
	 * Re-enables the button disabled by the other display methods.
	 */
	public void displayReady() {
		if (this.statusDisplayer != null) {
			this.statusDisplayer.stopAnimation();
		}

		setStatusMsg(StrHelper.READY_STR);
		this.disabledBtn.setEnabled(true);
	}

	/**
	 * The message goes to whichever targets are set; with neither set, nothing is shown.
	 */
	public void setStatusMsg(String msg) {
		if (this.statusDisplayer != null) {
			this.statusDisplayer.setStatusMsg(msg);
		}

		if (this.statusLbl != null) {
			this.statusLbl.setText(msg);
		}
	}

	/**
	 * Leaves the locating status, animation and disabled button in place; the caller restores them
	 * with displayReady.
	 */
	public boolean isConfigValid(JdbcConfig config) {
		displayLocatingSvr();
		return ConnChecker.isConfigValid(config);
	}

	public void showSqlException(Exception e) {
		String cleanMsg = JdbcHelper.cleanMySqlConnErrMsg(e.getMessage());
		GuiMessageHelper.showGeneralAppErrMsg(null, cleanMsg);
	}

	/**
	 * For worker name W and message m, the text is "W threw an exception: \n" then m; it is shown
	 * with no parent component and also logged.
	 */
	public void handleExecuteException(Exception ex, String workerNm) {
		String errMsg = workerNm + " threw an exception: \n" +
				ex.getMessage();
		GuiMessageHelper.showGeneralAppErrMsg(null, errMsg);
		LogUtil.logErr(errMsg);
	}

	public void setDisabledBtn(JButton disabledBtn) {
		this.disabledBtn = disabledBtn;
	}

	public void setSvrStatusDisplayer(IStatusDisplayer statusDisplayer) {
		this.statusDisplayer = statusDisplayer;
	}

	public void setStatusLabel(JLabel statusLbl) {
		this.statusLbl = statusLbl;
	}

	private JButton disabledBtn;
	private IStatusDisplayer statusDisplayer;
	private JLabel statusLbl;
}
