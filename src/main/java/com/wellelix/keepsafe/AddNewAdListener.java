/*
 * Prints the numeric error code to standard output whenever an ad fails to load; every other ad
 * event keeps the AdListener default.
 */
package com.wellelix.keepsafe;

import com.google.android.gms.ads.AdListener;

class AddNewAdListener extends AdListener {

    final AddNew addNew;

    AddNewAdListener(AddNew addNew) {
        this.addNew = addNew;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        System.out.println("Ads Error code: " + errorCode);
    }

}
