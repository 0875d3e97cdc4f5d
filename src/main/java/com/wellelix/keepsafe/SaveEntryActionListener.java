package com.wellelix.keepsafe;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Saves the new entry when the password field's keyboard sends an action; only IME_ACTION_NONE
 * counts.
 */
class SaveEntryActionListener implements TextView.OnEditorActionListener {
    final AddNew activity;

    SaveEntryActionListener(AddNew addNew) {
        activity = addNew;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only IME_ACTION_NONE saves and returns true; other action ids return false, so the
        // default handling runs.
        if (actionId == EditorInfo.IME_ACTION_NONE) {
        } else {
            return false;
        }
        activity.saveEntry();
        return true;
    }
}
