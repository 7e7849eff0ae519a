/*
 * Shows the same record list as RecordInActivity but titled "转出". It builds and sends its signed
 * query inline in onCreate, asking for tra_type 3 and page 0 at the same endpoint and with the
 * same id 1064. Responses go to RecordOutResponseListener, and a RecordOutHandler is built in the
 * constructor; both are given this activity. Taps on the title go to OpenRecordInClickListener.
 */
package com.zaldetec.very.wallet.unitbao;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.adapter.UnitRecordAdapter;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.entity.EarnInfo;
import com.zaldetec.very.wallet.http.LoginRequestAlt;
import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.util.PennyPrefs;
import com.zaldetec.very.wallet.util.SignedQueryBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecordOutActivity extends BaseActivity {
    UnitRecordAdapter adapter;
    
    private ResponseCallback callback;
    Handler handler;
    List records;
    ListView recordList;
    int traType;
    int page;
    
    public RecordOutActivity() {
        super();
        this.traType = 1;
        this.page = 0;
        this.records = new ArrayList();
        this.handler = new RecordOutHandler(this);
        this.callback = new RecordOutResponseListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.inflateContentLayout(R.layout.unitbao_record_list);
        this.recordList = (ListView)this.findViewById(R.id.record_lv);
        this.setTitleText("转出");
        this.clearRightButtonBackground();
        this.getTitleTextView().setOnClickListener(new OpenRecordInClickListener(this));
        // The bounds must be set before setCompoundDrawables, which draws using them; without this
        // the arrow would not appear.
        Drawable arrow = this.getResources().getDrawable(R.drawable.icon_arrow_bottom);
        arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
        this.getTitleTextView().setCompoundDrawables(null, null, arrow, null);
        this.getTitleTextView().setCompoundDrawablePadding(5);
        List placeholders = new ArrayList();
        int i = 0;
        while(true) {
            if(i >= 10) {
                break;
            }

            placeholders.add(new EarnInfo());
            ++i;
        }

        // The adapter holds the same records list instance, so later additions to records are what
        // it shows.
        this.adapter = new UnitRecordAdapter(this.currentActivity, this.records);
        this.recordList.setAdapter(this.adapter);
        // This 3 replaces the constructor's 1, so the only request sent here asks for tra_type
        // "3".
        this.traType = 3;
        // Falls back to an empty uuid when none is stored; the request goes out anyway.
        String userUuid = PennyPrefs.getString(this.currentActivity, "user_uuid", "");
        String traTypeText = this.traType + "";
        String pageText = this.page + "";
        HashMap postData = new HashMap();
        HashMap queryMap = new HashMap();
        queryMap.put("uuid", userUuid);
        queryMap.put("tra_type", traTypeText);
        queryMap.put("page", pageText);
        // The three values are signed together into the single gcdata field rather than posted as
        // separate form fields.
        postData.put("gcdata", SignedQueryBuilder.buildSignedQuery(queryMap));
        LoginRequestAlt.request(this.currentActivity, "http://api.example/service/financial/search-earn-or-into", this.callback, 1064, postData, true);
    }
}
