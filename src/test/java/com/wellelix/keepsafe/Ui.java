package com.wellelix.keepsafe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Executor;

/** Test helpers: the app's AsyncTasks run inline, dialogs are read and pressed, the main looper runs. */
final class Ui {
    static final String KEY = "Apples are to oranges as oranges are to trees";

    private Ui() {
    }

    /** Makes AsyncTask.execute run doInBackground at once on the calling thread. */
    static void runTasksInline() {
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            @Override
            public void execute(Runnable command) {
                command.run();
            }
        });
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Stores an encrypted master password and a hint, as the first run does, and ends the first run. */
    static void storePassword(String password, String hint) throws Exception {
        PreferenceManager.getDefaultSharedPreferences(context()).edit()
                .putString("sharedString", Crypto.encrypt(KEY, password)).commit();
        context().getSharedPreferences("hintString", 0).edit().putString("sharedStringHint", hint).commit();
        context().getSharedPreferences("PREFERENCE", 0).edit().putBoolean("isfirstrun", false).commit();
    }

    static String storedPassword() throws Exception {
        return Crypto.decrypt(KEY, PreferenceManager.getDefaultSharedPreferences(context())
                .getString("sharedString", null));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Requeries the activity's managed cursors, as Activity.performRestart does and Robolectric does not. */
    static void requery(Activity activity) {
        for (Cursor cursor : shadowOf(activity).getManagedCursors()) {
            cursor.requery();
        }
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Presses a button (DialogInterface.BUTTON_POSITIVE, ...) of the latest dialog. */
    static void press(int which) {
        dialog().getButton(which).performClick();
        idle();
    }

    static void pressOk() {
        press(DialogInterface.BUTTON_POSITIVE);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String string(int id) {
        return context().getString(id);
    }

    /** The class name of the next activity that the given one started, or null. */
    static String nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }
}
