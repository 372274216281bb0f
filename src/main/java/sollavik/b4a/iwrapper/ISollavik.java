/*
 * Wraps an ad controller for a B4A activity and turns its ad callbacks into app events named after
 * a prefix. Initialize stores the BA and the prefix. setListener builds the callback object, and
 * loadSollavikAds creates and starts a controller of the chosen kind. The destroy and hide methods
 * act on that controller. Order matters: call Initialize before setListener, and setListener
 * before a display load, since the listener reaches the controller only when the controller is
 * built.
 */
package sollavik.b4a.iwrapper;

import anywheresoftware.b4a.BA;

import com.pad.android.iappad.AdController;
import com.pad.android.listener.AdListener;

@BA.ShortName("SollavikIWrapper")
@BA.Version(1.00f)
@BA.ActivityObject
public class ISollavik{
	/**
	 * Null until loadSollavikAds runs with a known ads type, and replaced by each such call.
	 */
	private AdController iController;
	private BA ba;
	/**
	 * Null until setListener runs.
	 */
	private AdListener listener;
	private String EventName;
	/**
	 * These are the values loadSollavikAds accepts as adsType; any other value leaves iController
	 * unchanged and loads nothing.
	 */
	public static final int ADS_DISPLAY = 0;
	public static final int ADS_AUDIO = 1;

	public void Initialize(BA ba, String EventName) {
		this.ba = ba;
		this.EventName = EventName;
	}
	public void loadSollavikAds(String applicationKey,int adsType) {
		switch (adsType) {
		case ADS_DISPLAY:
			// Passes the listener as it is at this moment, so a null listener means no events, and
			// a later setListener does not reach this controller.
			iController = new AdController(ba.activity,applicationKey,listener);
			iController.loadAd();
			break;
		case ADS_AUDIO:
			// Audio ads are built without the listener, so none of the events below fire for them.
			iController = new AdController(ba.activity,applicationKey);
			iController.loadAudioAd();
			break;
		}
	}
	
	/**
	 * Needs an earlier loadSollavikAds call, since iController is null until then.
	 */
	public void destroySollavikAds(){
		iController.destroyAd();
	}
	
	/**
	 * Same precondition as destroySollavikAds.
	 */
	public void hideCaptureForm(){
		iController.hideAd();
	}
	public void setListener(){
		// Each name is the lowercased prefix plus a suffix, so prefix "Ad" gives "ad_adclicked"; a
		// null prefix, left by a missing Initialize, throws NullPointerException here.
		final String clickEventName = EventName.toLowerCase(BA.cul) + "_adclicked";
		final String closeEventName = EventName.toLowerCase(BA.cul) + "_adclosed";
		final String completedEventName = EventName.toLowerCase(BA.cul) + "_adcompleted";
		final String failedEventName = EventName.toLowerCase(BA.cul) + "_adfailed";
		final String loadedEventName = EventName.toLowerCase(BA.cul) + "_adloaded";
		final String progressEventName = EventName.toLowerCase(BA.cul) + "_adprogress";
		final String alreadyCompletedEventName = EventName.toLowerCase(BA.cul) + "_adalreadycompleted";
		final String hiddenEventName = EventName.toLowerCase(BA.cul) + "_adhidden";
		final String pauseEventName = EventName.toLowerCase(BA.cul) + "_adpause";
		final String resumeEventName = EventName.toLowerCase(BA.cul) + "_adresume";
		listener = new AdListener(){
			@Override
			public void onAdProgress() {
				// An event is raised only when a matching handler sub exists, so the app may
				// handle any subset of events; each callback below repeats this check.
				if (ba.subExists(progressEventName))
					ba.raiseEvent(this, progressEventName);
			}
			@Override
			public void onAdLoaded() {
				if (ba.subExists(loadedEventName))
					ba.raiseEvent(this, loadedEventName);
			}
			@Override
			public void onAdFailed() {
				if (ba.subExists(failedEventName))
					ba.raiseEvent(this, failedEventName);	
			}
			@Override
			public void onAdCompleted() {
				if (ba.subExists(completedEventName))
					ba.raiseEvent(this, completedEventName);	
			}
			@Override
			public void onAdClosed() {
				if (ba.subExists(closeEventName))
					ba.raiseEvent(this, closeEventName);	
			}
			@Override
			public void onAdClicked() {
				if (ba.subExists(clickEventName))
					ba.raiseEvent(this, clickEventName);
			}
			@Override
			public void onAdAlreadyCompleted() {
				if (ba.subExists(alreadyCompletedEventName))
					ba.raiseEvent(this, alreadyCompletedEventName);
				
			}
			@Override
			public void onAdHidden() {
				if (ba.subExists(hiddenEventName))
					ba.raiseEvent(this, hiddenEventName);
				
			}
			@Override
			public void onAdPaused() {
				if (ba.subExists(pauseEventName))
					ba.raiseEvent(this, pauseEventName);
				
			}
			@Override
			public void onAdResumed() {
				if (ba.subExists(resumeEventName))
					ba.raiseEvent(this, resumeEventName);
				
			}
		};
	}
}
