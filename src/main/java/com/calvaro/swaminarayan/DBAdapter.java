/*
 * Creates and opens the myalbum.db SQLite database and runs queries on it. The database has three
 * tables, each with an autoincrement _id and one text column. The constructor opens a writable
 * handle straight away, which runs onCreate on first use, and all three query methods share that
 * handle. RunQuery and getRecordCount show SQLite errors as long toasts. GetRecords passes
 * exceptions up and returns an open cursor that the caller must close.
 */
package com.calvaro.swaminarayan;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

public class DBAdapter extends SQLiteOpenHelper {
    public static final String DATABASE = "myalbum.db";
    public static final String IMAGE_TABLE = "album";
    public static final String SHIKSHA_TABLE="shiksha";
    public static final String CHESTA_TABLE="chesta";

    /**
     * IF NOT EXISTS lets these statements run on a database that already has the tables without
     * raising an error.
     */
    public static final String CREATE_IMAGE_TABLE = "create table IF NOT EXISTS " + IMAGE_TABLE + "(_id integer PRIMARY KEY AUTOINCREMENT,filename text)";
    public static final String CREATE_SHIKSHA_TABLE = "create table IF NOT EXISTS " + SHIKSHA_TABLE + "(_id integer PRIMARY KEY AUTOINCREMENT,shikshaname text)";
    public static final String CREATE_CHESTA_TABLE = "create table IF NOT EXISTS " + CHESTA_TABLE + "(_id integer PRIMARY KEY AUTOINCREMENT,chestaname text)";

    /**
     * Every caller in these files passes this value as the schema version.
     */
    public static final int VERSION = 2;
    SQLiteDatabase database;
    Context ctx;

    public DBAdapter(Context ctx, String DatabaseName, SQLiteDatabase.CursorFactory factory, int DatabaseVersion) {
        super(ctx, DatabaseName, factory, DatabaseVersion);
        this.ctx = ctx;
        // The first open creates the file and calls onCreate; the handle stays open until close()
        // is called on the helper.
        database = getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_IMAGE_TABLE);
        db.execSQL(CREATE_SHIKSHA_TABLE);
        db.execSQL(CREATE_CHESTA_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }

    public void RunQuery(String query) {
        try {
            database.execSQL(query);
        } catch (SQLiteException error) {
            Toast.makeText(ctx, error.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
    public int getRecordCount(String Table) {
        Cursor c ;
        // The table name is concatenated into the SQL, and the count comes from materialising the
        // whole result; if the query fails the method returns 0.
        String query = "select * from " + Table ;
        int count = 0;
        try {
            c = database.rawQuery(query, null);
            if (c != null) {
                count = c.getCount();
                c.close();
            }
        } catch (SQLiteException error) {
            Toast.makeText(ctx, error.getMessage(), Toast.LENGTH_LONG).show();
        }
        return count;
    }
    /**
     * The query runs as given, with no bind arguments, and the caller owns the returned cursor.
     */
    public Cursor GetRecords(String Query) {
        Cursor c;
        c = database.rawQuery(Query, null);
        return c;
    }

}
