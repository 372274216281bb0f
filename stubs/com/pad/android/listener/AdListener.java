// Stand-in for the ad SDK's listener, which can't be had here: the callbacks that ISollavik implements.
package com.pad.android.listener;

public interface AdListener {
	void onAdProgress();

	void onAdLoaded();

	void onAdFailed();

	void onAdCompleted();

	void onAdClosed();

	void onAdClicked();

	void onAdAlreadyCompleted();

	void onAdHidden();

	void onAdPaused();

	void onAdResumed();
}
