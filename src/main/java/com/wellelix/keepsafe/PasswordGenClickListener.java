/*
 * Opens the password generator dialog from AddNew. Each click inflates a fresh layout and stores
 * its views in AddNew fields, so generatePassword and the other listeners reach them through
 * activity. It then shows the current length, draws a first password, and wires the redo icon,
 * slider and four checkboxes to regenerate. "Use" passes control to UsePasswordListener; "cancel"
 * just closes.
 */
package com.wellelix.keepsafe;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

class PasswordGenClickListener implements View.OnClickListener {
    final AddNew activity;

   PasswordGenClickListener(AddNew addNew) {
        activity = addNew;
    }

    @Override
    public void onClick(View v) {
        android.support.v7.app.AlertDialog.Builder genAlert = new android.support.v7.app.AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        View passwordGenLayout = inflater.inflate(R.layout.activity_password_gen, null);
        genAlert.setView(passwordGenLayout);
        // Pop Up Activity Variables
        activity.generatedPasswordView = (TextView) passwordGenLayout.findViewById(R.id.pass);
        activity.lengthLabel = (TextView) passwordGenLayout.findViewById(R.id.lengthTextView);
        activity.redoIcon = (ImageView) passwordGenLayout.findViewById(R.id.imageRedo);
        activity.uppercaseCheckBox = (CheckBox) passwordGenLayout.findViewById(R.id.checkBox1);
        activity.lowercaseCheckBox = (CheckBox) passwordGenLayout.findViewById(R.id.checkBox2);
        activity.digitsCheckBox = (CheckBox) passwordGenLayout.findViewById(R.id.checkBox3);
        activity.symbolsCheckBox = (CheckBox) passwordGenLayout.findViewById(R.id.checkBox4);
        activity.lengthSeekBar = (SeekBar) passwordGenLayout.findViewById(R.id.seekBar1);
        activity.strengthBar = (RelativeLayout) passwordGenLayout.findViewById(R.id.passLayout);
        // Pop Up Activity Setup and Functionality
        activity.lengthLabel.setText(activity.getResources().getString(
                R.string.passLength)
                + " " + activity.passwordLength);
        activity.redoIcon.setOnClickListener(new RedoClickListener(this));
        // The first password is drawn before the change listeners are attached, so the preview is
        // already filled when the dialog opens.
        activity.generatePassword();
        activity.lengthSeekBar.setOnSeekBarChangeListener(new LengthSeekBarListener(this));
        activity.uppercaseCheckBox
                .setOnCheckedChangeListener(new Checkbox1ChangeListener(this));
        activity.lowercaseCheckBox
                .setOnCheckedChangeListener(new Checkbox2ChangeListener(this));
        activity.digitsCheckBox
                .setOnCheckedChangeListener(new Checkbox3ChangeListener(this));
        activity.symbolsCheckBox
                .setOnCheckedChangeListener(new Checkbox4ChangeListener(this));
        genAlert.setPositiveButton(activity.getResources()
                .getString(R.string.use), new UsePasswordListener(this));
        // A null negative listener only dismisses the dialog, and AddNew's password field keeps
        // its earlier text.
        genAlert.setNegativeButton(activity.getResources()
                .getString(R.string.cancel), null);
        genAlert.create().show();
    }
}
