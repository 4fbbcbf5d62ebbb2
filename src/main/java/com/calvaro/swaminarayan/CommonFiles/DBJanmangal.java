/*
 * Every subclass and caller shares one static database handle. getInstance calls open, which
 * reuses the handle when the same file is already open; otherwise it copies the asset if the file
 * is absent and opens the file. rawQuery then runs against that handle.
 */
package com.calvaro.swaminarayan.CommonFiles;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens a read-only database shipped in assets under its file name, copying it to the app's
 * database folder on first use. rawQuery runs on the database opened last.
 */
public class DBJanmangal {
    private static SQLiteDatabase database;

    public static DBJanmangal getInstance(Context ctx, String dbName) {
        open(ctx, dbName);
        return new DBJanmangal();
    }

    protected static synchronized void open(Context ctx, String dbName) {
        File file = ctx.getDatabasePath(dbName);
        // Reopening is skipped only when the open handle points at this very file; asking for
        // another name replaces the handle.
        if (database != null && database.isOpen() && file.getPath().equals(database.getPath())) {
            return;
        }
        // A file already copied is kept as it is, even if the asset changes.
        if (!file.exists()) {
            try {
                file.getParentFile().mkdirs();
                InputStream in = ctx.getAssets().open(dbName);
                OutputStream out = new FileOutputStream(file);
                byte[] buffer = new byte[8192];
                int length;
                while ((length = in.read(buffer)) > 0) {
                    out.write(buffer, 0, length);
                }
                out.close();
                in.close();
            } catch (IOException e) {
                throw new RuntimeException("Cannot copy database " + dbName, e);
            }
        }
        database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }

    /**
     * database stays null until open has run once.
     */
    public static Cursor rawQuery(String sql) {
        return database.rawQuery(sql, null);
    }
}
