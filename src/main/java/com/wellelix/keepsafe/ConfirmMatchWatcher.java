/*
 * Turns the confirm-password field's border green whenever its text equals the new-password
 * field's text, and otherwise back to the plain shape. Only afterTextChanged does work, reading
 * both fields from the ChangePassword activity on each edit.
 */
package com.wellelix.keepsafe;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * This class monitors the confirmPassword field and sees if it matches
 * newPassword.
 */
class ConfirmMatchWatcher implements TextWatcher {
	private final int paddingVertical;
	private final int paddingHorizontal;
	final ChangePassword activity;
	ConfirmMatchWatcher(final ChangePassword passedActivity, final int passedPaddingHorizontal, final int passedPaddingVertical){
		this.activity = passedActivity;
		this.paddingHorizontal = passedPaddingHorizontal;
		this.paddingVertical = passedPaddingVertical;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		// Here we verify that the 2 passwords match
		final String passTest2 = activity.confirmPassword.getText().toString();
		String passTest1 = activity.newPassword.getText().toString();
		// The comparison is exact and case-sensitive, and two empty fields count as a match and go
		// green.
		if(passTest2.equals(passTest1)){
			activity.confirmPassword.setBackgroundResource(R.drawable.edittextshape_green);
		}else{
			activity.confirmPassword.setBackgroundResource(R.drawable.edittextshape);
		}
		// Setting a background resource can replace the view's padding with the drawable's, so the
		// stored padding is reapplied after every swap.
		activity.confirmPassword.setPadding(paddingHorizontal,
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
