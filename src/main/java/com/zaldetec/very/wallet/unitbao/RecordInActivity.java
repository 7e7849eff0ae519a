/*
 * Lists records for the stored user. onCreate binds the records list, which starts empty, to a
 * UnitRecordAdapter, then loadRecords posts a signed query. The response goes to RecordInCallback,
 * built in the constructor with this activity, alongside a RecordInHandler. The records, adapter
 * and paging fields are package-visible so those helpers can use them. The title shows a down
 * arrow, and taps on it go to RecordInPopupClickListener.
 */
package com.zaldetec.very.wallet.unitbao;

import android.content.Context;
import android.content.Intent;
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

public class RecordInActivity extends BaseActivity {
    UnitRecordAdapter adapter;
    
    private ResponseCallback callback;
    Handler handler;
    List records;
    ListView recordList;
    int traType;
    int page;
    String userUuid;
    
    public RecordInActivity() {
        super();
        this.traType = 1;
        this.page = 0;
        this.records = new ArrayList();
        this.handler = new RecordInHandler(this);
        this.callback = new RecordInCallback(this);
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, RecordInActivity.class);
        context.startActivity(intent);
    }

    /**
     * Puts uuid, tra_type and page, all as strings, into one map and turns it into a single signed
     * query stored under gcdata. The request is sent through LoginRequestAlt tagged 1064 with
     * this.callback. Example: from onCreate, traType 2 and page 0 arrive as "2" and "0".
     */
    final void loadRecords(String uuid, String traType, String page) {
        HashMap postData = new HashMap();
        HashMap queryMap = new HashMap();
        queryMap.put("uuid", uuid);
        queryMap.put("tra_type", traType);
        queryMap.put("page", page);
        postData.put("gcdata", SignedQueryBuilder.buildSignedQuery(queryMap));
        LoginRequestAlt.request(this.currentActivity, "http://api.example/service/financial/search-earn-or-into", this.callback, 1064, postData, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.inflateContentLayout(R.layout.unitbao_record_list);
        this.recordList = (ListView)this.findViewById(R.id.record_lv);
        this.setTitleText("转入");
        this.clearRightButtonBackground();
        this.getTitleTextView().setOnClickListener(new RecordInPopupClickListener(this));
        Drawable arrow = this.getResources().getDrawable(R.drawable.icon_arrow_bottom);
        // setCompoundDrawables draws with the drawable's existing bounds, so the bounds must be
        // set first or the arrow would not appear.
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

        // The adapter wraps the same records list object, so entries later added to records show
        // up once the adapter is notified.
        this.adapter = new UnitRecordAdapter(this.currentActivity, this.records);
        this.recordList.setAdapter(this.adapter);
        // This 2 replaces the constructor's 1 before the first load.
        this.traType = 2;
        // If no uuid was stored, an empty string is used and the request is still sent.
        this.userUuid = PennyPrefs.getString(this.currentActivity, "user_uuid", "");
        // Concatenating with "" turns the int fields into strings; page 0 becomes "0".
        this.loadRecords(this.userUuid, this.traType + "", this.page + "");
    }
}
