/*
 * Prefills the input with the keyword the screen was started with. The size of
 * MyApplication.searchHistory decides whether a no-history label or the history list is shown; the
 * list gets a trailing clear-history row. Back, clear, search and history-row taps are handled by
 * separate listener objects, each given this activity.
 */
package com.zaldetec.very.wallet.veryshop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.adapter.ShopSearchHistoryAdapter;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.http.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家搜索页面
 */
public class ShopSearchActivity extends BaseActivity {
    /**
     * Search entry screen: takes a keyword and lists past searches from
     * MyApplication.searchHistory.
     */
    private ListView historyListView;
    ShopSearchHistoryAdapter historyAdapter;

    /**
     * Static, so its rows outlive a single screen and are shared by every instance; the adapter is
     * built over this same list object.
     */
    static List historyList = new ArrayList();

    EditText keywordEt;

    TextView historyTv;
    TextView noHistoryTv;
    View divider;

    private ResponseCallback httpCallback;
    private Handler handler;

    private ImageView backBtn;
    private ImageView clearIv;
    private Button searchBtn;

    /**
     * These defaults are replaced in onCreate by the city_id and keyword extras.
     */
    String cityId = "310100";
    String keyword = "";

    /**
     * Both values travel as extras and are read back in onCreate.
     */
    public static void start(Context context, String cityId, String keyword) {
        Intent intent = new Intent(context, ShopSearchActivity.class);
        intent.putExtra("city_id", cityId);
        intent.putExtra("keyword", keyword);
        context.startActivity(intent);
    }

    @SuppressLint("HandlerLeak")
    public ShopSearchActivity() {
        // Built in the constructor, before onCreate, each handed this activity.
        handler = new ShopSearchHandler(ShopSearchActivity.this);
        httpCallback = new ShopSearchNoopCallback(ShopSearchActivity.this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentLayout(R.layout.shop_search_layout);

        cityId = getIntent().getStringExtra("city_id");
        keyword = getIntent().getStringExtra("keyword");

        backBtn = (ImageView) findViewById(R.id.btn_back);
        clearIv = (ImageView) findViewById(R.id.clear_iv);

        keywordEt = (EditText) findViewById(R.id.keyword_et);
        searchBtn = (Button) findViewById(R.id.btn_search);
        historyTv = (TextView) findViewById(R.id.history_tv);
        historyListView = (ListView) findViewById(R.id.history_list);
        noHistoryTv = (TextView) findViewById(R.id.nohistory_tv);
        divider = findViewById(R.id.line);

        keywordEt.setText(keyword);
        // Puts the cursor after the prefilled keyword; this needs the keyword extra to be
        // non-null.
        keywordEt.setSelection(keyword.length());
        hideTitleView();

        // An empty history shows only the no-history label and hides the heading and divider.
        if (MyApplication.searchHistory.size() <= 0) {
            historyTv.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
            noHistoryTv.setVisibility(View.VISIBLE);

        } else {
            historyTv.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            noHistoryTv.setVisibility(View.GONE);
            // The static list is cleared before refilling so earlier entries are not repeated.
            historyList.clear();
            historyList.addAll(MyApplication.searchHistory);
            // The clear-history entry is appended as the last row, so three stored searches give
            // four rows.
            historyList.add("清空历史记录");
        }

        backBtn.setOnClickListener(new ShopSearchBackListener(this));
        clearIv.setOnClickListener(new ShopSearchClearListener(this));
        searchBtn.setOnClickListener(new ShopSearchSubmitListener(this));

        // The adapter reads historyList, so the rows filled above show at once.
        historyAdapter = new ShopSearchHistoryAdapter(currentActivity, historyList);
        historyListView.setAdapter(historyAdapter);

        historyListView.setOnItemClickListener(new ShopSearchHistoryItemListener(this));
    }
}
