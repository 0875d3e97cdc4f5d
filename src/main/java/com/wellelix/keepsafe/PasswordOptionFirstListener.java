/*
 * Produces a new password on PasswordGen whenever the first option's checkbox toggles; the
 * isChecked value itself is not passed on.
 */
package com.wellelix.keepsafe;

import android.widget.CompoundButton;

class PasswordOptionFirstListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    
    final PasswordGen passwordGen;
    
    PasswordOptionFirstListener(PasswordGen passwordGen) {
        this.passwordGen = passwordGen;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        passwordGen.generatePassword();
    }
    
}
