package com.wellelix.keepsafe;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MainActivity activity;
    private final View rootView;

    KeyboardVisibilityListener(MainActivity mainActivity, View rootView) {
        activity = mainActivity;
        this.rootView = rootView;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        // r will be populated with the coordinates of your view that area
        // still visible.
        rootView.getWindowVisibleDisplayFrame(r);

        int heightDiff = rootView.getRootView().getHeight()
                - (r.bottom - r.top);
        if (heightDiff > 100) { // if more than 100 pixels, its probably a
                                // keyboard...
            activity.lockLayout.setVisibility(View.GONE);

        }
        if (heightDiff <= 100) {
            activity.lockLayout.setVisibility(View.VISIBLE);
        }

    }
}
