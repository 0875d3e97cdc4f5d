/*
 * Robolectric tests for changing the master password, starting from a stored password "secret1"
 * with hint "my pet". They cover a full change followed by logging in with the new password, each
 * refusal with its field error, and the confirmation asked for when the new hint is empty.
 */
package com.wellelix.keepsafe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {
    private ChangePassword activity;

    @Before
    public void setUp() throws Exception {
        Ui.runTasksInline();
        Ui.storePassword("secret1", "my pet");
        activity = Robolectric.buildActivity(ChangePassword.class).setup().get();
    }

    /**
     * Fills all four fields; setting the text is enough to trigger the live checks that colour the
     * fields.
     */
    private void fill(String current, String password, String confirm, String hint) {
        activity.existingPassword.setText(current);
        activity.newPassword.setText(password);
        activity.confirmPassword.setText(confirm);
        activity.newHintField.setText(hint);
    }

    /**
     * A field passes its live check when its background was created from the green shape drawable.
     */
    private static boolean green(EditText field) {
        return shadowOf(field.getBackground()).getCreatedFromResId() == R.drawable.edittextshape_green;
    }

    private static String hint() {
        // Reads the hint from the "hintString" preferences file, or null when none was written.
        return Ui.context().getSharedPreferences("hintString", 0).getString("sharedStringHint", null);
    }

    /**
     * Submits, asserts the old password is still stored, and returns the error message shown on
     * the given field.
     */
    private String submit(EditText field) throws Exception {
        activity.findViewById(R.id.submitButton).performClick();
        Ui.idle();
        assertEquals("secret1", Ui.storedPassword());
        return field.getError().toString();
    }

    @Test
    public void newPasswordLogsIn() throws Exception {
        fill("secret1", "newpass1", "newpass1", "new pet");
        assertTrue(green(activity.existingPassword) && green(activity.newPassword) && green(activity.confirmPassword));
        // The keyboard action on the new-password field submits just like the button.
        activity.newPassword.onEditorAction(EditorInfo.IME_ACTION_NONE);
        Ui.idle();
        assertEquals(Ui.string(R.string.passSaved), Ui.toast());
        assertEquals("new pet", hint());
        assertTrue(activity.isFinishing());

        LogIn logIn = Robolectric.buildActivity(LogIn.class).setup().get();
        logIn.passwordField.setText("secret1");
        logIn.findViewById(R.id.logInButton).performClick();
        Ui.idle();
        // After the change the old password is refused with the incorrect-password error.
        assertEquals(Ui.string(R.string.incorrectPass), logIn.passwordField.getError().toString());
        logIn.passwordField.setText("newpass1");
        logIn.findViewById(R.id.logInButton).performClick();
        Ui.idle();
        assertEquals(HomeScreen.class.getName(), Ui.nextStarted(logIn));
    }

    @Test
    public void wrongCurrentShortOrMismatchedIsRefused() throws Exception {
        // Only the current password is wrong here, so only its field must fail.
        fill("secret2", "newpass1", "newpass1", "h");
        assertFalse(green(activity.existingPassword));
        assertEquals(Ui.string(R.string.incorrectPass), submit(activity.existingPassword));

        // Three characters is too short, while "newpass1" with eight is accepted in the other
        // cases.
        fill("secret1", "abc", "abc", "h");
        assertFalse(green(activity.newPassword));
        assertEquals(Ui.string(R.string.passToShort), submit(activity.newPassword));

        fill("secret1", "newpass1", "newpass2", "h");
        assertFalse(green(activity.confirmPassword));
        assertEquals(Ui.string(R.string.passDoNotMatch), submit(activity.confirmPassword));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void emptyHintAsksFirst() throws Exception {
        fill("secret1", "newpass1", "newpass1", "");
        activity.findViewById(R.id.submitButton).performClick();
        // Choosing the positive answer returns to the hint field and saves nothing.
        Ui.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.newHintField.hasFocus());
        assertEquals("secret1", Ui.storedPassword());

        activity.findViewById(R.id.submitButton).performClick();
        Ui.press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("newpass1", Ui.storedPassword());
        // Going on without a hint stores the literal text "null", not an absent value.
        assertEquals("null", hint());
    }
}
