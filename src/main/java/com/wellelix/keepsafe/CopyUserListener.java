package com.wellelix.keepsafe;

import android.view.View;
import android.widget.Toast;

/**
 * Copies the viewed item's user name to the clipboard, or shows the empty toast when there is
 * nothing to copy.
 */
class CopyUserListener implements View.OnClickListener {
    final ViewItem item;

    CopyUserListener(ViewItem viewItem) {
        item = viewItem;
    }

    @Override
    public void onClick(View v) {
        // The empty check keeps a blank value off the clipboard; calling equals on the literal
        // avoids a null dereference.
        if (!"".equals(item.userName)) {
            item.clipboard.setText(item.userName);
            Toast.makeText(item.getApplicationContext(),
                    item.getResources().getString(R.string.copied),
                    Toast.LENGTH_SHORT)
                    .show();
        } else {
            Toast.makeText(item.getApplicationContext(),
                    item.getResources().getString(R.string.empty),
                    Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
