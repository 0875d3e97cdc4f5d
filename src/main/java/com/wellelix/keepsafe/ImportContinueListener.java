/*
 * Restores the database from the backup file in the KeepSafe folder on external storage by copying
 * it byte for byte over the app's database file. Success and failure are both reported in a long
 * toast.
 */
package com.wellelix.keepsafe;

import android.content.DialogInterface;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

/**
 * Copies the backup that ExportDatabaseListener wrote back over the app's database.
 */
class ImportContinueListener implements DialogInterface.OnClickListener {
    final ImportPreferenceListener owner;

    ImportContinueListener(ImportPreferenceListener preferenceListener) {
        owner = preferenceListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The backup path is KeepSafe/KeepSafe.ks under the external storage root.
        File backupDB = new File(new File(Environment.getExternalStorageDirectory(), "KeepSafe"),
                "KeepSafe" + ".ks");
        File currentDB = owner.prefs.getDatabasePath(DatabaseHelper.dbName);
        try {
            FileChannel src = new FileInputStream(backupDB).getChannel();
            // Opening the output stream truncates the current database file before the copy fills
            // it.
            FileChannel dst = new FileOutputStream(currentDB).getChannel();
            dst.transferFrom(src, 0, src.size());
            src.close();
            dst.close();
            Toast.makeText(owner.prefs.getBaseContext(),
                    owner.prefs.getResources().getString(R.string.dbImportedFrom) + " " + backupDB,
                    Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            // Any failure, such as a missing backup file, is shown as the exception text.
            Toast.makeText(owner.prefs.getBaseContext(), e.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
