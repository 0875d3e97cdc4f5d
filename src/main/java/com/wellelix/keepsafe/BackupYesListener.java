/*
 * Handles the "yes" button of the backup reminder from TimeoutActivity.onResume: it saves the tick
 * box choice, restarts the reminder clock and opens the Prefs screen.
 */
package com.wellelix.keepsafe;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;

class BackupYesListener implements DialogInterface.OnClickListener {
    final TimeoutActivity activity;
    private final CheckBox checkBox;
    private final long exportTime;

    BackupYesListener(TimeoutActivity timeoutActivity, CheckBox checkBox2, long currentTime) {
        activity = timeoutActivity;
        checkBox = checkBox2;
        exportTime = currentTime;
    }

   @Override
   public void onClick(DialogInterface dialog, int which) {
        // Same rule as the "no" button: a ticked box writes false, which onResume reads as "do not
        // show again".
        if (checkBox.isChecked()) {
            activity.prefs.edit().putBoolean("dontshowagain", false).apply();
            System.out.println("is checked");
        } else {
            activity.prefs.edit().putBoolean("dontshowagain", true).apply();
            System.out.println("is not checked");
        }
        // exportTime is when onResume built the dialog, so the clock restarts even if no export is
        // made on the Prefs screen.
        activity.prefs.edit().putLong("lastExport", exportTime).apply();
        Intent settings = new Intent(activity, Prefs.class);
        activity.startActivity(settings);
    }
}
