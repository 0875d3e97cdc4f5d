/*
 * Turns the new-password field's border green once its text has at least four characters, and
 * otherwise back to the plain shape. Only afterTextChanged does work, reading the field from the
 * ChangePassword activity.
 */
package com.wellelix.keepsafe;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * This class monitors the newPassword field to make sure that it isn't empty
 * and that it is 4 or more characters long.
 */
class StrengthWatcher implements TextWatcher {
	private final int paddingVertical;
	private final int paddingHorizontal;
	final ChangePassword activity;
	StrengthWatcher(final ChangePassword passedActivity, final int passedPaddingHorizontal, final int passedPaddingVertical){
		this.activity = passedActivity;
		this.paddingHorizontal = passedPaddingHorizontal;
		this.paddingVertical = passedPaddingVertical;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		String passTest = activity.newPassword.getText().toString();
		// length() > 3 means four or more characters: for example, "abc" stays plain and "abcd"
		// turns green.
		if (!TextUtils.isEmpty(passTest) && passTest.length() > 3) {
			activity.newPassword.setBackgroundResource(R.drawable.edittextshape_green);
		} else {
			activity.newPassword.setBackgroundResource(R.drawable.edittextshape);
		}
		// Padding is set after the background swap because the new drawable's padding could
		// otherwise replace it.
		activity.newPassword.setPadding(paddingHorizontal,
				paddingVertical, paddingHorizontal, paddingVertical);
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int i, int i2,
								  int i3) {

	}

	@Override
	public void onTextChanged(CharSequence charSequence, int i, int i2, int
			i3) {

	}
}
