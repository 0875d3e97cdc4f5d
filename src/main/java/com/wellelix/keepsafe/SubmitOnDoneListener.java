package com.wellelix.keepsafe;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * When the editor action with id 1 is triggered in the new password field,
 * the newly updated password is submitted.
 */
class SubmitOnDoneListener implements TextView.OnEditorActionListener {
	final ChangePassword activity;
	SubmitOnDoneListener(final ChangePassword passedActivity){
		this.activity = passedActivity;
	}
	@Override
	public boolean onEditorAction(TextView view, int actionId, KeyEvent
			keyEvent) {
		// Only the raw action id 1 submits. Returning true consumes it, and any other id returns
		// false for default handling.
		if (actionId == 1) {
			activity.savePassword();
			return true;
		}
		return false;
	}
}
