/*
 * Shows LogIn's hint dialog when the hint button is clicked.
 */
package com.wellelix.keepsafe;

import android.view.View;

class HintClickListener implements View.OnClickListener {
	final LogIn logIn;

	HintClickListener(LogIn logIn) {
		this.logIn = logIn;
	}

	@Override
	public void onClick(View v) {
		logIn.showHint();
	}
}
