/*
 * Forwards a tap on the submit button to ChangePassword.savePassword, which does all checking and
 * saving.
 */
package com.wellelix.keepsafe;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
	final ChangePassword activity;

	SubmitClickListener(ChangePassword passedActivity) {
		this.activity = passedActivity;
	}

	@Override
	public void onClick(View view) {
		activity.savePassword();
	}
}
