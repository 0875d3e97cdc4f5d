/*
 * Ad listener for EditItem that only prints the error code to standard output when an ad fails to
 * load.
 */
package com.wellelix.keepsafe;

import com.google.android.gms.ads.AdListener;

class EditItemAdListener extends AdListener {
	final EditItem activity;
	EditItemAdListener(final EditItem passedActivity){
		this.activity = passedActivity;
	}
	@Override
	public void onAdFailedToLoad(int errorCode) {
		System.out.println("Ads Error code: " + errorCode);
	}
}
