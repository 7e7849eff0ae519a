/*
 * Lists the shops tied to one card. onCreate reads card_id from the intent, builds a
 * ShopListAdapter over the shops list and the handler, and then requests the shop list for that
 * card. The reply goes to ShopListCallback.
 */
package com.zaldetec.very.wallet.veryshop;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.adapter.ShopListAdapter;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.dialog.DialogHelper;
import com.zaldetec.very.wallet.http.LoginRequestAlt;
import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.util.SignedQueryBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 切换门店页面
public class ShopChangeActivity extends BaseActivity {
	ListView shopListView;
	/**
	 * This same list instance is handed to ShopListAdapter in onCreate.
	 */
	List shops = new ArrayList();
	ShopListAdapter adapter;
	ProgressDialog loadingDialog;
	private String cardId;
	Handler handler = new ShopChangeHandler(this);
	private ResponseCallback responseListener = new ShopListCallback(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContentLayout(R.layout.shop_change_layout);
		cardId = getIntent().getStringExtra("card_id");
		loadingDialog = DialogHelper.showProgressDialog(this, "加载中...");
		shopListView = (ListView) findViewById(R.id.shop_list);
		hideRightButton();
		setTitleText("选择门店");
		// The adapter is given the handler as well as the list and the activity.
		adapter = new ShopListAdapter(currentActivity, shops, handler);
		shopListView.setAdapter(adapter);
		// The request goes out last, after the loading dialog and the adapter exist.
		shopListLoading(cardId);
	}
	
	// 加载门店列表
	private void shopListLoading(String card_id) {
		loadingDialog.show();
		Map<String, Object> header = new HashMap<String, Object>();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("card_id", card_id);
		header.put("gcdata", SignedQueryBuilder.buildSignedQuery(params));
		// Only card_id is signed into gcdata, with no uuid, and the request carries number 1083.
		LoginRequestAlt.request(currentActivity, "https://shop-api.example/vip-card/get-card-shop-list/", responseListener, 1083, header, false);
	}
}
