package com.wellelix.keepsafe;

import com.google.android.gms.ads.AdListener;

class AdErrorListener extends AdListener {
    final ViewItem item;

    AdErrorListener(ViewItem viewItem) {
        item = viewItem;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        System.out.println("Ads Error code: " + errorCode);
    }
}
