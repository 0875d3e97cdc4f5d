/*
 * Copies the app's database file to KeepSafe/KeepSafe.ks on external storage when the export
 * dialog is confirmed, then records the time and shows the path in a toast. The copy runs through
 * two file channels. Any exception is shown as a toast with its text instead of being thrown, and
 * the finally block closes the channels when the copy stops halfway.
 */
package com.wellelix.keepsafe;

import android.content.DialogInterface;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

class ExportDatabaseListener implements DialogInterface.OnClickListener {
    final ExportDataPreferenceListener owner;

    ExportDatabaseListener(ExportDataPreferenceListener preferenceListener) {
        owner = preferenceListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FileChannel src = null;
        FileChannel dst = null;
        try {
            File sd = new File(Environment.getExternalStorageDirectory(),
                    "KeepSafe");
            // If the folder still does not exist or is read-only, canWrite below is false, and the
            // method returns without a message or a stored time.
            if (!sd.exists()) {
                sd.mkdirs();
            }

            String packageName = owner.prefs.getApplicationContext()
                    .getPackageName();
            System.out.println("Package name " + packageName + "\nDatabase name KeepSafe");
            if (sd.canWrite()) {
                // The name is fixed, so each export overwrites the previous backup file.
                String backupDBPath = "KeepSafe" + ".ks";
                File currentDB = owner.prefs.getDatabasePath(DatabaseHelper.dbName);
                File backupDB = new File(sd, backupDBPath);

                src = new FileInputStream(currentDB).getChannel();
                dst = new FileOutputStream(backupDB).getChannel();
                // Copies the whole source file, starting at position 0, for its current size.
                dst.transferFrom(src, 0, src.size());
                src.close();
                dst.close();
                // The time is written only after the copy returns, so a failed copy leaves the
                // earlier lastExport value in place.
                long lastExport = System.currentTimeMillis();
                owner.prefs.prefsCache.edit().putLong("lastExport", lastExport)
                        .apply();
                Toast.makeText(
                        owner.prefs.getBaseContext(),
                        owner.prefs.getResources().getString(
                                R.string.dbSavedTo)
                                + " " + backupDB.toString(), Toast.LENGTH_LONG)
                        .show();
            }
        } catch (Exception e) {
            Toast.makeText(owner.prefs.getBaseContext(),
                    e.toString(), Toast.LENGTH_LONG).show();
        } finally {
            if (src != null) {
                try {
                    src.close();
                    if (dst != null) dst.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
