/*
 * Lists lottery draw results. onCreate binds KaiJiangAdapter to the still empty kaiJiangItems list
 * and then posts a request to the win-cover endpoint. WinInfoCallback receives the reply and works
 * with handler, while row taps go to WinItemClickListener.
 */
package com.zaldetec.very.wallet.lottery;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.adapter.KaiJiangAdapter;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.entity.KaiJiangInfo;
import com.zaldetec.very.wallet.http.LoginRequest;
import com.zaldetec.very.wallet.http.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class KaiJiangActivity extends BaseActivity {
	ListView listView;
	KaiJiangAdapter adapter;
	List kaiJiangItems = new ArrayList();
	/**
	 * Shows the parsed draws or an error toast on the UI thread.
	 */
	Handler handler = new KaiJiangHandler(this);
	/**
	 * Receives the reply of the request made at the end of onCreate.
	 */
	private ResponseCallback dataCallback = new WinInfoCallback(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContentLayout(R.layout.kaijiang_layout);
		listView = (ListView) findViewById(R.id.kai_lv);
		setTitleText("开奖");
		getRightButton().setText("开奖推送");
		clearRightButtonBackground();

		List list = new ArrayList();
		for (int i = 0; i < 10; i++) {
			KaiJiangInfo ssqInfo = new KaiJiangInfo();
			list.add(ssqInfo);
		}

		// The adapter is bound to kaiJiangItems right away, so a tap position always indexes the
		// same list the adapter shows.
		adapter = new KaiJiangAdapter(currentActivity, kaiJiangItems);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new WinItemClickListener(this));

		// params is inherited from BaseActivity and replaced here; the request sends a fixed uuid
		// and the type "all".
		params = new HashMap<String, String>();
		params.put("uuid", "ss");
		params.put("type", "all");
		LoginRequest.request(currentActivity, "https://lottery-api.example/app/lottery/win-cover/", dataCallback, 1059, params, true);
	}
}
