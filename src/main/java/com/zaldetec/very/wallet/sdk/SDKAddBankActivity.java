/*
 * Collects a card number, holder, branch, country and city so a bank card can be bound, and starts
 * a city lookup as soon as the screen is created. Clicks, focus changes and typing are handled by
 * helper classes that get this activity and use its package-visible fields. Network replies reach
 * AddBankHandler through HandlerCallback. A later screen returns with request code 200 and result
 * code 200, and that result decides between a grant request, an error toast or closing. A payType
 * of "1" marks the payment flow, which changes what the back key and the left title button do.
 */
package com.zaldetec.very.wallet.sdk;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.util.PennyPrefs;

import java.util.ArrayList;
import java.util.List;

public class SDKAddBankActivity extends BaseActivity
{
  EditText bankNumEdit;
  EditText cardBranch;
  EditText cardOwnerEdit;
  TextView countryText;
  TextView cityText;
  Button nextButton;
  ImageView agreementIcon;
  boolean enabled = true;

  private String canGrant;
  private String grantStatus;
  List items = new ArrayList<>();
  int cityRetries = 0;
  boolean loggedIn = false;
  private RelativeLayout countryLayout;
  private RelativeLayout cityLayout;
  private TextView agreementText;
  String cardNo;
  String bankName;
  /**
   * Starts as "0", but onCreate always overwrites it with the intent's "type" extra, and "1" marks
   * the payment flow.
   */
  String payType = "0";
  private String bankSeq;

  /**
   * One handler serves both the city request and the ccbAuth request, so its handling must tell
   * their replies apart.
   */
  Handler handler = new AddBankHandler(this);

  // Hides the soft keyboard opened for the card fields.
  static void hideKeyboard(SDKAddBankActivity activity)
  {
    // "input_method" is the INPUT_METHOD_SERVICE name and flag 2 is HIDE_NOT_ALWAYS; the next
    // button's window token picks the window, and isActive() skips the call when no input is
    // bound.
    InputMethodManager systemService = (InputMethodManager)activity.getSystemService("input_method");
    if (systemService.isActive())
      systemService.hideSoftInputFromWindow(activity.nextButton.getWindowToken(), 2);
  }

  @Override
  protected void onActivityResult(int reqCode, int resultCode, Intent data)
  {
    super.onActivityResult(reqCode, resultCode, data);
    // Other request/result pairs are ignored. Example: grantstatus "0" with cangrant "1" starts
    // ccbAuth with the session uuid, the telephone and the returned bak_seq; grantstatus "1" in
    // the payment flow shows the can't-pay toast and stays open; any other case finishes.
    if ((200 == reqCode) && (200 == resultCode))
    {
      this.bankSeq = data.getStringExtra("bak_seq");
      this.canGrant = data.getStringExtra("cangrant");
      this.grantStatus = data.getStringExtra("grantstatus");
      if ((!this.grantStatus.equals("1")) && (this.canGrant.equals("1")))
        SdkRequests.ccbAuth(this.currentActivity, new HandlerCallback(this.handler), SessionInfo.uuid, SessionInfo.telephone, this.bankSeq);
      else if (this.payType.equals("1"))
        showToast("该卡暂不支持快捷支付，无法继续支付");
      else
        finish();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    inflateContentLayout(R.layout.sdk_add_bank_layout);
    this.loggedIn = PennyPrefs.getBoolean(this, "user_islogin", Boolean.valueOf(false));
    this.payType = getIntent().getStringExtra("type");
    this.bankNumEdit = ((EditText)findViewById(R.id.bank_num_et));
    this.cardOwnerEdit = ((EditText)findViewById(R.id.card_owner));
    this.countryLayout = ((RelativeLayout)findViewById(R.id.country_rl));
    this.countryText = ((TextView)findViewById(R.id.card_country_tv));
    this.cityLayout = ((RelativeLayout)findViewById(R.id.city_rl));
    this.cityText = ((TextView)findViewById(R.id.card_city_tv));
    this.nextButton = ((Button)findViewById(R.id.btn_next));
    this.agreementText = ((TextView)findViewById(R.id.to_xieyi));
    this.agreementIcon = ((ImageView)findViewById(R.id.btn_xieyi));
    this.agreementText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    this.bankNumEdit.addTextChangedListener(new CardNumberFormatWatcher(this, this.bankNumEdit));
    this.cardBranch = ((EditText)findViewById(R.id.card_branch));
    setTitleText("添加银行卡");
    hideRightButton();
    this.nextButton.setOnClickListener(new BankSubmitClickListener(this));
    this.cardOwnerEdit.setOnFocusChangeListener(new CardNumberFocusListener(this));
    this.countryLayout.setOnClickListener(new AreaSelectClickListener(this));
    this.cityLayout.setOnClickListener(new AreaSelectClickListenerAlt(this));
    this.agreementText.setOnClickListener(new ProtocolClickListener2(this));
    this.agreementIcon.setOnClickListener(new AgreementToggleListener(this));
    this.gestureDisabled = true;
    // Outside the payment flow the left title button keeps whatever handler BaseActivity gave it.
    if (this.payType.equals("1"))
      getLeftImageButton().setOnClickListener(new BankHelpClickListener(this));
    // Runs once per creation, so recreating the activity fetches the city list again.
    SdkRequests.getCity(this.currentActivity, new HandlerCallback(this.handler));
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // In the payment flow back opens the cancel dialog and returns false; other flows use default
    // back handling, and non-back keys return false without reaching the superclass.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN))
      if (this.payType.equals("1"))
        CommonDialog.showCancelPayDialog(this);
      else
        return super.onKeyDown(keyCode, event);
    return false;
  }

  /**
   * The listener is bound to both this activity and the view; callers attach it to an animation.
   */
  public final Animation.AnimationListener createAnimationListener(View paramView)
  {
    return new BackgroundDimListener(this,paramView);
  }
}
