/*
 * Plays whole games through main's own click handlers and checks the board. The board is a 6 by 6
 * grid of bulbs, indexed x + 6y, with 5 by 5 count labels between them. newGame deals the labels
 * from the hidden _solutionstates, and the player's taps change _bulbon. Any dialog that a tap
 * raises has to be answered before that tap, because the tap blocks until it closes. The NATIVE
 * graphics mode gives the bulb bitmaps real pixels, so the tests can tell a lit image from an
 * unlit one.
 */
package valnefen.games.glowcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** New game, bulbs, hints, solve and restart, played through main's own events. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayTest {
	/**
	 * A lit bulb's pixel at (32, 32), in ARGB; bulbShowsLit compares against it.
	 */
	private static final int LIT = 0xFFFFD600;
	private main activity;

	@Before
	public void start() throws Exception {
		activity = (main) Player.start().get();
	}

	private void newGame(int hintAnswer) {
		Player.answer(hintAnswer);
		Player.click(Player.withTag(activity._boardpanel.getObject(), "NewGame"));
	}

	private static int litCorners(boolean[] bulbs, int label) {
		// Label nr sits at column nr % 5 and row nr / 5, and its corners are bulbs of the 6-wide
		// grid. For example, label 7 has x 2 and y 1, so its corners are bulbs 8, 9, 14 and 15.
		int x = label % 5, y = label / 5, count = 0;
		for (int corner : new int[] {x + y * 6, x + 1 + y * 6, x + (y + 1) * 6, x + 1 + (y + 1) * 6})
			count += bulbs[corner] ? 1 : 0;
		return count;
	}

	/** Asserts each label's image: matched exactly where its lit corners equal its tag. */
	private void assertLabelImages(boolean hints) {
		for (int nr = 0; nr < 25; nr++) {
			// The tag is the count dealt from the solution, not from the bulbs the player has lit.
			int count = (Integer) activity._countlabels[nr].getTag();
			boolean matched = hints && litCorners(main._bulbon, nr) == count;
			Object image = ((BitmapDrawable) activity._countlabels[nr].getObject().getBackground()).getBitmap();
			// imagecache keeps the plain image for each count at index 0 to 4 and the matched ones
			// 5 further on, so a matched count of 3 uses image 8.
			assertSame("label " + nr, imagecache._numberbitmaps[count + (matched ? 5 : 0)].getObject(), image);
		}
	}

	private boolean bulbShowsLit(int i) {
		ImageView bulb = activity._bulbviews[i].getObject();
		// A real pixel can be read only because of the class's NATIVE graphics mode.
		return ((BitmapDrawable) bulb.getDrawable()).getBitmap().getPixel(32, 32) == LIT;
	}

	private void assertAllBulbsOff() {
		for (int i = 0; i < 36; i++) {
			assertFalse(main._bulbon[i]);
			assertFalse(bulbShowsLit(i));
		}
	}

	private static int lastBulbOfTheSolution() {
		// Scans down from bulb 35, so the solution must light at least one bulb.
		int last = 35;
		while (!main._solutionstates[last])
			last--;
		return last;
	}

	/** Lights the drawn solution bulb by bulb and answers the message that the last tap brings. */
	private void solve() {
		int last = lastBulbOfTheSolution();
		// Every solution bulb but the last is lit first, so only the final tap completes the
		// puzzle and raises the message.
		for (int i = 0; i < last; i++) {
			if (main._solutionstates[i])
				Player.click(activity._bulbviews[i].getObject());
		}
		// Queued before the final tap, because the "Puzzle solved!" dialog blocks that tap until
		// it is answered.
		Player.answer(DialogInterface.BUTTON_POSITIVE);
		Player.click(activity._bulbviews[last].getObject());
	}

	@Test
	public void newGameDealsCountsOfTheSolutionWithAndWithoutHints() {
		// Covers both answers to the hints question, with one new game each.
		for (int answer : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
			newGame(answer);
			assertEquals("Do you need optical hints?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
			// POSITIVE turns hints on and NEGATIVE leaves them off.
			assertEquals(answer == DialogInterface.BUTTON_POSITIVE, main._hintsenabled);
			// Each tag must equal its corner count in the solution, while every bulb is still off.
			for (int nr = 0; nr < 25; nr++)
				assertEquals(litCorners(main._solutionstates, nr), activity._countlabels[nr].getTag());
			assertLabelImages(main._hintsenabled);
			assertAllBulbsOff();
			Player.assertInFront(activity, activity._gamepanel.getObject());
		}
	}

	@Test
	public void aTapTogglesABulbAndHintsFollowItsCorners() {
		newGame(DialogInterface.BUTTON_POSITIVE);
		int lit = -1;
		// Stops before the solution's last bulb, so the puzzle is never solved and no dialog
		// opens.
		for (int i = 0; i < lastBulbOfTheSolution(); i++) {
			if (main._solutionstates[i]) {
				Player.click(activity._bulbviews[i].getObject());
				assertTrue(main._bulbon[i]);
				assertTrue(bulbShowsLit(i));
				assertLabelImages(true);
				lit = i;
			}
		}
		// Tapping the last lit bulb again turns it off, and the labels at its corners lose their
		// match.
		Player.click(activity._bulbviews[lit].getObject());
		assertFalse(main._bulbon[lit]);
		assertFalse(bulbShowsLit(lit));
		assertLabelImages(true);
	}

	@Test
	public void everyThirdSolveLoadsADisplayAdAndRestartsTheCount() throws Exception {
		// Set to 0 because the count is static and may carry over from an earlier test.
		main._solvecount = 0;
		// iController is private in ISollavik, so reflection checks whether an ad has been loaded.
		Field controller = sollavik.b4a.iwrapper.ISollavik.class.getDeclaredField("iController");
		controller.setAccessible(true);
		for (int solve = 1; solve <= 3; solve++) {
			newGame(DialogInterface.BUTTON_NEGATIVE);
			solve();
			ShadowAlertDialog message = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
			assertEquals("Puzzle solved!", message.getMessage().toString());
			assertEquals("Congratulations", message.getTitle().toString());
			assertFalse(main._gamerunning);
			Player.assertInFront(activity, activity._boardpanel.getObject());
			// solve % 3 gives 1, 2 and then 0, so the third solve restarts the count.
			assertEquals(solve % 3, main._solvecount);
			// Before the third solve there is no controller yet, so no ad was loaded.
			if (solve < 3)
				assertNull(controller.get(activity._sollavik));
		}
		Object ad = controller.get(activity._sollavik);
		assertNotNull(ad);
		// A display ad gets a listener, which the audio case in ISollavikTest does not.
		Field listener = ad.getClass().getDeclaredField("listener");
		listener.setAccessible(true);
		assertNotNull("a display ad reports to the listener", listener.get(ad));
	}

	@Test
	public void restartPutsTheBulbsOutAndResetsTheHints() {
		newGame(DialogInterface.BUTTON_POSITIVE);
		// Taps bulbs 0, 5, 10 and so on up to 35, eight in all, to leave a mixed grid for Restart
		// to clear.
		for (int i = 0; i < 36; i += 5)
			Player.click(activity._bulbviews[i].getObject());
		Player.click(Player.withTag(activity._gamepanel.getObject(), "Restart"));
		assertAllBulbsOff();
		// With every bulb off, a label counts as matched only where its tag is 0.
		assertLabelImages(true);
	}
}
