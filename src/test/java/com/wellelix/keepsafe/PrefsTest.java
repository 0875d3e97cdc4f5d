/*
 * Robolectric tests for the settings activity Prefs, driven the way a user would drive it. Each
 * test builds Prefs, fires a preference's click listener through click(), confirms any dialog with
 * Ui.pressOk, and then reads the outcome from the latest toast, the started-activity queue, the
 * shared preferences or the entry database. setUp makes AsyncTasks run on the calling thread, so
 * the work a click starts has finished by the time the test asserts. The export and import round
 * trip needs its export to happen first in the same test, because the import reads back what the
 * export wrote.
 */
package com.wellelix.keepsafe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.widget.ListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class PrefsTest {

    @Before
    public void setUp() {
        Ui.runTasksInline();
        // Written before any activity is built, so every test starts with this flag already false
        // in the default preferences.
        PreferenceManager.getDefaultSharedPreferences(Ui.context()).edit().putBoolean("homeFirstRun", false).commit();
    }

    private static Prefs prefs() {
        // setup() drives the activity through create, start and resume, so its preferences and
        // listeners exist on return.
        return Robolectric.buildActivity(Prefs.class).setup().get();
    }

    private static void click(Prefs prefs, String key) {
        Preference preference = prefs.findPreference(key);
        // Calls the listener that the activity registered on the preference; a preference with no
        // listener would throw NullPointerException here. Ui.idle then runs whatever the click
        // posted to the main looper, such as showing a dialog.
        preference.getOnPreferenceClickListener().onPreferenceClick(preference);
        Ui.idle();
    }

    private static int entries() {
        // Counts every stored entry through a fresh adapter on the application context,
        // independent of any open screen.
        return new DatabaseAdapter(Ui.context()).open().fetchAll().getCount();
    }

    @Test
    public void importBringsBackWhatWasExported() {
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        long id = home.dbHelper.insert("mail", "me", "pw", R.drawable.ic_email);
        // Opens Prefs from the intent that the settings menu item of HomeScreen started, so the
        // menu route is covered too.
        home.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings));
        Prefs prefs = Robolectric.buildActivity(Prefs.class, shadowOf(home).getNextStartedActivity()).setup().get();

        click(prefs, "exportData");
        Ui.pressOk();
        assertTrue(Ui.toast().startsWith(Ui.string(R.string.dbSavedTo)));
        assertTrue(prefs.prefsCache.contains("lastExport"));
        // The entry is deleted after exporting, so a count of 1 after the import can only come
        // from the backup.
        home.dbHelper.delete(id);

        click(prefs, "importData");
        Ui.pressOk();
        assertTrue(Ui.toast().startsWith(Ui.string(R.string.dbImportedFrom)));
        assertEquals(1, home.dbHelper.fetchAll().getCount());
    }

    @Test
    public void settingsReachTheScreensThatReadThem() {
        Prefs prefs = prefs();
        // The idle time default is 300000 ms, which is five minutes and matches the 299000 + 1000
        // steps in TimeoutTest.
        assertEquals("300000", prefs.prefsCache.getString("systemIdleTime", null));
        ((EditTextPreference) prefs.findPreference("prefsDefaultEmail")).setText("me@home.com");
        ((EditTextPreference) prefs.findPreference("prefsDefaultEmail2")).setText("me@work.com");
        ((CheckBoxPreference) prefs.findPreference("autoWriteTitle")).setChecked(false);

        click(prefs, "rate");
        assertEquals(prefs.marketUrl, shadowOf(prefs).getNextStartedActivity().getDataString());
        click(prefs, "changePassword");
        assertEquals(ChangePassword.class.getName(), Ui.nextStarted(prefs));
        prefs.findViewById(R.id.prefsBack).performClick();
        assertTrue(prefs.isFinishing());

        // AddNew is built only after the preference widgets have saved their values, so it must
        // read them from storage: the home address first, then the work address.
        AddNew addNew = Robolectric.buildActivity(AddNew.class).setup().get();
        ListAdapter emails = addNew.emailField.getAdapter();
        assertEquals("me@home.com", emails.getItem(0));
        assertEquals("me@work.com", emails.getItem(1));
        assertFalse(addNew.autoWriteTitle);
    }

    @Test
    public void missingBackupOrStoreGivesAnErrorToast() {
        new DatabaseAdapter(Ui.context()).open().insert("mail", "me", "pw", R.drawable.ic_email);
        Prefs prefs = prefs();
        click(prefs, "importData");
        Ui.pressOk();
        // This test makes no export first, so the import fails, the toast names the exception, and
        // the one stored entry survives.
        assertTrue(Ui.toast().contains("FileNotFoundException"));
        assertEquals(1, entries());

        // With checkActivities on, Robolectric throws ActivityNotFoundException when no activity
        // resolves the started intent, which drives the rate click into its noApplication toast.
        shadowOf(prefs.getApplication()).checkActivities(true);
        click(prefs, "rate");
        assertEquals(Ui.string(R.string.noApplication), Ui.toast());
    }
}
