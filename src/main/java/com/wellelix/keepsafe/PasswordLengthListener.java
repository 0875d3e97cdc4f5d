/*
 * Keeps PasswordGen's length setting in step with the seek bar, updating the length label and
 * producing a new password on each change.
 */
package com.wellelix.keepsafe;

import android.widget.SeekBar;

class PasswordLengthListener implements android.widget.SeekBar.OnSeekBarChangeListener {

    final PasswordGen passwordGen;

    PasswordLengthListener(PasswordGen passwordGen) {
        this.passwordGen = passwordGen;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so progress changes made in code also regenerate the password; a
        // progress of 0 sets the length to 0.
        passwordGen.passwordLength = progress;
        passwordGen.lengthLabel.setText(passwordGen.getResources().getString(R.string.passLength) + " " + passwordGen.passwordLength);
        passwordGen.generatePassword();

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

}
