/*
 * Lists the draws of one game and offers a button to bet on it again. Callers open it through
 * start, which puts the game id in the codeid extra. onCreate reads that id into gameId, binds
 * KaiWinAdapter to the empty winList and requests the win list for the game. WinListCallback takes
 * the reply, and handler, built from this activity, works on the UI thread.
 */
package com.zaldetec.very.wallet.lottery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ListView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.adapter.KaiWinAdapter;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.entity.KaiJiangInfo;
import com.zaldetec.very.wallet.http.LoginRequest;
import com.zaldetec.very.wallet.http.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class KaiWinActivity extends BaseActivity {
	ListView listView;
	KaiWinAdapter adapter;
	Button nextBet;
	List winList = new ArrayList();
	Handler handler = new KaiWinHandler(this);
	String gameId;

	/**
	 * onCreate reads the id from the codeid extra; starting the activity some other way without it
	 * leaves gameId null.
	 */
	public static void start(Context context, String codeid) {
		Intent intent = new Intent(context, KaiWinActivity.class);
		intent.putExtra("codeid", codeid);
		context.startActivity(intent);
	}

	private ResponseCallback dataCallback = new WinListCallback(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContentLayout(R.layout.kai_win_layout);
		Intent intent = getIntent();
		// Must come before the request below, which sends this value as gameId.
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

		adapter = new KaiWinAdapter(currentActivity, winList);
		listView.setAdapter(adapter);
		// The bet-again button opens this game's picker and closes this screen.
		nextBet.setOnClickListener(new KaiWinBackClickListener(this));

		// params is inherited and replaced per request; the game id from the intent is the only
		// field sent.
		params = new HashMap<String, String>();
		params.put("gameId", gameId);
		LoginRequest.request(currentActivity, "https://lottery-api.example/app/lottery/win-list/", dataCallback, 1045, params, false);
	}
}
