// Stand-in for the runtime library's dialog bookkeeping: the dialog that is open, closed on pause.
package anywheresoftware.b4a;

import android.app.Dialog;

public class Msgbox {
	public static boolean isDismissing;
	/** The modal dialog that waits for an answer, or null. */
	public static Dialog openDialog;

	public static void dismiss(boolean closing) {
		isDismissing = closing;
		if (openDialog != null)
			openDialog.dismiss();
	}

	/** Ends the event sub whose modal dialog was closed unanswered, as its activity paused. */
	public static class DismissedException extends RuntimeException {
	}
}
