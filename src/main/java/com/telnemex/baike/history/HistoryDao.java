/*
 * Wraps HistoryDbHelper to record, look up, list, retime and clear viewed entries keyed by did.
 * Each read closes its cursor, and getHistoryPage also closes the helper's database handle.
 */
package com.telnemex.baike.history;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.telnemex.model.HistoryInfos;

import java.util.ArrayList;
import java.util.List;

public class HistoryDao {

	private HistoryDbHelper dbHlper;

	public HistoryDao(Context context) {
		dbHlper = new HistoryDbHelper(context);
	}

	public long insertHistory(int did, String title, long time) {

		ContentValues values = new ContentValues();
		values.put(HistoryDbHelper.COLUMN_DID, did);
		values.put(HistoryDbHelper.COLUMN_TITLE, title);
		values.put(HistoryDbHelper.COLUMN_TIME, time);
		// Returns the new row id, or -1 when SQLite rejects the row, for example when a null title
		// meets the not-null column.
		return dbHlper.insert(values);
	}

	public boolean hasHistory(int did) {
		boolean isExist = false;
		Cursor cursor = dbHlper.queryByDid(did);
		// The result is true when at least one row has this did, and the cursor is closed before
		// the method returns.
		if (cursor.moveToFirst()) {
			isExist = true;
		}
		cursor.close();
		return isExist;
	}

	/**
	 * 一次全部加载
	 */
	public List<HistoryInfos> getHistories() {
		Cursor cursor = dbHlper.queryAll();
		List<HistoryInfos> histories = new ArrayList<HistoryInfos>();
		// Rows arrive newest first by _id. Only did and title are filled in, so _id and time keep
		// their default values.
		while (cursor.moveToNext()) {
			HistoryInfos historyInfos = new HistoryInfos();
			historyInfos.did = cursor.getInt(cursor
					.getColumnIndex(HistoryDbHelper.COLUMN_DID));
			historyInfos.title = cursor.getString(cursor
					.getColumnIndex(HistoryDbHelper.COLUMN_TITLE));
			histories.add(historyInfos);
		}
		cursor.close();
		return histories;

	}

	/**
	 * 20条分页加载
	 */
	public List<HistoryInfos> getHistoryPage(int page) {
		// Page 0 is the first 20 rows by time, newest first; page 2 skips 40 rows and reads rows
		// 41 to 60.
		Cursor cursor = dbHlper.queryPage(page);
		List<HistoryInfos> historyInfos = new ArrayList<HistoryInfos>();
		while (cursor.moveToNext()) {
			HistoryInfos historyInfo = new HistoryInfos();
			historyInfo._id = cursor.getInt(cursor
					.getColumnIndex(HistoryDbHelper.COLUMN_ID));
			historyInfo.did = cursor.getInt(cursor
					.getColumnIndex(HistoryDbHelper.COLUMN_DID));
			historyInfo.title = cursor.getString(cursor
					.getColumnIndex(HistoryDbHelper.COLUMN_TITLE));
			historyInfo.time = cursor.getLong(cursor
					.getColumnIndex(HistoryDbHelper.COLUMN_TIME));
			historyInfos.add(historyInfo);
		}
		cursor.close();
		dbHlper.close();
		return historyInfos;
	}

	public int updateTime(int did, long time) {
		// Returns how many rows matched; every row with that did receives the new time.
		return dbHlper.updateTime(did, time);
	}

	public void clear() {
		dbHlper.deleteAll();
	}
}
