/*
 * Asks for a phone number to log in: LoginNextClick handles the next button, and the left title
 * button gets LoginHideKeyboardClick instead of BaseActivity's handler.
 */
package com.zaldetec.very.wallet.sdk;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;

public class SDKLoginActivity extends BaseActivity
{
  private Button nextButton;
  EditText phoneEdit;

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    inflateContentLayout(R.layout.sdk_login_layout);
    this.phoneEdit = ((EditText)findViewById(R.id.sdk_phone_et));
    this.nextButton = ((Button)findViewById(R.id.btn_next));
    setTitleText("登录非常钱包");
    hideRightButton();
    this.nextButton.setOnClickListener(new LoginNextClick(this));
    this.gestureDisabled = true;
    getLeftImageButton().setOnClickListener(new LoginHideKeyboardClick(this));
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Back opens the cancel-payment dialog, and every key returns false, so back never leaves this
    // screen directly.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN))
      CommonDialog.showCancelPayDialog(this);
    return false;
  }
}
