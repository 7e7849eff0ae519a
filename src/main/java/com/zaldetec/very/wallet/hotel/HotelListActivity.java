/*
 * Hotel search results screen. onCreate turns the launching Intent's search values and one keyword
 * choice (keytype, keyid, keytext) into filter fields. It then sets up the paged hotel list, a
 * slide-out filter menu and four tab buttons, and calls loadHotels and loadZonesAndLocations.
 * loadHotels builds each request from the current fields, so changing a field before calling it
 * again changes the search, and it sends page 1 unless loadingMore is set. Replies to both
 * requests, codes 1030 and 1031, go to HotelListResponseCallback, and every listener class here
 * receives this activity and works on its fields.
 */
package com.zaldetec.very.wallet.hotel;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.adapter.HotelListAdapter;
import com.zaldetec.very.wallet.entity.HotelInfo;
import com.zaldetec.very.wallet.adapter.SlideLvAdapter;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.dialog.DialogHelper;
import com.zaldetec.very.wallet.http.LoginRequest;
import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.view.SingleLayoutListView;
import com.zaldetec.very.wallet.view.SlideMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotelListActivity extends BaseActivity {
	
	
	
	/**
	 * Keys are put in a fixed order and a later put replaces an earlier one. The keyType block
	 * runs after the persistent filters, so a pending keyword choice overrides them: areaId "5"
	 * with keyType "Location" and keyId "9" sends area_id 9.
	 */
	final void loadHotels() {
		loadingDialog.show();
        params = new HashMap<String, String>();
        params.put("city_id", cityId);
        // A latitude of "0" means no position, so lat and lng are both left out.
        if(!latitude.equals("0")){
	        params.put("lat", latitude);
	        params.put("lng", longitude);
        }
        // hotel_name comes from hotelName in either mode; the two checks differ only in which
        // keywordMode allows it.
        if(!hotelName.equals("")&&keywordMode.equals("keyword")){
        	params.put("hotel_name", hotelName);
        }
        if(!areaId.equals("")){
        	params.put("area_id", areaId);
        }
        if(!zoneId.equals("")){
        	params.put("zone_id", zoneId);
        }
        if(!brandId.equals("")){
        	params.put("brand_id", brandId);
        }
        if(!hotelName.equals("")&&keywordMode.equals("hotelname")){
        	params.put("hotel_name", hotelName);
        }
        if(!metroId.equals("")){
        	params.put("metro_id", metroId);
        }
        if(!stationId.equals("")){
        	params.put("station_id", stationId);
        }
        
        if(keyType.equals("keyword")){
        	params.put("hotel_name", keyText);
        }
        if(keyType.equals("Location")){
        	params.put("area_id", keyId);
        }
        if(keyType.equals("Zone")){
        	params.put("zone_id", keyId);
        }
        if(keyType.equals("brand")){
        	params.put("brand_id", keyId);
        }
        if(keyType.equals("hotelname")){
        	params.put("hotel_name", keyId);
        }
        if(keyType.equals("metro")){
        	params.put("metro_id", keyId);
        }
        if(keyType.equals("airport")){
        	params.put("station_id", keyId);
        }
        
        // order_type is only sent together with a non-empty order_name.
        if(!orderName.equals("")){
        	params.put("order_name", orderName);
        	params.put("order_type",""+orderType);
        }
        params.put("start_date", startDate);
        params.put("stay_day", stayDay);
        // The price bounds are indexes into priceOptions. lowPriceIndex 1 and highPriceIndex 4
        // send 150 and 600, while highPriceIndex 6 sends "max" instead of the label 不限.
        params.put("low_price", ""+priceOptions[lowPriceIndex]);
        String highPrice = highPriceIndex==6?"max":priceOptions[highPriceIndex];
        params.put("high_price", highPrice);
        params.put("rating", rating);
        if(!distance.equals("")){
        	params.put("distance", distance);
        }
        if(!userRating.equals("")){
        	params.put("user_rating", userRating);
        }
        if(!feature.equals("")){
        	params.put("feature", feature);
        }
        // pageNumber is pre-incremented, so the first load-more asks for page 2; a fresh search
        // sends page 1 and resets it.
        if(loadingMore){
        	params.put("page", ""+(++pageNumber));
        } else {
        	pageNumber = 1;
        	params.put("page", "1");
        }
        // The reply reaches requestListener under code 1030. The dialog shown at the start of this
        // method is not closed here.
        params.put("time", ""+System.currentTimeMillis());
        LoginRequest.request(currentActivity, 
		   "http://api.example/app/ctrip-hotel/hotel-list/",
		   requestListener, 1030, params, false);  
    }
	
	/**
	 * Reads city_id straight from the Intent, the same extra onCreate copied into cityId, and
	 * sends it under code 1031.
	 */
	final void loadZonesAndLocations() {
		loadingDialog.show();
        params = new HashMap<String, String>();
        params.put("city_id", intent.getStringExtra("city_id"));
        params.put("time", ""+System.currentTimeMillis());
        LoginRequest.request(currentActivity, 
        		"http://api.example/app/ctrip-area/get-zone-and-location-by-city-id/",
		   requestListener, 1031, params, false);    
	}

	/**
	 * Returns a new DimAnimationListener bound to this activity and the given view on each call.
	 */
	public final Animation.AnimationListener createAnimationListener(final View view)  
    {  
        Animation.AnimationListener animListener = new DimAnimationListener(this,view);  
        return animListener;  
    }  
	
	/**
	 * clearAnimation cancels any running slide so the new one replaces it. Only VISIBLE and GONE
	 * start an animation; any other value just stops the current one.
	 */
	protected final void animateBottomBar(int newVisibility)
	{
		bottomLayout.clearAnimation();
		
		switch (newVisibility)
		{
			case View.VISIBLE:
			{
				bottomLayout.startAnimation(showAnimation);
				break;
			}
			case View.GONE:
			{
				bottomLayout.startAnimation(hideAnimation);
			}
		}	
	}
	
	SlideLvAdapter slideAdapter;//侧滑的adapter 
	StarPopup starPopup;
	SortPopup sortPopup;
	HotelListAdapter hotelAdapter;
	boolean isSlideOpen = false;
	List cityList = new ArrayList();
	Map filterMap = new HashMap();
	List<Map> areaList = new ArrayList();
	List zoneList = new ArrayList();
	List brandList = new ArrayList();
	List<Map> metroList = new ArrayList();
	List starList = new ArrayList();
	Map starMap = new HashMap();
	List featureList	= new ArrayList();
	Map featureMap  = new HashMap();
	
	int dividerIndex = 0;
	/**侧滑项目数据集*/
	List<Map> slideItems = new ArrayList();
	/**酒店项目数据集*/
	List<HotelInfo> hotelItems = new ArrayList();
	/**
	 * Index 6 is the no-limit label. lowPriceIndex and highPriceIndex, 0 and 6 by default, select
	 * entries from this array.
	 */
	private String[] priceOptions = {"0","150","300","450","600","1000","不限"};
	int lowPriceIndex = 0 ;
	int highPriceIndex = 6;
	String orderName = "";
	int orderType  = 0;
	private String keyName  = "";
	String startDate;
	String stayDay;
	int pageNumber = 1;
	
	/**
	 * In loadHotels this decides between asking for the next page and starting a fresh search at
	 * page 1.
	 */
	boolean loadingMore = false;
	boolean isFirstLoad = false;
	String cityId;
	private String latitude;
	private String longitude;
	private String lowPrice;
	private String highPrice;
	String rating;
	/**
	 * These three hold one keyword choice that loadHotels applies on top of the persistent filter
	 * fields. onCreate copies the Intent's choice into those fields and then blanks these three.
	 */
	String keyId;
	String keyText;
	String keyType;
	/**
	 * The empty-string defaults make loadHotels leave these filters out until they are set.
	 */
	String areaId = "";
	String zoneId = "";
	String brandId = "";
	private String stationId = "";
	String feature = "";
	private String distance = "";
	private String userRating = "";
	String cityName;
	
	/**
	 * Values 1 to 4 choose which tab icon updateSortIcons highlights; 5 matches none of its
	 * branches.
	 */
	private final int sortAreaType = 1;	
	private final int sortPriceType = 2;
	private final int sortStarType = 3;
	private final int sortPoiType = 4;
	private final int sortFilterType = 5;
	private String hotelName = "";
	private String keywordMode = "";
	private String metroId = "";
	private Button slideOpenButton,slideCancelButton;
	private ImageView filterIcon,poiIcon, starIcon, sortIcon;
	ImageView brandIcon, featureIcon;
	private LinearLayout areaLayout,starLayout,sortLayout,bottomLayout;
	LinearLayout poiLayout;
	/**
	 * TranslateAnimation takes absolute pixels: hide slides the bar from 0.1 to 100 px down and
	 * show slides it back. onCreate gives both 750 ms and makes them keep their end position.
	 */
	private Animation hideAnimation = new TranslateAnimation(0.1f, 0.1f, 0.1f, 100.0f); 
	private Animation showAnimation = new TranslateAnimation(0.1f, 0.1f, 100.0f, 0.1f); 
	int sortIndex;
	int priceIndex;
	// The star popup's choice; 6 (不限) until a star cell is tapped.
	int filterIndex = 6;
	SingleLayoutListView hotelListView;
	ListView slideListView;
	ProgressDialog loadingDialog;
	SlideMenu slideMenu;
	Intent intent;
	TextView areaText,starText,priceText,filterText;
	Handler handler = new HotelListHandler(this);
	private ResponseCallback requestListener = new HotelListResponseCallback(this);
	/**
	 * Loads all eight drawables on every call and sets exactly one pressed icon: 1 highlights
	 * filterIcon, 2 poiIcon, 3 starIcon and 4 sortIcon. Any other value, including 5, changes
	 * nothing.
	 */
	public final void updateSortIcons(int sortType) {
		Drawable filterIconNormal,poiIconNormal,starIconNormal,sortIconNormal,filterIconPressed,poiIconPressed,starIconPressed,sortIconPressed;
		sortIconNormal = getResources().getDrawable(R.drawable.icon_hotel_paixu);
		sortIconPressed = getResources().getDrawable(R.drawable.icon_hotel_paixu_pressed);
		poiIconNormal = getResources().getDrawable(R.drawable.icon_hotel_poi);
		poiIconPressed = getResources().getDrawable(R.drawable.icon_hotel_poi_pressed);
		starIconNormal = getResources().getDrawable(R.drawable.icon_hotel_star);
		starIconPressed = getResources().getDrawable(R.drawable.icon_hotel_sta_pressed);
		filterIconNormal = getResources().getDrawable(R.drawable.icon_hotel_shaixuan);
		filterIconPressed = getResources().getDrawable(R.drawable.icon_hotel_shaixuan_pressed);
		if (sortType == sortAreaType) {
			filterIcon.setImageDrawable(filterIconPressed);
			poiIcon.setImageDrawable(poiIconNormal);
			starIcon.setImageDrawable(starIconNormal);
			sortIcon.setImageDrawable(sortIconNormal);
		} else if (sortType ==sortPriceType) {
			filterIcon.setImageDrawable(filterIconNormal);
			poiIcon.setImageDrawable(poiIconPressed);
			starIcon.setImageDrawable(starIconNormal);
			sortIcon.setImageDrawable(sortIconNormal);
		} else if (sortType ==sortStarType) {
			filterIcon.setImageDrawable(filterIconNormal);
			poiIcon.setImageDrawable(poiIconNormal);
			starIcon.setImageDrawable(starIconPressed);
			sortIcon.setImageDrawable(sortIconNormal);
		} else if (sortType  ==sortPoiType) {
			filterIcon.setImageDrawable(filterIconNormal);
			poiIcon.setImageDrawable(poiIconNormal);
			starIcon.setImageDrawable(starIconNormal);
			sortIcon.setImageDrawable(sortIconPressed);
		}
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContentLayout(R.layout.hotel_center_list);
		// This one dialog is held and shown again by both load methods.
		loadingDialog = DialogHelper.showProgressDialog(this, "加载中...");	   
		intent = getIntent();
		cityName = intent.getStringExtra("city_name");
		cityId = intent.getStringExtra("city_id");
		latitude = intent.getStringExtra("lat");
		longitude = intent.getStringExtra("lng");
		stayDay = intent.getStringExtra("stay_day");
		startDate = intent.getStringExtra("start_date");
		lowPrice = intent.getStringExtra("low_price");
		highPrice = intent.getStringExtra("high_price");
		rating = intent.getStringExtra("rating");
		
		keyId = intent.getStringExtra("keyid");
		keyText = intent.getStringExtra("keytext");
		keyType = intent.getStringExtra("keytype");

		// Turns the incoming keyword choice into the matching persistent filter. Hotel-name
		// keywords also record keywordMode, so keyType "hotelname" with keyId "H1" sets hotelName
		// "H1" and keywordMode "hotelname".
		if(keyType.equals("keyword")){
        	hotelName =  keyText;
        	keywordMode = "keyword";
        }
        if(keyType.equals("Location")){
        	areaId =  keyId;
        }
        if(keyType.equals("Zone")){
        	zoneId =  keyId;
        }
        if(keyType.equals("brand")){
        	brandId =  keyId;
        }
        if(keyType.equals("hotelname")){
        	hotelName =  keyId;
        	keywordMode = "hotelname";
        }
        if(keyType.equals("metro")){
        	metroId =  keyId;
        }
        if(keyType.equals("airport")){
        	stationId =  keyId;
        }
        
      //重置关键词
		keyId = "";
		keyText = "";
		keyType = "";
		
		// startflag and endflag must be integer strings from 0 to 6, because loadHotels indexes
		// priceOptions with them.
		lowPriceIndex = Integer. parseInt(intent.getStringExtra("startflag"));
		highPriceIndex = Integer. parseInt(intent.getStringExtra("endflag"));
		
		hideAnimation.setDuration(750);
		hideAnimation.setFillAfter(true);
		
		showAnimation.setDuration(750);
		showAnimation.setFillAfter(true);

		hotelListView = (SingleLayoutListView) findViewById(R.id.hotel_listview);
		areaLayout = (LinearLayout) findViewById(R.id.one);
		starLayout = (LinearLayout) findViewById(R.id.two);
		sortLayout = (LinearLayout) findViewById(R.id.four);
		poiLayout = (LinearLayout) findViewById(R.id.three);
		bottomLayout = (LinearLayout)findViewById(R.id.bottom);

		slideMenu = (SlideMenu) findViewById(R.id.slide_menu);
		slideOpenButton = (Button) findViewById(R.id.btn_slide);
		slideCancelButton = (Button) findViewById(R.id.btn_slide_cancle);
		slideListView = (ListView) findViewById(R.id.slidelv);
		brandIcon = (ImageView) findViewById(R.id.slidebrand);
		featureIcon = (ImageView) findViewById(R.id.slidefeat);
		filterIcon = (ImageView) findViewById(R.id.logoa);
		poiIcon = (ImageView) findViewById(R.id.logob);
		starIcon = (ImageView) findViewById(R.id.logoc);
		sortIcon = (ImageView) findViewById(R.id.logod);
		filterText = (TextView)findViewById(R.id.shaiText);
		areaText = (TextView)findViewById(R.id.areaText);
		starText = (TextView)findViewById(R.id.starText);
		priceText = (TextView)findViewById(R.id.paText);
		setTitleText(cityName);
		clearRightButtonBackground();
		//设置listview
		hotelAdapter = new HotelListAdapter(currentActivity, hotelItems);
		hotelListView.bindAdapter(hotelAdapter);
		// Load-more is on and pull-to-refresh is off; the list's load requests go to
		// HotelListRefreshCallback.
		hotelListView.setCanLoadMore(true);
		hotelListView.setCanRefresh(false);
		hotelListView.setAutoLoadMore(true);
		hotelListView.setMoveToFirstItemAfterRefresh(false);
		hotelListView.applySettings();
		hotelListView.setOnItemClickListener(new HotelItemClickListener(this));
		hotelListView.setRefreshCallback(new HotelListRefreshCallback(this));
		hotelListView.setOnTouchListener(new TouchVisibilityListener(this));
		
		//设置侧滑
		slideAdapter = new SlideLvAdapter(currentActivity, slideItems);
		slideListView.setAdapter(slideAdapter);
		slideListView.setOnItemClickListener(new FilterItemClickListener(this));
		brandIcon.setOnClickListener(new BrandFilterClickListener(this));
		featureIcon.setOnClickListener(new FeatureFilterClickListener(this));
		
		slideOpenButton.setOnClickListener(new ConfirmSelectionListener(this));
		slideCancelButton.setOnClickListener(new ClearFilterClickListener(this));
		
		//设置条件点击
		areaLayout.setOnClickListener(new SortTabClickListener(this));
		sortLayout.setOnClickListener(new FilterPopupClickListener(this));
		starLayout.setOnClickListener(new ListTabClickListener(this));
		poiLayout.setOnClickListener(new PopupTabClickListener(this));
		// Both requests go out together. Each shows the same loading dialog, and their replies
		// reach the same callback under codes 1030 and 1031.
		loadHotels();
		loadZonesAndLocations();
	}
}
