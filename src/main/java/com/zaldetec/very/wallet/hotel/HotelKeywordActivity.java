/*
 * Keyword search screen for hotels in one city. If the city id extra is empty, onCreate shows a
 * toast and closes at once. Otherwise it requests the city's keyword data under code 1018 and
 * hands the text box, confirm button and expandable groups to listener classes that each receive
 * this activity. The tag lists and childMap start empty and are package-visible fields that those
 * listeners and HotelKeywordHandler can reach.
 */
package com.zaldetec.very.wallet.hotel;

import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ExpandableListView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.adapter.FollowListViewAdapter;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.http.LoginRequest;
import com.zaldetec.very.wallet.http.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotelKeywordActivity extends BaseActivity {
	
	static int requestCode = 201;
	private static int resultCode = 202;
	List<FollowListViewAdapter.TreeNode> searchList;
	private Button cityButton;
	ExpandableListView expandableListView;
	private Button okButton;
	FollowListViewAdapter followAdapter;
	public List suggestions;
	public AutoCompleteTextView autoText;
	public ArrayAdapter suggestionAdapter;
	String cityId;
	List groupHeaders = new ArrayList();
	Map childMap = new HashMap();
	List hotTags = new ArrayList();
	List historyTags = new ArrayList();
	List areaTags = new ArrayList();
	List brandTags = new ArrayList();
	List poiTags = new ArrayList();
	List metroTags = new ArrayList();
	Handler handler = new HotelKeywordHandler(this);
	private ResponseCallback requestListener = new HotelKeywordResponseListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContentLayout(R.layout.activity_hotel_keyword);
		// ADJUST_PAN moves the window so the focused text box stays visible when the keyboard
		// opens, instead of resizing the layout.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		cityId = getIntent().getStringExtra("city_id");
		// Returning right after finish() keeps a closing screen from sending the request or wiring
		// any views.
		if(cityId.equals("")){
			showToast("未选择城市");
			finish();
			return;
		}
		params = new HashMap<String,String>();
		params.put("city_id", cityId);
		params.put("time", ""+System.currentTimeMillis());
		// The request goes out before the views are looked up; its reply reaches requestListener
		// under code 1018.
		LoginRequest.request(currentActivity, 
				"http://api.example/app/ctrip-area/get-keywords-by-city-id/",
				requestListener, 1018, params, true);
		autoText = (AutoCompleteTextView)findViewById(R.id.auto);
		expandableListView = (ExpandableListView)findViewById(R.id.expandableListView);
		okButton = (Button)findViewById(R.id.btn_ok);
		cityButton = getRightButton();
		setTitleText("关键字");
		clearRightButtonBackground();
		// The right button always reads 上海, whatever city id was passed in.
		cityButton.setText("上海");
		cityButton.setTextSize(16.0f);
		okButton.setOnClickListener(new KeywordConfirmClickListener(this));
		// suggestions is created before the text watcher and item listener that use the activity
		// are attached.
		suggestions = new ArrayList();
		autoText.addTextChangedListener(new KeywordTextWatcher(this));
		autoText.setOnItemClickListener(new KeywordItemClickListener(this));
		expandableListView.setOnGroupExpandListener(new GroupExpandListener(this));
		expandableListView.setOnGroupCollapseListener(new GroupCollapseListener(this));
	}
}
