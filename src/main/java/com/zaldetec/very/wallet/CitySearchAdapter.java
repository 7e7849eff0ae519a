/*
 * Supplies search suggestions for CityListActivity from china_city_name.db, opened into the
 * activity's shared cityDatabase when the adapter is built. Each query picks a table from
 * MyApplication.cityMode: 0 is city, 1 is aircity, anything else is tuancity. Each query returns
 * at most 20 rows. convertToString turns the chosen row into its city name and copies the row's
 * id, and in mode 1 its code, into activity fields. SearchItemClickListener later reads those
 * fields.
 */
package com.zaldetec.very.wallet;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.SimpleCursorAdapter;

import com.zaldetec.very.wallet.db.CityDbManager;
import com.zaldetec.very.wallet.util.Validator;

public final class CitySearchAdapter extends SimpleCursorAdapter {

	public CitySearchAdapter(CityListActivity activity, Context context, String from) {
		// The adapter starts with no cursor and shows only the from column, in the one-line
		// dropdown's text view; rows come from runQueryOnBackgroundThread.
		super(context, android.R.layout.simple_dropdown_item_1line, null, new String[] { from }, new int[] { android.R.id.text1 });
		this.activity = activity;
		this.context = context;
		this.from = from;
		this.activity.cityDatabase = SQLiteDatabase.openOrCreateDatabase(CityDbManager.dataDirPath + "/china_city_name.db", null);
	}

	@Override
	public final Cursor runQueryOnBackgroundThread(CharSequence constraint) {
		String subCityName = null;
		Cursor cursor = null;
		// A null constraint returns a null cursor.
		if (constraint != null) {
			subCityName = constraint.toString();
			// Either match the city name or the abbreviation and pinyin, depending on the input
			if (Validator.endsWithNonAsciiLetter(subCityName)) {
				// Name searches match cityname anywhere; for example, input X becomes %X%. They
				// skip rows whose cityletter is "#", the key the list download gives the hot
				// group.
				if (MyApplication.cityMode == 0) {
					String sql = "select * from city where cityname like ? and cityletter !='#' limit 20";
					cursor = this.activity.cityDatabase.rawQuery(sql, new String[] { "%" + subCityName + "%" });
				} else if (MyApplication.cityMode == 1) {
					String sql = "select * from aircity where cityname like ? and cityletter !='#' limit 20";
					cursor = this.activity.cityDatabase.rawQuery(sql, new String[] { "%" + subCityName + "%" });
				} else if (MyApplication.cityMode == 2) {
					String sql = "select * from tuancity where cityname like ? and cityletter !='#' limit 20";
					cursor = this.activity.cityDatabase.rawQuery(sql, new String[] { "%" + subCityName + "%" });
				} else {
					String sql = "select * from tuancity where jianxie like ? OR quanpin like ? limit 20";
					cursor = this.activity.cityDatabase.rawQuery(sql, new String[] { subCityName + "%", subCityName + "%" });
				}
			} else if (MyApplication.cityMode == 0) {
				String sql = "select * from city where jianxie like ? OR pinyin like ? limit 20";
				cursor = this.activity.cityDatabase.rawQuery(sql, new String[] { subCityName + "%", subCityName + "%" });
			} else if (MyApplication.cityMode == 1) {
				String sql = "select * from aircity where jianxie like ? OR quanpin like ? limit 20";
				cursor = this.activity.cityDatabase.rawQuery(sql, new String[] { subCityName + "%", subCityName + "%" });
			} else {
				String sql = "select * from tuancity where jianxie like ? OR quanpin like ? limit 20";
				cursor = this.activity.cityDatabase.rawQuery(sql, new String[] { subCityName + "%", subCityName + "%" });
			}

		} else {
			cursor = null;
		}

		return cursor;
	}

	@Override
	public final CharSequence convertToString(Cursor cursor) {
		// Besides returning the current row's city name, this writes the row's values into the
		// activity as a side effect; the name goes into currentCityCode.
		String value = cursor.getString(cursor.getColumnIndex("cityname"));
		this.activity.currentCityCode = value.toString();
		if (MyApplication.cityMode == 0) {
			String currentCityId = cursor.getString(cursor.getColumnIndex("cityid"));
			this.activity.currentCityId = currentCityId;
		} else if (MyApplication.cityMode == 1) {
			String currentCityId = cursor.getString(cursor.getColumnIndex("cityid"));
			// In mode 1 the citycode column is stored in currentCityName, which
			// SearchItemClickListener sends back as the "code" extra.
			String currentCityName = cursor.getString(cursor.getColumnIndex("citycode"));
			this.activity.currentCityId = currentCityId;
			this.activity.currentCityName = currentCityName;
		} else if (MyApplication.cityMode == 2) {
			// group-buy cities carry the id "000", as in the list (getTuanCityList)
			this.activity.currentCityId = "000";
		}
		return value;
	}

	final CityListActivity activity;
	private Context context;
	private String from;
}
