/*
 * Forwards a tap on the view it is attached to into AddNew.saveEntry, so any button given this
 * listener saves the entry being added.
 */
package com.wellelix.keepsafe;

import android.view.View;

class SaveEntryClickListener implements View.OnClickListener {
	final AddNew activity;

	SaveEntryClickListener(AddNew addNew) {
		activity = addNew;
	}

	@Override
	public void onClick(View v) {
		activity.saveEntry();
	}
}
