/*
 * Transfer start screen: a list with one entry for sending money to a friend, plus an account tab
 * and a bank tab, each wired to its own listener class. Transfer records are requested from the
 * server in every onResume, so returning from another screen refreshes them. Replies go to
 * recordListener under id 1074.
 */
package com.zaldetec.very.wallet.transfer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.adapter.ContactsPayAdapter;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.http.LoginRequest;
import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.util.PennyPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TransferActivity extends BaseActivity {
	//菜单栏
	private TextView accountTab, bankTab;
	private ListView listView;
	List historyItems = new ArrayList();
	ContactsPayAdapter adapter;
	/**
	 * Backs the adapter; onCreate puts exactly one TransferRecord in it, so the list starts with a
	 * single row.
	 */
	List payItems = new ArrayList();
	
	
	Handler handler = new TransferHandler(this);
	//转账记录的回调
	private ResponseCallback recordListener = new TransferResponseListener(
			this);
	//开启转账的activity
	public static void start(Context context) {
		// Launches with no extras; this screen reads nothing from its intent.
		context.startActivity(new Intent(context, TransferActivity.class));
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContentLayout(R.layout.activity_transfer);
		setTitleText("转账");
		hideRightButton();
		accountTab = (TextView)findViewById(R.id.rb_transfer_account);
		bankTab = (TextView)findViewById(R.id.rb_transfer_bank);
		listView = (ListView)findViewById(R.id.lv_transfer_listView);
		TransferRecord  history  = new TransferRecord(this,"向我的好友转账","","");

		payItems.add(history);


		adapter = new ContactsPayAdapter(this, payItems);

		
		listView.setAdapter(adapter);
		accountTab.setOnClickListener(new OpenAccountTransferListener(this));
		
		bankTab.setOnClickListener(new ComingSoonClickListener(this));
		listView.setOnItemClickListener(new TransferItemClickListener(this));
	

	}

	@Override
	protected void onResume() {
		super.onResume();
		//刷新转账记录
		String userUUID = PennyPrefs.getString(currentActivity, "user_uuid", "");
		// The uuid is read fresh on every resume, and an empty string is sent when none is stored.
		HashMap map2 = new HashMap();
		map2.put("uuid", userUUID);
		LoginRequest.request(currentActivity, "http://service.example/svc/meng-order/get-transfer-record",
				recordListener, 1074, map2, false);
	}

	
}
