/*
 * Shows a paged list of group-buy deals for a city, with food, area and sort tabs and a search
 * button. On start it derives the city from the located area, then sends three requests (deals,
 * categories, regions). These share one callback and are told apart by request codes 1042, 1043
 * and 1044. Filter fields such as region, category, keyword, sort and page live on the activity
 * and are read each time loadTuans builds its parameters, so changing one and calling loadTuans
 * applies it.
 */
package com.zaldetec.very.wallet.tuan;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.adapter.TuanAdapter;
import com.zaldetec.very.wallet.adapter.TuanChildAreaAdapter;
import com.zaldetec.very.wallet.adapter.TuanListAdapter;
import com.zaldetec.very.wallet.adapter.TuanParentAreaAdapter;
import com.zaldetec.very.wallet.adapter.TuanSortAdapter;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.dialog.DialogHelper;
import com.zaldetec.very.wallet.entity.TuanParentArea;
import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.view.SingleLayoutListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TuanListActivity extends BaseActivity {

	TextView foodView;
	TextView cityView;
	TextView sortView;
	SingleLayoutListView listView;
	LinearLayout titleBar;
	TuanParentAreaAdapter parentAreaAdapter;
	TuanChildAreaAdapter childAreaAdapter;
	TuanListAdapter listAdapter;
	TuanAdapter tuanAdapter;
	TuanSortAdapter sortAdapter;
	ProgressDialog loadingDialog;
	TuanParentArea parentArea;
	int selectedIndex;
	boolean foodMenuOpen = false;
	boolean cityMenuOpen = false;
	boolean sortMenuOpen = false;
	/**
	 * Both animations move the view vertically by about 100 pixels, down for showAnim and back up
	 * for hideAnim, with the x offset fixed.
	 */
	private Animation showAnim = new TranslateAnimation(0.1f, 0.1f, 0.1f, 100f);
	private Animation hideAnim = new TranslateAnimation(0.1f, 0.1f, 100f, 0.1f);

	String cityName;
	List tuanList = new ArrayList();
	List categoryList = new ArrayList();
	List regionList = new ArrayList();
	List childAreaList = new ArrayList();
	List parentAreaList = new ArrayList();
	List radiusList = new ArrayList();
	List sortNames = new ArrayList();
	List keywordList = new ArrayList();

	/**
	 * When true, loadTuans requests the page after the current one. Otherwise it restarts at page
	 * 1.
	 */
	boolean loadingMore = false;
	/**
	 * Adds the device latitude and longitude to deal queries. It is turned off once a city is
	 * picked by hand.
	 */
	boolean useLocation = true;
	int page = 1;
	/**
	 * An empty string means no filter, because loadTuans sends these fields only when they are
	 * non-empty.
	 */
	String radius = "";
	String region = "";
	String category = "";
	String keyword = "";
	/**
	 * sort and limit are sent with every deal query, as strings.
	 */
	int sort = 1;
	int limit = 40;

	/**
	 * Region used only by loadCategories, kept separate from the region filter of deal queries.
	 */
	String regionFilter = "";

	boolean areaLoaded = false;
	boolean categoryLoaded = false;

	Handler handler = new TuanListHandler(this);
	private ResponseCallback callback = new TuanDataCallback(this);

	public static void start(Context context) {
		Intent intent = new Intent(context, TuanListActivity.class);
		context.startActivity(intent);
	}

	void loadTuans(String cityName) {
		loadingDialog.show();
		// params gets a new map on every request, so filters from an earlier call are not carried
		// over.
		params = new HashMap();
		params.put("city", cityName);
		if(useLocation) {
			params.put("latitude", "" + MyApplication.latitude);
			params.put("longitude", "" + MyApplication.longitude);
		}
		if(!radius.equals("")) {
			params.put("radius", radius);
		}
		if(!region.equals("")) {
			params.put("region", region);
		}
		if(!category.equals("")) {
			params.put("category", category);
		}
		if(!keyword.equals("")) {
			params.put("keyword", keyword);
		}
		params.put("sort", sort + "");
		params.put("limit", limit + "");
		// Each load-more call raises page by one before sending it, so the counter always equals
		// the last page requested.
		if(loadingMore) {
			page++;
			params.put("page", page + "");
		} else {
			// A fresh load restarts paging, so the next pull asks for page 2.
			page = 1;
			params.put("page", "1");
		}
		com.zaldetec.very.wallet.http.LoginRequest.request(currentActivity, "http://api.example/app/dianping/tuan-search/", callback, 1042, params, false);
	}

	final void loadCategories() {
		loadingDialog.show();
		params = new HashMap();
		// Reads the cityName field rather than taking a parameter, so cityName must be set before
		// this runs.
		params.put("city", cityName);
		if(!regionFilter.equals("")) {
			params.put("region", regionFilter);
		}
		com.zaldetec.very.wallet.http.LoginRequest.request(currentActivity, "http://api.example/app/dianping/tuan-category/", callback, 1043, params, false);
	}

	private void loadRegions() {
		loadingDialog.show();
		params = new HashMap();
		params.put("city", cityName);
		com.zaldetec.very.wallet.http.LoginRequest.request(currentActivity, "http://api.example/app/dianping/tuan-city-regions/", callback, 1044, params, false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContentLayout(R.layout.tuan_list_layout);
		showAnim.setDuration(750);
		showAnim.setFillAfter(true);
		hideAnim.setDuration(750);
		hideAnim.setFillAfter(true);
		foodView = (TextView) findViewById(R.id.food);
		cityView = (TextView) findViewById(R.id.city);
		sortView = (TextView) findViewById(R.id.paixu);
		listView = (SingleLayoutListView) findViewById(R.id.tuan_listview);
		titleBar = (LinearLayout) findViewById(R.id.title);
		
		// One progress dialog is shared by all three loads, and each load shows it.
		loadingDialog = DialogHelper.showProgressDialog(this, "加载中...");
		int length;
		// A missing location, or the text null, falls back to a fixed default city.
		if(MyApplication.locationArea == null || MyApplication.locationArea.equals("null")) {
			cityName = "上海";
			length = 0;
		} else {
			length = MyApplication.locationArea.length();
		}
		// The last character of the located area is dropped, so a four-character area keeps its
		// first three.
		if(length > 1) {
			cityName = MyApplication.locationArea.substring(0, length - 1);
		}
		setTitleText(cityName);
		// The three requests go out back to back without waiting for each other.
		loadTuans(cityName);
		loadCategories();
		loadRegions();
		getTitleTextView().setOnClickListener(new CityPickClickListener(this));
		Drawable drawable = getResources().getDrawable(R.drawable.icon_arrow_bottom);
		// setCompoundDrawables needs explicit bounds, so the arrow gets its minimum size before it
		// is placed to the right of the title.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		getTitleTextView().setCompoundDrawables(null, null, drawable, null);
		getTitleTextView().setCompoundDrawablePadding(5);
		setRightButtonBackground(R.drawable.icon_tuan_search);
		getRightButton().setOnClickListener(new SearchClickListener(this));
		sortNames.clear();
		sortNames.add("默认排序");
		sortNames.add("价格最低");
		sortNames.add("价格最高");
		sortNames.add("人气最高");
		sortNames.add("发布最新");
		sortNames.add("即将结束");
		sortNames.add("距离最近");
		sortAdapter = new TuanSortAdapter(this, sortNames);
		listView.setCanRefresh(true);
		// The next page comes through the load-more footer, where TuanRefreshListener is handed.
		listView.setCanLoadMore(true);
		listView.setAutoLoadMore(true);
		listView.setMoveToFirstItemAfterRefresh(false);
		listView.init();
		listAdapter = new TuanListAdapter(currentActivity, tuanList);
		listView.setListAdapter(listAdapter);
		listView.setOnRefreshListener(new TuanRefreshListener(this));
		listView.setOnItemClickListener(new TuanItemClickListener(this));
		listView.setOnTouchListener(new ProgressVisibilityTouchListener(this));
		foodView.setOnClickListener(new FoodTabClickListener(this));
		cityView.setOnClickListener(new CityTabClickListener(this));
		sortView.setOnClickListener(new SortTabClickListener(this));
		cityView.setClickable(false);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// City picker result: the new city turns off location and clears region, category and the
		// category region filter. It then reloads deals, categories and regions. Keyword and sort
		// are kept.
		if (requestCode == 300 && intent != null && resultCode == 9999) {
			cityName = intent.getStringExtra("city");
			useLocation = false;
			region = "";
			category = "";
			regionFilter = "";
			String cityId = intent.getStringExtra("id");
			setTitleText(cityName);
			loadTuans(cityName);
			loadCategories();
			loadRegions();
		} else if (requestCode == 100 && intent != null && resultCode == 9998) {
			keyword = intent.getStringExtra("keyword");
			loadTuans(cityName);
		}
	}

	public final Animation.AnimationListener createAnimationListener(final View view) {
		// Height and visibility are read when the listener is built, not when the animation runs,
		// so the listener should be built just before the animation starts.
		final int height = view.getMeasuredHeight();
		final boolean isOpen;
		if(view.getVisibility() == View.GONE) {
			isOpen = false;
		}else{
			isOpen = true;
		}
		return new Animation.AnimationListener() {

			@Override
			public final void onAnimationStart(Animation animation) {
				// An open view is shifted up by its own height through a negative top margin as
				// the animation starts, then set to GONE at the end. A closed view is made VISIBLE
				// at the start so that the animation can be seen.
				if(isOpen) {
					MarginLayoutParams params = (MarginLayoutParams) view.getLayoutParams();
					params.topMargin = -height;
					view.setLayoutParams(params);
				} else {
					view.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public final void onAnimationEnd(Animation animation) {
				if(isOpen) {
					view.setVisibility(View.GONE);
				}
			}

			@Override
			public final void onAnimationRepeat(Animation animation) {
			}

		};
	}

	protected final void animateTitleBar(int type) {
		// Clearing first stops any running title-bar animation. A GONE type starts showAnim and
		// VISIBLE starts hideAnim; any other value leaves the bar still.
		titleBar.clearAnimation();
		switch (type) {
		case View.GONE:
			titleBar.startAnimation(showAnim);
			break;
		case View.VISIBLE:
			titleBar.startAnimation(hideAnim);
			break;
		}
	}

}
