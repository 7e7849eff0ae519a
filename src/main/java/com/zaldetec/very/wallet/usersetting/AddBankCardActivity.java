/*
 * Collects a new bank card's owner, number, branch and area, and after a separate confirmation
 * screen can offer quick-pay signup. onCreate binds the inputs, reads the stored uuid and phone,
 * attaches listeners and loads the city list. Every network reply here (city list, bank-name
 * lookup, auth) goes through the single bankCallback. onActivityResult handles request 8689
 * returning result 200: it stores the returned sequence and grant flags, then either finishes or
 * shows an agreement dialog when the app-wide quick-pay flag is set. The static helpers take the
 * activity explicitly and read its fields.
 */
package com.zaldetec.very.wallet.usersetting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.http.LoginRequest;
import com.zaldetec.very.wallet.http.LoginRequestAlt;
import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.util.SignedQueryBuilder;
import com.zaldetec.very.wallet.util.PennyPrefs;
import com.zaldetec.very.wallet.util.RequestBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddBankCardActivity extends BaseActivity{
    Button confirmButton;
    EditText ownerNameEdit;
    EditText cardNumberEdit;
    EditText branchEdit;
    TextView countryView;
    TextView cityView;
    LinearLayout countryLayout;
    LinearLayout cityLayout;
    List cityList = new ArrayList();
    protected AlertDialog quickPayDialog = null;
    /**
     * Starts true and is reset to true each time the quick-pay dialog opens, so the box always
     * begins ticked.
     */
    boolean agreed = true;
    Handler responseHandler = new AddBankCardHandler(this);
    ResponseCallback bankCallback = new AddBankCardCallback(this);
    /**
     * Read from stored preferences in onCreate; an empty string is used when nothing is stored,
     * and it is sent as is.
     */
    String uuid;
    String userPhone;
    String bankSeq;
    private String grantFlag;
    private String grantStatus;
    String bankCardName;
    String bankName;
    String cardCity;

    /**
     * Replaces the inherited params with a single timestamp field and posts it through
     * LoginRequestAlt.
     */
    final void loadCityList() {
        params = new HashMap<String, String>();
        params.put("time", System.currentTimeMillis() + "");
        LoginRequestAlt.request(currentActivity, "https://api.example/very-wallet/meng-bank-card/get-city/", bankCallback, 1053, params,true);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, AddBankCardActivity.class));
    }

    /**
     * Sends the user's phone with the typed card number; unlike the city and auth calls, it goes
     * through LoginRequest.
     */
    static void requestBankName(AddBankCardActivity activity, String cardNumber) {
        activity.params = new HashMap<String, String>();
        activity.params.put("telephone", activity.userPhone);
        activity.params.put("bank_no", cardNumber);
        LoginRequest.request(currentActivity, "https://api.example/very-wallet/meng-bank-card/get-bank-name/",
                activity.bankCallback, 1050, activity.params, true);
    }

    /**
     * Hides the keyboard only when the input method is active, using confirmButton's window token,
     * so it needs onCreate to have bound confirmButton.
     */
    static void hideKeyboard(AddBankCardActivity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager.isActive()) {
            inputManager.hideSoftInputFromWindow(activity.confirmButton.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Builds a two-part body: gcdata is a signed query over phone and uuid, and meng_data is built
     * from phone and the given sequence. Both maps are local, so the activity's params field is
     * left untouched.
     */
    static void requestCcbAuth(AddBankCardActivity activity, String bankSeq) {
        HashMap requestParams = new HashMap<>();
        HashMap gcParams = new HashMap<>();
        String logText = "bind-card-" + activity.userPhone + "-" + bankSeq;
        gcParams.put("telephone", activity.userPhone);
        gcParams.put("uuid", activity.uuid);
        requestParams.put("gcdata", SignedQueryBuilder.buildSignedQuery(gcParams));
        HashMap mengParams = new HashMap<>();
        mengParams.put("USRMP", activity.userPhone);
        mengParams.put("BAK_SEQ", bankSeq);
        requestParams.put("meng_data", RequestBuilder.buildRequest(mengParams, activity));
        LoginRequestAlt.request(currentActivity, "https://api.example/very-wallet/meng-bank-card/ccb-auth/",
                activity.bankCallback, 1075, requestParams, true);
    }

    public final Animation.AnimationListener createFadeListener(View mask) {
        return new AnimationBackgroundListener(this, mask);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must match; any other result ends after the
        // super call.
        if (8689 == requestCode && 200 == resultCode) {
            bankSeq = data.getStringExtra("bak_seq");
            grantFlag = data.getStringExtra("cangrant");
            grantStatus = data.getStringExtra("grantstatus");
            // Finishes unless grantstatus is not "1" and cangrant is "1"; for example cangrant "1"
            // with grantstatus "0" is the only kind of pair that reaches the dialog branch.
            if (grantStatus.equals("1") || (!grantFlag.equals("1"))) {
                finish();
            } else {
                //快捷支付是否开通
                if (MyApplication.quickPayEnabled) {
                    AlertDialog.Builder quickPayDialogBuilder = new AlertDialog.Builder(this);
                    View dialogView = inflater.inflate(R.layout.quick_pay_dialog, null);
                    quickPayDialog = quickPayDialogBuilder.create();
                    // Shown before setContentView, as in the other dialogs, so the custom layout
                    // takes over the dialog's content.
                    quickPayDialog.show();
                    quickPayDialog.setContentView(dialogView);
                    // Outside touches do not cancel this dialog, so it closes only through its own
                    // buttons.
                    quickPayDialog.setCanceledOnTouchOutside(false);
                    Button agreeButton = (Button) dialogView.findViewById(R.id.btn_right);
                    Button cancelButton = (Button) dialogView.findViewById(R.id.btn_left);
                    TextView xieyi = (TextView) dialogView.findViewById(R.id.to_xieyi);
                    ImageView agreeCheckbox = (ImageView) dialogView.findViewById(R.id.btn_xieyi);
                    // setFlags replaces the paint's whole flag set with the underline flag; it
                    // does not add to it.
                    xieyi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    agreed = true;
                    agreeButton.setOnClickListener(new ProtocolAgreeClickListener(this));
                    cancelButton.setOnClickListener(new CancelClickListener(this));
                    xieyi.setOnClickListener(new ProtocolOpenClickListener(this));
                    // The checkbox listener is given both the checkbox and the agree button.
                    agreeCheckbox.setOnClickListener(new BankCardCheckListener(this, agreeCheckbox, agreeButton));
                } else {
                    // When quick pay is off globally, the screen closes without offering it.
                    finish();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentLayout(R.layout.activity_add_bankcard);
        confirmButton = (Button) findViewById(R.id.btn_ok);
        ownerNameEdit = (EditText) findViewById(R.id.card_owner);
        cardNumberEdit = (EditText) findViewById(R.id.owner_card_number);
        branchEdit = (EditText) findViewById(R.id.card_branch);
        countryView = (TextView) findViewById(R.id.card_country);
        cityView = (TextView) findViewById(R.id.card_city);
        countryLayout = (LinearLayout) findViewById(R.id.country);
        cityLayout = (LinearLayout) findViewById(R.id.city);
        cardNumberEdit.addTextChangedListener(new BankCardNumberWatcher(this, cardNumberEdit));
        setTitleText("添加银行卡");
        hideTitleView();
        uuid = PennyPrefs.getString(currentActivity, "user_uuid", "");
        userPhone = PennyPrefs.getString(currentActivity, "user_telephone", "");
        confirmButton.setOnClickListener(new BankCardSubmitListener(this));
        // The focus listener is attached to the owner-name field, not the card-number field.
        ownerNameEdit.setOnFocusChangeListener(new CardNumberFocusListener(this));
        countryLayout.setOnClickListener(new BankAreaPickListener(this));
        cityLayout.setOnClickListener(new BankAreaPickFallbackListener(this));
        // The city list is requested once, at creation.
        loadCityList();
    }
}
