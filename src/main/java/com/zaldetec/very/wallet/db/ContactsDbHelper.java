package com.zaldetec.very.wallet.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 功能:SQLite帮助类
 */
public final class ContactsDbHelper extends SQLiteOpenHelper {
	/**
	 * Opens or creates contacts.db in the app's database directory; schema version 1.
	 */
	public ContactsDbHelper(Context context) {
		super(context, "contacts.db", null, 1);
	}

	/**
	 * 列名说明：
	 * <ol start="1" type="1">
	 * <li>name : 名字</li>
	 * <li>firstletter : 首字母</li>
	 * <li>pinyin : 拼音</li>
	 * <li>headimg: 头像</li>
	 * <li>isuser: 是否用户</li>
	 *  <li>transfer_user_id: 转账用户的id</li>
	 * <li>realname:昵称</li>
	 *   <li>phone:手机号</li>
	 * </ol>
	 */
	
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Every column is varchar, so isuser and transfer_user_id are stored and read back as
		// text, not numbers or flags.
		db.execSQL("create table contacts(_id integer primary key autoincrement , name varchar, realname varchar, phone varchar, firstletter varchar, pinyin varchar, headimg varchar, isuser varchar,transfer_user_id varchar)");
	}

	/**
	 * Runs only when the version passed to the constructor goes above the stored one, so a schema
	 * change needs a version bump here.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	private static SqlArrayDbHelper instance = null;
}
