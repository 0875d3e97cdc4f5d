/*
 * Makes the password, confirmation and hint fields visible and fades each one in, all three
 * sharing the single Animation instance passed to the constructor.
 */
package com.wellelix.keepsafe;

import android.view.View;
import android.view.animation.Animation;

class ShowFieldsRunnable implements Runnable {
    final MainActivity activity;
    private final Animation fadeIn;

    ShowFieldsRunnable(MainActivity mainActivity, Animation fadeIn) {
        activity = mainActivity;
        this.fadeIn = fadeIn;
    }

    @Override
    public void run() {
        // Each field is made visible before its animation starts, so the fade plays on a view that
        // is already shown.
        activity.passwordInput.setVisibility(View.VISIBLE);
        activity.passwordInput.startAnimation(fadeIn);
        activity.confirmInput.setVisibility(View.VISIBLE);
        activity.confirmInput.startAnimation(fadeIn);
        activity.hintInput.setVisibility(View.VISIBLE);
        activity.hintInput.startAnimation(fadeIn);
    }
}
