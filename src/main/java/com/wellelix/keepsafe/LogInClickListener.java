package com.wellelix.keepsafe;

import android.view.View;

/**
 * Runs LogIn's login check when the button is clicked.
 */
class LogInClickListener implements View.OnClickListener {
	final LogIn logIn;

	LogInClickListener(LogIn logIn) {
		this.logIn = logIn;
	}

	@Override
	public void onClick(View v) {
		logIn.logIn();
	}
}
