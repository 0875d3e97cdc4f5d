/*
 * Highlights the password field green once its text reaches four characters, and restores the
 * plain background below that, rechecking after every edit.
 */
package com.wellelix.keepsafe;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class PasswordTextWatcher implements TextWatcher {
    final MainActivity activity;

    private final int paddingHorizontal;
    private final int paddingVertical;

    PasswordTextWatcher(MainActivity mainActivity, int paddingHorizontal,
            int paddingVertical) {
        activity = mainActivity;
        this.paddingHorizontal = paddingHorizontal;
        this.paddingVertical = paddingVertical;
    }

    @Override
    public void afterTextChanged(Editable arg0) {
        // Highlight the field once the password is long enough
        String textData = activity.passwordInput.getText().toString();
        // Prints the EditText object itself, not the text it holds.
        System.out.println(activity.passwordInput);
        // Four characters is the same minimum that SavePasswordTask.validateAndSave enforces, so a
        // green field means its length check will pass: "abc" stays plain and "abcd" turns green.
        if (TextUtils.isEmpty(textData) || textData.length() <= 3) {
            activity.passwordInput
                    .setBackgroundResource(R.drawable.edittextshape);
        } else {
            activity.passwordInput
                    .setBackgroundResource(R.drawable.edittextshape_green);
        }

        // Setting a background resource can replace the view's padding with the drawable's, so the
        // constructor's padding is applied again.
        activity.passwordInput.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal,
                paddingVertical);
    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
            int arg3) {
    }

    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
    }
}
