/*
 * Sets the first pay password in two requests. sendPhoneVerify asks for an SMS code, and
 * setPayPassword submits the code with the password and its repeat. Both replies go to
 * requestListener. The phone field depends on the saved "user_telephone": a saved number is shown
 * and locked, otherwise the field stays editable for binding. Listener classes get this activity,
 * use its package-visible fields and call the two static methods.
 */
package com.zaldetec.very.wallet.sdk;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class SDKNewSetPayPasswordActivity extends BaseActivity
{
  TextView agreementText;
  ImageView checkIcon;
  ImageView agreementIcon;
  private Button confirmButton;
  EditText confirmPasswordEdit;
  EditText passwordEdit;
  EditText phoneEdit;
  private LinearLayout showPasswordLayout;
  GetValidateButton validateButton;
  private TextView bindPhoneText;
  boolean agreed = true;
  boolean passwordShown = false;
  private LinearLayout bindPhoneLayout;
  private String telephone;
  EditText verifyEdit;
  ResponseCallback requestListener = new SetPayPwdCallback(this);
  Handler handler = new SetPayPwdHandler(this);

  public static void start(Context context)
  {
    Intent localIntent = new Intent(context, SDKNewSetPayPasswordActivity.class);
    context.startActivity(localIntent);
  }

  /**
   * The signed gcdata part holds uuid, phone, code and both password entries. meng_data repeats
   * the phone and only the first password. Here USRMP comes from the argument, not from
   * preferences.
   */
  static void setPayPassword(SDKNewSetPayPasswordActivity activity, String uuid, String payBindTel, String verify,
      String payPassword, String rePayPassword)
  {
    HashMap map = new HashMap<>();
    HashMap map1 = new HashMap<>();
    map1.put("uuid", uuid);
    map1.put("pay_bind_tel", payBindTel);
    map1.put("verify", verify);
    map1.put("pay_password", payPassword);
    map1.put("rePay_Password", rePayPassword);
    map.put("gcdata", SignedQueryBuilder.buildSignedQuery(map1));
    HashMap map2 = new HashMap<>();
    map2.put("USRMP", payBindTel);
    map2.put("NUSRPWD", payPassword);
    // The meng_data part is built with the given activity, while the request itself uses
    // currentActivity.
    map.put("meng_data", RequestBuilder.buildRequest(map2, activity));
    LoginRequestAlt.request(currentActivity, "http://api.example/pay/user/set-pay-pwd/", activity.requestListener, 1014,
        map, true);
  }

  /**
   * The countdown starts before sending, whatever the result. params is replaced with the phone,
   * template "5" and a millisecond timestamp.
   */
  static void sendPhoneVerify(SDKNewSetPayPasswordActivity activity, String telephone)
  {
    activity.validateButton.startCountdown();
    activity.params = new HashMap<>();
    activity.params.put("telephone", telephone);
    activity.params.put("template", "5");
    activity.params.put("time", new StringBuilder(String.valueOf(System.currentTimeMillis())).toString());
    LoginRequest.request(currentActivity, "http://api.example/pay/user/telephone-verify/", activity.requestListener,
        1003, activity.params, true);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    inflateContentLayout(R.layout.new_set_paypassword);
    this.passwordEdit = ((EditText)findViewById(R.id.set_pay_password));
    this.confirmPasswordEdit = ((EditText)findViewById(R.id.set_pay_password2));
    this.phoneEdit = ((EditText)findViewById(R.id.set_pay_phone));
    this.validateButton = ((GetValidateButton)findViewById(R.id.set_pay_password_validate_button));
    this.verifyEdit = ((EditText)findViewById(R.id.set_pay_verify));
    this.confirmButton = ((Button)findViewById(R.id.set_pay_password_confirm));
    this.showPasswordLayout = ((LinearLayout)findViewById(R.id.set_pay_password_show_psd));
    this.checkIcon = ((ImageView)findViewById(R.id.set_pay_password_checkbox));
    this.bindPhoneLayout = ((LinearLayout)findViewById(R.id.pay_password_bind_phone));
    this.bindPhoneText = ((TextView)findViewById(R.id.tv_pay_password_bind_phone));
    this.agreementText = ((TextView)findViewById(R.id.to_xieyi));
    this.agreementIcon = ((ImageView)findViewById(R.id.btn_xieyi));
    this.agreementText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    setTitleText("设置支付密码");
    hideRightButton();
    // The "" default means no saved phone. Example: nothing saved leaves the field empty and
    // focusable with the "bind phone" label; any saved number fills it, makes it non-focusable and
    // shows "phone bound".
    this.telephone = PennyPrefs.getString(this.currentActivity, "user_telephone", "");
    if (this.telephone.equals(""))
    {
      this.phoneEdit.setText("");
      this.phoneEdit.setFocusable(true);
      this.bindPhoneLayout.setBackgroundResource(R.drawable.bg_text_center);
      this.bindPhoneText.setText("绑定手机");
    }
    else
    {
      this.phoneEdit.setText(this.telephone);
      this.phoneEdit.setFocusable(false);
      this.bindPhoneLayout.setBackgroundResource(R.drawable.bg_text_single_pressed);
      this.bindPhoneText.setText("手机号已绑定");
    }
    this.showPasswordLayout.setOnClickListener(new SetPayPwdVisibilityToggle(this));
    this.validateButton.setOnClickListener(new SetPayPwdSendCodeClick(this));
    this.confirmButton.setOnClickListener(new SetPayPwdSubmitClick(this));
    this.agreementText.setOnClickListener(new SetPayPwdProtocolClick(this));
    this.agreementIcon.setOnClickListener(new SetPayPwdAgreeToggle(this));
    this.gestureDisabled = true;
    // Replaces BaseActivity's left title handler with this class's own listener.
    getLeftImageButton().setOnClickListener(new SetPayPwdHideKeyboardClick(this));
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Back opens the cancel dialog, and all keys return false, so back never closes this screen
    // directly.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN))
      CommonDialog.showCancelPayDialog(this);
    return false;
  }
}
