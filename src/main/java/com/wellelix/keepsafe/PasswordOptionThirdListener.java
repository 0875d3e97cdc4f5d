/*
 * Calls PasswordGen.generatePassword each time the third option's checkbox changes state, ignoring
 * which way it changed.
 */
package com.wellelix.keepsafe;

import android.widget.CompoundButton;

class PasswordOptionThirdListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    
    final PasswordGen passwordGen;
    
    PasswordOptionThirdListener(PasswordGen passwordGen) {
        this.passwordGen = passwordGen;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        passwordGen.generatePassword();
    }
    
}
