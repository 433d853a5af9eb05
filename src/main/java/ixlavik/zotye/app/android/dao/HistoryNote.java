/*
 * Saves destinations as rows of the history table and reads them back as Destination objects. Each
 * method builds a new SqliteHelp, opens a database through it and keeps both in fields. delete and
 * the two queries close both before returning. Every method works on the same six columns: name,
 * address, phone, latitude, longitude and creattime.
 */
package ixlavik.zotye.app.android.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import ixlavik.zotye.app.android.model.response.poi.Destination;
import ixlavik.zotye.app.android.sql.SqliteHelp;

import java.util.ArrayList;
import java.util.List;

public class HistoryNote {

	private SQLiteDatabase mDb;
	private SqliteHelp mSql;
	private Context mContext;

	public HistoryNote(Context context) {
		mContext = context;
	}

	public void inserthistorynote(Destination destination) {
		mSql = new SqliteHelp(mContext);
		mDb = mSql.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put("name", destination.getName());
		contentValues.put("address", destination.getAddress());
		contentValues.put("phone", destination.getPhone());
		contentValues.put("latitude", destination.getLatitude());
		contentValues.put("longitude", destination.getLongitude());
		contentValues.put("creattime", destination.getCreateTime());
		// No duplicate check is made, so inserting the same destination twice stores two rows.
		mDb.insert("history", null, contentValues);
	}

	public void delete() {
		mSql = new SqliteHelp(mContext);
		mDb = mSql.getReadableDatabase();
		Log.e("SQLite", "----delete----");
		mDb.beginTransaction();
		try {
			// An exception here is swallowed; without setTransactionSuccessful, endTransaction
			// rolls the delete back and the table keeps its rows.
			mDb.execSQL("delete from history");
			mDb.setTransactionSuccessful();
		} catch (Exception e) {
		} finally {
			mDb.endTransaction();
		}
		mDb.close();
		mSql.close();
	}

	public List<Destination> queryhistorynote() {
		List<Destination> destinationList = new ArrayList<Destination>();
		mSql = new SqliteHelp(mContext);
		mDb = mSql.getReadableDatabase();
		// No selection or order is given, so every row comes back in whatever order SQLite returns
		// them, and an empty table gives an empty list.
		Cursor cursor = mDb.query("history", null, null, null, null, null, null, null);
		while (cursor.moveToNext()) {	    	
			String name = cursor.getString(cursor.getColumnIndex("name"));
			String address = cursor.getString(cursor.getColumnIndex("address"));
			String phone = cursor.getString(cursor.getColumnIndex("phone"));
			String latitude = cursor.getString(cursor.getColumnIndex("latitude"));
			String longitude = cursor.getString(cursor.getColumnIndex("longitude"));
			String creattime = cursor.getString(cursor.getColumnIndex("creattime"));									
			Destination destination =new Destination(name, address, phone, latitude, longitude,creattime);
			destinationList.add(destination);
		}
		mDb.close();
		mSql.close();
		return destinationList;
	}
	/**
	 * name is the selection-argument array for name=?, so it must hold exactly one element.
	 */
	public Destination queryDestination(String[] name) {
		// With no matching row, this empty Destination is returned rather than null.
		Destination destination = new Destination();
		mSql = new SqliteHelp(mContext);
		mDb = mSql.getReadableDatabase();
		Cursor cursor = mDb.query("history", null, "name=?", name, null, null, null);
		while (cursor.moveToNext()) {	    	
			String names = cursor.getString(cursor.getColumnIndex("name"));
			Log.e("name", names);
			String address = cursor.getString(cursor.getColumnIndex("address"));
			String phone = cursor.getString(cursor.getColumnIndex("phone"));
			String latitude = cursor.getString(cursor.getColumnIndex("latitude"));
			String longitude = cursor.getString(cursor.getColumnIndex("longitude"));
			String creattime = cursor.getString(cursor.getColumnIndex("creattime"));									
			// When several rows share the name, each overwrites the previous one, so the last row
			// the cursor returns wins.
			destination =new Destination(names, address, phone, latitude, longitude,creattime);
		}
		mDb.close();
		mSql.close();
		return destination;
	}
}
