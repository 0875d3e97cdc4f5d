/*
 * Calls PasswordGen.generatePassword each time the fourth option's checkbox changes state, in
 * either direction, without forwarding isChecked.
 */
package com.wellelix.keepsafe;

import android.widget.CompoundButton;

class PasswordOptionFourthListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    
    final PasswordGen passwordGen;
    
    PasswordOptionFourthListener(PasswordGen passwordGen) {
        this.passwordGen = passwordGen;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        passwordGen.generatePassword();
    }

}
