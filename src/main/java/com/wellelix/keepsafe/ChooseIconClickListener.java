/*
 * Opens AddNew's icon picker when its button is clicked.
 */
package com.wellelix.keepsafe;

import android.view.View;

class ChooseIconClickListener implements View.OnClickListener {
	final AddNew activity;

	ChooseIconClickListener(AddNew addNew) {
		activity = addNew;
	}

	@Override
	public void onClick(View v) {
		activity.showIconPicker();
	}
}
