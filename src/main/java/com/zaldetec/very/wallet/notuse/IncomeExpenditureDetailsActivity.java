/*
 * Shows a user's balance history in a pull-to-refresh list. onCreate sends a detail request for
 * the stored user uuid, fills items with fixed rows, enables the header, the footer and both pull
 * directions, and binds IncomeDetailsAdapter. Server replies go to
 * IncomeExpenditureDetailsCallback, and refresh and load-more gestures go to RefreshUserListener
 * and DelayedRefreshListener, each built with this activity. items, listView and handler are
 * package-private, so classes in this package that hold the activity can reach them.
 */
package com.zaldetec.very.wallet.notuse;

import android.os.Bundle;
import android.os.Handler;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.http.LoginRequest;
import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.util.PennyPrefs;
import com.zaldetec.very.wallet.view.SingleLayoutListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IncomeExpenditureDetailsActivity extends BaseActivity {

	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentLayout(R.layout.activity_income_expenditure_details);
        
        listView = (SingleLayoutListView)findViewById(R.id.income_expenditure_details_listview);
        
        setTitleText("收支明细");
        hideRightButton();
        
        //取得用户uuid
        String userUuid = PennyPrefs.getString(currentActivity, "user_uuid", "");
        
        //请求明细数据
        loadDetails(userUuid);
        
        // Twenty rows are added in this order. The fourth argument climbs by 50 per row, from 1650
        // to 2550, and the fifth stays "-50" until the final two rows, which both carry 2550 and
        // "-350".
        IncomeRecord item = new IncomeRecord(this, "12", "21:30", "在线支付", "1650", "-50");
        items.add(item);
        item = new IncomeRecord(this, "11", "21:20", "水费缴纳", "1700", "-50");
        items.add(item);
        item = new IncomeRecord(this, "11", "21:01", "在线支付", "1750", "-50");
        items.add(item);
        item = new IncomeRecord(this, "11", "20:01", "水费缴纳", "1800", "-50");
        items.add(item);
        item = new IncomeRecord(this, "10", "19:01", "在线支付", "1850", "-50");
        items.add(item);
        item = new IncomeRecord(this, "10", "18:01", "水费缴纳", "1900", "-50");
        items.add(item);
        item = new IncomeRecord(this, "10", "17:01", "在线支付", "1950", "-50");
        items.add(item);
        item = new IncomeRecord(this, "10", "16:01", "水费缴纳", "2000", "-50");
        items.add(item);
        item = new IncomeRecord(this, "10", "15:01", "在线支付", "2050", "-50");
        items.add(item);
        item = new IncomeRecord(this, "9", "14:01", "水费缴纳", "2100", "-50");
        items.add(item);
        item = new IncomeRecord(this, "8", "13:01", "在线支付", "2150", "-50");
        items.add(item);
        item = new IncomeRecord(this, "8", "12:01", "水费缴纳", "2200", "-50");
        items.add(item);
        item = new IncomeRecord(this, "8", "11:01", "在线支付", "2250", "-50");
        items.add(item);
        item = new IncomeRecord(this, "8", "10:01", "水费缴纳", "2300", "-50");
        items.add(item);
        item = new IncomeRecord(this, "8", "09:10", "在线支付", "2350", "-50");
        items.add(item);
        item = new IncomeRecord(this, "8", "08:40", "水费缴纳", "2400", "-50");
        items.add(item);
        item = new IncomeRecord(this, "7", "08:35", "在线支付", "2450", "-50");
        items.add(item);
        item = new IncomeRecord(this, "7", "08:20", "水费缴纳", "2500", "-50");
        items.add(item);
        item = new IncomeRecord(this, "7", "08:01", "在线支付", "2550", "-350");
        items.add(item);
        item = new IncomeRecord(this, "7", "08:01", "在线支付", "2550", "-350");
        items.add(item);
        
        //启用header
        listView.setHeaderEnabled(true);
        //启用footer
        listView.setFooterEnabled(true);
        //启用向下拉动加载
        listView.setPullDownEnabled(true);
        //启用向上推动加载
        listView.setPushUpEnabled(true);
        
        //启用下拉刷新
        listView.pullToRefresh();
        
        adapter = new IncomeDetailsAdapter(this, (byte) 0);
        listView.setListAdapter(adapter);

        //设置向下拉动加载事件
        listView.setOnRefreshListener(new RefreshUserListener(this));
        //设置向上拉动加载事件
        listView.setOnLoadMoreListener(new DelayedRefreshListener(this));
	}
	
	/**
	 * Builds a new params map on every call, so no keys carry over from an earlier request. The
	 * time key holds the current epoch milliseconds as text, and the reply comes back through
	 * callback rather than as a return value.
	 */
	final void loadDetails(String userUuid){
		//请求数据
		params = new HashMap<String, String>();
		params.put("uuid", userUuid);
		//timestamp
		params.put("time", System.currentTimeMillis() + "");
		
		LoginRequest.request(currentActivity, "http://wallet.example/very-wallet/user/surplus-detail/", callback, 
				1011, params, true);
	}

    /**
     * Raw List of IncomeRecord rows, filled once in onCreate.
     */
    List items = new ArrayList();
    private IncomeDetailsAdapter adapter;
    SingleLayoutListView listView;
    /**
     * Built with the activity when the object is constructed, so it already exists when onCreate
     * calls loadDetails.
     */
    private ResponseCallback callback = new IncomeExpenditureDetailsCallback(this);
    Handler handler = new IncomeDetailsHandler(this);
}
