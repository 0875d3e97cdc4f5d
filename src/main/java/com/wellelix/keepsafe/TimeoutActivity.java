/*
 * Base activity that closes itself after a set idle time and reminds the user to back up. Every
 * instance shares one static MessageHandler and posts its own LogoutRunnable. resetTimer posts it
 * again on resume and on each user interaction, and stopTimer removes it on destroy or when the
 * timeout is turned off. onResume also compares the stored lastExport time with now and may show a
 * reminder whose buttons, BackupYesListener and BackupNoListener, write back through prefs.
 */
package com.wellelix.keepsafe;

import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

public class TimeoutActivity extends android.support.v7.app.AppCompatActivity {
    /**
     * Static, so one handler serves all subclasses; removeCallbacks works per Runnable, which
     * keeps each activity's logout task separate.
     */
    protected static Handler handler = new MessageHandler();
    /**
     * Package-visible so the backup listeners can write through it; resetTimer and onResume assign
     * it.
     */
    SharedPreferences prefs;
    protected Runnable timeoutTask = new LogoutRunnable(this);

    public void resetTimer() {
        prefs = PreferenceManager
                .getDefaultSharedPreferences(this);
        // The stored value is milliseconds held as a string: the default 300000 is five minutes,
        // and -1 turns the timeout off. A non-numeric value makes the parse calls throw.
        String idlePref = prefs.getString("systemIdleTime",
                "300000");
        System.out.println("Integer convert new "
                + Integer.parseInt(idlePref));
        Log.d("TimeOut", idlePref);
        long timeoutDuration = Long.parseLong(idlePref);
        if (timeoutDuration != -1) {
            // Removing the task first keeps a single pending logout, so repeated input pushes the
            // deadline back instead of stacking tasks.
            handler.removeCallbacks(timeoutTask);
            handler.postDelayed(timeoutTask, timeoutDuration);
            System.out.println("Timer Reset");
            Log.d("TimeOut", "Timer Reset");
            return;
        }
        // Reached only for -1; it cancels any task left over from an earlier setting.
        stopTimer();
    }

    public void stopTimer() {
        handler.removeCallbacks(timeoutTask);
        System.out.println("Timer Stopped");
        Log.d("TimeOut", "Timer Stopped");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopTimer();
    }

    @Override
    public void onResume() {
        super.onResume();
        resetTimer();
        prefs = PreferenceManager
                .getDefaultSharedPreferences(this);
        long lastExport, timeSinceExport;
        // Thirty days in milliseconds: 30 x 24 x 60 x 60 x 1000.
        long thirtyDays = 2592000000L;
        long currentTime = System.currentTimeMillis();
        // The default of now gives a difference of 0 on the first run, and the branch below uses
        // that to store a starting time.
        lastExport = prefs.getLong("lastExport", currentTime);
        timeSinceExport = currentTime - lastExport;
        if (timeSinceExport >= thirtyDays) {
            System.out.println("Greater than 30 days");
            System.out.println("last export " + lastExport);
            System.out.println("current time " + currentTime);
            android.support.v7.app.AlertDialog.Builder reminderBuilder = new android.support.v7.app.AlertDialog.Builder(this);
            reminderBuilder.setTitle("Backup Reminder");
            LayoutInflater reminderInflater = LayoutInflater.from(this);
            View checkBoxLayout = reminderInflater.inflate(R.layout.backup_reminder, null);
            final CheckBox dontShowAgain = (CheckBox) checkBoxLayout.findViewById(R.id.checkBox1);
            reminderBuilder.setView(checkBoxLayout);
            reminderBuilder.setMessage(getResources().getString(R.string.backupReminderMsg));
            reminderBuilder.setPositiveButton(getResources()
                    .getString(R.string.yes), new BackupYesListener(
                    this, dontShowAgain, currentTime));
            reminderBuilder.setNegativeButton(getResources()
                    .getString(R.string.no), new BackupNoListener(
                    this, dontShowAgain, currentTime));
            // The key holds whether to show the reminder, true by default; the reminder's checkbox
            // writes false to silence it.
            boolean showFuture = prefs.getBoolean("dontshowagain", true);
            if (showFuture) {
                reminderBuilder.show();
            } else if (!showFuture) {
                System.out.println("reminder set to never show again");
            }
            System.out.println(showFuture);
        } else if (timeSinceExport == 0) {
            System.out.println("never exported yet");
            prefs.edit().putLong("lastExport", lastExport).apply();

        } else {
            System.out.println("less than 30 days no action needed");
            System.out.println("last export " + lastExport);
            System.out.println("current time " + currentTime);
            long diff = currentTime - lastExport;
            // Example: 25 hours gives diff 90000000, so diffDays is 1, diffHours is 1 and
            // diffMinutes is 0; the modulo keeps days between 0 and 6.
            int diffDays = (int) (diff / (24 * 60 * 60 * 1000) % 7);
            int diffHours = (int) (diff / (60 * 60 * 1000) % 24);
            int diffMinutes = (int) (diff / (60 * 1000) % 60);
            if (diffDays >= 1) {
                System.out.println("Days active since last export " + diffDays);
            } else if (diffDays < 1) {
                System.out.println("Hours active since last export: " + diffHours + " Hours and " + diffMinutes
                        + " minutes");
            }
        }
    }

    @Override
    public void onUserInteraction() {
        resetTimer();
        System.out.println("Timer reset");
        Log.d("TimeOut", "User interaction, Timer Reset");
    }
}
