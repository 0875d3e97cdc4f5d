package com.wellelix.keepsafe;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Runs the login check for every editor action, whatever its id, and reports the action as
 * handled.
 */
class LogInEditorActionListener implements TextView.OnEditorActionListener {
	final LogIn logIn;

	LogInEditorActionListener(LogIn logIn) {
		this.logIn = logIn;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		logIn.logIn();
		return true;
	}
}
