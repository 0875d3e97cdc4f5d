/*
 * Produces a fresh password on PasswordGen for each click, making the same generatePassword call
 * as the length and option listeners.
 */
package com.wellelix.keepsafe;

import android.view.View;

class RegenerateClickListener implements View.OnClickListener {
    
    final PasswordGen passwordGen;
    
    RegenerateClickListener(PasswordGen passwordGen) {
        this.passwordGen = passwordGen;
    }

    @Override
    public void onClick(View v) {
        passwordGen.generatePassword();
    }
    
}
