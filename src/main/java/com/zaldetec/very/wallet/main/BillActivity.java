/*
 * Shows the signed-in user's order list with paging. onCreate sets up a list view that supports
 * pull-to-refresh and automatic load-more, backs it with BillAdapter over the bills list, and
 * reads the user's uuid from PennyPrefs. onResume then requests page 1. The list load and the
 * order delete share one callback, BillResponseHandler, and are told apart by request codes 1025
 * and 1085.
 */
package com.zaldetec.very.wallet.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.adapter.BillAdapter;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.entity.BillInfo;
import com.zaldetec.very.wallet.http.LoginRequestAlt;
import com.zaldetec.very.wallet.http.LoginRequest;
import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.util.PennyPrefs;
import com.zaldetec.very.wallet.util.SignedQueryBuilder;
import com.zaldetec.very.wallet.view.SingleLayoutListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BillActivity extends BaseActivity {
    BillAdapter adapter;
    SingleLayoutListView listView;
    /**
     * BillAdapter is handed this exact list instance, so reloads should change its contents rather
     * than assign a new list to the field.
     */
    List bills = new ArrayList();
    LinearLayout noDataView;
    boolean isFirst = false;
    boolean isLoadding = false;
    String userUuid;
    int page = 1;
    Handler handler = new BillListHandler(this);
    ResponseCallback callback = new BillResponseHandler(this);

    public static void start(Context paramContext) {
        paramContext.startActivity(new Intent(paramContext, BillActivity.class));
    }

    /**
     * Unlike loadOrders, the uuid and order number are not sent as plain fields. They go through
     * SignedQueryBuilder and travel as the single gcdata parameter. The method is static, so the
     * caller passes the activity whose callback receives the reply, under code 1085.
     */
    static void deleteOrder(BillActivity activity, String uuid, BillInfo info) {
        HashMap params = new HashMap();
        HashMap data = new HashMap();
        data.put("uuid", uuid);
        data.put("order_sn", info.getOrderSn());
        params.put("gcdata", SignedQueryBuilder.buildSignedQuery(data));
        LoginRequestAlt.request(BillActivity.currentActivity, "https://service.example/app/pay/del-order/",
                activity.callback, 1085, params, false);
    }

    /**
     * Replaces the inherited params map on each call. The page number is sent as a decimal string,
     * so page 2 becomes "2". The reply arrives at callback under code 1025.
     */
    final void loadOrders(String uuid,int x) {
        this.params = new HashMap();
        this.params.put("uuid", uuid);
        this.params.put("page", x+"");
        LoginRequest.request(this.currentActivity, "https://service.example/app/pay/order-list/", this.callback, 1025, this.params, true);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentLayout(R.layout.activity_bill);
        this.bills.clear();
        this.listView = ((SingleLayoutListView) findViewById(R.id.bill_listview));
        this.noDataView = ((LinearLayout) findViewById(R.id.nodata));
        // The empty-data view stays hidden until a load shows it.
        this.noDataView.setVisibility(View.GONE);
        setTitleText("\u8d26\u5355");
        hideRightButton();
        this.listView.setCanLoadMore(true);
        this.listView.setAutoLoadMore(true);
        this.listView.setCanRefresh(true);
        this.listView.setMoveToFirstItemAfterRefresh(false);
        this.listView.pull2RefreshManually();
        this.listView.setOnRefreshListener(new BillRefreshListener(this));
        this.listView.setOnLoadListener(new BillPageCallback(this));
        this.listView.setOnItemClickListener(new BillItemClickListener(this));
        this.listView.setOnItemLongClickListener(new BillItemLongClickListener(this));
        this.adapter = new BillAdapter(this, this.bills);
        this.listView.setAdapter(this.adapter);
        // The uuid is read once here. If none is stored, the empty default is sent with every
        // request.
        this.userUuid = PennyPrefs.getString(this.currentActivity, "user_uuid", "");
        // Resets the bill-tips preference to "0" when the screen opens, and writes only when it
        // holds some other value.
        if (!PennyPrefs.getString(this.currentActivity, "user_bill_tips", "0").equals("0"))
            PennyPrefs.putString(this.currentActivity, "user_bill_tips", "0");
    }

    protected void onResume() {
        super.onResume();
        // onResume runs on first start and on every return to the screen, so the list reloads from
        // page 1 each time, with isFirst set just before.
        this.isFirst = true;
        loadOrders(this.userUuid, 1);
    }
}
