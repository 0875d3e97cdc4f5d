package com.wellelix.keepsafe;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * When the editor action with id 1 is triggered in the password field,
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
		// Only the raw action id 1 saves the item. Returning true consumes it, and any other id
		// returns false.
		if (actionId == 1) {
			activity.savePassword();
			return true;
		}
		return false;
	}
}
