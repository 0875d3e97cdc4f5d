package com.wellelix.keepsafe;

import android.view.View;

/**
 * Calls EditItem.savePassword when the save view is clicked.
 */
class SaveClickListener implements View.OnClickListener {
	final EditItem activity;

	SaveClickListener(EditItem passedEditItem) {
		this.activity = passedEditItem;
	}

	@Override
	public void onClick(View view) {
		activity.savePassword();
	}
}
