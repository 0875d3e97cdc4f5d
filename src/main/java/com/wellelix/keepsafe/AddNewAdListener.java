package com.wellelix.keepsafe;

import com.google.android.gms.ads.AdListener;

class AddNewAdListener extends AdListener {

    final AddNew addNew;

    AddNewAdListener(AddNew addNew) {
        this.addNew = addNew;
    }

    @Override
    public void onAdFailedToLoad(int arg0) {
        System.out.println("Ads Error code: " + arg0);
    }

}
