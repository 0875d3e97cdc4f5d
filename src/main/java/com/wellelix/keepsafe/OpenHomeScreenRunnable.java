/*
 * Starts HomeScreen from MainActivity when run, with the same from_middle and to_middle transition
 * that LoginTask plays after a correct password.
 */
package com.wellelix.keepsafe;

import android.content.Intent;

class OpenHomeScreenRunnable implements Runnable {
    final MainActivity activity;

    OpenHomeScreenRunnable(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void run() {
        Intent newIntent = new Intent(activity, HomeScreen.class);
        activity.startActivity(newIntent);
        System.out.println("launched log in");
        activity.overridePendingTransition(R.anim.from_middle, R.anim.to_middle);
    }
}
