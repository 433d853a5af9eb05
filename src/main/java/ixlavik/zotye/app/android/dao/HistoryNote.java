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

/**
 * Reads and writes the "history" table. Every call opens a fresh SqliteHelp.
 */
public class HistoryNote {

	private SQLiteDatabase mDb;
	private SqliteHelp mSql;
	private Context mContent;

	public HistoryNote(Context content) {
		mContent = content;
	}

	/**
	 * Adds a row even if one with the same name already exists. No duplicate check is made here.
	 */
	public void inserthistorynote(Destination grideEntity) {
		mSql = new SqliteHelp(mContent);
		mDb = mSql.getWritableDatabase();
		ContentValues contentValues = new ContentValues();
		contentValues.put("name", grideEntity.getName());
		contentValues.put("address", grideEntity.getAddress());
		contentValues.put("phone", grideEntity.getPhone());
		contentValues.put("latitude", grideEntity.getLatitude());
		contentValues.put("longitude", grideEntity.getLongitude());
		contentValues.put("creattime", grideEntity.getCreateTime());
		mDb.insert("history", null, contentValues);
	}

	/**
	 * Clears every row in one transaction. An exception inside is swallowed and the transaction is
	 * rolled back, so the table keeps all its rows.
	 */
	public void delete() {
		mSql = new SqliteHelp(mContent);
		mDb = mSql.getReadableDatabase();
		Log.e("SQLite", "----delete----");
		mDb.beginTransaction();
		try {
			mDb.execSQL("delete from history");
			mDb.setTransactionSuccessful();
		} catch (Exception e) {
		} finally {
			mDb.endTransaction();
		}
		mDb.close();
		mSql.close();
	}

	/**
	 * Returns rows in table order. An empty table yields an empty list, never null.
	 */
	public List<Destination> queryhistorynote() {
		List<Destination> grideEntityList = new ArrayList<Destination>();
		mSql = new SqliteHelp(mContent);
		mDb = mSql.getReadableDatabase();
		Cursor cursor = mDb.query("history", null, null, null, null, null, null, null);
		while (cursor.moveToNext()) {	    	
			String name = cursor.getString(cursor.getColumnIndex("name"));
			String address = cursor.getString(cursor.getColumnIndex("address"));
			String phone = cursor.getString(cursor.getColumnIndex("phone"));
			String latitude = cursor.getString(cursor.getColumnIndex("latitude"));
			String longitude = cursor.getString(cursor.getColumnIndex("longitude"));
			String creattime = cursor.getString(cursor.getColumnIndex("creattime"));									
			Destination grideentity =new Destination(name, address, phone, latitude, longitude,creattime);
			grideEntityList.add(grideentity);
		}
		mDb.close();
		mSql.close();
		return grideEntityList;
	}
	/**
	 * name is the argument array for "name=?", so it must hold exactly one value. If several rows
	 * match, the last one read wins. If none match, the empty Destination from the no-arg
	 * constructor is returned.
	 */
	public Destination queryDestination(String[] name) {
		Destination grideEntityList = new Destination();
		mSql = new SqliteHelp(mContent);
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
			grideEntityList =new Destination(names, address, phone, latitude, longitude,creattime);
		}
		mDb.close();
		mSql.close();
		return grideEntityList;
	}
}
