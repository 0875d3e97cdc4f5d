/*
 * Receives the ad view's callbacks for ViewItem and only reports failed loads, printing the error
 * code to standard output.
 */
package com.wellelix.keepsafe;

import com.google.android.gms.ads.AdListener;

class ViewItemAdListener extends AdListener {
    final ViewItem item;

    ViewItemAdListener(ViewItem viewItem) {
        item = viewItem;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        System.out.println("Ads Error code: " + errorCode);
    }
}
