/*
 * Keeps festival entries in a SQLite table named poonam, one record holding a name, a festival and
 * a date string, with the date used as the lookup key by every query method. insertPoonam adds a
 * record only when no record has that date, isAvailable and getPoonamDetail read by date, and
 * deletePoonam removes by date. Any version change drops and recreates the table, so stored rows
 * are lost.
 */
package com.calvaro.swaminarayan;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DatabaseHandler extends SQLiteOpenHelper {
	public static final String TableName = "poonam";


	/**
	 * Opens the database file named poonam at version 1; raising this number makes onUpgrade run
	 * and wipe the table.
	 */
	public DatabaseHandler(Context ctx) {
		super(ctx, "poonam", null, 1);

	}

	@SuppressWarnings("static-access")
	public DatabaseHandler(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, name, factory, version);
	}

	public DatabaseHandler(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version, DatabaseErrorHandler errorHandler) {
		super(context, name, factory, version, errorHandler);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		// id is INTEGER PRIMARY KEY, so SQLite fills it in itself when insertPoonam leaves it out.
		db.execSQL("CREATE TABLE poonam (id INTEGER PRIMARY KEY, p_name TEXT, p_festival TEXT, p_date TEXT)");


	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// Dropping before recreating means every version change discards all stored dates.
		db.execSQL("DROP TABLE IF EXISTS poonam");
		// create fresh poonam table
		this.onCreate(db);
	}

	/**
	 * The result is true on both paths, so callers cannot tell whether a row was actually added or
	 * skipped as a duplicate date.
	 */
	public boolean insertPoonam(String p_name, String p_festival, String p_date)
	{
		SQLiteDatabase DBliteRead = this.getReadableDatabase();

		Cursor cur = DBliteRead.rawQuery("SELECT * FROM poonam WHERE p_date = ?",
				new String[] { String.valueOf(p_date) });

		// insert only when no entry exists for this date
		if (!cur.moveToNext()) {

			SQLiteDatabase DBlite = this.getWritableDatabase();

			ContentValues cValues = new ContentValues();
			cValues.put("p_name", p_name);
			cValues.put("p_festival", p_festival);
			cValues.put("p_date", p_date);

			DBlite.insert("poonam", null, cValues);

		}
		cur.close();

		return true;
	}

	public boolean isAvailable(String date)
	{
		boolean isExit = false;

		SQLiteDatabase DBlite = this.getReadableDatabase();

		String qry = "SELECT p_name FROM poonam WHERE p_date = ?";

		Cursor cur = DBlite.rawQuery(qry, new String[] { String.valueOf(date) });

		if (cur.moveToNext()) {

			isExit = true;
		}

		if (cur != null) {
			cur.close();

		}

		return isExit;
	}

	/**
	 * Removes every row whose p_date equals the argument; the returned flag is false on every path
	 * and says nothing about how many rows went.
	 */
	public boolean deletePoonam(String Where)
	{
		boolean isDelete = false;

			SQLiteDatabase DBlite = this.getWritableDatabase();

			DBlite.execSQL("DELETE FROM poonam WHERE p_date=?", new Object[] { String.valueOf(Where) });

		return isDelete;
	}

	/**
	 * Returns name, festival and date in that order for the first row with this date, e.g. [name,
	 * festival, date], or an empty list when none matches, so callers must check size before
	 * indexing.
	 */
	public ArrayList<String> getPoonamDetail(String date)
	{

		ArrayList<String> arrPonam = new ArrayList<String>();

		SQLiteDatabase DBlite = this.getReadableDatabase();
		Cursor cur = DBlite.rawQuery("SELECT * FROM poonam WHERE p_date = ?",
				new String[] { String.valueOf(date) });

		if (cur.moveToNext()) {
			arrPonam.add(cur.getString(cur.getColumnIndex("p_name")));
			arrPonam.add(cur.getString(cur.getColumnIndex("p_festival")));
			arrPonam.add(cur.getString(cur.getColumnIndex("p_date")));

		}

		if (cur != null) {
			cur.close();
		}

		return arrPonam;
	}

}
