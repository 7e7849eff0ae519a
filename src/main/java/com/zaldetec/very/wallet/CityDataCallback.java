/*
 * Parses the server's city responses for CityListActivity and reports each outcome to the
 * activity's resultHandler. Requests 1041, 1016 and 1035 read a JSON object whose "extra" holds 27
 * arrays, "hot" and "a" to "z". Every entry becomes a CityModel in the shared pendingCities list,
 * and that list is written as rows of a database table. Request 1017 instead stores a single city
 * id in selectedCity. For the list requests, what 1 means success and 0 means failure; 1017 uses
 * 11 and 10, and 0 when parsing fails.
 */
package com.zaldetec.very.wallet;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Message;

import com.zaldetec.very.wallet.db.CityDbManager;
import com.zaldetec.very.wallet.entity.CityModel;

import com.zaldetec.very.wallet.http.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONObject;

final class CityDataCallback implements ResponseCallback {

	CityDataCallback(CityListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(String response, int requestId) {
		// requestId selects the request this response answers; any other id is ignored.
		switch (requestId) {
		case 1041:
			String str = "data-tuan" + response;
			try {
				// A null or malformed response throws here. The catch below only prints it, so
				// resultHandler gets no message for this request.
				JSONObject jsobj = new JSONObject(response);
				String strResult = jsobj.optString("res");
				String strMsg = jsobj.optString("msg");
				String str3 = "result" + jsobj.toString();
				Message msg1 = new Message();
				// Group keys of the city list; "hot" holds the popular cities
				String[] arrayOfString = { "hot", "a", "b", "c", "d", "e", "f", "g",
						"h", "i", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t",
						"u", "v", "w", "x", "y", "z" };
				// Clearing first keeps an earlier download's cities out of this table, since the
				// list is shared with the activity.
				activity.pendingCities.clear();
				if (strResult.equals("200")) {
					// optJSONObject returns null when "extra" is missing or is not an object.
					// getJSONArray then throws, and the whole response ends in the catch.
					JSONObject itemResult = jsobj.optJSONObject("extra");

					// 27 is the length of arrayOfString: index 0 is "hot", and 1 to 26 are the
					// letters.
					for (int i = 0; i < 27; i++) {
						// getJSONArray throws when a key is absent, so all 27 groups must be
						// present. An empty array just adds nothing.
						JSONArray arrayCityItem = itemResult.getJSONArray(arrayOfString[i]);
						for (int j = 0; j < arrayCityItem.length(); j++) {
							CityModel activityData = new CityModel();
							// In this response the hot group is a list of plain name strings,
							// while the letter groups hold objects. Hot cities get the sort key
							// "#" and no pinyin or abbreviation.
							if (i != 0) {
								JSONObject element2 = arrayCityItem.getJSONObject(j);
								activityData.setCityName(element2.getString("city_name"));
								activityData.setPinyin(element2.optString("long"));
								activityData.setJianxie(element2.optString("short"));
								// The group key becomes the upper-case sort letter; for example,
								// entries under "b" get "B". CityListAdapter starts a section
								// header wherever this value changes.
								activityData.setNameSort(arrayOfString[i].toUpperCase());
							} else {
								activityData.setCityName(arrayCityItem.optString(j));
								activityData.setNameSort("#");
							}
							activity.pendingCities.add(activityData);
						}
					}
					// The table is dropped and re-created each time. Afterwards it holds exactly
					// this response's cities, hot group first, then letter order.
					activity.cityDatabase = SQLiteDatabase.openOrCreateDatabase(CityDbManager.dataDirPath + "/china_city_name.db", null);
					// The tuancity table must already exist: DROP TABLE without IF EXISTS throws
					// otherwise, and the response ends in the catch with no handler message.
					activity.cityDatabase.execSQL("DROP TABLE tuancity");
					activity.cityDatabase.execSQL("create table tuancity(_id integer primary key autoincrement ,cityid varchar,cityname varchar, cityletter varchar, quanpin varchar, jianxie varchar)");
					int index = 0;
					for (index = 0; index < activity.pendingCities.size(); index++) {
						// Each row has its own try, so an exception on one city is printed and the
						// loop goes on with the next.
						try {
							ContentValues values = new ContentValues();
							values.put("cityname", activity.pendingCities.get(index).getCityName());
							values.put("cityid", activity.pendingCities.get(index).getCityId());
							values.put("cityletter", activity.pendingCities.get(index).getNameSort());
							values.put("quanpin", activity.pendingCities.get(index).getPinyin());
							values.put("jianxie", activity.pendingCities.get(index).getJianxie());
							activity.cityDatabase.insert("tuancity", null, values);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					activity.cityDatabase.close();
					msg1.obj = strMsg;
					// msg1 carries the outcome to the activity's handler, as in 1016 and 1035.
					msg1.what = 1;
				} else {
					msg1.obj = strMsg;
					// obj carries the server's msg text along with the failure code.
					msg1.what = 0;
				}
				activity.resultHandler.sendMessage(msg1);
			} catch (Exception e2) {
				e2.printStackTrace();
			}
			break;
		case 1016:
			// A null response gets what 0 and a fixed connection-failure text.
			if (response == null) {
				Message status = new Message();
				status.what = 0;
				status.obj = "连接失败!";
				activity.resultHandler.sendMessage(status);
			} else
				try {
					JSONObject jsobj = new JSONObject(response);
					String strResult = jsobj.optString("res");
					String strMsg = jsobj.optString("msg");
					String str3 = "result" + jsobj.toString();
					Message msg1 = new Message();
					String[] arrayOfString = { "hot", "a", "b", "c", "d", "e", "f", "g",
							"h", "i", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t",
							"u", "v", "w", "x", "y", "z" };
					if (strResult.equals("200")) {
						JSONObject itemResult = jsobj.optJSONObject("extra");
						// Unlike 1041, every group here, hot included, holds objects with city_id
						// and city_name. getString throws if either field is missing, which sends
						// the whole response to the catch.
						for (int i = 0; i < 27; i++) {
							JSONArray arrayCityItem = itemResult.getJSONArray(arrayOfString[i]);
							for (int j = 0; j < arrayCityItem.length(); j++) {
								CityModel activityData = new CityModel();
								JSONObject element2 = arrayCityItem.getJSONObject(j);
								activityData.setCityId(element2.getString("city_id"));
								activityData.setCityName(element2.getString("city_name"));
								activityData.setPinyin(element2.optString("long"));
								activityData.setJianxie(element2.optString("short"));
								if (i == 0) {
									activityData.setNameSort("#");
								} else {
									activityData.setNameSort(arrayOfString[i].toUpperCase());
								}
								// This case does not clear pendingCities, so new rows are added
								// after whatever the list already holds, and all of them are
								// inserted below.
								activity.pendingCities.add(activityData);
							}
						}
						activity.cityDatabase = SQLiteDatabase.openOrCreateDatabase(CityDbManager.dataDirPath + "/china_city_name.db", null);
						// Rows are written to the city table of dbHelper's writable database,
						// which replaces the reference opened just before; this table is not
						// dropped first.
						activity.cityDatabase = activity.dbHelper.getWritableDatabase();
						int index = 0;
						for (index = 0; index < activity.pendingCities.size(); index++) {
							try {
								ContentValues values = new ContentValues();
								values.put("cityid", activity.pendingCities.get(index).getCityId());
								values.put("cityname", activity.pendingCities.get(index).getCityName());
								values.put("cityletter", activity.pendingCities.get(index).getNameSort());
								// The city table names this column pinyin, which matches
								// CitySearchAdapter's city query; aircity and tuancity use
								// quanpin.
								values.put("pinyin", activity.pendingCities.get(index).getPinyin());
								values.put("jianxie", activity.pendingCities.get(index).getJianxie());
								activity.cityDatabase.insert("city", null, values);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}

						activity.cityDatabase.close();
						msg1.obj = strMsg;
						msg1.what = 1;
					} else {
						msg1.obj = strMsg;
						msg1.what = 0;
					}
					activity.resultHandler.sendMessage(msg1);
				} catch (Exception e3) {
					e3.printStackTrace();
				}
			break;
		case 1017:
			// Failures for this request use what 10, so the handler can tell a failed city-id
			// lookup from a failed list download.
			if (response == null) {
				Message status = new Message();
				status.what = 10;
				status.obj = "连接失败!";
				activity.resultHandler.sendMessage(status);
			} else
				try {
					JSONObject jsobj = new JSONObject(response);
					String strResult = jsobj.optString("res");
					String strMsg = jsobj.optString("msg");
					Message msg1 = new Message();
					if (strResult.equals("200")) {
						JSONObject itemResult = jsobj.optJSONObject("extra");
						// On success only selectedCity is set, and msg1 carries no text; what 11
						// signals that the id is ready.
						activity.selectedCity = itemResult.getString("city_id");
						msg1.what = 11;
					} else {
						msg1.obj = strMsg;
						msg1.what = 10;
					}
					activity.resultHandler.sendMessage(msg1);
				} catch (Exception e) {
					e.printStackTrace();
					Message status = new Message();
					status.obj = "服务器错误!";
					status.what = 0;
					activity.resultHandler.sendMessage(status);
				}
			break;
		case 1035:
			try {
				// Same 27-group layout as 1016, but getString also requires a "code" field in
				// every entry. pendingCities is not cleared first.
				JSONObject jsobj = new JSONObject(response);
				String strResult = jsobj.optString("res");
				String strMsg = jsobj.optString("msg");
				String str3 = "result" + jsobj.toString();
				Message msg1 = new Message();
				String[] arrayOfString = { "hot", "a", "b", "c", "d", "e", "f", "g",
						"h", "i", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t",
						"u", "v", "w", "x", "y", "z" };
				if (strResult.equals("200")) {
					JSONObject itemResult = jsobj.optJSONObject("extra");

					for (int i = 0; i < 27; i++) {
						JSONArray arrayCityItem = itemResult.getJSONArray(arrayOfString[i]);
						for (int j = 0; j < arrayCityItem.length(); j++) {
							CityModel activityData = new CityModel();
							JSONObject element2 = arrayCityItem.getJSONObject(j);
							activityData.setCityCode(element2.getString("code"));
							activityData.setCityName(element2.getString("city_name"));
							activityData.setCityId(element2.getString("city_id"));
							activityData.setPinyin(element2.optString("long"));
							activityData.setJianxie(element2.optString("short"));
							if (i == 0) {
								activityData.setNameSort("#");
							} else {
								activityData.setNameSort(arrayOfString[i].toUpperCase());
							}
							activity.pendingCities.add(activityData);
						}
					}
					// aircity is dropped and re-created with an extra citycode column.
					// CitySearchAdapter reads that column back in cityMode 1.
					activity.cityDatabase = SQLiteDatabase.openOrCreateDatabase(CityDbManager.dataDirPath + "/china_city_name.db", null);
					activity.cityDatabase.execSQL("DROP TABLE aircity");
					activity.cityDatabase.execSQL("create table aircity(_id integer primary key autoincrement , citycode varchar, cityname varchar,cityid varchar, cityletter varchar, quanpin varchar, jianxie varchar)");
					int index = 0;
					for (index = 0; index < activity.pendingCities.size(); index++) {
						try {
							ContentValues values = new ContentValues();
							values.put("citycode", activity.pendingCities.get(index).getCityCode());
							values.put("cityname", activity.pendingCities.get(index).getCityName());
							values.put("cityid", activity.pendingCities.get(index).getCityId());
							values.put("cityletter", activity.pendingCities.get(index).getNameSort());
							values.put("quanpin", activity.pendingCities.get(index).getPinyin());
							values.put("jianxie", activity.pendingCities.get(index).getJianxie());
							activity.cityDatabase.insert("aircity", null, values);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					activity.cityDatabase.close();
					msg1.obj = strMsg;
					msg1.what = 1;
				} else {
					msg1.obj = strMsg;
					msg1.what = 0;
				}
				activity.resultHandler.sendMessage(msg1);
			} catch (Exception e3) {
				e3.printStackTrace();
			}
			break;
		}
	}

	/**
	 * The owning activity; this callback reads and writes its pendingCities, cityDatabase,
	 * dbHelper, selectedCity and resultHandler.
	 */
	final CityListActivity activity;
}
