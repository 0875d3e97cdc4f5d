package com.wellelix.keepsafe;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class EditorActionListener2 implements TextView.OnEditorActionListener {
    final AddNew activity;

    EditorActionListener2(AddNew addNew) {
        activity = addNew;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_NONE) {
        } else {
            return false;
        }
        activity.saveEntry();
        return true;
    }
}
