/*
 * Tests the ViewItem screen: what it shows, the password toggle, copying, and deletion. open
 * stores one entry, builds HomeScreen, clicks its first list row, and builds ViewItem from the
 * intent that this click started. The HomeScreen controller stays in a field, so the delete test
 * can stop and restart that screen around the deletion and check its list afterwards.
 */
package com.wellelix.keepsafe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.text.method.PasswordTransformationMethod;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ViewItemTest {
    /**
     * Set by open(), and valid only after a call to it.
     */
    private ActivityController<HomeScreen> home;

    @Before
    public void setUp() {
        Ui.runTasksInline();
        PreferenceManager.getDefaultSharedPreferences(Ui.context()).edit().putBoolean("homeFirstRun", false).commit();
    }

    private ViewItem open(String user, String password) {
        new DatabaseAdapter(Ui.context()).open().insert("Mail", user, password, R.drawable.ic_email);
        home = Robolectric.buildActivity(HomeScreen.class).setup();
        ListView list = home.get().listView;
        // There is exactly one entry, so position 0 is it; the row id comes from the adapter, as a
        // real click would supply it.
        list.performItemClick(list, 0, list.getItemIdAtPosition(0));
        return Robolectric.buildActivity(ViewItem.class, shadowOf(home.get()).getNextStartedActivity()).setup().get();
    }

    private static int res(Drawable drawable) {
        // Robolectric records which resource a drawable was inflated from, so icons are compared
        // by resource id.
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void showsTheEntryWithPasswordHiddenUntilTapped() {
        ViewItem item = open("me", "pw1");
        assertEquals("Mail", item.getTitle().toString());
        assertEquals(R.drawable.ic_email, res(((ImageView) item.findViewById(R.id.view_item_icon)).getDrawable()));
        assertEquals("me", ((TextView) item.findViewById(R.id.view_item_user)).getText().toString());
        TextView password = item.findViewById(R.id.view_item_password);
        assertEquals("pw1", password.getText().toString());
        // The password starts masked; the first tap removes the transformation and shows the open
        // lock, and a second tap restores both the mask and the closed lock.
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        password.performClick();
        assertNull(password.getTransformationMethod());
        assertEquals(R.drawable.ic_lock_open_black, res(password.getCompoundDrawables()[0]));
        password.performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(R.drawable.ic_lock_black, res(password.getCompoundDrawables()[0]));
    }

    @Test
    public void copyPutsTheValueOnTheClipboard() {
        // The user name is empty, so copying it gives the empty toast and leaves the password from
        // the earlier copy on the clipboard.
        ViewItem item = open("", "pw1");
        ClipboardManager clipboard = item.getSystemService(ClipboardManager.class);
        item.findViewById(R.id.copyPassword).performClick();
        assertEquals(Ui.string(R.string.copied), Ui.toast());
        item.findViewById(R.id.copyUser).performClick();
        assertEquals(Ui.string(R.string.empty), Ui.toast());
        assertEquals("pw1", clipboard.getText().toString());
    }

    @Test
    public void deleteAsksThenRemovesTheEntry() {
        ViewItem item = open("me", "pw1");
        // HomeScreen is stopped as it would be behind ViewItem, so that it can be restarted once
        // the item closes.
        home.pause().stop();
        item.findViewById(R.id.deleteItem).performClick();
        // Cancelling keeps the entry, and the screen stays open.
        Ui.press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(item.isFinishing());
        item.findViewById(R.id.deleteItem).performClick();
        Ui.pressOk();
        assertTrue(item.isFinishing());
        home.restart().resume();
        // Robolectric's restart does not requery managed cursors, so Ui.requery does it; without
        // that step the list would still count the deleted entry.
        Ui.requery(home.get());
        assertEquals(0, home.get().listView.getCount());
    }
}
