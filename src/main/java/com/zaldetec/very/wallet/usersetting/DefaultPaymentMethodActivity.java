/*
 * Lets the user pick a default payment method from four rows, each with a check image, and saves
 * the choice to the server when the back key is pressed. onCreate loads the stored "paymethod"
 * preference into both savedMethod and selectedMethod and checks the matching image. The row
 * listeners receive the activity and can reach the package-visible selectedMethod and check
 * images. On back, onKeyDown calls savePaymentMethod only when selectedMethod is empty or differs
 * from savedMethod, and then always passes the key on to the base class.
 */
package com.zaldetec.very.wallet.usersetting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.http.LoginRequest;
import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.util.PennyPrefs;

import java.util.HashMap;

public class DefaultPaymentMethodActivity extends BaseActivity {

    private LinearLayout surplusOption;
    ImageView surplusCheck;
    private LinearLayout scoreOption;
    ImageView scoreCheck;
    private LinearLayout cardOption;
    ImageView cardCheck;
    private LinearLayout alipayOption;
    ImageView alipayCheck;
    /**
     * The choice as loaded at startup. Nothing here updates it after onCreate, so onKeyDown
     * compares every later choice against this value.
     */
    private String savedMethod = "";
    String uuid;
    /**
     * Null until onCreate runs, which always sets it to the stored value or to "surplus".
     */
    String selectedMethod;
    private ResponseCallback callback = new DefaultPaymentMethodCallback(this);
    
    public static void start(Context context) {
        Intent intent = new Intent(context, DefaultPaymentMethodActivity.class);
        context.startActivity(intent);
    }

    Handler handler = new DefaultPaymentMethodHandler(this);
    
    /**
     * Assigns the inherited params field rather than a local, replacing any earlier map. The time
     * is the current epoch milliseconds as a decimal string.
     */
    final void savePaymentMethod(String uuid, String paymentMethod) {
        params = new HashMap();
        params.put("uuid", uuid);
        params.put("pay_default_type", paymentMethod);
        params.put("time", new StringBuilder().append(System.currentTimeMillis()).toString());
        LoginRequest.request(currentActivity, "https://pay.example/api/user/set-pay-default/", callback, 
                1010, params, true);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentLayout(R.layout.activity_default_payment_method);
        uuid = PennyPrefs.getString(currentActivity, "user_uuid", "");
        surplusOption = (LinearLayout) findViewById(R.id.default_payment_method_linear1);
        surplusCheck = (ImageView) findViewById(R.id.default_payment_method_check1);
        this.scoreOption = (LinearLayout) findViewById(R.id.default_payment_method_linear2);
        this.scoreCheck = (ImageView) findViewById(R.id.default_payment_method_check2);
        this.cardOption = (LinearLayout) findViewById(R.id.default_payment_method_linear3);
        this.cardCheck = (ImageView) findViewById(R.id.default_payment_method_check3);
        this.alipayOption = (LinearLayout) findViewById(R.id.default_payment_method_linear4);
        this.alipayCheck = (ImageView) findViewById(R.id.default_payment_method_check4);
        
        setTitleText("支付方式设置");
        hideRightButton();
        
        savedMethod = PennyPrefs.getString(currentActivity, "paymethod", "");
        
        // With nothing stored, "surplus" is chosen, but no check image is set, so the images keep
        // their state from the layout.
        if (TextUtils.isEmpty(savedMethod)) {
            selectedMethod = "surplus";
        } else {
            selectedMethod = savedMethod;
            
            // Only these four values change the images. Any other stored value still becomes
            // selectedMethod and leaves every image as laid out.
            if (selectedMethod.equals("surplus")) {
                surplusCheck.setImageResource(R.drawable.set_payment_method_checked);
                scoreCheck.setImageResource(R.drawable.set_payment_method_unchecked);
                cardCheck.setImageResource(R.drawable.set_payment_method_unchecked);
                alipayCheck.setImageResource(R.drawable.set_payment_method_unchecked);
                
            } else if (selectedMethod.equals("score")) {
                surplusCheck.setImageResource(R.drawable.set_payment_method_unchecked);
                scoreCheck.setImageResource(R.drawable.set_payment_method_checked);
                cardCheck.setImageResource(R.drawable.set_payment_method_unchecked);
                alipayCheck.setImageResource(R.drawable.set_payment_method_unchecked);
                
            } else if (selectedMethod.equals("3333")) {
                surplusCheck.setImageResource(R.drawable.set_payment_method_unchecked);
                scoreCheck.setImageResource(R.drawable.set_payment_method_unchecked);
                cardCheck.setImageResource(R.drawable.set_payment_method_checked);
                alipayCheck.setImageResource(R.drawable.set_payment_method_unchecked);
                
            } else if (selectedMethod.equals("alipay")) {
                surplusCheck.setImageResource(R.drawable.set_payment_method_unchecked);
                scoreCheck.setImageResource(R.drawable.set_payment_method_unchecked);
                cardCheck.setImageResource(R.drawable.set_payment_method_unchecked);
                alipayCheck.setImageResource(R.drawable.set_payment_method_checked);
            }
        }
        
        surplusOption.setOnClickListener(new SurplusPaymentClickListener(this));
        scoreOption.setOnClickListener(new ScorePaymentClickListener(this));
        cardOption.setOnClickListener(new CardPaymentClickListener(this));
        alipayOption.setOnClickListener(new AlipayPaymentClickListener(this));
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: stored "" defaults to "surplus", and since "" differs from "surplus", pressing
        // back saves "surplus" even if no row was touched. Stored "score" with the user choosing
        // "3333" also saves, while stored "score" left unchanged sends nothing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (TextUtils.isEmpty(selectedMethod)) {
                selectedMethod = "surplus";
                
                // The uuid is read again from preferences instead of from the field. An empty uuid
                // skips the save.
                String uuid = PennyPrefs.getString(currentActivity, "user_uuid", "");
                
                if (!TextUtils.isEmpty(uuid) && !TextUtils.isEmpty(selectedMethod)) {
                    savePaymentMethod(uuid, selectedMethod);
                }
                
            } else if (!savedMethod.equals(selectedMethod)) {
                String uuid = PennyPrefs.getString(currentActivity, "user_uuid", "");
                
                if (!TextUtils.isEmpty(uuid) && !TextUtils.isEmpty(selectedMethod)) {
                    savePaymentMethod(uuid, selectedMethod);
                }
            }
        }
        
        // Every key, back included, is passed on to the base class after any save request starts.
        return super.onKeyDown(keyCode, event);
    }
}
