/*
 * Confirms a delete in the item view: it removes the entry with item.entryId from entryDatabase,
 * closes the screen and slides back.
 */
package com.wellelix.keepsafe;

import android.content.DialogInterface;

class DeleteItemListener implements DialogInterface.OnClickListener {
    final ViewItem item;

    DeleteItemListener(ViewItem viewItem) {
        item = viewItem;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        item.entryDatabase.delete(item.entryId);
        System.out.println("an item was deleted");
        item.finish();
        // Called right after finish so it replaces the default exit animation.
        item.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
