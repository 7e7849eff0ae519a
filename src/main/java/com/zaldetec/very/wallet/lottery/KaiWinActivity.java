package com.zaldetec.very.wallet.lottery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ListView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.adapter.KaiWinAdapter;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.entity.KaiJiangInfo;
import com.zaldetec.very.wallet.net.DataCallback;
import com.zaldetec.very.wallet.http.LoginRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Prize-detail screen for one lottery. The code id arrives as the "codeid" extra and is sent to
 * the server as gameId.
 */
public class KaiWinActivity extends BaseActivity {
	ListView listView;
	KaiWinAdapter adapter;
	Button nextBet;
	List kjList = new ArrayList();
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};
	String gameId;

	/**
	 * The code id is carried as a String, and onCreate reads it back with getStringExtra.
	 */
	public static void start(Context context, String codeid) {
		Intent intent = new Intent(context, KaiWinActivity.class);
		intent.putExtra("codeid", codeid);
		context.startActivity(intent);
	}

	private DataCallback dataCallback = new DataCallback() {
		// On success, the rows in "details" are appended to kjList and the adapter is rebuilt over
		// it. A missing "details" array throws JSONException. A false flag returns false.
		public boolean processData(Object paramObject, boolean paramBoolean) throws JSONException {
			if (paramBoolean) {
				String str = paramObject.toString();
				if (LotteryApi.checkErrorCode(str)) {
					JSONObject json  = new JSONObject(str);
					JSONArray list = json.getJSONArray("details");
					int len = list.length();
					for (int i = 0; i < len; i++) {
						JSONObject obj = list.getJSONObject(i);
						KaiJiangInfo info = new KaiJiangInfo();
						info.cid = obj.optInt("codeid");
						info.codename = obj.optString("codename");
						info.cmsg = obj.optString("cmsg");
						info.datecode = obj.optString("datecode");
						info.fsmsg = obj.optString("fsmsg");
						info.color = obj.optString("color");
						info.count = obj.optString("count");
						info.num = obj.optString("num");
						info.money = obj.optString("money");
						info.type = obj.optString("type");
						kjList.add(info);
					}
					adapter = new KaiWinAdapter(currentActivity, kjList);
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
		inflateContentLayout(R.layout.kai_win_layout);
		Intent intent = getIntent();
		// This is null when the activity was started without going through start().
		gameId = intent.getStringExtra("codeid");
		listView = (ListView) findViewById(R.id.kai_lv);
		nextBet = (Button) findViewById(R.id.next_bet);
		setTitleText("开奖");
		getRightButton().setText("");
		clearRightButtonBackground();

		List list = new ArrayList();
		for (int i = 0; i < 10; i++) {
			KaiJiangInfo ssqInfo = new KaiJiangInfo();
			list.add(ssqInfo);
		}

		adapter = new KaiWinAdapter(currentActivity, kjList);
		listView.setAdapter(adapter);
		nextBet.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The bet-again button closes this screen and returns to the previous one.
				finish();
			}
		});

		params = new HashMap<String, String>();
		params.put("gameId", gameId);
		LoginRequest.request(currentActivity, "https://lottery-api.example/app/lottery/win-list/", dataCallback, 1045, params, false);
	}
}
