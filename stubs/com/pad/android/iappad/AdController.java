// Stand-in for the ad SDK's controller, which can't be had here: no ad is fetched or shown; each
// call tells the listener, where there is one, what a shown ad would report.
package com.pad.android.iappad;

import android.content.Context;

import com.pad.android.listener.AdListener;

public class AdController {
	private final AdListener listener;

	public AdController(Context context, String applicationKey, AdListener listener) {
		this.listener = listener;
	}

	/** For audio ads, which report to no listener. */
	public AdController(Context context, String applicationKey) {
		this(context, applicationKey, null);
	}

	public void loadAd() {
		if (listener != null)
			listener.onAdLoaded();
	}

	public void loadAudioAd() {
	}

	public void hideAd() {
		if (listener != null)
			listener.onAdHidden();
	}

	public void destroyAd() {
		if (listener != null)
			listener.onAdClosed();
	}
}
