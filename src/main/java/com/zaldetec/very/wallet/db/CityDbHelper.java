package com.zaldetec.very.wallet.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 功能:城市数据帮助类
 */
public final class CityDbHelper extends SQLiteOpenHelper {

	/**
	 * Passes no context or name to the parent constructor (an in-memory database), at version 1.
	 */
	protected CityDbHelper() {
		super((Context) null, (String) null, (SQLiteDatabase.CursorFactory) null, 1);
	}

	/**
	 * 列名说明：
	 * <ol start="1" type="1">
	 * <li>cityid : 城市ID</li>
	 * <li>cityname : 城市名称</li>
	 * <li>cityletter : 城市首字母</li>
	 * <li>pinyin : 城市的拼音</li>
	 * <li>jianxie : 城市名称简写</li>
	 * </ol>
	 */

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Creates the city table. cityid is varchar, so comparisons on it are string comparisons.
		db.execSQL("create table city(_id integer primary key autoincrement , cityid varchar, cityname varchar, cityletter varchar, pinyin varchar, jianxie varchar)");
	}

	/**
	 * Called only after a version bump.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	private static SqlArrayDbHelper instance = null;
}
