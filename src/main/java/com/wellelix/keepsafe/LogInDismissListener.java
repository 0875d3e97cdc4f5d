/*
 * Closes the dialog it is attached to and returns focus to the log-in password field so typing can
 * resume.
 */
package com.wellelix.keepsafe;

import android.content.DialogInterface;

class LogInDismissListener implements android.content.DialogInterface.OnClickListener {

    final LogIn logIn;

    LogInDismissListener(LogIn logIn) {
        this.logIn = logIn;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        logIn.passwordField.requestFocus();
    }
}
