/*
 * Checks that the ad wrapper turns its ad's callbacks into events for the app that created it. The
 * BA is built on a Robolectric activity and loads Caller's static methods as subs. Each test
 * builds its wrapper with Initialize and then setListener before any ad is loaded. The wrapper's
 * event prefix picks the subs: "Ads" reaches Caller's _ads_ subs. Caller's counters are static, so
 * the setup zeroes them before every test.
 */
package sollavik.b4a.iwrapper;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import anywheresoftware.b4a.BA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The ad wrapper raises the ad stand-in's callbacks to the subs of the app that calls it. */
@RunWith(RobolectricTestRunner.class)
public class ISollavikTest {
	/** Stands in for an app: its subs count the events that reach them. */
	public static class Caller {
		/**
		 * Static because the stub BA invokes subs on a null target, and loadHtSubs records only
		 * static methods.
		 */
		static int loaded, hidden, closed;

		public static String _ads_adloaded() {
			loaded++;
			return "";
		}

		public static String _ads_adhidden() {
			hidden++;
			return "";
		}

		public static String _ads_adclosed() {
			closed++;
			return "";
		}
	}

	private BA ba;

	@Before
	public void callerHandsInItsBA() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// A null process BA gives this BA its own sub map and pause flag, so no earlier test's
		// subs leak in.
		ba = new BA(activity, null, null, "caller", "Caller");
		ba.loadHtSubs(Caller.class);
		Caller.loaded = Caller.hidden = Caller.closed = 0;
	}

	private ISollavik wrapper(String eventName) {
		ISollavik ads = new ISollavik();
		ads.Initialize(ba, eventName);
		// setListener comes after Initialize, which hands over the BA and the prefix that the
		// events use.
		ads.setListener();
		return ads;
	}

	@Test
	public void aDisplayAdRaisesTheCallersEvents() {
		ISollavik ads = wrapper("Ads");
		ads.loadSollavikAds("KEY", ISollavik.ADS_DISPLAY);
		assertEquals(1, Caller.loaded);
		ads.hideCaptureForm();
		assertEquals(1, Caller.hidden);
		ads.destroySollavikAds();
		assertEquals(1, Caller.closed);
		// a caller without these subs gets no event and no error
		wrapper("Other").loadSollavikAds("KEY", ISollavik.ADS_DISPLAY);
		// Still 1 from the first load, since no other_adloaded sub exists and nothing was thrown.
		assertEquals(1, Caller.loaded);
	}

	@Test
	public void anAudioAdHasNoListenerAndAnOtherTypeKeepsTheController() {
		ISollavik ads = wrapper("Ads");
		ads.loadSollavikAds("KEY", ISollavik.ADS_AUDIO);
		// 7 matches neither ad type the tests use, so it stands for any other type.
		ads.loadSollavikAds("KEY", 7);
		ads.hideCaptureForm();
		ads.destroySollavikAds();
		// The sum is 0: neither the audio load, nor the other type, nor hide and destroy after
		// them reached a sub.
		assertEquals(0, Caller.loaded + Caller.hidden + Caller.closed);
	}
}
