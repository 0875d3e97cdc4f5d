/*
 * Handles the neutral button of the default-email dialog by opening a second dialog that explains
 * why a default address is asked for, as defaultEmailOnceAndOnlyValid checks.
 */
package com.wellelix.keepsafe;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

class WhyClickListener implements DialogInterface.OnClickListener {
	final HomeScreen activity;

	WhyClickListener(HomeScreen homeScreen) {
		activity = homeScreen;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(activity.getResources().getString(R.string.set_default_email));
		builder.setMessage(activity.getResources().getString(R.string.whyMessage));
		// A null listener means the OK button only dismisses the dialog.
		builder.setPositiveButton(activity.getResources().getString(R.string.ok), null);
		builder.show();
	}
}
