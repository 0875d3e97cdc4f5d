/*
 * Regenerates the password in the generator dialog each time lowercaseCheckBox is toggled, whether
 * it is turned on or off.
 */
package com.wellelix.keepsafe;

import android.widget.CompoundButton;

class Checkbox2ChangeListener implements CompoundButton.OnCheckedChangeListener {
    final PasswordGenClickListener owner;

    Checkbox2ChangeListener(PasswordGenClickListener passwordGenClickListener) {
        owner = passwordGenClickListener;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        owner.activity.generatePassword();
    }
}
