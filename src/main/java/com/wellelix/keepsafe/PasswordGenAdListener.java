/*
 * Prints the error code to standard output when an ad fails to load for PasswordGen; other ad
 * callbacks keep AdListener's default.
 */
package com.wellelix.keepsafe;

import com.google.android.gms.ads.AdListener;

class PasswordGenAdListener extends AdListener {

    final PasswordGen passwordGen;

    PasswordGenAdListener(PasswordGen passwordGen) {
        this.passwordGen = passwordGen;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        System.out.println("Ads Error code: " + errorCode);

    }

}
