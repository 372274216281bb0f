// Stand-in for the banner ad view: the ad service is not rebuilt, so a plain view holds its place
// and LoadAd fetches nothing.
package anywheresoftware.b4a.admobwrapper;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
	@Override
	protected View createView(Context context) {
		View banner = new View(context);
		banner.setBackgroundColor(Color.DKGRAY);
		return banner;
	}

	/**
	 * Ignores publisherId, which the AdMob wrapper sets as the banner's ad unit.
	 */
	public void Initialize(BA ba, String eventName, String publisherId) {
		Initialize(ba, eventName);
	}

	public void LoadAd() {
	}
}
