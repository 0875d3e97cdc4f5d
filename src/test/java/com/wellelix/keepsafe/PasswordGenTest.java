/*
 * Robolectric tests for the password generator screen, whose checkboxes choose the character sets
 * and whose seek bar sets the length, plus direct checks of PasswordTools.rateStrength and
 * generate. Each change regenerates the shown password and recolours its background by strength.
 */
package com.wellelix.keepsafe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PasswordGenTest {

    private static String shown(PasswordGen gen) {
        return ((TextView) gen.findViewById(R.id.pass)).getText().toString();
    }

    /**
     * The password area's background is a ColorDrawable whose colour shows the strength.
     */
    private static int colour(PasswordGen gen) {
        return ((ColorDrawable) gen.findViewById(R.id.passLayout).getBackground()).getColor();
    }

    /**
     * Unchecks boxes 1, 2 and 4 and asserts each change regenerates the password; box 3 is left
     * checked and gives only digits.
     */
    private static PasswordGen uncheckAllButDigits() {
        PasswordGen gen = Robolectric.buildActivity(PasswordGen.class).setup().get();
        for (int id : new int[] {R.id.checkBox1, R.id.checkBox2, R.id.checkBox4}) {
            String before = shown(gen);
            ((CheckBox) gen.findViewById(id)).setChecked(false);
            assertNotEquals(before, shown(gen));
        }
        return gen;
    }

    @Test
    public void lengthAndSetsAreHonoured() {
        PasswordGen gen = uncheckAllButDigits();
        ((SeekBar) gen.findViewById(R.id.seekBar1)).setProgress(12);
        assertEquals(Ui.string(R.string.passLength) + " 12", gen.lengthLabel.getText().toString());
        String before = shown(gen);
        // With only box 3 checked and length 12 the password is twelve digits.
        assertTrue(before.matches("[0-9]{12}"));
        gen.findViewById(R.id.imageRedo).performClick();
        assertNotEquals(before, shown(gen));
        // Twelve digits are rated other_yellow, and shortening to 4 turns the background red.
        assertEquals(gen.getColor(R.color.other_yellow), colour(gen));
        ((SeekBar) gen.findViewById(R.id.seekBar1)).setProgress(4);
        assertEquals(gen.getColor(R.color.red), colour(gen));
    }

    @Test
    public void noBoxCheckedShowsTheToast() {
        PasswordGen gen = uncheckAllButDigits();
        String before = shown(gen);
        ((CheckBox) gen.findViewById(R.id.checkBox3)).setChecked(false);
        assertEquals(Ui.string(R.string.passGenMsg), Ui.toast());
        // With no set checked the generator shows a toast and keeps the last password.
        assertEquals(before, shown(gen));
    }

    @Test
    public void rateStrengthGrades() {
        // Ten lowercase letters rate bad and eleven rate good.
        assertEquals("bad", PasswordTools.rateStrength("abcdefghij"));
        assertEquals("good", PasswordTools.rateStrength("abcdefghijk"));
        assertEquals("good", PasswordTools.rateStrength("Abcdef1@"));
        // Only the final character differs between these two, yet "@" rates good and "+" rates
        // high.
        assertEquals("high", PasswordTools.rateStrength("Abcdef1+"));
    }

    @Test
    public void generateTakesTheGivenLength() {
        // The password has exactly the requested length.
        assertEquals(8, PasswordTools.generate(8, "ab").length());
    }
}
