/*
 * Last step of binding a card. The card number, province id, city id and branch come from the
 * launching intent's extras, and the user enters the pay password here. addBankCard puts those
 * values, the password and the session uuid, telephone and session id into one signed gcdata
 * query. It sends the query to the bind endpoint, and the reply goes to bindListener.
 */
package com.zaldetec.very.wallet.sdk;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.http.LoginRequestAlt;
import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.util.SignedQueryBuilder;

import java.util.HashMap;

public class SDKNewPayPasswordActivity extends BaseActivity
{
  String branchName;
  Button cancelButton;
  String cardNumber;
  String cityId;
  EditText passwordEdit;
  Button payButton;
  TextView forgetPasswordText;
  String bakSeq = "";
  String canGrant = "";
  String grantStatus = "";
  String provinceId;
  /**
   * Never read from passwordEdit in this class; whoever calls addBankCard must set it first, or
   * null is sent.
   */
  String password;
  boolean active = true;
  Handler handler = new NewPayPwdHandler(this);
  ResponseCallback bindListener = new NewPayPwdCallback(this);

  /**
   * Static so click listeners can call it with this activity.
   */
  static void addBankCard(SDKNewPayPasswordActivity activity)
  {
    HashMap map = new HashMap<>();
    HashMap map1 = new HashMap<>();
    map1.put("uuid", SessionInfo.uuid);
    map1.put("password", activity.password);
    map1.put("bank_no", activity.cardNumber);
    map1.put("city", activity.cityId);
    map1.put("province", activity.provinceId);
    map1.put("telephone", SessionInfo.telephone);
    map1.put("branch_name", activity.branchName);
    map1.put("session_id", SessionInfo.sessionId);
    // Unlike the pay-password screens there is no meng_data part; the password goes only inside
    // the signed query.
    map.put("gcdata", SignedQueryBuilder.buildSignedQuery(map1));
    String logText = "doAddBankCard-map1:" + map1;
    LoginRequestAlt.request(currentActivity, "http://api.example/pay/sdk/bind-bank-card/", activity.bindListener,
        2006, map, true);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.new_pay_password);
    hideTitleView();
    this.passwordEdit = ((EditText)findViewById(R.id.edit_pwd));
    this.payButton = ((Button)findViewById(R.id.btn_zhifu));
    this.cancelButton = ((Button)findViewById(R.id.btn_zhifu_cancle));
    this.forgetPasswordText = ((TextView)findViewById(R.id.foget_pwd));
    this.forgetPasswordText.setOnClickListener(new NewPayPwdForgotClick(this));
    this.cancelButton.setOnClickListener(new NewPayPwdBackClick(this));
    this.payButton.setOnClickListener(new NewPayPwdNextClick(this));
    // Missing extras leave these fields null, and they go into the request as they are.
    this.cardNumber = getIntent().getStringExtra("cardNumber");
    this.provinceId = getIntent().getStringExtra("provinceId");
    this.cityId = getIntent().getStringExtra("cityId");
    this.branchName = getIntent().getStringExtra("cardbranch");
    this.gestureDisabled = true;
  }
}
