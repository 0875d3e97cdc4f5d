package com.wellelix.keepsafe;

import android.content.DialogInterface;

/**
 * This class listens to the cancel button in the dialog that asks if a user
 * doesn't want to include a password hint reminder.
 */
class CancelClickListener implements DialogInterface.OnClickListener {
	final ChangePassword activity;
	CancelClickListener(final ChangePassword passedActivity){
		this.activity = passedActivity;
	}
	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		// Closes the dialog and moves focus to newHintField so a hint can be typed instead.
		dialogInterface.cancel();
		activity.newHintField.requestFocus();
	}
}
