/*
 * Runs when the idle delay posted by TimeoutActivity.resetTimer runs out: it cancels any pending
 * copy of itself and closes the activity.
 */
package com.wellelix.keepsafe;

class LogoutRunnable implements Runnable {
    final TimeoutActivity activity;

    LogoutRunnable(TimeoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.stopTimer();
        System.out.println("Times up@@, Logging Out");
        activity.finish();
    }
}
