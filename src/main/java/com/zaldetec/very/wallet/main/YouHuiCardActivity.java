/*
 * Shows two paged card lists, all cards and the user's own cards, filtered by a city, zone,
 * category, discount order and keywords that are kept in fields. Every request signs an inner map
 * into gcdata and shows loadingDialog first, and all of them share requestCallback, each passing
 * its own number. Filters are read from the fields at call time, and reloadCards clears both lists
 * and resets their pages before asking for page 1 again. City search reads a local SQLite table,
 * and a city chosen elsewhere arrives through handleResult. Depending on a stored flag, onCreate
 * either fetches the city list and loads at once, or sets up a location client instead.
 */
package com.zaldetec.very.wallet.main;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldetec.very.wallet.adapter.BusinessAdapter;
import com.zaldetec.very.wallet.adapter.DiscountSortAdapter;
import com.zaldetec.very.wallet.adapter.MyCardAdapter;
import com.zaldetec.very.wallet.adapter.VipCardAdapter;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.db.ShopCityDbHelper;
import com.zaldetec.very.wallet.dialog.DialogHelper;
import com.zaldetec.very.wallet.entity.CityModel;
import com.zaldetec.very.wallet.entity.ShopCardInfo;
import com.zaldetec.very.wallet.http.LoginRequestAlt;
import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.util.PennyPrefs;
import com.zaldetec.very.wallet.util.SignedQueryBuilder;
import com.zaldetec.very.wallet.view.SingleLayoutListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 优惠卡页面
 */
public class YouHuiCardActivity extends BaseActivity implements ActivityResultCallback {

	/**
	 * Opened again by each searchCities call and closed before that call returns.
	 */
	SQLiteDatabase database;
	//顶部tab容器和分隔线
	LinearLayout tabBar;
	View divider;
	//全部卡、我的卡切换按钮
	TextView allCardTab;
	TextView myCardTab;

	ImageView backButton;
	ImageView searchButton;

	/**
	 * Created only on the onCreate path where the city table is marked loaded, so on the other
	 * path it stays null.
	 */
	private com.amap.api.location.f locationClient;

	//顶部城市标题
	TextView cityText;
	//商圈筛选按钮
	LinearLayout businessLayout;
	TextView businessText;
	ImageView businessArrow;
	BusinessAdapter businessAdapter;
	//分类按钮
	LinearLayout classifyLayout;
	TextView classifyText;
	ImageView classifyArrow;	
	/**
	 * Two instances of the same adapter class: one over sortOptions, one over categories.
	 */
	DiscountSortAdapter sortAdapter;
	DiscountSortAdapter categoryAdapter;
	//折扣按钮
	LinearLayout discountLayout;
	TextView discountText;
	ImageView discountArrow;

	//卡列表数据
	List vipCards = new ArrayList();
	List<ShopCardInfo> myCards = new ArrayList<ShopCardInfo>();
	boolean zoneLoaded = false;
	//筛选用的列表数据
	List zoneList = new ArrayList();
	List businessItems = new ArrayList();
	List<CityModel> pendingList = new ArrayList<CityModel>();
	
	List sortOptions = new ArrayList();
	boolean categoryLoaded = false;
	boolean businessLoaded = false;
	List categories = new ArrayList();

	//城市数据是否已加载，以及当前的筛选条件
	boolean cityLoaded = false;
	/**
	 * The value "-1" means no zone, and loadVipCards then leaves out area_zone_id. Likewise
	 * categoryId 0 leaves out shop_category_id.
	 */
	String areaZoneId = "-1";  //子区域
	int categoryId = 0; //默认显示所有分类
	int discountOrder = 0; //0为升序，否则降序
	
	// 列表适配器的消息处理和网络请求的回调
	Handler handler = new YouHuiCardHandler(this);
	/**
	 * Shared by every request in this class. Each request passes a distinct number with it: 1076
	 * city list, 1077 zones, 1078 all cards, 1079 claim a card, 1080 my cards.
	 */
	ResponseCallback requestCallback = new YouHuiResponseHandler(this);

