package com.wellelix.keepsafe;

import android.content.DialogInterface;
import android.widget.AdapterView;

/**
 * Deletes the row whose id came with the context menu of a long-pressed item, then reloads
 * HomeScreen's list.
 */
class DeleteConfirmListener implements DialogInterface.OnClickListener {
	final HomeScreen activity;
	private final AdapterView.AdapterContextMenuInfo info;

	DeleteConfirmListener(HomeScreen homeScreen, AdapterView.AdapterContextMenuInfo menuInfo) {
		activity = homeScreen;
		info = menuInfo;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// info.id is the adapter's row id, not the list position.
		activity.dbHelper.delete(info.id);
		activity.populateList();
	}
}
