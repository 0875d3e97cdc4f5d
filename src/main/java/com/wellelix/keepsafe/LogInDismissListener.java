package com.wellelix.keepsafe;

import android.content.DialogInterface;

class LogInDismissListener implements android.content.DialogInterface.OnClickListener {

    final LogIn logIn;

    LogInDismissListener(LogIn logIn) {
        this.logIn = logIn;
    }

    @Override
    public void onClick(DialogInterface arg0, int arg1) {
        arg0.dismiss();
        logIn.passwordField.requestFocus();
    }
}
