/*
 * Creates and versions the SQLite database named KeepSafe, which holds the single table mainTable.
 * SQLiteOpenHelper calls onCreate on first open and onUpgrade when the stored version is below
 * dbVersion.
 */
package com.wellelix.keepsafe;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

// This is a helper class for the database adapter.
class DatabaseHelper extends SQLiteOpenHelper {

    static final String dbName = "KeepSafe";

    /**
     * Raising this number makes the next open call onUpgrade, which drops mainTable and every
     * saved row.
     */
    private static final int dbVersion = 4;

    // Constructor for the DatabaseHelper
    DatabaseHelper(final Context passedContext) {
        super(passedContext, dbName, null, dbVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase){
        // This will create the initial table
        sqLiteDatabase.execSQL("create table mainTable (_id integer primary key autoincrement, name "
                + "text not null, username String not null, password string not null, image string not null );");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        Log.w("DBAdapter",
                "Upgrading application's database from version " + oldVersion + " to " + newVersion
                        + ", which will destroy all old data!");
        // Dropping and then recreating the table means no rows carry over from an older version.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS mainTable");
        onCreate(sqLiteDatabase);
    }
}
