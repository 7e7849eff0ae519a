package com.zaldetec.very.wallet.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 功能:SQLite帮助类
 */
public final class FriendsDbHelper extends SQLiteOpenHelper {
	/**
	 * Opens or creates friends.db, schema version 1.
	 */
	public FriendsDbHelper(Context context) {
		super(context, "friends.db", null, 1);
	}

	/**
	 * 列名说明：
	 * <ol start="1" type="1">
	 * <li>name : 名字</li>
	 * <li>realname:昵称</li>
	 * <li>phone:手机号</li>
	 * <li>firstletter : 首字母</li>
	 * <li>pinyin : 拼音</li>
	 * <li>headimg: 头像</li>
	 * <li>isuser: 是否用户</li>
	 *  <li>transfer_user_id: 转账用户的id</li>
	 *  <li>login_phone: 登录人的手机号</li>
	 * </ol>
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// login_phone records which signed-in account a row belongs to, so one table can hold
		// friends for several logins.
		db.execSQL("create table friends(_id integer primary key autoincrement , name varchar, realname varchar, phone varchar, firstletter varchar, pinyin varchar, headimg varchar, isuser varchar,transfer_user_id varchar,login_phone varchar)");
	}

	/**
	 * Called only when the constructor version is raised above the stored one.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	private static SqlArrayDbHelper instance = null;
}
