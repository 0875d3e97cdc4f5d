/*
 * Regenerates the password when the redo icon in the generator dialog is tapped, using whatever
 * length and checkbox settings are current.
 */
package com.wellelix.keepsafe;

import android.view.View;

class RedoClickListener implements View.OnClickListener {
    final PasswordGenClickListener owner;

     RedoClickListener(PasswordGenClickListener passwordGenClickListener) {
        owner = passwordGenClickListener;
    }

    @Override
    public void onClick(View v) {
        owner.activity.generatePassword();
    }
}
