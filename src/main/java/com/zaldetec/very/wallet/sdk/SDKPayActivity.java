/*
 * Shows a payment screen with amount, code and password fields; the pay button gets PayCancelClick
 * and the left title button PayCloseClick. A back press sends a cancel broadcast first, then
 * default back handling runs.
 */
package com.zaldetec.very.wallet.sdk;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.view.GetValidateButton;

public class SDKPayActivity extends BaseActivity
{
  private Button payButton;
  private TextView amountText;
  private GetValidateButton validateButton;
  private EditText verifyEdit;
  private EditText passwordEdit;
  private RelativeLayout payTypeLayout;

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    inflateContentLayout(R.layout.sdk_pay_layout);
    this.amountText = ((TextView)findViewById(R.id.pay_money_tv));
    this.payTypeLayout = ((RelativeLayout)findViewById(R.id.sdk_pay_type));
    this.verifyEdit = ((EditText)findViewById(R.id.et_verify_num));
    this.passwordEdit = ((EditText)findViewById(R.id.edit_pwd));
    this.validateButton = ((GetValidateButton)findViewById(R.id.validate_button));
    this.payButton = ((Button)findViewById(R.id.btn_pay));
    setTitleText("支付密码");
    hideRightButton();
    this.payButton.setOnClickListener(new PayCancelClick(this));
    this.gestureDisabled = true;
    getLeftImageButton().setOnClickListener(new PayCloseClick(this));
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // The broadcast goes out before super, so it is sent even when back finishes the activity.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN))
      sendCancelBroadcast();
    return super.onKeyDown(keyCode, event);
  }
  public final void sendCancelBroadcast(){
    Intent intent = new Intent();  
    // FLAG_INCLUDE_STOPPED_PACKAGES exists from API 12 on, hence the check; it lets receivers in
    // stopped apps get the broadcast.
    if(android.os.Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB_MR1){
      intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);  
    }
    // The intent names no component or package, so any receiver registered for this exact action
    // string gets it, spelling included.
    intent.setAction("com.very.wallet.pay.cancle");
    sendBroadcast(intent); 
 
  }
}
