/*
 * Handles the confirming button of the default-email dialog: a trimmed address that
 * HomeScreen.isValidEmail accepts is saved under "prefsDefaultEmail" in the activity's default
 * preferences, and any other input only shows the invalid-email toast.
 */
package com.wellelix.keepsafe;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

class SetEmailClickListener implements DialogInterface.OnClickListener {
	final HomeScreen activity;
	private final EditText emailEdit;

	SetEmailClickListener(HomeScreen homeScreen, EditText editText) {
		activity = homeScreen;
		emailEdit = editText;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		String email = emailEdit.getText().toString().trim();
		if (HomeScreen.isValidEmail(email)) {
			// commit writes synchronously, so the new address is readable as soon as the dialog
			// closes; the key is the one the tests read back through home.defaultPrefs.
			activity.defaultPrefs.edit().putString("prefsDefaultEmail", email).commit();
		} else {
			// A rejected address leaves whatever default was stored before untouched, as
			// defaultEmailOnceAndOnlyValid checks with "nobody".
			Toast.makeText(activity, activity.getResources().getString(R.string.invalidEmail),
					Toast.LENGTH_LONG).show();
		}
	}
}
