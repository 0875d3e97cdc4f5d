/*
 * On "use" in the generator dialog, copies AddNew's generatedPassword into its password field and
 * replaces any text typed there.
 */
package com.wellelix.keepsafe;

import android.content.DialogInterface;

class UsePasswordListener implements DialogInterface.OnClickListener {
    final PasswordGenClickListener owner;

    UsePasswordListener(PasswordGenClickListener passwordGenClickListener) {
        owner = passwordGenClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.passwordField.setText(owner.activity.generatedPassword);
    }
}
