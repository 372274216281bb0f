/*
 * Checks the first screen the launcher opens: the menu board in front with the ad banner above it,
 * the banner along the bottom at full width, six images on the board, and the game and tutorial
 * panels hidden.
 */
package valnefen.games.glowcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void launcherShowsTheMenuBoardWithTheBannerInFront() throws Exception {
		main activity = (main) Player.start().get();
		View board = activity._boardpanel.getObject();
		View banner = activity._adview.getObject();
		Player.assertInFront(activity, board);
		assertEquals(0, banner.getLeft());
		assertEquals(420, banner.getTop());
		assertEquals(320, banner.getWidth());
		ViewGroup boardViews = (ViewGroup) board;
		// Six children, each an ImageView with a drawable set; the cast fails if any child is not
		// an ImageView.
		assertEquals(6, boardViews.getChildCount());
		for (int i = 0; i < 6; i++)
			assertNotNull(((ImageView) boardViews.getChildAt(i)).getDrawable());
		assertEquals(View.INVISIBLE, activity._gamepanel.getObject().getVisibility());
		assertEquals(View.INVISIBLE, activity._tutorialpanel.getObject().getVisibility());
	}
}
