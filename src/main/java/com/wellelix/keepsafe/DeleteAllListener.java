package com.wellelix.keepsafe;

import android.content.DialogInterface;

/**
 * Confirms the delete-all dialog by removing every row and reloading HomeScreen's list.
 */
class DeleteAllListener implements DialogInterface.OnClickListener {
	final HomeScreen activity;

	DeleteAllListener(HomeScreen homeScreen) {
		activity = homeScreen;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.dbHelper.deleteAll();
		activity.populateList();
	}
}
