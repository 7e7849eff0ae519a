/*
 * Withdraws account balance to a bank card. onCreate binds the views, sets the amount hint from
 * the stored surplus, chooses the maximum-amount label from MyApplication.amountLimit, turns the
 * title bar's right button into an add-card button and attaches all listeners. onResume asks for
 * the user's card list every time the screen becomes visible, so returning from adding a card
 * refreshes the list. requestSurplus builds a signed two-part body for the balance query. All
 * replies go to balanceCallback.
 */
package com.zaldetec.very.wallet.usersetting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.http.LoginRequestAlt;
import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.util.SignedQueryBuilder;
import com.zaldetec.very.wallet.util.PennyPrefs;
import com.zaldetec.very.wallet.util.RequestBuilder;

import java.util.ArrayList;
import java.util.HashMap;

public class BalanceWithdrawalsActivity extends BaseActivity {
    Button confirmButton;
    ListView listView;
    ArrayList bankCards = new ArrayList();
    BankCardAdapter2 adapter;
    EditText amountEdit;
    String surplus;
    TextView agreementView;
    ImageView agreementCheck;
    boolean autoRefresh = true;
    Handler responseHandler = new BalanceWithdrawalsHandler(this);
    ResponseCallback balanceCallback = new BalanceWithdrawalsCallback(this);
    int withdrawType;
    private LinearLayout fastLayout;
    private LinearLayout ordinaryLayout;
    private LinearLayout linearLayout;
    ImageView fastCheck;
    ImageView ordinaryCheck;
    private TextView maxAmountView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, BalanceWithdrawalsActivity.class));
    }

    /**
     * Builds its maps locally, leaving the activity's params untouched: gcdata is a signed query
     * over uuid, and meng_data is built from the stored phone. A timestamp is added to the outer
     * map.
     */
    static void requestSurplus(BalanceWithdrawalsActivity activity, String uuid) {
        HashMap requestParams = new HashMap<>();
        HashMap gcParams = new HashMap<>();
        gcParams.put("uuid", uuid);
        requestParams.put("gcdata", SignedQueryBuilder.buildSignedQuery(gcParams));
        HashMap mengParams = new HashMap<>();
        mengParams.put("USRMP", PennyPrefs.getString(currentActivity, "user_telephone", ""));
        // Built with the inherited currentActivity as context, not with the activity argument.
        requestParams.put("meng_data", RequestBuilder.buildRequest(mengParams, currentActivity));
        requestParams.put("time", System.currentTimeMillis() + "");
        LoginRequestAlt.request(currentActivity, "https://api.example/very-wallet/user/get-user-surplus/",
                activity.balanceCallback, 1047, requestParams, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentLayout(R.layout.activity_balance_withdrawals);
        fastLayout = (LinearLayout) findViewById(R.id.balance_withdrawals_fast_withdrawals);
        fastCheck = (ImageView) findViewById(R.id.balance_withdrawals_fast_check);
        ordinaryLayout = (LinearLayout) findViewById(R.id.balance_withdrawals_ordinary_withdrawals);
        ordinaryCheck = (ImageView) findViewById(R.id.balance_withdrawals_ordinary_check);
        linearLayout = (LinearLayout) findViewById(R.id.balance_withdrawals_linear);
        confirmButton = (Button) findViewById(R.id.balance_withdrawals_confirm_button);
        listView = (ListView) findViewById(R.id.balance_withdrawals_listview);
        amountEdit = (EditText) findViewById(R.id.balance_withdrawals_edit);
        maxAmountView = (TextView) findViewById(R.id.tv_cash_maxNum);
        // Uses the last stored surplus, falling back to "0.00" when none is stored.
        amountEdit.setHint("可转出余额" + PennyPrefs.getString(currentActivity, "user_surplus", "0.00"));
        agreementView = (TextView) findViewById(R.id.to_xieyi);
        agreementCheck = (ImageView) findViewById(R.id.btn_xieyi);
        agreementView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        setTitleText("账户余额提现");
        // An exact comparison: only a limit of exactly 50000.0 shows the lower label, and any
        // other value, including 0, shows 1000000.00.
        if (MyApplication.amountLimit == 50000.0) {
            maxAmountView.setText("50000.00");
        } else {
            maxAmountView.setText("1000000.00");
        }
        // One pixel of padding above and below the list container.
        linearLayout.setPadding(0, 1, 0, 1);
        setRightButtonBackground(R.drawable.card_add);
        // rightButton is inherited; its background is set first so the add-card icon appears.
        rightButton.setOnClickListener(new AddCardClickListener(this));

        amountEdit.addTextChangedListener(new AmountTextWatcher(this));
        fastLayout.setOnClickListener(new SelectPaymentMethodAListener(this));
        ordinaryLayout.setOnClickListener(new SelectPaymentMethodBListener(this));
        confirmButton.setOnClickListener(new WithdrawClickListener(this));
        listView.setOnItemClickListener(new CardItemClickListener(this));
        agreementView.setOnClickListener(new ProtocolClickListener(this));
        agreementCheck.setOnClickListener(new AgreementToggleListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again on each return to the screen, so the card list is
        // requested every time.
        String user_telephone = PennyPrefs.getString(currentActivity, "user_telephone", "");
        params = new HashMap<>();
        params.put("telephone", user_telephone);
        params.put("debug", "test");
        HashMap obj = new HashMap<>();
        String key = "USRMP";
        String value = user_telephone;
        obj.put(key, value);
        // meng_data carries only the phone under the USRMP key, built with this activity as
        // context.
        String data = RequestBuilder.buildRequest(obj, this);
        params.put("meng_data", data);
        String logText = "meng_data-" + data;
        // Replaces the inherited params field with this request's map.
        LoginRequestAlt.request(this, "https://api.example/very-wallet/meng-bank-card/list-bank-card/", balanceCallback, 1049, params, true);
    }
}
