/*
 * Resets a forgotten pay password in two requests. The user first asks for an e-mail code through
 * sendEmailVerify, then submits the code and a new password through findPayPassword. Listener
 * classes get this activity and call both static methods, reading the package-visible edits. Both
 * replies go to requestListener, a FindPayPwdCallback; handler is a FindPayPwdHandler, and both
 * are created with this activity.
 */
package com.zaldetec.very.wallet.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.http.LoginRequestAlt;
import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.http.LoginRequest;
import com.zaldetec.very.wallet.util.SignedQueryBuilder;
import com.zaldetec.very.wallet.util.RequestBuilder;
import com.zaldetec.very.wallet.util.PennyPrefs;
import com.zaldetec.very.wallet.view.GetValidateButton;

import java.util.HashMap;

public class SDKFindPayPasswordActivity extends BaseActivity
{
  ImageView checkIcon;
  private Button confirmButton;
  EditText confirmPasswordEdit;
  EditText newPasswordEdit;
  EditText phoneEdit;
  private LinearLayout showPasswordLayout;
  boolean verified = false;
  GetValidateButton validateButton;
  EditText verifyEdit;
  Handler handler = new FindPayPwdHandler(this);
  ResponseCallback requestListener = new FindPayPwdCallback(this);

  public static void start(Context context)
  {
    Intent localIntent = new Intent(context, SDKFindPayPasswordActivity.class);
    context.startActivity(localIntent);
  }

  /**
   * Static so listener classes can call it with this activity as the first argument.
   */
  static void findPayPassword(SDKFindPayPasswordActivity activity, String payBindTel, String uuid, String verify, String newPassword)
  {
    HashMap map = new HashMap<>();
    HashMap map1 = new HashMap<>();
    map1.put("pay_bind_tel", payBindTel);
    map1.put("uuid", uuid);
    map1.put("verify", verify);
    Activity current = SDKFindPayPasswordActivity.currentActivity;
    // The signed gcdata part holds only the bind phone, uuid and code; the new password travels
    // only in meng_data.
    map.put("gcdata", SignedQueryBuilder.buildSignedQuery(map1));
    // USRMP comes from the saved "user_telephone", not from payBindTel, so the two can differ;
    // with nothing saved it is sent empty.
    String telephone = PennyPrefs.getString(SDKFindPayPasswordActivity.currentActivity, "user_telephone", "");
    HashMap map2 = new HashMap<>();
    map2.put("USRMP", telephone);
    map2.put("NUSRPWD", newPassword);
    map.put("meng_data", RequestBuilder.buildRequest(map2, SDKFindPayPasswordActivity.currentActivity));
    // The millisecond timestamp sits outside the signed part, next to gcdata and meng_data.
    map.put("time", new StringBuilder(String.valueOf(System.currentTimeMillis())).toString());
    LoginRequestAlt.request(SDKFindPayPasswordActivity.currentActivity,
        "http://api.example/pay/user/find-pay-pwd/", activity.requestListener, 1009, map, true);
  }

  /**
   * The countdown starts before the request is sent, so it runs whatever the reply. The inherited
   * params map is replaced with one that holds only the uuid.
   */
  static void sendEmailVerify(SDKFindPayPasswordActivity activity, String uuid)
  {
    activity.validateButton.startCountdown();
    activity.params = new HashMap<>();
    activity.params.put("uuid", uuid);
    LoginRequest.request(currentActivity, "http://api.example/pay/user/email-verify/", activity.requestListener,
        1052, activity.params, true);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    inflateContentLayout(R.layout.activity_find_pay_password);
    this.showPasswordLayout = ((LinearLayout)findViewById(R.id.find_pay_password_show_password));
    this.checkIcon = ((ImageView)findViewById(R.id.find_pay_password_check));
    this.newPasswordEdit = ((EditText)findViewById(R.id.find_pay_password_new_password));
    this.confirmPasswordEdit = ((EditText)findViewById(R.id.find_pay_password_confirm_password));
    this.phoneEdit = ((EditText)findViewById(R.id.find_pay_password_phone));
    this.validateButton = ((GetValidateButton)findViewById(R.id.find_pay_password_validate_button));
    this.confirmButton = ((Button)findViewById(R.id.find_pay_password_confirm_button));
    this.verifyEdit = ((EditText)findViewById(R.id.find_pay_password_verify));
    setTitleText("找回支付密码");
    hideRightButton();
    // The field named phoneEdit shows the session e-mail, since the code is sent by e-mail.
    this.phoneEdit.setText(SessionInfo.email);
    this.showPasswordLayout.setOnClickListener(new FindPayPwdVisibilityToggle(this));
    this.validateButton.setOnClickListener(new FindPayPwdSendEmailClick(this));
    this.confirmButton.setOnClickListener(new FindPayPwdSubmitClick(this));
    this.gestureDisabled = true;
  }
}
