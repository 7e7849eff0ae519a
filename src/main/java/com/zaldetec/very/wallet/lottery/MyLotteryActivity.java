/*
 * Shows the user's lottery records in two lists, all records and won records, switched by two
 * clickable tabs whose highlight updateTabs sets. onCreate loads the user id from preferences and
 * binds one adapter per list. It then sends two page-1 requests to the same endpoint: type all
 * with code 1057 and type win with code 1058, both answered by one MyLotteryCallback. Only the
 * all-records list is visible at start.
 */
package com.zaldetec.very.wallet.lottery;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.adapter.MyLotteryAdapter;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.entity.MyLotteryInfo;
import com.zaldetec.very.wallet.http.LoginRequest;
import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.util.PennyPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的彩票
 */
public class MyLotteryActivity extends BaseActivity {

    TextView allTab;
    TextView goodTab;
    View tabLineOne;
    View tabLineTwo;

    /**
     * Page size sent with both requests; each asks only for page 1 of this size.
     */
    int pageSize = 40;

    ListView myListView;
    ListView goodListView;

    MyLotteryAdapter myAdapter;
    MyLotteryAdapter goodAdapter;

    List<MyLotteryInfo> myItems = new ArrayList<MyLotteryInfo>();
    List<MyLotteryInfo> goodItems = new ArrayList<MyLotteryInfo>();

    Handler handler = new MyLotteryHandler(this);

    private ResponseCallback responseListener = new MyLotteryCallback(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentLayout(R.layout.my_lottery_layout);

        allTab = (TextView) findViewById(R.id.all_lottery);
        goodTab = (TextView) findViewById(R.id.good_lottery);
        tabLineOne = findViewById(R.id.tab_line_one);
        tabLineTwo = findViewById(R.id.tab_line_two);
        myListView = (ListView) findViewById(R.id.my_lv);
        goodListView = (ListView) findViewById(R.id.my_good_lv);

        this.setTitleText("我的彩票");
        this.hideRightButton();

        // Read before both requests, which send it; an unset preference gives an empty string.
        MyApplication.currentUserUuid = PennyPrefs.getString(currentActivity, "user_uuid", "");
        myListView.setVisibility(View.VISIBLE);
        goodListView.setVisibility(View.GONE);

        myAdapter = new MyLotteryAdapter(currentActivity, myItems);
        myListView.setAdapter(myAdapter);

        goodAdapter = new MyLotteryAdapter(currentActivity, goodItems);
        goodListView.setAdapter(goodAdapter);

        allTab.setOnClickListener(new ShowFirstTabClickListener(this));
        goodTab.setOnClickListener(new ShowSecondTabClickListener(this));
        myListView.setOnItemClickListener(new ActiveLotteryItemClickListener(this));
        goodListView.setOnItemClickListener(new HistoryLotteryItemClickListener(this));

        // 参与的所有彩票
        params = new HashMap<String, String>();
        // Code 1057 tags this request for the shared callback; the win request uses 1058.
        params.put("uuid", MyApplication.currentUserUuid);
        params.put("pageSize", pageSize + "");
        params.put("type", "all");
        params.put("page", "1");
        LoginRequest.request(currentActivity, "https://service.example/app/lottery/get-user-lot-list/", responseListener, 1057, params, true);

        requestWinningList();
    }

    /**
     * 获取已中奖的彩票记录
     */
    final void requestWinningList() {
        // 已中奖的彩票
        params = new HashMap<String, String>();
        // A new map leaves the one handed to the first request unchanged.
        params.put("uuid", MyApplication.currentUserUuid);
        params.put("pageSize", pageSize + "");
        params.put("type", "win");
        params.put("page", "1");
        LoginRequest.request(currentActivity, "https://service.example/app/lottery/get-user-lot-list/", responseListener, 1058, params, true);
    }

    /**
     * 更新Tab菜单
     * 
     * @param index
     *            选中的Tab序号，从0开始
     */
    public final void updateTabs(int index) {
        // Index 0 turns the first line yellow and darkens the all tab's text; index 1 does the
        // same for the second line and tab. Each unselected line turns white. Any other index
        // whitens both lines and keeps the text colors as they were.
        if (index == 0) {
            tabLineOne.setBackgroundColor(getResources().getColor(R.color.baseyellow));
            allTab.setTextColor(getResources().getColor(R.color.black));
            goodTab.setTextColor(getResources().getColor(R.color.basegrayalpha));
        }
        else {
            tabLineOne.setBackgroundColor(getResources().getColor(R.color.white));
        }
        if (index == 1) {
            tabLineTwo.setBackgroundColor(getResources().getColor(R.color.baseyellow));
            allTab.setTextColor(getResources().getColor(R.color.basegrayalpha));
            goodTab.setTextColor(getResources().getColor(R.color.black));
        }
        else {
            tabLineTwo.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

}
