package com.zaldetec.very.wallet.lottery;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.adapter.KaiJiangAdapter;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.entity.KaiJiangInfo;
import com.zaldetec.very.wallet.global.Constants;
import com.zaldetec.very.wallet.net.DataCallback;
import com.zaldetec.very.wallet.http.LoginRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class KaiJiangActivity extends BaseActivity {
	ListView listView;
	KaiJiangAdapter adapter;
	List kjList = new ArrayList();
	/**
	 * OPEN_WIN opens the draw-detail screen, using the message object as the code id.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == Constants.OPEN_WIN) {
				KaiWinActivity.start(currentActivity, String.valueOf(msg.obj));
			}
		}
	};
	private DataCallback dataCallback = new DataCallback() {
		// On success, the entries in "lists" are appended to kjList. Missing fields fall back to
		// optInt/optString defaults. A missing "lists" array throws JSONException. A false flag is
		// reported as not handled.
		public boolean processData(Object paramObject, boolean paramBoolean) throws JSONException { 
			if (paramBoolean) {
				String str = paramObject.toString();
				if (LotteryApi.checkErrorCode(str)) {
					JSONObject json  = new JSONObject(str);
					JSONArray list = json.getJSONArray("lists"); 
					int len = list.length();
					for (int i = 0; i < len; i++) {
						JSONObject obj = list.getJSONObject(i);
						KaiJiangInfo info = new KaiJiangInfo();
						info.cid = obj.optInt("codeid");
						info.codename = obj.optString("codename");
						info.time = obj.optString("time");
						info.issure = obj.optString("issure");
						info.cmsg = obj.optString("cmsg");
						info.datecode = obj.optString("datecode");
						info.fsmsg = obj.optString("fsmsg");
						info.color = obj.optString("color");
						info.count = obj.optString("count");
						kjList.add(info);
					}
					adapter = new KaiJiangAdapter(currentActivity, kjList);
					listView.setAdapter(adapter);
				}
				return true;
			}
			
			return false;
		}
	};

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

		// The adapter is bound to kjList right away, so a tap position always indexes the same
		// list the adapter shows.
		adapter = new KaiJiangAdapter(currentActivity, kjList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// The numeric cid is passed to KaiWinActivity as a string.
				KaiJiangInfo info = (KaiJiangInfo) kjList.get(position);
				KaiWinActivity.start(currentActivity, String.valueOf(info.cid));
			}
		});

		params = new HashMap<String, String>();
		params.put("uuid", "ss");
		params.put("type", "all");
		LoginRequest.request(currentActivity, "https://lottery-api.example/app/lottery/win-cover/", dataCallback, 1059, params, true);
	}
}
