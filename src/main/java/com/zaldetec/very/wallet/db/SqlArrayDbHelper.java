package com.zaldetec.very.wallet.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zaldetec.very.wallet.R;

/**
 * 功能:SQLite帮助类
 */
public  final class SqlArrayDbHelper extends SQLiteOpenHelper {
	private Context context;

	/**
	 * Passes no name to the parent constructor (an in-memory database); onCreate reads its
	 * statements through the context.
	 */
	protected SqlArrayDbHelper(Context context) {
		super(context, (String) null, (SQLiteDatabase.CursorFactory) null, 1);
		this.context = context;
	}

	

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Runs each entry of the R.array.sql string array in order, so any statement that depends
		// on an earlier table must come later in the array.
		String[] sql = context.getResources().getStringArray(R.array.sql);
		for (int i = 0; i < sql.length; i++) {
			db.execSQL(sql[i]);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	private static SqlArrayDbHelper instance = null;
}
