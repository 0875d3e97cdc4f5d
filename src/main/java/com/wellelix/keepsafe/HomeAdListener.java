package com.wellelix.keepsafe;

import com.google.android.gms.ads.AdListener;

/**
 * Logs HomeScreen ad load failures to standard output; no retry is made.
 */
class HomeAdListener extends AdListener {
	final HomeScreen homeScreen;

	HomeAdListener(HomeScreen homeScreen) {
		this.homeScreen = homeScreen;
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		System.out.println("Ads Error code: " + errorCode);
	}
}
