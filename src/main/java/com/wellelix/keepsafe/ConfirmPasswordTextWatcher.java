/*
 * Colors the confirmation field green whenever its text equals the password field's text, and
 * plain otherwise, rechecking after every edit of the watched field.
 */
package com.wellelix.keepsafe;

import android.text.Editable;
import android.text.TextWatcher;

class ConfirmPasswordTextWatcher implements TextWatcher {
    final MainActivity activity;

    private final int paddingHorizontal;
    private final int paddingVertical;

    ConfirmPasswordTextWatcher(MainActivity mainActivity, int paddingHorizontal,
            int paddingVertical) {
        activity = mainActivity;
        this.paddingHorizontal = paddingHorizontal;
        this.paddingVertical = paddingVertical;
    }

    @Override
    public void afterTextChanged(Editable arg0) {
        // Check text on text change after
        String textData = activity.passwordInput.getText().toString();
        String textConfirmData = activity.confirmInput.getText().toString();
        // Two empty fields also count as equal, so the confirmation field shows green before
        // anything has been typed.
        if (textConfirmData.equals(textData)) {
            activity.confirmInput.setBackgroundResource(R.drawable.edittextshape_green);
        } else {
            activity.confirmInput.setBackgroundResource(R.drawable.edittextshape);
        }

        // Setting a background resource can replace the view's padding with the drawable's own, so
        // the padding given to the constructor is applied again after each change.
        activity.confirmInput.setPadding(paddingHorizontal, paddingVertical,
                paddingHorizontal, paddingVertical);
    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

    }

    @Override
    public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

    }
}
