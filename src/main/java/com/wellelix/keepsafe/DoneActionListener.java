package com.wellelix.keepsafe;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * When the editor action IME_ACTION_NONE is triggered in the password field,
 * the item is saved.
 */
class DoneActionListener implements TextView.OnEditorActionListener {
	final EditItem activity;
	DoneActionListener(EditItem passedEditItem){
		this.activity = passedEditItem;
	}
	@Override
	public boolean onEditorAction(TextView view, int actionId, KeyEvent
			keyEvent) {
		// Only IME_ACTION_NONE saves the item. Returning true consumes it, and any other id
		// returns false.
		if (actionId == EditorInfo.IME_ACTION_NONE) {
			activity.savePassword();
			return true;
		}
		return false;
	}
}
