/*
 * Robolectric tests for the account list screen on a database seeded with "Zeta" and "Alpha". They
 * cover name ordering and opening a row, long-press edit and delete, the delete-all menu item, the
 * once-only default-email prompt, and exporting the database as an email attachment.
 */
package com.wellelix.keepsafe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private long zeta;

    @Before
    public void setUp() {
        DatabaseAdapter db = new DatabaseAdapter(Ui.context()).open();
        // Zeta is inserted first and its id kept, so ordering by name rather than by insertion is
        // what puts Alpha first.
        zeta = db.insert("Zeta", "zed@x.com", "pz", R.drawable.ic_bank);
        db.insert("Alpha", "al@x.com", "pa", R.drawable.ic_email);
    }

    /**
     * Storing "homeFirstRun" false and a default email keeps the default-email dialog from
     * opening, unlike defaultEmailOnceAndOnlyValid.
     */
    private static HomeScreen home() {
        PreferenceManager.getDefaultSharedPreferences(Ui.context()).edit()
                .putBoolean("homeFirstRun", false).putString("prefsDefaultEmail", "me@mail.com").commit();
        return Robolectric.buildActivity(HomeScreen.class).setup().get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Writes into the first child of the dialog's custom view, its text field, and then presses
     * OK.
     */
    private static void type(String text) {
        ((TextView) ((ViewGroup) Ui.dialog().findViewById(android.support.v7.appcompat.R.id.custom)).getChildAt(0)).setText(text);
        Ui.pressOk();
    }

    /**
     * Calls the context-menu handler directly with menu info whose id is the given row id; the
     * null view and position 0 are not what is checked.
     */
    private static void longPress(HomeScreen home, int id, final long rowId) {
        home.onContextItemSelected(new RoboMenuItem(id) {
            @Override
            public ContextMenuInfo getMenuInfo() {
                return new AdapterView.AdapterContextMenuInfo(null, 0, rowId);
            }
        });
    }

    @Test
    public void listByNameAndTapOpens() {
        HomeScreen home = home();
        View first = home.listView.getAdapter().getView(0, null, home.listView);
        assertEquals("Alpha", text(first, R.id.item_name));
        assertEquals("al@x.com", text(first, R.id.user_name));
        // R.id.testString is the row's icon view, which must show Alpha's email icon.
        assertEquals(R.drawable.ic_email, shadowOf(((ImageView) first.findViewById(R.id.testString)).getDrawable()).getCreatedFromResId());

        // Position 1 with Zeta's id must open Zeta, so the detail screen is chosen by row id.
        home.listView.performItemClick(first, 1, zeta);
        assertEquals("Zeta", shadowOf(home).peekNextStartedActivity().getStringExtra("name"));
        assertEquals(ViewItem.class.getName(), Ui.nextStarted(home));
    }

    @Test
    public void longPressEditAndDelete() {
        HomeScreen home = home();
        longPress(home, R.id.action_edit, zeta);
        assertEquals("zed@x.com", shadowOf(home).peekNextStartedActivity().getStringExtra("user"));
        assertEquals(EditItem.class.getName(), Ui.nextStarted(home));

        longPress(home, R.id.action_delete, zeta);
        Ui.pressOk();
        // Deleting Zeta after the confirmation leaves only Alpha.
        assertEquals(1, home.listView.getAdapter().getCount());
    }

    @Test
    public void deleteAllIsItemFour() {
        HomeScreen home = home();
        Menu menu = new PopupMenu(home, home.listView).getMenu();
        home.onCreateOptionsMenu(menu);
        home.onPrepareOptionsMenu(menu);
        // The delete-all action must sit at index 4 of the options menu.
        assertEquals(R.id.action_delete_all, menu.getItem(4).getItemId());
        assertTrue(menu.getItem(4).isEnabled());

        home.onOptionsItemSelected(menu.getItem(4));
        Ui.pressOk();
        assertEquals(View.VISIBLE, home.emptyView.getVisibility());
        home.onPrepareOptionsMenu(menu);
        // Once the list is empty, preparing the menu again disables delete all.
        assertFalse(menu.getItem(4).isEnabled());
    }

    @Test
    public void defaultEmailOnceAndOnlyValid() {
        // Built without home(), so no default email is stored and the dialog opens at start.
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        type("me@mail.com");
        home.showDefaultEmailDialog();
        type("nobody");
        assertEquals(Ui.string(R.string.invalidEmail), Ui.toast());
        assertEquals("me@mail.com", home.defaultPrefs.getString("prefsDefaultEmail", null));

        home.showDefaultEmailDialog();
        Ui.press(android.content.DialogInterface.BUTTON_NEUTRAL);
        assertEquals(Ui.string(R.string.whyMessage), text(Ui.dialog().getWindow().getDecorView(), android.R.id.message));

        Object why = Ui.dialog();
        Robolectric.buildActivity(HomeScreen.class).setup();
        // A second HomeScreen must not open a new dialog, so the newest dialog is still the
        // explanation one.
        assertSame(why, Ui.dialog());
    }

    @Test
    public void exportByEmailOnlyToValid() throws Exception {
        HomeScreen home = home();
        home.onOptionsItemSelected(new RoboMenuItem(R.id.action_send_email));
        // OK sends to the prefilled default address.
        Ui.pressOk();
        File file = new File(home.getCacheDir(), "KeepSafe.Temp/KeepSafeDB.txt");
        String text = new String(Files.readAllBytes(file.toPath()));
        // The export file uses CRLF line endings and lists each entry's name, user and password.
        assertTrue(text.startsWith("KeepSafe database file\r\nVersion ") && text.contains(Ui.string(R.string.exportWarnThree))
                && text.contains("Alpha\r\nUser:       al@x.com\r\nPassword:   pa") && text.contains("Zeta"));

        Intent chooser = shadowOf(home).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("me@mail.com", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The Intent must share the file through a content URI with read permission granted, and
        // the stream must hold the same text as the file.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals(text, new String(home.getContentResolver().openInputStream(stream).readAllBytes()));
        shadowOf(home).receiveResult(chooser, HomeScreen.RESULT_OK, null);
        // Returning RESULT_OK from the chooser deletes the temporary file.
        assertFalse(file.exists());

        home.onOptionsItemSelected(new RoboMenuItem(R.id.action_send_email));
        type("me@mail");
        assertEquals(Ui.string(R.string.invalidEmail), Ui.toast());
        // "me@mail" is refused, so no activity is started.
        assertNull(Ui.nextStarted(home));
    }
}
