/*
 * Password-reset screen: the user enters a phone number, asks for a verification code, types the
 * new password twice and submits. Click listeners built in onCreate call the static helpers below.
 * Those helpers send code requests tagged 1003 and the reset tagged 1004, all answered through
 * requestCallback. Messages appear in two kinds of popup: one built fresh on each call, and a
 * success popup built once and reused.
 */
package com.zaldetec.very.wallet;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.http.LoginRequestAlt;
import com.zaldetec.very.wallet.http.LoginRequest;
import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.util.SignedQueryBuilder;
import com.zaldetec.very.wallet.util.RequestBuilder;
import com.zaldetec.very.wallet.view.GetValidateButton;

import java.util.HashMap;

public class ForgotActivity extends BaseActivity {
    Button confirmButton;
    GetValidateButton validateButton;
    EditText phoneInput;
    EditText newPasswordInput;
    EditText verifyPasswordInput;
    PopupWindow successPopup;
    ImageButton passwordShowButton;
    EditText validateCodeInput;
    private LinearLayout showPasswordLayout;
    ImageView payPasswordCheckbox;
    boolean requesting = false;
    ResponseCallback requestCallback = new ForgotResponseListener(this);
    Handler handler = new ForgotHandler(this);

    public static void start(Context ctx) {
        final Intent intent = new Intent(ctx, ForgotActivity.class);
        ctx.startActivity(intent);
    }

    /**
     * Uses a local map, so the activity's shared params is left alone. gcdata signs telephone,
     * verify code and new password through SignedQueryBuilder, and meng_data carries the phone as
     * USRMP and the password as NUSRPWD through RequestBuilder with this activity. A millisecond
     * timestamp is added unencoded and the request goes out tagged 1004 through LoginRequestAlt.
     */
    static void submitNewPassword(ForgotActivity activity, String telephone, String password, String verifyCode) {
        HashMap map = new HashMap();
        HashMap gcParams = new HashMap();
        gcParams.put("telephone", telephone);
        gcParams.put("verify", verifyCode);
        gcParams.put("password", password);
        map.put("gcdata", SignedQueryBuilder.buildSignedQuery(gcParams));
        HashMap secureParams = new HashMap();
        secureParams.put("USRMP", telephone);
        secureParams.put("NUSRPWD", password);
        map.put("meng_data", RequestBuilder.buildRequest(secureParams, activity));
        map.put("time", String.valueOf(System.currentTimeMillis()));
        LoginRequestAlt.request(currentActivity, "https://api.example/app/user/forget-repassword/", activity.requestCallback,
                1004, map, true);
    }

    static void requestSdkVerifyCode(ForgotActivity activity, String telephone) {
        // The countdown on the code button starts before the request is sent, so it runs whatever
        // the reply turns out to be.
        activity.validateButton.startCountdown();
        // Overwrites the activity's params map; unlike the telephone variant, this one sends the
        // verify and type fields and no timestamp.
        activity.params = new HashMap();
        activity.params.put("telephone", telephone);
        activity.params.put("template", "8");
        activity.params.put("verify", "1");
        activity.params.put("type", "telephone");
        Log.e("SDK", "map:" + activity.params);
        LoginRequest.request(currentActivity, "http://api.example/app/sdk/get-verify/", activity.requestCallback, 1003,
                activity.params, true);
    }

    static void requestTelephoneVerifyCode(ForgotActivity activity, String telephone) {
        activity.validateButton.startCountdown();
        activity.params = new HashMap();
        activity.params.put("telephone", telephone);
        activity.params.put("template", "8");
        activity.params.put("time", String.valueOf(System.currentTimeMillis()));
        // Shares tag 1003 with the SDK variant, so the callback handles both kinds of code request
        // the same way.
        LoginRequest.request(currentActivity, "http://api.example/app/user/telephone-verify/", activity.requestCallback,
                1003, activity.params, true);
    }

    /**
     * Builds a new full-screen popup on every call, titled with the given text; each one is closed
     * by its own OK button through PopupDismissListener holding that popup.
     */
    protected final void showTitlePopup(String text) {
        final View contentView = ((LayoutInflater) super.getSystemService("layout_inflater")).inflate(R.layout.pop_forget_pwd, null);
        Button okButton = (Button) contentView.findViewById(R.id.btn_yes);
        ((TextView) contentView.findViewById(R.id.title)).setText(text);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        
        // ColorDrawable takes ARGB, so 0x40000000 is black at alpha 0x40 (about 25%), dimming the
        // screen behind the dialog.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x40000000));
        contentView.startAnimation(AnimationUtils.loadAnimation(currentActivity, R.anim.fade_in));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // validateButton only serves as the anchor that supplies a window token; Gravity.CENTER
        // with zero offsets centres the popup on screen.
        popupWindow.showAtLocation(validateButton, Gravity.CENTER, 0, 0);
        okButton.setOnClickListener(new PopupDismissListener(this, popupWindow));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.inflateContentLayout(R.layout.new_forget_activity);
        this.confirmButton = (Button) this.findViewById(R.id.forgot_confirm_button);
        this.validateButton = (GetValidateButton) this.findViewById(R.id.forgot_get_validate_button);
        this.phoneInput = (EditText) this.findViewById(R.id.forgot_et_phone_number);
        this.newPasswordInput = (EditText) this.findViewById(R.id.forgot_et_new_password);
        this.verifyPasswordInput = (EditText) this.findViewById(R.id.forgot_et_verity_password);
        this.validateCodeInput = (EditText) this.findViewById(R.id.forgot_et_validate_code);
        this.showPasswordLayout = (LinearLayout) this.findViewById(R.id.show_psd);
        this.payPasswordCheckbox = (ImageView) this.findViewById(R.id.set_pay_password_checkbox);
        this.passwordShowButton = (ImageButton) this.findViewById(R.id.password_show_btn);
        super.setTitleText("忘记密码");
        this.hideRightButton();
        this.hideTitleView();
        this.confirmButton.setOnClickListener(new ForgotSubmitListener(this));
        this.validateButton.setOnClickListener(new ForgotSendCodeListener(this));
        this.showPasswordLayout.setOnClickListener(new ForgotPasswordToggleListener(this));
        this.passwordShowButton.setOnClickListener(new ForgotEyeToggleListener(this));
    }

    /**
     * Builds the success popup on the first call and keeps it in successPopup, with OK wired to
     * ForgotCloseListener. Later calls only show that same window again at the given view, without
     * the fade-in, so its content and listener stay the ones from the first build.
     */
    public void showSuccessPOP(View view) {
        if (this.successPopup == null) {
            final View contentView = ((LayoutInflater) super.getSystemService("layout_inflater")).inflate(R.layout.pop_forget_pwd, null);
            final Button okButton = (Button) contentView.findViewById(R.id.btn_yes);
            this.successPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            this.successPopup.setBackgroundDrawable(new ColorDrawable(0x40000000));
            contentView.startAnimation(AnimationUtils.loadAnimation(currentActivity, R.anim.fade_in));
            this.successPopup.setFocusable(true);
            this.successPopup.setOutsideTouchable(true);
            this.successPopup.showAtLocation(view, Gravity.CENTER, 0, 0);
            okButton.setOnClickListener(new ForgotCloseListener(this));
        } else {
            this.successPopup.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }
}
