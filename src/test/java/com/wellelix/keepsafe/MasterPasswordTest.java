/*
 * Robolectric tests for the master password: first-run setup, its refusals and the empty-hint
 * confirmation, logging in with the stored password, the exit path from HomeScreen's back key, and
 * the Crypto round trip. First-run tests drive MainActivity through its keyboard Go action on the
 * hint field.
 */
package com.wellelix.keepsafe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.security.GeneralSecurityException;

@RunWith(RobolectricTestRunner.class)
public class MasterPasswordTest {

    @Before
    public void setUp() {
        Ui.runTasksInline();
    }

    /**
     * Waits a second after start, by which time the setup form must show the confirm field, then
     * fills the three fields and submits with Go.
     */
    private MainActivity firstRun(String password, String confirm, String hint) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.idleFor(1000);
        assertEquals(View.VISIBLE, activity.confirmInput.getVisibility());
        activity.passwordInput.setText(password);
        activity.confirmInput.setText(confirm);
        activity.hintInput.setText(hint);
        activity.hintInput.onEditorAction(EditorInfo.IME_ACTION_GO);
        Ui.idleFor(10);
        return activity;
    }

    private static boolean passwordStored() {
        // The password counts as saved only once the "sharedString" key exists in the default
        // preferences.
        return PreferenceManager.getDefaultSharedPreferences(Ui.context()).contains("sharedString");
    }

    @Test
    public void firstRunSavesThePasswordAndOpensHome() throws Exception {
        MainActivity activity = firstRun("secret1", "secret1", "my pet");

        assertEquals("secret1", Ui.storedPassword());
        assertEquals("my pet", Ui.context().getSharedPreferences("hintString", 0).getString("sharedStringHint", null));
        // Setup also records in the "PREFERENCE" file that the first run is over.
        assertFalse(Ui.context().getSharedPreferences("PREFERENCE", 0).getBoolean("isfirstrun", true));
        assertEquals(HomeScreen.class.getName(), Ui.nextStarted(activity));
        assertTrue(activity.isFinishing());

        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With setup done, a new MainActivity goes to LogIn instead of the setup form.
        assertEquals(LogIn.class.getName(), Ui.nextStarted(second));
    }

    @Test
    public void tooShortOrMismatchedPasswordsAreRefused() {
        // "abc" is too short and must leave nothing saved.
        MainActivity activity = firstRun("abc", "abc", "h");
        assertEquals(Ui.string(R.string.passToShort), activity.passwordInput.getError().toString());
        assertFalse(passwordStored());

        activity.passwordInput.setText("secret1");
        // The fields keep their values, so only the two passwords are changed before submitting
        // again.
        activity.confirmInput.setText("secret2");
        activity.hintInput.onEditorAction(EditorInfo.IME_ACTION_GO);
        Ui.idleFor(10);
        assertEquals(Ui.string(R.string.passDoNotMatch), activity.confirmInput.getError().toString());
        assertFalse(passwordStored());
        assertNull(Ui.nextStarted(activity));
    }

    @Test
    public void emptyHintAsksFirst() throws Exception {
        MainActivity activity = firstRun("secret1", "secret1", "");
        // The positive answer returns to the hint field without saving.
        Ui.press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(passwordStored());
        assertTrue(activity.hintInput.hasFocus());

        activity.hintInput.onEditorAction(EditorInfo.IME_ACTION_GO);
        Ui.idleFor(10);
        Ui.press(DialogInterface.BUTTON_NEGATIVE);
        Ui.idleFor(10);
        assertEquals("secret1", Ui.storedPassword());
        // Going on without a hint stores the literal text "null".
        assertEquals("null", Ui.context().getSharedPreferences("hintString", 0).getString("sharedStringHint", null));
        assertEquals(HomeScreen.class.getName(), Ui.nextStarted(activity));
    }

    @Test
    public void logInAcceptsOnlyTheStoredPassword() throws Exception {
        Ui.storePassword("secret1", "my pet");
        LogIn logIn = Robolectric.buildActivity(LogIn.class).setup().get();
        EditText field = (EditText) logIn.findViewById(R.id.passwordField);

        field.setText("wrong");
        logIn.findViewById(R.id.logInButton).performClick();
        Ui.idle();
        assertEquals(Ui.string(R.string.incorrectPass), field.getError().toString());
        assertNull(Ui.nextStarted(logIn));

        field.setText("secret1");
        // The keyboard Go action logs in just as the button does.
        field.onEditorAction(EditorInfo.IME_ACTION_GO);
        Ui.idle();
        assertEquals(HomeScreen.class.getName(), Ui.nextStarted(logIn));

        logIn.findViewById(R.id.hintButton).performClick();
        Ui.idle();
        assertTrue(Ui.dialog().isShowing());
        Ui.pressOk();
        assertFalse(Ui.dialog().isShowing());
    }

    @Test
    public void homeBackKeyClosesTheLauncher() {
        Ui.context().getSharedPreferences("PREFERENCE", 0).edit().putBoolean("isfirstrun", false).commit();
        HomeScreen home = Robolectric.buildActivity(HomeScreen.class).setup().get();
        // Back on HomeScreen starts an Intent with the "EXIT" extra true and finishes it.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent exit = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        assertTrue(exit.getBooleanExtra("EXIT", false));
        assertTrue(home.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, exit).setup().get();
        // MainActivity receiving that Intent finishes at once and starts nothing.
        assertTrue(main.isFinishing());
        assertNull(Ui.nextStarted(main));
    }

    @Test
    public void cryptoNeedsTheSameKey() throws Exception {
        String encrypted = Crypto.encrypt("key one", "secret1");
        // The ciphertext must not contain the plain text.
        assertFalse(encrypted.contains("secret1"));
        assertEquals("secret1", Crypto.decrypt("key one", encrypted));
        try {
            // A different key must make decryption fail with a GeneralSecurityException.
            Crypto.decrypt("key two", encrypted);
            fail("decrypted with another key");
        } catch (GeneralSecurityException expected) {
        }
    }
}
