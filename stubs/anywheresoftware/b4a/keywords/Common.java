// Stand-in for the runtime library's keywords: the members that main and imagecache use, static,
// since main reads them through a null reference.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Random;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final KeyCodes KeyCodes = new KeyCodes();
	public static final DialogResponse DialogResponse = new DialogResponse();
	public static final Colors Colors = new Colors();
	public static final Typeface Typeface = new Typeface();
	public static final Gravity Gravity = new Gravity();
	public static final File File = new File();
	private static final Random random = new Random();

	/**
	 * Only the back key here; the runtime library's KeyCodes holds Android's full set of key
	 * codes.
	 */
	public static class KeyCodes {
		public static final int KEYCODE_BACK = android.view.KeyEvent.KEYCODE_BACK;
	}

	public static class DialogResponse {
		public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
		public static final int NEUTRAL = DialogInterface.BUTTON_NEUTRAL;
	}

	/**
	 * Three colours only; the runtime library's Colors has many more, plus ARGB and RGB.
	 */
	public static class Colors {
		public static final int White = android.graphics.Color.WHITE;
		public static final int LightGray = android.graphics.Color.LTGRAY;
		public static final int Black = android.graphics.Color.BLACK;
	}

	public static class Typeface {
		public static final android.graphics.Typeface DEFAULT_BOLD = android.graphics.Typeface.DEFAULT_BOLD;
	}

	public static class Gravity {
		public static final int CENTER = android.view.Gravity.CENTER;
		public static final int CENTER_HORIZONTAL = android.view.Gravity.CENTER_HORIZONTAL;
		public static final int FILL = android.view.Gravity.FILL;
	}

	public static class File {
		public String getDirAssets() {
			return "AssetsDir";
		}
	}

	public static void Log(String message) {
		android.util.Log.i("B4A", message);
	}

	public static char Chr(int code) {
		return (char) code;
	}

	/** A random number from min up to, not including, max. */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static int DipToCurrent(int length) {
		return (int) (length * BALayout.deviceScale);
	}

	/** A percent of the activity layout's width. */
	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (ba.layout.getWidth() * percent / 100);
	}

	/** A percent of the activity layout's height. */
	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (ba.layout.getHeight() * percent / 100);
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
		CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
		bitmap.Initialize(dir, fileName);
		return bitmap;
	}

	/**
	 * Takes only an Intent and throws ClassCastException for anything else; the runtime library's
	 * StartActivity also accepts an activity module or its name.
	 */
	public static void StartActivity(BA ba, Object intent) {
		ba.context.startActivity((Intent) intent);
	}

	/** The object that raised the current event. */
	public static Object Sender(BA ba) {
		return ba.sharedProcessBA.sender;
	}

	public static void Msgbox(String message, String title, BA ba) {
		Msgbox2(message, title, "OK", "", "", null, ba);
	}

	/**
	 * Shows a dialog with a button for each text that is not empty and returns the pressed one's
	 * DialogResponse; a dialog that a pause closes unanswered ends the calling sub.
	 */
	public static int Msgbox2(String message, String title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		final int[] answer = {0};
		DialogInterface.OnClickListener onClick = (dialog, which) -> answer[0] = which;
		AlertDialog.Builder builder = new AlertDialog.Builder(ba.context).setMessage(message).setTitle(title).setCancelable(false);
		if (positive.length() > 0)
			builder.setPositiveButton(positive, onClick);
		if (cancel.length() > 0)
			builder.setNeutralButton(cancel, onClick);
		if (negative.length() > 0)
			builder.setNegativeButton(negative, onClick);
		if (icon != null)
			builder.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
		waitFor(builder.create());
		if (answer[0] == 0)
			throw new Msgbox.DismissedException();
		return answer[0];
	}

	/** Shows the dialog and runs the main thread's messages until it closes, so the caller gets its answer on the spot. */
	private static void waitFor(Dialog dialog) {
		final boolean[] closed = {false};
		dialog.setOnDismissListener(d -> closed[0] = true);
		Msgbox.openDialog = dialog;
		dialog.show();
		try {
			Method next = MessageQueue.class.getDeclaredMethod("next");
			Method recycle = Message.class.getDeclaredMethod("recycleUnchecked");
			next.setAccessible(true);
			recycle.setAccessible(true);
			while (!closed[0]) {
				Message message = (Message) next.invoke(Looper.myQueue());
				message.getTarget().dispatchMessage(message);
				recycle.invoke(message);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		} finally {
			Msgbox.openDialog = null;
		}
	}
}