	// 当前城市，默认上海
	String cityId = "310100";
	String cityName = "上海";
	// 全部卡和我的卡列表，分别分页加载
	SingleLayoutListView allCardList;
	SingleLayoutListView myCardList;
	VipCardAdapter vipCardAdapter;
	MyCardAdapter myCardAdapter;

	/**
	 * Page counters for the two lists. reloadCards sets both back to 1.
	 */
	int vipPage = 1;
	int myCardPage = 1;

	String uuid;
	/**
	 * Sent with every all-cards request and empty by default.
	 */
	String keywords = "";

	/**
	 * Created in onCreate before the first request. Every load method calls show() on it, so none
	 * of them may run before it exists.
	 */
	ProgressDialog loadingDialog;

	/**
	 * 重新加载全部卡和我的卡列表
	 */
	private void reloadCards() {

		// Lists and page counters are reset before the requests go out, so no old cards remain
		// when the page-1 replies come back. The two requests use the current uuid and cityId and
		// run independently of each other.
		vipCards.clear();
		myCards.clear();

		vipPage = 1;
		myCardPage = 1;

		loadVipCards(uuid, cityId, 1);

		String currentUuid = uuid;
		String currentCityId = cityId;

		loadMyCards(uuid, 1);

	}

	/**
	 * 超过6项时限制列表的高度，否则自适应
	 */
	static void setListHeight(ListView listView, List list) {
		// Example: 7 items fixes the height at 400 pixels, while 6 or fewer wrap to the content,
		// so a long filter list cannot fill the popup.
		if (list.size() > 6) {
			ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
			layoutParams.height = 400;
			listView.setLayoutParams(layoutParams);
		} else {
			ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
			layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			listView.setLayoutParams(layoutParams);
		}
	}

	/**
	 * 按城市和筛选条件请求全部卡列表
	 */
	final void loadVipCards(String uuid, String cityId, int page) {
		// Example: with areaZoneId "-1", categoryId 0 and discountOrder 0, the map holds only
		// uuid, city_id, current_page, keywords and discount_order "asc". Setting categoryId to 3
		// adds shop_category_id "3", and any non-zero discountOrder sends "desc".
		loadingDialog.show();
		HashMap<String, Object> map = new HashMap<String, Object>();

		HashMap<String, Object> innerMap = new HashMap<String, Object>();
		innerMap.put("uuid", uuid);
		innerMap.put("city_id", cityId);
		innerMap.put("current_page", page + "");
		innerMap.put("keywords", keywords);
		if (!areaZoneId.equals("-1"))
			innerMap.put("area_zone_id", areaZoneId);
		if (categoryId != 0)
			innerMap.put("shop_category_id", categoryId + "");
		if (discountOrder == 0)
			innerMap.put("discount_order", "asc");
		else
			innerMap.put("discount_order", "desc");

		String dataStr = SignedQueryBuilder.buildSignedQuery(innerMap);

		map.put("gcdata", dataStr);

		LoginRequestAlt.request(YouHuiCardActivity.currentActivity,
				"https://api.host.example/very-wallet/vip-card/get-vip-card-list/", requestCallback,
				1078, map, false);
	}

	/**
	 * 请求“我的卡”列表
	 * @param uuid 用户的uuid
	 * @param page 请求的页码
	 */
	final void loadMyCards(String uuid, int page) {
		// Only uuid and page are sent, so city, zone, category, order and keywords do not affect
		// this list.
		loadingDialog.show();
		HashMap<String, Object> map = new HashMap<String, Object>();

		HashMap<String, Object> innerMap = new HashMap<String, Object>();
		innerMap.put("uuid", uuid);
		innerMap.put("current_page", page + "");

		String result = "my page:" + page;
		String dataStr = SignedQueryBuilder.buildSignedQuery(innerMap);

		map.put("gcdata", dataStr);

		LoginRequestAlt.request(YouHuiCardActivity.currentActivity,
				"https://api.host.example/very-wallet/vip-card/get-my-card-list/", requestCallback,
				1080, map, false);
	}

