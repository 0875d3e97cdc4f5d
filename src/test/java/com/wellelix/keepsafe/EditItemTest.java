/*
 * Robolectric tests for editing an entry: a "bank" row is inserted and HomeScreen asks to edit it,
 * and each test builds EditItem from the Intent HomeScreen started. They check the prefilled form,
 * saving changes back into the database and list, typing a user name with no default email, and
 * refusing blank fields.
 */
package com.wellelix.keepsafe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditItemTest {
    private DatabaseAdapter db;
    private long id;
    private HomeScreen home;

    @Before
    public void setUp() {
        db = new DatabaseAdapter(Ui.context()).open();
        // The returned row id is the one each test edits and reads back.
        id = db.insert("bank", "me@x.com", "old", R.drawable.ic_bank);
        PreferenceManager.getDefaultSharedPreferences(Ui.context()).edit()
                .putBoolean("homeFirstRun", false).putString("prefsDefaultEmail", "me@mail.com").commit();
        home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        home.editItem(id);
    }

    private EditItem edit() {
        // getNextStartedActivity consumes the Intent, so each test may build the editor once.
        return Robolectric.buildActivity(EditItem.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    @Test
    public void savingAnEditUpdatesTheRowAndTheList() {
        EditItem edit = edit();
        assertEquals("Edit bank", edit.getSupportActionBar().getTitle());
        assertEquals("bank", edit.nameField.getText().toString());
        assertEquals("me@x.com", edit.emailField.getText().toString());
        assertEquals("old", edit.passwordField.getText().toString());
        // The stored default email is offered as the first suggestion of the user field.
        assertEquals("me@mail.com", edit.emailField.getAdapter().getItem(0));

        edit.nameField.setText("savings");
        edit.passwordField.setText("new");
        edit.findViewById(R.id.imageButtonEdit).performClick();
        assertTrue(edit.isFinishing());
        // Column 3 of the fetched row holds the password and column 1 the name.
        assertEquals("new", db.fetch(id).getString(3));
        // The list shows the name with its first letter upper-cased, so "savings" appears as
        // "Savings".
        assertEquals("Savings", listed(R.id.item_name));
    }

    /** The text of a view in the list's first row. */
    private String listed(int viewId) {
        // Requeries first so the list reflects the latest database contents.
        Ui.requery(home);
        View row = home.listView.getAdapter().getView(0, null, home.listView);
        return ((TextView) row.findViewById(viewId)).getText().toString();
    }

    @Test
    public void typingAUserNameWorksWithNoDefaultEmail() {
        // With no default email stored, the user field must still accept typed text.
        PreferenceManager.getDefaultSharedPreferences(Ui.context()).edit().remove("prefsDefaultEmail").commit();
        EditItem edit = edit();
        edit.emailField.setText("");
        edit.emailField.setText("new@mail.com");
        // the suggestions' filter runs on its own thread and answers on the main one
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if ("Filter".equals(looper.getThread().getName())) {
                shadowOf(looper).idle();
            }
        }
        Ui.idle();
        edit.findViewById(R.id.imageButtonEdit).performClick();
        assertEquals("new@mail.com", listed(R.id.user_name));
    }

    @Test
    public void blankFieldsAreRefused() {
        EditItem edit = edit();
        edit.nameField.setText("");
        edit.onOptionsItemSelected(new RoboMenuItem(R.id.action_edit_save));
        edit.nameField.setText("x");
        edit.passwordField.setText("");
        // 1 is EditorInfo.IME_ACTION_NONE; the keyboard action also tries to save.
        edit.passwordField.onEditorAction(1);
        // Both refused attempts, from the menu and from the keyboard, must each show a toast.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(Ui.string(R.string.emptyFieldError), Ui.toast());
        assertFalse(edit.isFinishing());
        Cursor row = db.fetch(id);
        assertEquals("bank", row.getString(1));
        assertEquals("old", row.getString(3));
    }
}
