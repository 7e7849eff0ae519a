package com.zaldetec.very.wallet.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.zaldetec.very.wallet.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Provides the city database by copying a bundled copy from res/raw to app storage the first time
 * it is opened.
 */
public  final class CityDbManager {
	private Context context;
	private SQLiteDatabase database;
	/**
	 * Read and write chunk size in bytes, so each loop pass copies up to about 400 KB.
	 */
	private final int bufferSize = 400000;
	/**
	 * Prefixes "/data" to the system data directory and adds the package name, for example
	 * "/data/data/com.zaldetec.very.wallet"; the first manager replaces it with the app's own data
	 * directory, which is that same place on a phone's first user and exists wherever the app runs.
	 */
	public static String dataDirPath="/data"+Environment.getDataDirectory().getAbsolutePath()+"/"+"com.zaldetec.very.wallet";//确定存放数据库的地址
  
	public CityDbManager(Context context) {
		this.context = context;
		dataDirPath = context.getApplicationInfo().dataDir;
	}

	/**
	 * If the file is already there, returns the database this manager already holds without
	 * opening the file again. Otherwise it copies the resource and opens the copy.
	 */
	private SQLiteDatabase openOrCopyDatabase(String dbFile) {
		SQLiteDatabase tmpDatabase = null;
		File dbFileObject = new File(dbFile);// 数据库文件已存在时不再拷贝,返回当前的数据库对象
		
		if (dbFileObject.exists()) {
			tmpDatabase = database;
			return tmpDatabase;
		} else {// 没有拷贝过数据库文件时,从res/raw拷贝一份
			InputStream is = context.getResources().openRawResource(R.raw.china_city_table);
			FileOutputStream fos;
			try {
				fos = new FileOutputStream(dbFile);
				byte[] buffer = new byte[this.bufferSize];
				int count = 0;
				// read() returns -1 at end of stream, so the loop ends there.
				while ((count = is.read(buffer)) > 0) {
					fos.write(buffer, 0, count);
				}
				fos.close();
				is.close();
				// Opened only after both streams are closed, so the whole copied file is on disk.
				tmpDatabase = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
				return tmpDatabase;
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Reached when the copy throws. The previously held database is returned and any partial
		// file stays, so the next call will not copy again.
		return database;
	}

	/**
	 * 打开城市数据库
	 */
	public void openCityDatabase() {
		String dbfile=dataDirPath+"/"+"china_city_name.db";
		this.database = openOrCopyDatabase(dbfile);
	}

	/**
	 * Safe to call repeatedly or before opening; closes only an open database.
	 */
	public void closeDatabase() {
		
		if (this.database!=null && this.database.isOpen()) {
			this.database.close();
		}
	}
}
