package com.wellelix.keepsafe;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * When the editor action IME_ACTION_NONE is triggered in the new password field,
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
		// Only IME_ACTION_NONE submits. Returning true consumes it, and any other id returns
		// false for default handling.
		if (actionId == EditorInfo.IME_ACTION_NONE) {
			activity.savePassword();
			return true;
		}
		return false;
	}
}
