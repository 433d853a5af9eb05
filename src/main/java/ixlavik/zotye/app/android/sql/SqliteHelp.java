/*
 * Opens the app's SQLite database under the name and version in SysoName and creates one history
 * table of text columns on first creation.
 */
package ixlavik.zotye.app.android.sql;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SqliteHelp extends SQLiteOpenHelper {

	public SqliteHelp(Context context) {
		super(context, SysoName.DBNAME, null, SysoName.INV);
	}

	@Override   
	public void onCreate(SQLiteDatabase db) {   
		// "if not exists" keeps this statement harmless when the table is already present.
		db.execSQL("create table if not exists history" + 
				"(name varchar(20), address varchar(200), phone varchar(200), " +
				"latitude varchar(200), longitude varchar(200), creattime varchar(200))");   
	}

	/**
	 * Raising SysoName.INV calls this empty method, so the existing history table is left
	 * unchanged.
	 */
	@Override   
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {   

	}   
}
