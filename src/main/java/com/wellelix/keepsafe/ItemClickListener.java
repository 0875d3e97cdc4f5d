package com.wellelix.keepsafe;

import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the tapped entry, passing the adapter's row id rather than its position to
 * HomeScreen.viewItem.
 */
class ItemClickListener implements AdapterView.OnItemClickListener {
	final HomeScreen activity;

	ItemClickListener(HomeScreen homeScreen) {
		activity = homeScreen;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.viewItem(id);
	}
}
