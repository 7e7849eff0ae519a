/*
 * Balance screen: onCreate shows the cached user_surplus and wires the balance, recharge and
 * withdraw rows to their listeners. Each onResume builds a fresh balance request from a signed
 * query of the uuid sent as gcdata, the telephone packed into meng_data, and a timestamp, and
 * sends it with id 1047 to requestCallback.
 */
package com.zaldetec.very.wallet.usersetting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.http.LoginRequestAlt;
import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.util.PennyPrefs;
import com.zaldetec.very.wallet.util.RequestBuilder;
import com.zaldetec.very.wallet.util.SignedQueryBuilder;

import java.util.HashMap;

public class UserBalanceActivity extends BaseActivity {
	
	public static void start(Context ctx) {
		Intent intent = new Intent(ctx,UserBalanceActivity.class);
		ctx.startActivity(intent);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContentLayout(R.layout.activity_user_balance);
		
		balanceLayout = (LinearLayout) findViewById(R.id.my_balance_balance);
		rechargeLayout = (LinearLayout) findViewById(R.id.my_balance_recharge);		
		withdrawLayout = (LinearLayout) findViewById(R.id.my_balance_withdraw);
		balanceText = (TextView) findViewById(R.id.yue_text);
		// Shows the value saved in preferences, or empty text when none is saved.
		balanceText.setText(PennyPrefs.getString(this, "user_surplus", ""));
		
		
		setTitleText("用户余额");
		hideRightButton();
		
		balanceLayout.setOnClickListener(new BalanceListClickListener(this));
		
		rechargeLayout.setOnClickListener(new ComingSoonClickListener(this));
		
		withdrawLayout.setOnClickListener(new WithdrawClickListener2(this));

	}
	
	@Override
	protected void onResume() {
		// The request is made in onResume rather than onCreate, so returning from another screen
		// triggers a new balance fetch.
		super.onResume();
	
		String uuid = PennyPrefs.getString(currentActivity, "user_uuid", "");
		HashMap<String, String> params = new HashMap<String, String>();
		// originMap holds only uuid and goes through SignedQueryBuilder; params is the map
		// actually sent.
		HashMap<String, String> originMap = new HashMap<String, String>();
		originMap.put("uuid", uuid);

		String sing=SignedQueryBuilder.buildSignedQuery(originMap);
		params.put("gcdata", sing);
		String url = "http://api.example/service/user/get-user-surplus/";

		HashMap<String, String> md = new HashMap<>();
		md.put("USRMP", PennyPrefs.getString(currentActivity,
				"user_telephone", ""));
		params.put("meng_data", RequestBuilder.buildRequest(md, this));
		long timeStamp = System.currentTimeMillis();
		String time = String.valueOf(timeStamp);
		params.put("time", time);

		// 1047 lets the callback tell this reply apart from others.
		LoginRequestAlt.request(currentActivity, url, requestCallback, 1047, params, false);
	}
	
	private LinearLayout balanceLayout;
	private LinearLayout rechargeLayout;
	private LinearLayout withdrawLayout;
	TextView balanceText;
	
	Handler handler = new UserBalanceHandler(this);

	/**
	 * Initialized at construction, so it exists before the first onResume request.
	 */
	private ResponseCallback requestCallback = new UserBalanceCallback(this);

}
