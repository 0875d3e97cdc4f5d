package com.wellelix.keepsafe;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * This class watches the existingPassword field, to see if the password entered
 * is correct. It checks to see if it matches the stored password. If it is
 * correct, the field will be set with a green border.
 */
class MatchWatcher implements TextWatcher {
	private final int paddingVertical;
	private final int paddingHorizontal;
	final ChangePassword activity;
	/**
	 * Padding is given in pixels and kept so it can be put back after each background change.
	 */
	MatchWatcher(final ChangePassword passedActivity, final int passedPaddingHorizontal, final int passedPaddingVertical) {
		this.activity = passedActivity;
		this.paddingHorizontal = passedPaddingHorizontal;
		this.paddingVertical = passedPaddingVertical;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		// Here we verify that the user has typed the correct
		// password to verify they are authorized
		final String passTest = activity.existingPassword.getText().toString();
		// This is an exact, case-sensitive match, and a null storedPassword never matches.
		if (passTest.equals(activity.storedPassword)) {
			activity.existingPassword.setBackgroundResource(R.drawable.edittextshape_green);
		} else {
			activity.existingPassword.setBackgroundResource(R.drawable.edittextshape);
		}
		// setBackgroundResource replaces the view's padding with the drawable's own, so the
		// padding is applied again after either branch.
		activity.existingPassword.setPadding(paddingHorizontal,
				paddingVertical, paddingHorizontal, paddingVertical);

	}

	/**
	 * Left empty; all checking happens in afterTextChanged.
	 */
	@Override
	public void beforeTextChanged(CharSequence charSequence, int i, int
			i2, int i3) {

	}

	@Override
	public void onTextChanged(CharSequence charSequence, int i, int i2,
							  int i3) {

	}
}
