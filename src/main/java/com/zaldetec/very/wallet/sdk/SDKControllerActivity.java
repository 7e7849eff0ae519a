/*
 * First SDK screen: on create it sends a sign check through SdkRequests, and the reply reaches
 * SDKControllerHandler. toNextActivity reads the stored login, pay-password and e-mail state and
 * starts exactly one next screen. It finishes this one at the same time, so back cannot return
 * here.
 */
package com.zaldetec.very.wallet.sdk;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.util.PennyPrefs;

public class SDKControllerActivity extends BaseActivity
{
  private Handler handler = new SDKControllerHandler(this);

  // Opens the next SDK step from the stored login, pay password and e-mail state.
  static void toNextActivity(SDKControllerActivity activity)
  {
    // Checks run from the most complete state down. Example: logged in with an e-mail and
    // "have_pay_password" "0" opens SDKNewSetPayPasswordActivity; logged in without an e-mail
    // opens SDKSetUserInfoActivity whatever the password flag; not logged in always opens login.
    boolean loggedIn = PennyPrefs.getBoolean(activity, "user_islogin", Boolean.valueOf(false));
    boolean hasPayPassword = PennyPrefs.getString(activity, "have_pay_password", "0").equals("1");
    // Any non-empty stored e-mail counts, with no format check.
    boolean hasEmail = !PennyPrefs.getString(activity, "user_email", "").equals("");
    if (loggedIn && hasPayPassword && hasEmail)
    {
      activity.startActivity(new Intent(currentActivity, SDKPayPasswordActivity.class));
      activity.finish();
      Log.e("SDKController", "---toPayActivity()");
    }
    else if (loggedIn && hasEmail && !hasPayPassword)
    {
      activity.startActivity(new Intent(currentActivity, SDKNewSetPayPasswordActivity.class));
      activity.finish();
      Log.e("SDKController", "---toSetPwdActivity()");
    }
    else if (loggedIn && !hasEmail)
    {
      activity.startActivity(new Intent(currentActivity, SDKSetUserInfoActivity.class));
      activity.finish();
      Log.e("SDKController", "---toEmailActivity()()");
    }
    else
    {
      activity.startActivity(new Intent(currentActivity, SDKLoginActivity.class));
      activity.finish();
      Log.e("SDKController", "---toCheckActivity()");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.sdk_controller_layout);
    hideTitleView();
    this.gestureDisabled = true;
    SdkRequests.checkSign(this.currentActivity, new HandlerCallback(this.handler));
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Every back press opens the cancel dialog, and all keys return false, so back never closes
    // this screen directly.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN))
      CommonDialog.showCancelPayDialog(this);
    return false;
  }
}
