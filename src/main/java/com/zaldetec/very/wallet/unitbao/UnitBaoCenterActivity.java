/*
 * Hub screen titled "单位宝". It binds the balance and income views, wires taps to the cash-in,
 * cash-out, settings, income and record listeners, and reloads data on every onResume. Each reload
 * posts a signed gcdata query with uuid and tra_type, and a meng_data payload built from the
 * stored phone number, tagged 1061. The answer goes to CenterDataResponseListener. CenterHandler
 * and CenterInfo are created with this activity at construction. Because loading happens in
 * onResume rather than onCreate, the figures are fetched again whenever the user returns to this
 * screen.
 */
package com.zaldetec.very.wallet.unitbao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.http.LoginRequestAlt;
import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.util.PennyPrefs;
import com.zaldetec.very.wallet.util.RequestBuilder;
import com.zaldetec.very.wallet.util.SignedQueryBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UnitBaoCenterActivity extends BaseActivity {
    /**
     * Both record lists start empty in the constructor and are package-visible for the helpers
     * built with this activity.
     */
    List recentRecords;
    
    List pendingRecords;
    /**
     * Sent as tra_type on every resume. It starts at 1 and is not changed anywhere in this class.
     */
    int traType;
    TextView leijiIncome;
    String statusText;
    TextView wanfenIncome;
    TextView weekIncome;
    TextView monthIncome;
    
    private ResponseCallback callback;
    Handler handler;
    LinearLayout tuLayout;
    TextView cashInView;
    TextView cashOutView;
    RelativeLayout leijiLayout;
    RelativeLayout wanfenLayout;
    CenterInfo helper;
    TextView moneyView;
    TextView totalIncome;
    public UnitBaoCenterActivity() {
        super();
        this.helper = new CenterInfo(this);
        this.recentRecords = new ArrayList();
        this.pendingRecords = new ArrayList();
        this.traType = 1;
        this.statusText = "";
        this.handler = new CenterHandler(this);
        this.callback = new CenterDataResponseListener(this);
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, UnitBaoCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.inflateContentLayout(R.layout.unitbao_center_layout);
        this.tuLayout = (LinearLayout)this.findViewById(R.id.tu);
        this.cashInView = (TextView)this.findViewById(R.id.cash_in);
        this.cashOutView = (TextView)this.findViewById(R.id.cash_out);
        this.leijiLayout = (RelativeLayout)this.findViewById(R.id.leiji);
        this.wanfenLayout = (RelativeLayout)this.findViewById(R.id.wanfen);
        this.moneyView = (TextView)this.findViewById(R.id.money);
        this.totalIncome = (TextView)this.findViewById(R.id.total_income);
        this.leijiIncome = (TextView)this.findViewById(R.id.leiji_income);
        this.wanfenIncome = (TextView)this.findViewById(R.id.wanfen_income);
        this.weekIncome = (TextView)this.findViewById(R.id.week_income);
        this.monthIncome = (TextView)this.findViewById(R.id.month_income);
        this.setTitleText("单位宝");
        // The right title button shows a settings icon, and its taps go to
        // UnitBaoSetClickListener.
        this.setRightButtonBackground(R.drawable.icon_set);
        this.tuLayout.getHeight();
        String heightText = this.tuLayout.getHeight() + "";
        this.cashInView.setOnClickListener(new CashInClickListener(this));
        this.cashOutView.setOnClickListener(new CashOutClickListener(this));
        this.getRightButton().setOnClickListener(new UnitBaoSetClickListener(this));
        this.leijiLayout.setOnClickListener(new IncomeTypeOneClickListener(this));
        this.wanfenLayout.setOnClickListener(new IncomeTypeTwoClickListener(this));
        // The balance view itself is tappable and gets RecordInClickListener.
        this.moneyView.setOnClickListener(new RecordInClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The field is read at each resume, so the request uses whatever value it holds at that
        // moment.
        int currentTraType = this.traType;
        // Empty strings stand in when the phone number or uuid were never saved; the request is
        // still sent.
        String telephone = PennyPrefs.getString(this.currentActivity, "user_telephone", "");
        String userUuid = PennyPrefs.getString(this.currentActivity, "user_uuid", "");
        HashMap postData = new HashMap();
        HashMap queryMap = new HashMap();
        queryMap.put("uuid", userUuid);
        queryMap.put("tra_type", currentTraType + "");
        postData.put("gcdata", SignedQueryBuilder.buildSignedQuery(queryMap));
        // The phone number goes under USRMP in its own map. RequestBuilder turns that map, with
        // this activity as context, into the meng_data value posted beside gcdata.
        HashMap phoneMap = new HashMap();
        phoneMap.put("USRMP", telephone);
        postData.put("meng_data", RequestBuilder.buildRequest(phoneMap, this.currentActivity));
        // Tagged 1061, unlike the 1064 used by the record screens.
        LoginRequestAlt.request(this.currentActivity, "http://api.example/service/financial/financial-surplus", this.callback, 1061, postData, true);
    }
}
