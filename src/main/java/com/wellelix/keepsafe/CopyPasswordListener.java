package com.wellelix.keepsafe;

import android.view.View;
import android.widget.Toast;

/**
 * Copies the viewed item's password to the clipboard and confirms with a toast, or reports an
 * empty password.
 */
class CopyPasswordListener implements View.OnClickListener {
    final ViewItem item;

    CopyPasswordListener(ViewItem viewItem) {
        item = viewItem;
    }

    @Override
    public void onClick(View v) {
        // The literal comes first, so a null password does not throw here; an empty one copies
        // nothing.
        if (!"".equals(item.password)) {
            item.clipboard.setText(item.password);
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
