/*
 * Robolectric tests for adding an entry: saving a filled form lists it on HomeScreen and passes
 * its password on when the row is tapped, a blank field saves nothing, picking an icon shows it
 * and may fill the name, and the generator's result lands in the password field. Each test starts
 * the activities it needs.
 */
package com.wellelix.keepsafe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AddNewTest {

    @Before
    public void setUp() {
        Ui.runTasksInline();
        // Turning off "homeFirstRun" and storing a default email stops HomeScreen from opening its
        // first-run default-email dialog, and gives the email field a suggestion to offer.
        PreferenceManager.getDefaultSharedPreferences(Ui.context()).edit().putBoolean("homeFirstRun", false)
                .putString("prefsDefaultEmail", "a@b.org").commit();
    }

    private static AddNew open() {
        return Robolectric.buildActivity(AddNew.class).setup().get();
    }

    @Test
    public void addedEntryShowsInTheList() {
        // HomeScreen is paused and stopped so AddNew sits on top of it; restarting it later makes
        // it show the new row.
        ActivityController<HomeScreen> home = Robolectric.buildActivity(HomeScreen.class).setup().pause().stop();
        AddNew add = open();
        add.nameField.setText("Mail");
        add.emailField.requestFocus();
        // Focusing the email field must open its suggestion list, and the first suggestion becomes
        // the user name.
        assertTrue(add.emailField.isPopupShowing());
        add.emailField.setText((String) add.emailField.getAdapter().getItem(0));
        add.passwordField.setText("pw1");
        add.findViewById(R.id.saveEntry).performClick();
        assertTrue(add.isFinishing());
        home.restart().resume();
        Ui.requery(home.get());
        ListView list = home.get().listView;
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Mail", ((TextView) row.findViewById(R.id.item_name)).getText().toString());
        list.performItemClick(row, 0, list.getItemIdAtPosition(0));
        // Tapping the row must start the detail screen with the saved password as its "password"
        // extra.
        assertEquals("pw1", shadowOf(home.get()).getNextStartedActivity().getStringExtra("password"));
    }

    @Test
    public void blankFieldSavesNothing() {
        AddNew add = open();
        add.nameField.setText("Mail");
        add.passwordField.setText("pw1");
        // The email field is left blank, so this save attempt must be refused.
        add.passwordField.onEditorAction(EditorInfo.IME_ACTION_NONE);
        assertEquals(Ui.string(R.string.emptyFieldError), Ui.toast());
        assertEquals(0, new DatabaseAdapter(add).open().fetchAll().getCount());
    }

    @Test
    public void iconChoiceShowsItAndFillsName() {
        AddNew add = open();
        String[] labels = add.getResources().getStringArray(R.array.siteLabels);
        // Tries all 27 icons in turn, reopening the chooser each time.
        for (int i = 0; i < 27; i++) {
            add.findViewById(R.id.chooseIcon).performClick();
            ListView list = Ui.dialog().getListView();
            TextView row = (TextView) list.getAdapter().getView(i, null, list);
            list.performItemClick(row, i, i);
            assertEquals(shadowOf(row.getCompoundDrawables()[0]).getCreatedFromResId(),
                    shadowOf(add.iconImageView.getDrawable()).getCreatedFromResId());
            // The name is auto-filled only for the first 20 icons, so i = 3 expects labels[3] and
            // i = 22 expects an empty name.
            assertEquals(i < 20 ? labels[i] : "", add.nameField.getText().toString());
        }
        // After the loop the text beside the icon shows the label of the last choice, index 26.
        assertEquals(labels[26], add.newIconText.getText().toString());
        PreferenceManager.getDefaultSharedPreferences(add).edit().putBoolean("autoWriteTitle", false).commit();
        // A fresh activity is needed so the "autoWriteTitle" off setting is read.
        add = open();
        add.findViewById(R.id.chooseIcon).performClick();
        Ui.dialog().getListView().performItemClick(null, 5, 5);
        assertEquals("", add.nameField.getText().toString());
    }

    @Test
    public void generatorUseFillsPassword() {
        AddNew add = open();
        add.findViewById(R.id.generate).performClick();
        add.lengthSeekBar.setProgress(12);
        add.uppercaseCheckBox.setChecked(false);
        add.digitsCheckBox.setChecked(false);
        add.symbolsCheckBox.setChecked(false);
        String shown = add.generatedPasswordView.getText().toString();
        add.redoIcon.performClick();
        // Java evaluates arguments left to right, so the first is the text before the redo and the
        // second stores the new text back into shown.
        assertNotEquals(shown, shown = add.generatedPasswordView.getText().toString());
        assertTrue(shown.matches("[a-z]{12}"));
        // Unchecking the last checked set leaves no characters to use, so the generator must
        // refuse and keep the last password.
        add.lowercaseCheckBox.setChecked(false);
        assertEquals(Ui.string(R.string.passGenMsg), Ui.toast());
        Ui.pressOk();
        // Pressing OK copies the last shown password, not a new one, into the entry's password
        // field.
        assertEquals(shown, add.passwordField.getText().toString());
    }
}
