/*
 * Opens the suggestion list of the AddNew email field each time the field gains focus; losing
 * focus changes nothing.
 */
package com.wellelix.keepsafe;

import android.view.View;

class FocusDropdownListener implements View.OnFocusChangeListener {
    final AddNew activity;

    FocusDropdownListener(AddNew addNew) {
        activity = addNew;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.emailField.showDropDown();
        }
    }
}