	/**
	 * 领取指定的卡
	 */
	static void getCard(YouHuiCardActivity activity, String cardId) {
		// Static, so the activity is passed in. The card is claimed for the uuid that onCreate
		// read from preferences.
		activity.loadingDialog.show();
		HashMap<String, Object> map = new HashMap<String, Object>();

		HashMap<String, Object> innerMap = new HashMap<String, Object>();
		innerMap.put("uuid", activity.uuid);
		innerMap.put("card_id", cardId);

		String dataStr = SignedQueryBuilder.buildSignedQuery(innerMap);

		map.put("gcdata", dataStr);

		LoginRequestAlt.request(YouHuiCardActivity.currentActivity,
				"https://api.host.example/very-wallet/vip-card/get-card/", activity.requestCallback,
				1079, map, false);
	}

	/**
	 * 在本地数据库中按名称查找城市
	 */
	static ArrayList searchCities(YouHuiCardActivity activity, String keyword) {
		// Each call opens a new readable database and closes both cursor and database before
		// returning, so the returned CityModel list does not depend on the open cursor.
		activity.database = new ShopCityDbHelper(activity).getReadableDatabase();
		ArrayList list = new ArrayList();
		// The keyword is bound as a parameter inside % wildcards, so it matches anywhere in
		// cityname. An empty keyword matches every row whose name is not null.
		Cursor cursor = activity.database.rawQuery("SELECT * FROM shopcity where cityname like ?",
				new String[] { "%" + keyword + "%" });
		for (int i = 0; i < cursor.getCount(); i++) {
			cursor.moveToPosition(i);
			CityModel model = new CityModel();
			model.setCityId(cursor.getString(cursor.getColumnIndex("cityid")));
			model.setCityName(cursor.getString(cursor.getColumnIndex("cityname")));
			model.setNameSort(cursor.getString(cursor.getColumnIndex("cityletter")));
			model.setJianxie(cursor.getString(cursor.getColumnIndex("jianxie")));
			model.setPinyin(cursor.getString(cursor.getColumnIndex("pinyin")));
			list.add(model);
		}
		cursor.close();
		activity.database.close();
		return list;
	}

	/**
	 * 请求指定城市的区域列表
	 * @param cityId cityId
	 */
	final void loadZones(String cityId) {
		// Zone filter data for one city. onCreate and a city change from handleResult both call
		// it.
		loadingDialog.show();
		HashMap<String, Object> map = new HashMap<String, Object>();

		HashMap<String, Object> innerMap = new HashMap<String, Object>();
		innerMap.put("city_id", cityId);

		String dataStr = SignedQueryBuilder.buildSignedQuery(innerMap);

		map.put("gcdata", dataStr);

		LoginRequestAlt.request(YouHuiCardActivity.currentActivity,
				"https://api.host.example/very-wallet/vip-card/get-zone-by-city/", requestCallback,
				1077, map, false);
	}

	/**
	 * 将三个筛选按钮的箭头和文字颜色恢复为默认状态
	 */
	static void resetFilterViews(YouHuiCardActivity activity) {
		// Puts all three filter buttons back to the down arrow and gray text, whichever one was
		// opened.
		activity.discountArrow.setImageResource(com.zaldetec.very.wallet.R.drawable.icon_arrow_bottom);
		activity.classifyArrow.setImageResource(com.zaldetec.very.wallet.R.drawable.icon_arrow_bottom);
		activity.businessArrow.setImageResource(com.zaldetec.very.wallet.R.drawable.icon_arrow_bottom);
		activity.businessText.setTextColor(activity.getResources().getColor(com.zaldetec.very.wallet.R.color.basegray));
		activity.classifyText.setTextColor(activity.getResources().getColor(com.zaldetec.very.wallet.R.color.basegray));
		activity.discountText.setTextColor(activity.getResources().getColor(com.zaldetec.very.wallet.R.color.basegray));
	}

