/*
 * Screen for choosing how to pay. The list always starts with a balance entry and may have an
 * add-card entry, and bank cards are then requested from the server for the phone number saved in
 * preferences. All rows live in the shared cardList field, which PayTypeAdapter reads directly.
 * Server replies go to httpCallback and UI updates go through handler; both are created in the
 * constructor, before onCreate sends any request. The static helpers take the activity as an
 * argument, so listener classes can open the quick-pay agreement dialog and send the authorization
 * request for a chosen card.
 */
package com.zaldetec.very.wallet.recharge;

import android.app.AlertDialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.entity.CardInfo;
import com.zaldetec.very.wallet.http.LoginRequestAlt;
import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.util.SignedQueryBuilder;
import com.zaldetec.very.wallet.util.PennyPrefs;
import com.zaldetec.very.wallet.util.RequestBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PayTypeSelectAcivity extends BaseActivity
{
    ListView payListView;
    String remark;
    protected AlertDialog quickPayDialog = null;
    /**
     * Shared with PayTypeAdapter, which reads it on every getCount and getView call. Changes only
     * show once the adapter is notified.
     */
    List cardList = new ArrayList();
    PayTypeAdapter payTypeAdapter;
    // 是否同意协议
    boolean agreementChecked = true;
    String telephone;
    String uuid;
    ResponseCallback httpCallback;
    Handler handler;

    /**
     * Handler and callback are built here so they already exist when the request started in
     * onCreate gets its reply.
     */
    public PayTypeSelectAcivity()
    {
        handler = new PayTypeSelectHandler(this);
        httpCallback = new PayTypeCardResponseCallback(this);
    }

    /**
     * Each call creates and shows a new dialog, stores it in quickPayDialog, and resets
     * agreementChecked to true, so the agreement starts out accepted every time the dialog opens.
     */
    static void showQuickPayDialog(PayTypeSelectAcivity acivity)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(acivity);
        View view = acivity.inflater.inflate(R.layout.quick_pay_dialog, null);
        acivity.quickPayDialog = builder.create();
        acivity.quickPayDialog.show();
        // AlertDialog installs its own layout when first shown, so the custom view is set after
        // show() to replace that layout instead of being overwritten by it.
        acivity.quickPayDialog.setContentView(view);
        acivity.quickPayDialog.setCanceledOnTouchOutside(false);
        Button rightButton = (Button)view.findViewById(R.id.btn_right);
        Button leftButton = (Button)view.findViewById(R.id.btn_left);
        TextView protocolText = (TextView)view.findViewById(R.id.to_xieyi);
        ImageView protocolCheck = (ImageView)view.findViewById(R.id.btn_xieyi);
        // 协议文字加下划线
        protocolText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        acivity.agreementChecked = true;
        rightButton.setOnClickListener(new QuickPayAgreementConfirmListener(acivity));
        leftButton.setOnClickListener(new DismissPopupListener(acivity));
        protocolText.setOnClickListener(new QuickPayProtocolOpenListener(acivity));
        protocolCheck.setOnClickListener(new QuickPayAgreementToggleListener(acivity, protocolCheck));
    }

    /**
     * Public and static, so any list can get the balance row. Type 00 makes the adapter clear the
     * type and number texts for it.
     */
    public static void addBalanceOption(List list)
    {
        CardInfo cardinfo = new CardInfo();
        cardinfo.bankName = "\u4F59\u989D\u652F\u4ED8";
        cardinfo.cardType = "00";
        list.add(cardinfo);
    }

    /**
     * Builds two payload parts. gcdata is a signed query over telephone and uuid, and meng_data is
     * request data built from the phone number and the card sequence. The reply reaches
     * httpCallback tagged with request code 1075.
     */
    static void requestCcbAuth(PayTypeSelectAcivity acivity, String cardSeq)
    {
        HashMap requestParams = new HashMap();
        HashMap gcData = new HashMap();
        gcData.put("telephone", acivity.telephone);
        gcData.put("uuid", acivity.uuid);
        requestParams.put("gcdata", SignedQueryBuilder.buildSignedQuery(gcData));
        HashMap data = new HashMap();
        data.put("USRMP", acivity.telephone);
        data.put("BAK_SEQ", cardSeq);
        requestParams.put("meng_data", RequestBuilder.buildRequest(data, acivity));
        LoginRequestAlt.request(currentActivity, "https://api.example/very-wallet/meng-bank-card/ccb-auth/", acivity.httpCallback,
                1075, requestParams, true);
    }

    /**
     * Requests the card list for phone, and the reply reaches httpCallback with request code 1049.
     * params is an inherited field that is replaced on each call.
     */
    private void loadBankCards(String phone)
    {
        params = new HashMap();
        params.put("telephone", phone);
        params.put("debug", "test");
        HashMap data = new HashMap();
        data.put("USRMP", phone);
        String requestData = RequestBuilder.buildRequest(data, this);
        params.put("meng_data", requestData);

        LoginRequestAlt.request(currentActivity, "https://api.example/very-wallet/meng-bank-card/list-bank-card/", httpCallback,
                1049, params, true);
    }

    /**
     * Appends the add-card entry with type "11", which the adapter marks
     * with the add icon.
     */
    public final void addAddCardOption()
    {
        CardInfo cardinfo = new CardInfo();
        cardinfo.bankName = "\u6DFB\u52A0\u94F6\u884C\u5361";
        cardinfo.cardType = "11";
        cardList.add(cardinfo);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // 支付方式
        super.onCreate(bundle);
        inflateContentLayout(R.layout.paytype_select);
        payListView = (ListView)findViewById(R.id.pay_listview);
        setTitleText("\u9009\u62E9\u4ED8\u6B3E\u65B9\u5F0F");
        hideRightButton();
        // Balance is always the first row. The add-card row follows it only when quickPayEnabled is set.
        addBalanceOption(cardList);
        if(MyApplication.quickPayEnabled)
        {
            List list = cardList;
            addAddCardOption();
        }
        payTypeAdapter = new PayTypeAdapter(this, (byte)0);
        payListView.setAdapter(payTypeAdapter);
        payListView.setOnItemClickListener(new PayTypeCardClickListener(this));
        // Both values default to empty. An empty telephone skips the first card request, which
        // leaves only the rows added locally.
        telephone = PennyPrefs.getString(currentActivity, "user_telephone", "");
        uuid = PennyPrefs.getString(currentActivity, "user_uuid", "");
        if(!telephone.equals(""))
        {
            loadBankCards(telephone);
        }
    }

    /**
     * Requests the card list again each time the activity restarts after being stopped, using the
     * telephone read in onCreate.
     */
    @Override
    protected void onRestart()
    {
        super.onRestart();
        loadBankCards(telephone);
    }
}
