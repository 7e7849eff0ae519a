/*
 * Shows a letter-indexed list of cities read from a local SQLite file, where the table read
 * depends on MyApplication.cityMode, alongside an auto-complete search box and a letter overlay
 * drawn over the window. onCreate sets up location, opens the database, fills the cities list
 * through one of three loaders and closes the database before building the adapters and listeners.
 * requestCityIdByLocation sends coordinates to the server as request 1017 and routes the reply to
 * cityDataCallback. onDestroy removes the overlay and resets cityMode to 0, so the next screen
 * starts in mode 0 unless a caller sets it again.
 */
package com.zaldetec.very.wallet;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.db.CityDbHelper;
import com.zaldetec.very.wallet.db.CityDbManager;
import com.zaldetec.very.wallet.entity.CityModel;
import com.zaldetec.very.wallet.http.LoginRequest;
import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.view.MyLetterListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CityListActivity extends BaseActivity {
	String currentCityCode;
	private com.amap.api.location.f locationManager = null;
	/**
	 * Holds the rows of whichever table onCreate loaded; it stays null when cityMode is not 0, 1
	 * or 2.
	 */
	ArrayList<CityModel> cities;
	CitySearchAdapter checkedItemMap;
	CityDbHelper dbHelper;
	ListView cityList;
	private WindowManager windowManager;
	TextView overlayText;
	HideOverlayTask scrollListener;
	Handler uiHandler;
	HashMap cityMap;
	private MyLetterListView letterListView;
	LinearLayout layoutPoi;
	String[] letters;
	private AutoCompleteTextView citySearch;
	private BaseAdapter listAdapter;
	String currentCityId;
	String currentCityName;
	boolean cityLocated = false;

	TextView autoPositionText;
	/**
	 * Starts empty and is not filled by any code in this class.
	 */
	List<CityModel> pendingCities = new ArrayList<CityModel>();
	
	SQLiteDatabase cityDatabase;
    String selectedCity;
    String selectedCityId;
	
	
	/**
	 * Reads the city table in cityletter order. It moves the cursor to each position from 0 to
	 * getCount() - 1, builds one CityModel per row and closes the cursor before returning. An
	 * empty table gives an empty list.
	 */
	private ArrayList getCityList() {
		ArrayList arrayList = new ArrayList();
		Cursor rawQuery = this.cityDatabase.rawQuery("SELECT * FROM city ORDER BY cityletter", null);
		for(int i=0;i<rawQuery.getCount();i++) 
		{
			rawQuery.moveToPosition(i);
			CityModel city = new CityModel();
			city.setCityId(rawQuery.getString(rawQuery.getColumnIndex("cityid")));
			city.setCityName(rawQuery.getString(rawQuery.getColumnIndex("cityname")));
			city.setNameSort(rawQuery.getString(rawQuery.getColumnIndex("cityletter")));
			city.setJianxie(rawQuery.getString(rawQuery.getColumnIndex("jianxie")));
			city.setPinyin(rawQuery.getString(rawQuery.getColumnIndex("pinyin")));
			arrayList.add(city);
		}
		rawQuery.close();
		return arrayList; 
	}

	// 根据经纬度请求城市id
	static void requestCityIdByLocation(CityListActivity activity, double latitude, double longitude) {
		activity.params = new HashMap();
		activity.params.put("lat", String.valueOf(latitude));
		activity.params.put("lng", String.valueOf(longitude));
		activity.params.put("time", String.valueOf(System.currentTimeMillis()));
		LoginRequest.request(currentActivity, "http://api.example/app/ctrip-area/get-city-id-by-geocode/",
				activity.cityDataCallback, 1017, activity.params, false);
	}

	/**
	 * Works like getCityList but reads the aircity table, also sets the city code, and takes the
	 * pinyin from the quanpin column.
	 */
	private ArrayList getAirCityList() {// 机票城市
		ArrayList arrayList = new ArrayList();
		Cursor rawQuery = this.cityDatabase.rawQuery("SELECT * FROM aircity ORDER BY cityletter", null);
		for (int i = 0; i < rawQuery.getCount(); i++) {
			rawQuery.moveToPosition(i);
			CityModel city = new CityModel();
			String cityCode = rawQuery.getString(rawQuery.getColumnIndex("citycode"));
			city.setCityCode(cityCode);
			city.setCityId(rawQuery.getString(rawQuery.getColumnIndex("cityid")));
			city.setCityName(rawQuery.getString(rawQuery.getColumnIndex("cityname")));
			city.setNameSort(rawQuery.getString(rawQuery.getColumnIndex("cityletter")));
			city.setJianxie(rawQuery.getString(rawQuery.getColumnIndex("jianxie")));
			String quanpin =rawQuery.getString(rawQuery.getColumnIndex("quanpin"));
			city.setPinyin(quanpin);
			arrayList.add(city);
		}
		rawQuery.close();
		return arrayList;
	}
	/**
	 * Reads the tuancity table and never reads an id column, so every city gets the fixed id
	 * "000". Code that handles these rows cannot tell cities apart by id.
	 */
	private ArrayList getTuanCityList() {// 团购城市
		ArrayList arrayList = new ArrayList();
		Cursor rawQuery = this.cityDatabase.rawQuery("SELECT * FROM tuancity ORDER BY cityletter", null);
		for (int i = 0; i < rawQuery.getCount(); i++) {
			rawQuery.moveToPosition(i);
			CityModel city = new CityModel();
			city.setCityId("000");
			city.setCityName(rawQuery.getString(rawQuery.getColumnIndex("cityname")));
			city.setNameSort(rawQuery.getString(rawQuery.getColumnIndex("cityletter")));
			city.setJianxie(rawQuery.getString(rawQuery.getColumnIndex("jianxie")));
			String quanpin =rawQuery.getString(rawQuery.getColumnIndex("quanpin"));
			city.setPinyin(quanpin);
			arrayList.add(city);
		}
		rawQuery.close();
		return arrayList;
	}
	
	/**
	 * Passes this activity to the handler when the activity object is constructed.
	 */
	Handler resultHandler = new CityListHandler(this);
	
	/**
	 * Created once per activity and passed to every request 1017.
	 */
	ResponseCallback cityDataCallback = new CityDataCallback(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContentLayout(R.layout.activity_city_list);
		citySearch = (AutoCompleteTextView) findViewById(R.id.city_search);
		cityList = (ListView) findViewById(R.id.city_list);
		letterListView = (MyLetterListView) findViewById(R.id.cityLetterListView);
		autoPositionText = (TextView) findViewById(R.id.auto_poisition);
		layoutPoi = (LinearLayout) findViewById(R.id.layout_poi);
		setTitleText("城市");
		hideRightButton();
		locationManager = com.amap.api.location.f.a(this);
	    locationManager.a(
	    		"lbs", 
				-1L, 
				new AMapLocationCallback(this)
	    		);
		locationManager.a();
		// The manager's open and close run before the database file under
		// CityDbManager.dataDirPath is opened directly.
		CityDbManager dataManager = new CityDbManager(this); dataManager.openCityDatabase(); dataManager.closeDatabase();
		// 打开数据库
		cityDatabase = SQLiteDatabase.openOrCreateDatabase(CityDbManager.dataDirPath + "/china_city_name.db", null);
		
		// The loaders use cityDatabase, so this step must come after the open. Modes 1 and 2 also
		// hide the current-location row.
		if(MyApplication.cityMode == 0) {
			cities = getCityList(); }
		else if(MyApplication.cityMode == 1) { //飞机
			cities = getAirCityList();
			layoutPoi.setVisibility(View.GONE); }
		else if(MyApplication.cityMode == 2) {// 团购
			cities = getTuanCityList();
			layoutPoi.setVisibility(View.GONE);
            }
		// The database is closed once the list is read. Later steps in this class work only on the
		// list held in memory.
		cityDatabase.close();
		letterListView.setOnTouchingLetterChangedListener(new LetterSelectHandler(this, (byte) 0));
		cityMap = new HashMap();
		uiHandler = new Handler();
		scrollListener = new HideOverlayTask(this, (byte) 0);
		// The overlay starts hidden. It is not touchable or focusable, so touches pass through to
		// the list below it.
		overlayText = (TextView) LayoutInflater.from(this).inflate(R.layout.item_city_overlay, null);
		overlayText.setVisibility(View.INVISIBLE);
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				PixelFormat.TRANSLUCENT);
		windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
		// A view added to the window manager stays attached until onDestroy removes it.
		windowManager.addView(overlayText, lp);
		// When no mode matched, no adapter is set and the list stays empty.
		if (cities != null) {
			listAdapter = new CityListAdapter(this, this, cities);
			cityList.setAdapter(listAdapter);
		}
		
		cityList.setOnItemClickListener(new CityItemClickListener(this));
		checkedItemMap = new CitySearchAdapter(this, this, "cityname");
		// Suggestions appear after one typed character and are matched against the cityname field.
		citySearch.setThreshold(1);
		citySearch.setAdapter(checkedItemMap);
		citySearch.setOnItemClickListener(new SearchItemClickListener(this));
		// The listener goes on first because setOnClickListener makes the row clickable again; the
		// row is enabled once request 1017 has resolved the city id.
		layoutPoi.setOnClickListener(new CurrentCityClickListener(this));
		layoutPoi.setClickable(false);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The overlay is removed first so the window does not keep a view from a destroyed
		// activity.
		windowManager.removeView(overlayText);
		locationManager.b();
		MyApplication.cityMode =  0;// 回归为0
		// onCreate has already closed the database, so the isOpen check normally skips this second
		// close.
		if (cityDatabase != null && cityDatabase.isOpen()) {
			cityDatabase.close();
		}
	}

}
