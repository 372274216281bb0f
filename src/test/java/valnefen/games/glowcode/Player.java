/*
 * Starts main the way the launcher does and feeds it user input. Every input, whether a click, a
 * touch at window coordinates or a back key, is followed by idle. That way the main thread's
 * queued work and its pending layout have run before the caller checks anything. A dialog answer
 * is a button click posted to the main looper before the input that opens the dialog, and the
 * dialog's wait loop runs that click once the dialog is showing.
 */
package valnefen.games.glowcode;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app as the launcher does and plays it as a user: taps, touches and dialog answers. */
final class Player {
	private Player() {
	}

	/** Builds the launcher activity of the manifest and runs it up to its first layout. */
	static ActivityController<? extends Activity> start() throws ClassNotFoundException {
		Context app = RuntimeEnvironment.getApplication();
		// The launch intent names the launcher class from the manifest, so the tests start
		// whichever activity the manifest declares.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		// setup runs create, start, postCreate, resume and visible in order.
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).setup();
		// The first layout waits for a frame, and idle runs it so that the views have sizes and
		// places.
		idle();
		return controller;
	}

	/** Runs what the main thread has queued, and the layout passes that wait for the next frame. */
	static void idle() {
		// idleFor moves the looper's clock on 50 ms and runs everything that falls due, which
		// includes a frame's delayed layout pass.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
	}

	/** Presses a button of the dialog that the next tap opens; call it right before the tap. */
	static void answer(final int button) {
		// The click has to be posted ahead of the tap, because the tap blocks while its dialog
		// waits. The wait loop then runs the click, and by then that dialog is the latest one.
		new Handler(Looper.getMainLooper()).post(() -> ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick());
	}

	/** Asserts that the panel is in front, with only the banner above it. */
	static void assertInFront(main activity, Object panel) {
		ViewGroup layout = activity.layout;
		// The banner is always the last child, so the panel in front of everything else is second
		// to last.
		assertSame(panel, layout.getChildAt(layout.getChildCount() - 2));
		assertSame(activity._adview.getObject(), layout.getChildAt(layout.getChildCount() - 1));
	}

	/** The child of the panel that carries the tag. */
	static View withTag(View panel, Object tag) {
		ViewGroup group = (ViewGroup) panel;
		for (int i = 0; i < group.getChildCount(); i++) {
			// Only direct children are searched, so a tagged view nested deeper is not found.
			if (tag.equals(group.getChildAt(i).getTag()))
				return group.getChildAt(i);
		}
		throw new AssertionError("no view tagged " + tag);
	}

	static void click(View view) {
		view.performClick();
		// performClick runs the handler at once, and idle then runs what the handler queued.
		idle();
	}

	/** A finger's tap at the middle of the view's place on the window, whatever lies above it. */
	static void touch(Activity activity, View view) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		touch(activity, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
	}

	/** The back key pressed and let go; true where the activity consumed it. */
	static boolean back(Activity activity) {
		// Only the down event's result is returned, but the up event is still sent so the key
		// press is complete.
		boolean consumed = activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle();
		return consumed;
	}

	/** A finger's tap at a point of the window, as the touch screen delivers it. */
	static void touch(Activity activity, float x, float y) {
		View root = activity.getWindow().getDecorView();
		long now = SystemClock.uptimeMillis();
		// Down and up come at one point and one time, so the views see a tap with no movement.
		root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
		idle();
	}
}