	/**
	 * 创建动画的监听
	 * @param arrowView arrowView
	 */
	public final Animation.AnimationListener createAnimationListener(final View arrowView) {
		// Wraps this activity and the given arrow view in a YouHuiCardPopupAnimationListener.
		return new YouHuiCardPopupAnimationListener(this, arrowView);
	}

	/**
	 * 处理onActivityResult回调。
	 * requestCode = 301 从选择城市页面返回，得到城市id，重新加载区域和卡列表
	 * resultCode = 106 或 6 时重新加载卡列表
	 * @param requestCode requestCode
	 * @param resultCode resultCode
	 * @param data data Intent
	 */
	@Override public final void handleResult(int requestCode, int resultCode, Intent data) {
		// Example: returning from the city picker with requestCode 301 sets the name and id, then
		// loads zones and both lists for the new city. A resultCode of 106 or 6 with data only
		// reloads the cards. Nothing happens when data is null.
		if (requestCode == 301 && data != null) {
			cityName = data.getStringExtra("city");
			cityText.setText(cityName);
			cityId = data.getStringExtra("id");
			String tag = "cityid:" + cityId + ",cityName:" + cityName;

			loadZones(cityId);
			reloadCards();

		}
		if (resultCode == 106 && data != null) {
			reloadCards();
		}
		if (resultCode == 6 && data != null) {
			reloadCards();
		}
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContentLayout(com.zaldetec.very.wallet.R.layout.youhui_card_layout);

		// Read before any request, since every card request sends this uuid.
		uuid = PennyPrefs.getString(YouHuiCardActivity.currentActivity, "user_uuid",
				"");

		loadingDialog = DialogHelper.showProgressDialog(this, "加载中...");
		cityLoaded = PennyPrefs.getBoolean(YouHuiCardActivity.currentActivity,
				"isShopCityLoadSuccess", false);
		// The stored flag chooses the path: without it, the city list is requested here with an
		// empty inner map, and zones and cards are loaded for the default cityId.
		if (!cityLoaded) {
			loadingDialog.show();

			HashMap<String, Object> map = new HashMap<String, Object>();

			HashMap<String, Object> innerMap = new HashMap<String, Object>();

			String dataStr = SignedQueryBuilder.buildSignedQuery(innerMap);

			map.put("gcdata", dataStr);

			LoginRequestAlt.request(YouHuiCardActivity.currentActivity,
					"https://api.host.example/very-wallet/vip-card/get-city-list/", requestCallback,
					1076, map, false);

			// Zones and cards are requested straight away with the default cityId, without waiting
			// for the city-list reply.
			loadZones(cityId);

			reloadCards();

		} else {
			// On this path onCreate itself sends no request. It builds locationClient and hands it
			// a YouHuiCardLocationListener for this activity.
			locationClient = com.amap.api.location.f.a(this);
			locationClient.a("lbs", -1L, new YouHuiCardLocationListener(this));
			locationClient.a();
		}

		// Views are looked up only after the requests above have been sent.
		cityText = (TextView) findViewById(com.zaldetec.very.wallet.R.id.tv_city);
		backButton = (ImageView) findViewById(com.zaldetec.very.wallet.R.id.btn_left);
		searchButton = (ImageView) findViewById(com.zaldetec.very.wallet.R.id.btn_search);

		allCardTab = (TextView) findViewById(com.zaldetec.very.wallet.R.id.all_card);
		myCardTab = (TextView) findViewById(com.zaldetec.very.wallet.R.id.my_card);

		allCardList = (SingleLayoutListView) findViewById(com.zaldetec.very.wallet.R.id.all_card_lv);
		myCardList = (SingleLayoutListView) findViewById(com.zaldetec.very.wallet.R.id.my_card_lv);


		tabBar = (LinearLayout) findViewById(com.zaldetec.very.wallet.R.id.tab);
		divider = findViewById(com.zaldetec.very.wallet.R.id.line_v);

		businessLayout = (LinearLayout) findViewById(com.zaldetec.very.wallet.R.id.business_ll);
		classifyLayout = (LinearLayout) findViewById(com.zaldetec.very.wallet.R.id.classify_ll);
		discountLayout = (LinearLayout) findViewById(com.zaldetec.very.wallet.R.id.discount_ll);

		businessArrow = (ImageView) findViewById(com.zaldetec.very.wallet.R.id.business_iv);
		classifyArrow = (ImageView) findViewById(com.zaldetec.very.wallet.R.id.classify_iv);
		discountArrow = (ImageView) findViewById(com.zaldetec.very.wallet.R.id.discount_iv);

		businessText = (TextView) findViewById(com.zaldetec.very.wallet.R.id.business);
		classifyText = (TextView) findViewById(com.zaldetec.very.wallet.R.id.classify);
		discountText = (TextView) findViewById(com.zaldetec.very.wallet.R.id.discount);


		hideTitleView();
		// The all-cards list shows first, and the my-card list starts hidden.
		allCardList.setVisibility(View.VISIBLE);
		myCardList.setVisibility(View.GONE);

		// Both option lists are fixed in code: two discount orders for sortAdapter, and eight
		// categories for categoryAdapter, starting with 全部分类.
		sortOptions.clear();
		sortOptions.add("折扣最低");
		sortOptions.add("折扣最高");
		sortAdapter = new DiscountSortAdapter(this, sortOptions);

		categories.clear();
		categories.add("全部分类");
		categories.add("餐饮");
		categories.add("购物");
		categories.add("休闲娱乐");
		categories.add("丽人");
		categories.add("亲子");
		categories.add("运动健身");
		categories.add("家装");
		categoryAdapter = new DiscountSortAdapter(this, categories);

		// The adapter starts over the empty businessItems list.
		businessAdapter = new BusinessAdapter(this, businessItems);

		cityText.setOnClickListener(new CityListOpenListener(this));

		allCardTab.setOnClickListener(new LeftTabClickListener(this));
		myCardTab.setOnClickListener(new RightTabClickListener(this));

		searchButton.setOnClickListener(new SortPopupOpenListener(this));

		//我的卡列表
		myCardList.setCanLoadMore(true);
		// Both lists get the same setup: refresh on, load-more and auto load-more on, no jump back
		// to the first item after a refresh, then applySettings.
		myCardList.setCanRefresh(true);
		myCardList.setAutoLoadMore(true);
		myCardList.setMoveToFirstItemAfterRefresh(false);
		myCardList.applySettings();

		myCardAdapter = new MyCardAdapter(YouHuiCardActivity.currentActivity, myCards);
		myCardList.setListAdapter(myCardAdapter);

		myCardList.setOnItemClickListener(new ShopCardItemClickListener2(this));
		// The my-card list has its own load and refresh listeners, separate from those of the
		// all-cards list below.
		myCardList.setOnLoadListener(new LoadMoreListener2(this));
		myCardList.setOnRefreshListener(new RefreshListener(this));

		//全部卡列表
		allCardList.setCanLoadMore(true);
		allCardList.setCanRefresh(true);
		allCardList.setAutoLoadMore(true);
		allCardList.setMoveToFirstItemAfterRefresh(false);
		allCardList.applySettings();
		// The handler is passed only to VipCardAdapter; MyCardAdapter gets just the list.
		vipCardAdapter = new VipCardAdapter(YouHuiCardActivity.currentActivity, vipCards, handler);
		allCardList.setListAdapter(vipCardAdapter);

		allCardList.setOnItemClickListener(new ShopCardItemClickListener(this));
		allCardList.setOnLoadListener(new YouHuiCardLoadMoreListener(this));
		allCardList.setOnRefreshListener(new YouHuiCardFilterResetListener(this));


//		business filter
		businessLayout.setOnClickListener(new CityFilterClickListener(this));
//		category filter
		classifyLayout.setOnClickListener(new TypeFilterClickListener(this));
//		sort
		discountLayout.setOnClickListener(new SortFilterClickListener(this));
	}

	@Override protected void onDestroy() {
		super.onDestroy();
		// Only a screen with a cached city table asked for a fix; the client lets go of its listener.
		if (locationClient != null) {
			locationClient.b();
		}
	}
}
