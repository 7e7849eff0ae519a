/*
 * Resets the payment password: the user asks for an emailed code, enters it with the new password,
 * and submits. onCreate wires the show-password row, the code button and the confirm button to
 * listeners that receive the activity and read its package-visible fields. requestEmailVerify
 * starts the button countdown and posts the uuid through LoginRequest. submitResetPassword puts
 * the bind phone, uuid and code into the signed "gcdata" part and the telephone plus the new
 * password into "meng_data", then posts through LoginRequestAlt. Both requests report to the same
 * callback.
 */
package com.zaldetec.very.wallet.usersetting;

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
import com.zaldetec.very.wallet.http.LoginRequest;
import com.zaldetec.very.wallet.http.LoginRequestAlt;
import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.util.PennyPrefs;
import com.zaldetec.very.wallet.util.RequestBuilder;
import com.zaldetec.very.wallet.util.SignedQueryBuilder;
import com.zaldetec.very.wallet.view.GetValidateButton;

import java.util.HashMap;

public class FindPayPasswordActivity extends BaseActivity {

    private LinearLayout showPasswordRow;
    ImageView showPasswordCheck;
    EditText newPasswordInput;
    EditText confirmPasswordInput;
    EditText phoneInput;
    EditText verifyInput;
    GetValidateButton validateButton;
    private Button confirmButton;
    boolean passwordVisible = false;
    String email;

    Handler handler = new FindPayPasswordHandler(this);
    ResponseCallback callback = new FindPayPasswordCallback(this);

    public static void start(Context context) {
        Intent intent = new Intent(context, FindPayPasswordActivity.class);
        context.startActivity(intent);
    }

    /**
     * The telephone in meng_data is read from preferences, not taken from payBindTel, so the two
     * values can differ.
     */
    static void submitResetPassword(FindPayPasswordActivity activity, String payBindTel, String uuid,
            String verifyCode, String newPassword) {
        HashMap params = new HashMap();
        HashMap gcdata = new HashMap();
        gcdata.put("pay_bind_tel", payBindTel);
        gcdata.put("uuid", uuid);
        gcdata.put("verify", verifyCode);
        params.put("gcdata", SignedQueryBuilder.buildSignedQuery(gcdata));

        String telephone = PennyPrefs.getString(currentActivity, "user_telephone", "");
        HashMap mengData = new HashMap();
        mengData.put("USRMP", telephone);
        mengData.put("NUSRPWD", newPassword);
        params.put("meng_data", RequestBuilder.buildRequest(mengData, currentActivity));
        // The timestamp goes into the outer map, outside the signed gcdata part.
        params.put("time", new StringBuilder().append(System.currentTimeMillis()).toString());
        LoginRequestAlt.request(currentActivity,
                "https://pay.example/api/user/find-pay-pwd/", activity.callback, 1009, params, true);
    }

    static void requestEmailVerify(FindPayPasswordActivity activity, String uuid) {
        // The countdown starts before the request is sent, so it runs whatever the response turns
        // out to be.
        activity.validateButton.startCountdown();
        // Overwrites the inherited params map on each call.
        activity.params = new HashMap();
        activity.params.put("uuid", uuid);
        LoginRequest.request(currentActivity, "https://pay.example/api/user/email-verify/", activity.callback,
                1052, activity.params, true);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentLayout(R.layout.activity_find_pay_password);
        
        showPasswordRow = (LinearLayout) findViewById(R.id.find_pay_password_show_password);
        showPasswordCheck = (ImageView) findViewById(R.id.find_pay_password_check);
        newPasswordInput = (EditText) findViewById(R.id.find_pay_password_new_password);
        confirmPasswordInput = (EditText) findViewById(R.id.find_pay_password_confirm_password);
        phoneInput = (EditText) findViewById(R.id.find_pay_password_phone);
        validateButton = (GetValidateButton) findViewById(R.id.find_pay_password_validate_button);
        confirmButton = (Button) findViewById(R.id.find_pay_password_confirm_button);
        verifyInput = (EditText) findViewById(R.id.find_pay_password_verify);
        
        setTitleText("找回支付密码");
        hideRightButton();
        
        // The stored email, or "" when none is stored, prefills the phoneInput field.
        email = PennyPrefs.getString(currentActivity, "user_email", "");
        phoneInput.setText(email);
        showPasswordRow.setOnClickListener(new FindPayPasswordVisibilityToggle(this));
        validateButton.setOnClickListener(new EmailCodeClickListener(this));
        confirmButton.setOnClickListener(new SubmitResetClickListener(this));
    }
}
