/*
 * Feeds the city search dropdown from the local shopcity table, displaying the column named by
 * keyword. runQueryOnBackgroundThread opens the database into activity.database and returns up to
 * 20 matching rows; convertToString records the converted row's name and id in currentCity and
 * lastCity, which SearchCityClickListener later returns before closing that database.
 */
package com.zaldetec.very.wallet.veryshop;

import android.content.Context;
import android.database.Cursor;
import android.widget.SimpleCursorAdapter;

import com.zaldetec.very.wallet.db.ShopCityDbHelper;
import com.zaldetec.very.wallet.util.Validator;

public final class CitySearchAdapter extends SimpleCursorAdapter {

	final ShopCityListActivity activity;
	/**
	 * 
	 * 变量说明 context 上下文 keyword 显示的列名
	 */
	private Context context;
	private String keyword;

	public CitySearchAdapter(ShopCityListActivity activity, Context context, String keyword) {
		super(context, android.R.layout.simple_dropdown_item_1line, null, new String[] { keyword }, new int[] { android.R.id.text1 });
		this.activity = activity;
		this.context = context;
		this.keyword = keyword;
	}

	@Override
	public CharSequence convertToString(Cursor cursor) {
		final int columnIndex = cursor.getColumnIndex("cityname");
		final String str = cursor.getString(columnIndex);
		activity.currentCity = str.toString();
		final int columnIndex1 = cursor.getColumnIndex("cityid");
		activity.lastCity = cursor.getString(columnIndex1);
		return str;
	}

	@Override
	public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
		Cursor cursor = null;
		ShopCityDbHelper helper = new ShopCityDbHelper(activity);
		activity.database = helper.getReadableDatabase();
		// A null constraint returns a null cursor, which leaves the dropdown with no rows.
		if (constraint != null) {
			// 输入的非ascii字符 即 汉字
			if (Validator.endsWithNonAsciiLetter(constraint.toString())) {
				cursor = activity.database.rawQuery("select * from shopcity where cityname like ? limit 20", new String[] { "%" + constraint + "%" });
			} else {
				// Other input such as sh is matched as a prefix, sh%, of either the jianxie or the
				// pinyin column.
				cursor = activity.database.rawQuery("select * from shopcity where jianxie like ? OR pinyin like ? limit 20", new String[] { constraint + "%", constraint + "%" });
			}
		}
		return cursor;
	}

}
