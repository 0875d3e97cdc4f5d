package com.wellelix.keepsafe;

import android.content.DialogInterface;

/**
 * This class allows the user to indicate they don't want to set a
 * password hint on this new password.
 */
class NoHintClickListener implements DialogInterface.OnClickListener {
	final ChangePassword activity;
	NoHintClickListener(final ChangePassword passedActivity){
		this.activity = passedActivity;
	}
	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		// Stores the literal text "null", not a null reference, before submitting.
		activity.newHint = "null";
		activity.submitNewPassword();
	}
}
