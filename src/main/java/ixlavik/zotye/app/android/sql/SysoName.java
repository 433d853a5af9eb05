/*
 * Holds the database file name, history table name and schema version.
 */
package ixlavik.zotye.app.android.sql;

public class SysoName {
	// 数据库表名
	public final static String HISTORYTABLE = "history";
	public final static String DBNAME = "sirun.db3";
	public static final int INV = 1;
}
