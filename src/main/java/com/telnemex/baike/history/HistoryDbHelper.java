/*
 * Owns the history table in history.db, and onCreate builds that table the first time the database
 * is opened. Each query or write method reopens the database through getReadableDatabase or
 * getWritableDatabase and keeps the latest handle in database. Only insert closes that handle
 * itself. The query methods return open cursors, and the caller must close them.
 */
package com.telnemex.baike.history;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class HistoryDbHelper extends SQLiteOpenHelper {

	public static final String TABLE = "history";
	public static final String COLUMN_ID = "_id";
	public static final String COLUMN_DID = "did";
	public static final String COLUMN_TITLE = "title";
	public static final String COLUMN_TIME = "time";

	private static final int PAGE_SIZE = 20;

	private SQLiteDatabase database;

	private static final String DB_NAME = "history.db";
	/**
	 * The version is 1 and onUpgrade is empty, so raising this number changes no schema.
	 */
	private static int DB_VERSION = 1;

	public HistoryDbHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		this.database = db;
		// Titles are declared varchar(30), but SQLite does not enforce that length.
		String sql = "create table " + TABLE + "( "
				+ COLUMN_ID + " integer primary key autoincrement , "
				+ COLUMN_DID + " integer not null , "
				+ COLUMN_TITLE + " varchar(30) not null , "
				+ COLUMN_TIME + " bigint not null ) ";
		database.execSQL(sql);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		this.database = db;

	}

	public long insert(ContentValues values) {
		database = getWritableDatabase();
		long insert = database.insert(TABLE, null, values);
		close();
		return insert;
	}

	@Override
	public void close() {
		// Closes whichever handle was opened last; database is still null before any method has
		// opened one.
		if (database != null) {
			database.close();
		}
	}

	public Cursor queryAll() {
		database = getReadableDatabase();
		return database.query(TABLE, null,
				null, null, null, null, COLUMN_ID + " desc");
	}

	public Cursor queryPage(int pageNo) {
		database = getReadableDatabase();
		String sql = "select * from " + TABLE + " order by "
				+ COLUMN_TIME + " desc "
				+ " Limit " + PAGE_SIZE + " Offset " + PAGE_SIZE * pageNo;
		return database.rawQuery(sql, null);
	}

	public Cursor queryByDid(int did){
		database = getReadableDatabase();
		// Selects only the did column, since callers only test whether any row exists.
		return database.query(TABLE, new String[] { COLUMN_DID },
				COLUMN_DID + "=?", new String[] { "" + did }, null, null, COLUMN_ID + " desc");
	}

	public int updateTime(int did, long time) {
		database = getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(COLUMN_TIME, time);
		return database.update(TABLE, values, COLUMN_DID + "=?",
				new String[] { "" + did });
	}

	public void deleteAll() {
		database = getWritableDatabase();
		database.delete(TABLE, null, null);

	}

}
