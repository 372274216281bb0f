/*
 * Drives main's menu through real clicks, touches and back-key presses, and checks the tutorial
 * overlay, the link buttons' view intents, the back-key dialogs, and pause and relaunch. Each test
 * starts the launcher activity through Player and keeps the controller so that it can pause and
 * resume it. A dialog answer is queued with Player.answer before the input that opens the dialog,
 * because that input blocks until a button is pressed. main's game state is static, so it outlives
 * one activity instance, and the relaunch test relies on that.
 */
package valnefen.games.glowcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Tutorial, links, back key and lifecycle, through main's own events. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	private ActivityController<? extends Activity> controller;
	private main activity;

	@Before
	public void start() throws Exception {
		controller = Player.start();
		activity = (main) controller.get();
	}

	private View menuButton(String tag) {
		// The menu's buttons are direct children of the board panel, told apart only by their
		// tags.
		return Player.withTag(activity._boardpanel.getObject(), tag);
	}

	private void assertStarted(String address) {
		// getNextStartedActivity takes the oldest started intent off the queue, so successive
		// calls check the links in click order.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(address, started.getDataString());
	}

	@Test
	public void howToShowsTheTutorialAndATapAnywhereOnItHidesIt() {
		View tutorial = activity._tutorialpanel.getObject();
		// on the image, on the text below it (the part on the screen), and on the bare panel
		for (float[] at : new float[][] {{160, 160}, {160, 360}, {5, 400}}) {
			// HowTo is clicked again in each round, because the tap in the round before hid the
			// panel.
			Player.click(menuButton("HowTo"));
			assertEquals(View.VISIBLE, tutorial.getVisibility());
			Player.assertInFront(activity, tutorial);
			Player.touch(activity, at[0], at[1]);
			assertEquals(View.INVISIBLE, tutorial.getVisibility());
		}
	}

	@Test
	public void linksStartViewIntentsToTheirAddresses() {
		Player.click(menuButton("MoreGames"));
		assertStarted("market://search?q=ExampleSoft");
		Player.click(menuButton("Facebook"));
		assertStarted("http://www.facebook.com/pages/ExampleSoft/1000000000000");
		Player.click(menuButton("ValneFen"));
		assertStarted("http://www.examplesoft.example");
		// The game panel has its own ValneFen button, which opens the same address as the menu's.
		Player.click(Player.withTag(activity._gamepanel.getObject(), "ValneFen"));
		assertStarted("http://www.examplesoft.example");
	}

	@Test
	public void backKeyInAGameAsksToReturnToTheMenu() {
		// This no answers the hints question that New Game asks.
		Player.answer(DialogInterface.BUTTON_NEGATIVE);
		Player.click(menuButton("NewGame"));
		// This no answers "Return to Menu?", which the next back key raises, so the game keeps
		// running.
		Player.answer(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(Player.back(activity));
		assertEquals("Return to Menu?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertTrue(main._gamerunning);
		Player.assertInFront(activity, activity._gamepanel.getObject());
		Player.answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(Player.back(activity));
		assertFalse(main._gamerunning);
		Player.assertInFront(activity, activity._boardpanel.getObject());
		// The back key was consumed in the game, so the activity stays open and shows the menu.
		assertFalse(activity.isFinishing());
		// the board's empty background takes a tap over a bulb of the game behind it
		Player.touch(activity, activity._bulbviews[32].getObject());
		// The bulb stays off and no link starts, which shows the tap was taken by the board and
		// not by the game or a button.
		assertFalse(main._bulbon[32]);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void backKeyOnTheMenuAsksToExitOrRate() throws Exception {
		// A no to "Exit Game?" leaves the activity open.
		Player.answer(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(Player.back(activity));
		assertEquals("Exit Game?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertFalse(activity.isFinishing());
		// The neutral button is the rating choice: it opens the store page and also finishes the
		// activity.
		Player.answer(DialogInterface.BUTTON_NEUTRAL);
		assertTrue(Player.back(activity));
		assertStarted("market://details?id=example.games.glowcode");
		assertTrue(activity.isFinishing());
		// This instance is finishing, so a fresh one answers the last case.
		activity = (main) Player.start().get();
		Player.answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(Player.back(activity));
		// Yes exits, and nothing is started, unlike the rating choice.
		assertTrue(activity.isFinishing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void pauseClosesTheDialogAndStopsEventsUntilResume() {
		Player.answer(DialogInterface.BUTTON_NEGATIVE);
		Player.click(menuButton("NewGame"));
		// the activity pauses while "Return to Menu?" waits for an answer
		new android.os.Handler(android.os.Looper.getMainLooper()).post(controller::pause);
		// The posted pause runs inside the dialog's wait loop, which pumps the main queue, so the
		// dialog closes unanswered while back is still inside its handler.
		assertTrue(Player.back(activity));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// mostCurrent is null while paused, and the game state stays as it was.
		assertNull(main.mostCurrent);
		assertTrue(main._gamerunning);
		Player.click(activity._bulbviews[0].getObject());
		// While paused, the bulb's tap reaches no sub, so the bulb stays off.
		assertFalse(main._bulbon[0]);
		controller.resume();
		// idle runs the main-thread work that resume set going, before mostCurrent is checked.
		Player.idle();
		assertSame(activity, main.mostCurrent);
		Player.click(activity._bulbviews[0].getObject());
		assertTrue(main._bulbon[0]);
	}

	@Test
	public void aNewInstanceFinishesThePausedOneAndKeepsTheSolveCount() throws Exception {
		controller.pause();
		// A static count set on the first instance has to survive the second instance's start.
		main._solvecount = 2;
		main second = (main) Player.start().get();
		// Starting a new instance finishes the paused one.
		assertTrue(activity.isFinishing());
		assertFalse(second.isFinishing());
		assertEquals(2, main._solvecount);
	}
}
