package com.wellelix.keepsafe;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

// This is the DB adapter. Fairly self-explanatory but in case it isn't: this is the class that lets
// the developer choose the columns and other options for each entry in the database.
public class DatabaseAdapter {
	// Here we set up the column names.
    private DatabaseHelper dbHelper;
    private SQLiteDatabase database;
    /**
     * The column order is fixed. Inserts and updates use indexes 1 to 4, and _id at index 0 is
     * assigned by the table.
     */
    public static final String[] columns = {"_id", "name", "username", "password", "image"};
    private final Context context;
    /**
     * The database is not opened here. open() must run before insert, query, update or delete, or
     * database is still null.
     */
    public DatabaseAdapter(Context passedContext){
        this.context = passedContext;
        dbHelper = new DatabaseHelper(context);
    }
    // This inserts data into the database (in this case, one row).
    // This will be a row with 4 different pieces of data: the name, username, password, and image
    public long insert(String name, String username, String password, int image){
        ContentValues contentValues = new ContentValues();
        contentValues.put(columns[1], name);
        contentValues.put(columns[2],username);
        contentValues.put(columns[3], password);
        contentValues.put(columns[4], image);
        // Returns the new row id, or -1 if the insert fails.
        return database.insert("mainTable", null, contentValues);
    }

    /**
     * Returns this so open() can be chained onto the constructor.
     */
    public DatabaseAdapter open(){
        database = dbHelper.getWritableDatabase();
        return this;
    }
    // This fetches all rows with all the columns, ordered by name.
    public Cursor fetchAll() {
        // A distinct query sorted by name. The cursor is moved to the first row so callers can
        // read it at once; on an empty table moveToFirst simply returns false.
        Cursor c = database.query(true, "mainTable", columns, null, null, null, null, columns[1], null);
        if (c != null) c.moveToFirst();
        return c;
    }

    // This will remove ("delete") one row from the database.
    // The row deleted will always be the one represented by the column "_id" being equal to the
    // passed "rowId".
    public boolean delete(long rowId){
        String where = "_id" + "=" + rowId;
        // True when at least one row was removed.
        return database.delete("mainTable", where, null) != 0;
    }
    // This will update the data in the row. Like when a row is removed, this method will
    // only hit the appropriate "_id" row.
    public boolean update(long rowId, String name, String username, String
			password, int image){
        String where = "_id" + "=" + rowId;
        ContentValues contentValues = new ContentValues();
        contentValues.put(columns[1], name);
        contentValues.put(columns[2],username);
        contentValues.put(columns[3], password);
        contentValues.put(columns[4], image);
        return database.update("mainTable", contentValues, where, null) != 0;
    }

    public Cursor fetch(long rowId){
        String where = "_id" + "=" + rowId;
        Cursor c = database.query(true, "mainTable", columns, where, null, null, null, null, null);
        if (c != null) c.moveToFirst();
        return c;
    }

    // This will close the database being written to.
    public void close(){
        // Closing the helper also closes the database obtained in open().
        dbHelper.close();
    }

    // This will delete every row in the table.
    public void deleteAll(){
        Cursor c = fetchAll();
        int idColumn = c.getColumnIndexOrThrow("_id");
        // Rewinds the cursor that fetchAll already positioned. An empty table skips the loop.
        if(c.moveToFirst()){
            do{
                delete(c.getLong(idColumn));
            }while(c.moveToNext());
        }
        c.close();
    }
}
