package com.google.ads;

import android.app.Activity;

/**
 * Stand-in for the Google AdMob SDK's full-screen ad, which no registry here serves. There is no
 * ad network here: a load never brings an ad, so the listener is never called and show has
 * nothing to show.
 */
public class InterstitialAd implements Ad {

	public InterstitialAd(Activity activity, String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}

	public void setAdListener(AdListener listener) {
	}

	public void show() {
	}
}
