/*
 * Ties the length slider in the generator dialog to AddNew: each move stores the progress as
 * passwordLength, updates the label and regenerates the password.
 */
package com.wellelix.keepsafe;

import android.widget.SeekBar;

class LengthSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final PasswordGenClickListener owner;

    LengthSeekBarListener(PasswordGenClickListener passwordGenClickListener) {
        owner = passwordGenClickListener;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Runs for user drags and for changes made by code alike, because fromUser is ignored; a
     * progress of 0 is stored as it is.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
            boolean fromUser) {
        owner.activity.passwordLength = progress;
        owner.activity.lengthLabel.setText(owner.activity.getResources()
                .getString(R.string.passLength)
                + " " + owner.activity.passwordLength);
        owner.activity.generatePassword();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }
}
