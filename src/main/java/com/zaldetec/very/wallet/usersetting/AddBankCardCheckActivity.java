/*
 * Second step of adding a bank card: the user verifies a phone number with a code, then submits
 * the bind request. onCreate binds the views, starts the confirm button disabled, and reads
 * cardName and cardNum from the launching intent. requestVerifyCode starts the button countdown
 * and then requests a code. bindCard posts uuid, owner, card number and bind phone. Both requests
 * replace the inherited params map and share bindCallback.
 */
package com.zaldetec.very.wallet.usersetting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.http.LoginRequest;
import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.view.GetValidateButton;

import java.util.HashMap;

public class AddBankCardCheckActivity extends BaseActivity {
    Button confirmButton;
    EditText phoneEdit;
    EditText codeEdit;
    GetValidateButton codeButton;

    ResponseCallback bindCallback = new BankCardCheckCallback(this);
    Handler responseHandler = new BankCardCheckHandler(this);
    String cardName;
    String cardNum;

    static void bindCard(AddBankCardCheckActivity activity, String uuid, String ownerName, String cardNumber,
            String bindPhone) {
        activity.params = new HashMap<String, String>();
        activity.params.put("uuid", uuid);
        activity.params.put("owner_name", ownerName);
        activity.params.put("bank_card_num", cardNumber);
        activity.params.put("bind_tel", bindPhone);
        LoginRequest.request(currentActivity, "https://api.example/very-wallet/meng-bank-card/bind/", activity.bindCallback,
                1012, activity.params, true);
    }

    static void requestVerifyCode(AddBankCardCheckActivity activity, String phone) {
        // The countdown starts before the request is sent, so it runs even if the request later
        // fails.
        activity.codeButton.startCountdown();
        activity.params = new HashMap<String, String>();
        activity.params.put("telephone", phone);
        activity.params.put("time", System.currentTimeMillis() + "");
        LoginRequest.request(currentActivity, "https://api.example/very-wallet/user/telephone-verify/",
                activity.bindCallback, 1003, activity.params, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentLayout(R.layout.activity_add_bankcard_check);
        confirmButton = (Button) findViewById(R.id.btn_ok);
        phoneEdit = (EditText) findViewById(R.id.card_phone_number);
        codeEdit = (EditText) findViewById(R.id.card_phone_check);
        codeButton = (GetValidateButton) findViewById(R.id.phone_check_btn);
        // Starts disabled; nothing in onCreate enables it again.
        confirmButton.setEnabled(false);
        setTitleText("添加银行卡");
        hideTitleView();
        codeButton.setOnClickListener(new AddBankCardPhoneClick(this));
        confirmButton.setOnClickListener(new AddBankCardCodeClick(this));
        Intent intent = getIntent();
        cardName = intent.getStringExtra("cardName");
        cardNum = intent.getStringExtra("cardNum");
        // Shows both extras joined directly, with no separator; a missing extra appears as "null".
        showToast(cardName + cardNum);
        confirmButton.setText("确认");
    }
}
