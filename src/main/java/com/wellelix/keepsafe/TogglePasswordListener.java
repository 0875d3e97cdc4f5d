/*
 * Switches the password field in ViewItem between plain and masked text and swaps the lock icon to
 * match, with item.passwordHidden tracking the current state.
 */
package com.wellelix.keepsafe;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

class TogglePasswordListener implements View.OnClickListener {
    final ViewItem item;

    TogglePasswordListener(ViewItem viewItem) {
        item = viewItem;
    }

    @Override
    public void onClick(View v) {
        if (item.passwordHidden) {
            // A null transformation method shows the raw characters.
            item.passwordField.setTransformationMethod(null);
            item.passwordField.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_lock_open_black, 0, 0, 0);
            item.passwordHidden = false;
            return;
        }
        // A new mask object is set each time the field is hidden again.
        item.passwordField.setTransformationMethod(new PasswordTransformationMethod());
        item.passwordField.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_lock_black, 0, 0, 0);
        item.passwordHidden = true;
    }
}
