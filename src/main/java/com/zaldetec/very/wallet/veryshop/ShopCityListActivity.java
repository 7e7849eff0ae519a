/*
 * Shows a city list read from a local shopcity table. onCreate loads every row in cityletter order
 * into CityListAdapter and then closes the database. searchCities reopens the database for each
 * keyword lookup and closes it again, and onStop closes it if it is still open. A side letter bar
 * reports touches to LetterIndexListener. A non-touchable overlayText window is added in onCreate
 * and removed in onDestroy, with handler and hideHintRunnable created next to it.
 */
package com.zaldetec.very.wallet.veryshop;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.db.ShopCityDbHelper;
import com.zaldetec.very.wallet.entity.CityModel;
import com.zaldetec.very.wallet.view.MyLetterListView;

import java.util.ArrayList;
import java.util.HashMap;

public class ShopCityListActivity extends BaseActivity {
	private WindowManager windowManager;
	private LinearLayout locationLayout;
	private com.amap.api.location.f locationClient;
	
	String lastCity;
	SQLiteDatabase database;
	private MyLetterListView letterListView;
	private AutoCompleteTextView citySearch;
	private BaseAdapter cityListAdapter;
	CitySearchAdapter searchAdapter;
	ListView cityList;
	TextView autoPositionText, overlayText;
	HashMap indexMap;
	Handler handler;
	String[] sections;
	HideHintRunnable hideHintRunnable;
	/**
	 * The full list loaded in onCreate; it is the same instance given to CityListAdapter.
	 */
	ArrayList cities;
	String cityQuery, currentCity, cityId;
	
	// 按城市名模糊查询
	ArrayList searchCities(String keyword) {
		// Returns a fresh list with one CityModel for each row whose cityname contains the keyword
		// anywhere. A keyword that matches nothing returns an empty list.
		ArrayList result = new ArrayList();
		// onCreate closed the database after loading the list, so it is opened again here.
		if (database == null || !database.isOpen()) {
			database = new ShopCityDbHelper(this).getReadableDatabase();
		}
		// The % signs wrap the bound argument, so the keyword is passed as data and matched as a
		// substring.
		Cursor cursor = database.rawQuery("SELECT * FROM shopcity where cityname like ?",
				new String[] { "%" + keyword + "%" });
		for (int i = 0; i < cursor.getCount(); i++) {
			cursor.moveToPosition(i);
			CityModel cityModel = new CityModel();
			cityModel.setCityId(cursor.getString(cursor.getColumnIndex("cityid")));
			cityModel.setCityName(cursor.getString(cursor.getColumnIndex("cityname")));
			cityModel.setNameSort(cursor.getString(cursor.getColumnIndex("cityletter")));
			cityModel.setJianxie(cursor.getString(cursor.getColumnIndex("jianxie")));
			cityModel.setPinyin(cursor.getString(cursor.getColumnIndex("pinyin")));
			result.add(cityModel);
		}
		cursor.close();
		// The database is closed after every search, so each call goes through the reopen check
		// above.
		database.close();
		return result;
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentLayout(R.layout.activity_city_list);
        
        citySearch = (AutoCompleteTextView) findViewById(R.id.city_search);
        cityList = (ListView) findViewById(R.id.city_list);
		letterListView = (MyLetterListView) findViewById(R.id.cityLetterListView);
		autoPositionText = (TextView) findViewById(R.id.auto_poisition);
		locationLayout = (LinearLayout) findViewById(R.id.layout_poi);
		setTitleText("城市");
		hideRightButton();
		
		// 初始化高德地图定位
		locationClient = com.amap.api.location.f.a(this);
		locationClient.a("lbs", -1L, 
				new CityLocationListener(this));
		locationClient.a();
		
		// shopcity表：cityid，cityname，cityletter，jianxie，pinyin
		database = new ShopCityDbHelper(this).getReadableDatabase();
		ArrayList shopcities = new ArrayList();
		// ORDER BY cityletter puts the rows in letter order before they reach the adapter.
		Cursor cursor = database.rawQuery("SELECT * FROM shopcity ORDER BY cityletter", null);
		for (int i = 0; i < cursor.getCount(); i++) {
			cursor.moveToPosition(i);
			CityModel cityModel = new CityModel();
			cityModel.setCityId(cursor.getString(cursor.getColumnIndex("cityid")));
			cityModel.setCityName(cursor.getString(cursor.getColumnIndex("cityname")));
			cityModel.setNameSort(cursor.getString(cursor.getColumnIndex("cityletter")));
			cityModel.setJianxie(cursor.getString(cursor.getColumnIndex("jianxie")));
			cityModel.setPinyin(cursor.getString(cursor.getColumnIndex("pinyin")));
			shopcities.add(cityModel);
		}
		
		cursor.close();
		cities = shopcities;
		// This closes the database right after loading; searchCities opens it again, and onStop
		// checks isOpen first.
		database.close();
		
		// 监听侧边字母列表触摸
		letterListView.setOnTouchingLetterChangedListener(new LetterIndexListener(this));
		// These are created after the letter listener is registered but before onCreate returns,
		// so they exist before any touch is delivered on the main thread.
		indexMap = new HashMap();
		handler = new Handler();
		hideHintRunnable = new HideHintRunnable(this);
		
		// 提示侧边字母
		overlayText = (TextView) LayoutInflater.from(this).inflate(R.layout.item_city_overlay, null);
		// The overlay starts invisible, so nothing shows until a letter is touched.
		overlayText.setVisibility(View.INVISIBLE);
		// NOT_TOUCHABLE and NOT_FOCUSABLE let touches and focus pass through the overlay to the
		// list beneath it. TRANSLUCENT allows a see-through background.
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(
		        WindowManager.LayoutParams.WRAP_CONTENT,
		        WindowManager.LayoutParams.WRAP_CONTENT,
		        WindowManager.LayoutParams.TYPE_APPLICATION,
		        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
		                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
		        PixelFormat.TRANSLUCENT);
		
		windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
		// This addView is matched by removeView in onDestroy; without that, the window manager
		// would keep a view tied to a destroyed activity.
		windowManager.addView(overlayText, params);
		if (shopcities != null) {
			cityListAdapter = new CityListAdapter(this, this, shopcities);
			cityList.setAdapter(cityListAdapter);
		}
		cityList.setOnItemClickListener(new CityListClickListener(this));
		
		searchAdapter = new CitySearchAdapter(this, this, "cityname");
		// A threshold of 1 starts suggestions after the first typed character.
		citySearch.setThreshold(1);
		citySearch.setAdapter(searchAdapter);
		citySearch.setOnItemClickListener(new SearchCityClickListener(this));
		locationLayout.setOnClickListener(new CityConfirmClickListener(this));
	}
	
	@Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the overlay window that onCreate added.
        windowManager.removeView(overlayText);
        locationClient.b();
    }
	
	@Override
	protected void onStop() {
		super.onStop();
		// searchCities may have reopened the database and thrown before closing it, so this closes
		// whatever is still open when the activity stops.
		if (database != null && database.isOpen()) {
			database.close();
		}
	}
}
