/*
 * Regenerates the password on PasswordGen whenever the second option's checkbox toggles; only the
 * regeneration is triggered, not the new state.
 */
package com.wellelix.keepsafe;

import android.widget.CompoundButton;

class PasswordOptionSecondListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    
    final PasswordGen passwordGen;
    
    PasswordOptionSecondListener(PasswordGen passwordGen) {
        this.passwordGen = passwordGen;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        passwordGen.generatePassword();
    }
    
}
