/*
 * Shows the user's trade history as a paged list with pull-to-refresh and load-more. onCreate
 * clears the records, turns on refresh, load-more and auto-load, builds a BalanceAdapter over the
 * records list, stores the user uuid app-wide and requests page 1. loadTrades posts uuid and page
 * to the trade-list endpoint with tradeCallback. The loading, hasMore and page fields are shared
 * state for the list listeners and the reply handler.
 */
package com.zaldetec.very.wallet.usersetting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.adapter.BalanceAdapter;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.http.LoginRequest;
import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.util.PennyPrefs;
import com.zaldetec.very.wallet.view.SingleLayoutListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BalanceListActivity extends BaseActivity {
    SingleLayoutListView listView;
    BalanceAdapter adapter;
    /**
     * Cleared in onCreate before the adapter is built over it, so each new screen starts with no
     * rows.
     */
    List records = new ArrayList();
    boolean loading = false;
    boolean hasMore = false;
    /**
     * Starts at 1, matching the first page that onCreate requests.
     */
    int page = 1;
    Handler responseHandler = new BalanceListHandler(this);
    private ResponseCallback tradeCallback = new BalanceListCallback(this);

    public static void start(Context context) {
        context.startActivity(new Intent(context, BalanceListActivity.class));
    }

    /**
     * The page argument shadows the field; this method does not update the page field.
     */
    final void loadTrades(String uuid, int page) {
        params = new HashMap<String, String>();
        params.put("uuid", uuid);
        params.put("page", page + "");
        LoginRequest.request(currentActivity, "https://api.example/very-wallet/pay/trade-list/", tradeCallback, 1028, params, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentLayout(R.layout.activity_balancelist);
        records.clear();
        listView = (SingleLayoutListView) findViewById(R.id.balance_listview);
        setTitleText("收支明细");
        hideTitleView();
        listView.setLoadMoreEnabled(true);
        listView.setRefreshEnabled(true);
        listView.setAutoLoadEnabled(true);
        listView.setScrollToTopEnabled(false);
        listView.applySettings();
        listView.setOnRefreshListener(new BalanceListRefreshListener(this));
        listView.setOnLoadMoreListener(new BalanceListLoadMoreListener(this));
        listView.setOnItemClickListener(new BalanceListItemClick(this));
        adapter = new BalanceAdapter(this, records);
        listView.bindAdapter(adapter);
        // Written into the app-wide static, so other code that reads it gets this value; it is
        // empty when no uuid is stored.
        MyApplication.currentUserUuid = PennyPrefs.getString(currentActivity, "user_uuid", "");
        loadTrades(MyApplication.currentUserUuid, 1);
    }
}
