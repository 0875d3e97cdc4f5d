package com.wellelix.keepsafe;

import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * Asks for confirmation before deleting the viewed item; only the positive button deletes it,
 * through DeleteItemListener.
 */
class DeleteClickListener implements View.OnClickListener {
	final ViewItem item;

	DeleteClickListener(ViewItem viewItem) {
		item = viewItem;
	}

	@Override
	public void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(item);
		builder.setTitle(item.getResources().getString(R.string.delete));
		// The message is the confirm text, a space, the screen title and "?".
		builder.setMessage(item.getResources().getString(R.string.confirm_delete) + " "
				+ item.getTitle() + "?");
		builder.setPositiveButton(item.getResources().getString(R.string.ok), new DeleteItemListener(item));
		// A null listener just dismisses the dialog and leaves the item in place.
		builder.setNegativeButton(item.getResources().getString(R.string.cancel), null);
		builder.show();
	}
}
