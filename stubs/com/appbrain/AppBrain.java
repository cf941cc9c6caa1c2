package com.appbrain;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the AppBrain ad SDK, which no registry here serves. There is no ad network here:
 * init keeps nothing and no interstitial is ever shown.
 */
public class AppBrain {
	private static final AppBrain ADS = new AppBrain();

	public static void init(Context context) {
	}

	public static AppBrain getAds() {
		return ADS;
	}

	/** Returns whether an interstitial was shown: never, here. */
	public boolean maybeShowInterstitial(Activity activity) {
		return false;
	}
}
