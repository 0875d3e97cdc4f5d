/*
 * Lets the keyboard's Go action on a text field save the master password through
 * MainActivity.savePassword, and leaves every other editor action to the platform.
 */
package com.wellelix.keepsafe;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SavePasswordActionListener implements TextView.OnEditorActionListener {

    final MainActivity activity;

    SavePasswordActionListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        // Only IME_ACTION_GO saves; Done, Next or a plain Enter key fall through with handled
        // false, so the field keeps its default behaviour for them.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            activity.savePassword();
            handled = true;
        }
        // Returning true tells TextView the action was consumed, which stops the platform from
        // also running its default handling for Go.
        return handled;
    }
}
