/*
 * Stores stories in story.db, table table_story, where each row gets an autoincrement _id beside a
 * caller-supplied id, a title and a detail. insertstory appends rows, and the list getters walk
 * the whole table reading columns by position, so their indexes depend on the column order in
 * CREATE_TABLE_STORY. getAllDetail filters by title, getPositionFromStoryID turns a story id into
 * a zero-based position through _id, and emptyTable drops and rebuilds the table. FetchRecord runs
 * arbitrary SQL on the database field, which only the four-argument constructor assigns.
 */
package com.calvaro.swaminarayan;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.calvaro.swaminarayan.DataGetset.StoryGetset;

import java.util.ArrayList;
import java.util.List;

public class DatabaseInfo extends SQLiteOpenHelper {
	/**
	 * Leaves ctx and database unset, so an instance built here has no connection for FetchRecord
	 * to use.
	 */
	public DatabaseInfo(Context ctx) {
		super(ctx, DATABASE, null, version);
	}

	public static final String TABLE_STORY = "table_story";
	/**
	 * Column order _id, id, title, detail is what the getters' positional indexes 1, 2 and 3 rely
	 * on; reordering columns changes what they return.
	 */
	public static final String CREATE_TABLE_STORY = "create table IF NOT EXISTS "
			+ TABLE_STORY
			+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
			+ "id INTEGER,"
			+ "title text,"
			+ "detail text" + ")";

	public static final String DATABASE = "story.db";
	public static final int version = 1;
	Context ctx;
	SQLiteDatabase database;
	/**
	 * Holds the last SQL text built by FetchRecord.
	 */
	String Query;
	public DatabaseInfo(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		super(context, name, factory, version);
		this.ctx = context;
		// Opening the writable database here runs onCreate on first use, so the table exists
		// before any query.
		database = this.getWritableDatabase();
	}

	@SuppressWarnings("static-access")
	public DatabaseInfo(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version, DatabaseErrorHandler errorHandler) {
		super(context, name, factory, version, errorHandler);

	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_TABLE_STORY);
	}

	/**
	 * Left empty, so raising version keeps the existing schema and rows unchanged.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * Nothing prevents duplicates: inserting id 5 twice yields two rows with different _id values.
	 */
	public void insertstory(int id, String title, String detail) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues contentValues = new ContentValues();

		contentValues.put("id", id);
		contentValues.put("title", title);
		contentValues.put("detail", detail);

		db.insert(TABLE_STORY, null, contentValues);
	}

	/**
	 * The number is concatenated into the SQL and compared with the title column, e.g. position 3
	 * gives WHERE title=3; each match becomes a StoryGetset built from columns 1 to 3.
	 */
	public List<StoryGetset> getAllDetail(int position) {
		List<StoryGetset> storyList = new ArrayList<StoryGetset>();
		String selectQuery = "SELECT  * FROM table_story WHERE title="
				+ position;
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {
			do {
				StoryGetset wGetSet = new StoryGetset();
				wGetSet.setId(cursor.getString(1));
				wGetSet.setTitle(cursor.getString(2));
				wGetSet.setDetail(cursor.getString(3));
				storyList.add(wGetSet);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return storyList;
	}

	/**
	 * Reads column 1 (id) of every row; with no ORDER BY, this list, getStoryTitle and
	 * getStoryDetail stay parallel only if the table is not changed between the calls.
	 */
	public List<String> getStoryID() {
		List<String> storyIds = new ArrayList<String>();
		String selectQuery = "SELECT * FROM table_story";
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				storyIds.add(cursor.getString(1));
			} while (cursor.moveToNext());
		}
		cursor.close();
		return storyIds;
	}

	public List<String> getStoryTitle() {
		List<String> titles = new ArrayList<String>();
		String selectQuery = "SELECT * FROM table_story";
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				titles.add(cursor.getString(2));

			} while (cursor.moveToNext());

		}
		cursor.close();
		return titles;
	}

	public List<String> getStoryDetail() {
		List<String> details = new ArrayList<String>();
		String selectQuery = "SELECT * FROM table_story";
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {
				details.add(cursor.getString(3));

			} while (cursor.moveToNext());

		}
		cursor.close();
		return details;
	}

	/**
	 * Counts rows by running the full select and asking the cursor for its size.
	 */
	public int GetRecordCount() {
		Cursor c = getReadableDatabase().rawQuery("select * from table_story",
				null);
		int count = c.getCount();
		c.close();
		return count;
	}
	/**
	 * condition is appended directly to sql, e.g. "select * from table_story where id=" plus "5";
	 * a SQLException yields null, and a non-null cursor is the caller's to close.
	 */
	public Cursor FetchRecord(String sql, String condition) {
		Cursor c = null;
		if (condition != null) {
			Query = sql + condition;
		} else {
			Query = sql;
		}
		try {
			c = database.rawQuery(Query, null);
		} catch (SQLException e) {
		}
		return c;
	}
	
	public void emptyTable() {
		SQLiteDatabase db = this.getWritableDatabase();
		Log.d("filess", "table droped..");
		
		// Dropping then calling onCreate leaves an empty table with the same schema.
		db.execSQL("DROP TABLE IF EXISTS "+ TABLE_STORY);
		// create fresh story table
		this.onCreate(db);
	}
	/**
	 * Maps a story id to _id minus 1, e.g. the third row inserted has _id 3 and gives position 2;
	 * an unknown id also returns 0, the same as the first row.
	 */
	public int getPositionFromStoryID(int w_id) {
		int position = 0;
		String selectQuery = "SELECT _id FROM table_story WHERE id=" + w_id;
		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {
				position = cursor.getInt(0)-1;
		}
		cursor.close();
		return position;
	}

}
