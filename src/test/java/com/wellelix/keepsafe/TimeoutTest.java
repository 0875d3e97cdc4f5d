/*
 * Tests the idle logout and the backup reminder of PasswordGen on Robolectric's main-looper clock,
 * which Ui.idleFor advances without real waiting. exportedLongAgo backdates lastExport, and a
 * later resume then finds the backup old enough to show the reminder dialog. Each button of that
 * dialog is checked by what it writes back to lastExport and dontshowagain and by which activity
 * it starts.
 */
package com.wellelix.keepsafe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TimeoutTest {
    /**
     * 30 × 24 × 60 × 60 × 1000 = 2,592,000,000 ms; the 30L forces long arithmetic, since this
     * exceeds the int maximum of 2,147,483,647.
     */
    private static final long THIRTY_DAYS = 30L * 24 * 60 * 60 * 1000;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        Ui.runTasksInline();
        prefs = PreferenceManager.getDefaultSharedPreferences(Ui.context());
    }

    /** Puts the last export 30 days back; returns the time before, which a new stamp reaches. */
    private long exportedLongAgo() {
        // Returned so that callers can check that a fresh stamp written later is at least this
        // value.
        long now = System.currentTimeMillis();
        prefs.edit().putLong("lastExport", now - THIRTY_DAYS).commit();
        return now;
    }

    @Test
    public void idleScreenLogsOutUnlessNever() {
        PasswordGen gen = Robolectric.buildActivity(PasswordGen.class).setup().get();
        Ui.idleFor(299000);
        // A touch at 299000 ms restarts the countdown: another 299000 ms still leaves the activity
        // open, and 1000 ms more completes 300000 ms since the touch, which finishes it.
        gen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Ui.idleFor(299000);
        assertFalse(gen.isFinishing());
        Ui.idleFor(1000);
        assertTrue(gen.isFinishing());

        // An idle time of "-1" disables the logout, so even thirty days idle leaves the screen
        // open.
        prefs.edit().putString("systemIdleTime", "-1").commit();
        gen = Robolectric.buildActivity(PasswordGen.class).setup().get();
        Ui.idleFor(THIRTY_DAYS);
        assertFalse(gen.isFinishing());
    }

    @Test
    public void oldExportShowsTheReminderAndYesOpensPrefs() {
        long start = System.currentTimeMillis();
        ActivityController<PasswordGen> controller = Robolectric.buildActivity(PasswordGen.class).setup();
        // With no lastExport stored, setup stamps the current time and shows no dialog.
        assertTrue(prefs.getLong("lastExport", 0) >= start);
        assertNull(ShadowDialog.getLatestDialog());

        long now = exportedLongAgo();
        controller.pause().resume();
        assertEquals(Ui.string(R.string.backupReminderMsg),
                ((TextView) Ui.dialog().findViewById(android.R.id.message)).getText().toString());
        Ui.pressOk();
        assertEquals(Prefs.class.getName(), Ui.nextStarted(controller.get()));
        // Pressing OK opens Prefs, restamps the export time and stores dontshowagain as true.
        assertTrue(prefs.getLong("lastExport", 0) >= now);
        assertTrue(prefs.getBoolean("dontshowagain", false));
    }

    @Test
    public void dontShowAgainKeepsTheReminderAway() {
        long now = exportedLongAgo();
        ActivityController<PasswordGen> controller = Robolectric.buildActivity(PasswordGen.class).setup();
        // Ticking the checkbox and pressing the negative button stores false under dontshowagain,
        // restamps the export time and starts no activity.
        Ui.dialog().findViewById(R.id.checkBox1).performClick();
        Ui.press(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(prefs.getBoolean("dontshowagain", true));
        assertTrue(prefs.getLong("lastExport", 0) >= now);
        assertNull(Ui.nextStarted(controller.get()));

        exportedLongAgo();
        controller.pause().resume();
        // Only the first dialog was ever shown, so the second backdated resume showed none.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
