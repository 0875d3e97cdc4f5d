/*
 * Handles the confirming button of the export dialog. It reads the address typed into the dialog's
 * EditText, keeps it on HomeScreen.recipient and exports the database to it when
 * HomeScreen.isValidEmail accepts it; otherwise it shows a long invalid-email toast and nothing is
 * sent.
 */
package com.wellelix.keepsafe;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

class SendEmailListener implements DialogInterface.OnClickListener {
	final HomeScreen activity;
	private final EditText emailEdit;

	SendEmailListener(HomeScreen homeScreen, EditText editText) {
		activity = homeScreen;
		emailEdit = editText;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The trimmed text is stored on the activity before it is checked, so recipient also holds
		// a rejected address after a failed attempt.
		activity.recipient = emailEdit.getText().toString().trim();
		if (HomeScreen.isValidEmail(activity.recipient)) {
			activity.exportDatabase(activity.recipient);
		} else {
			Toast.makeText(activity, activity.getResources().getString(R.string.invalidEmail),
					Toast.LENGTH_LONG).show();
		}
	}
}
