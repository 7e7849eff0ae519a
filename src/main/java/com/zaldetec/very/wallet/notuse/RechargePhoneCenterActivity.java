/*
 * Runs a phone top-up screen: the user types a number or picks one from contacts, the carrier is
 * derived from the number's prefix, one of six fixed face values is chosen, and the amount to pay
 * is computed from per-carrier rates loaded from the server. Login state read from PennyPrefs
 * decides which listener set the six amount buttons get, and refresh rebinds them once phoneFilled
 * is set. selectAmount stores the face value and calls updateBalanceText, which prices it with the
 * current operatorType or the own-number rate. submitOrder then sends that face value, number and
 * price. Prices appear only while MyApplication.rechargeRatesLoaded is true, and loadChargeRates
 * clears that flag before asking for rates.
 */
package com.zaldetec.very.wallet.notuse;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.entity.OrderInfo;
import com.zaldetec.very.wallet.http.LoginRequest;
import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.main.MainCallback;
import com.zaldetec.very.wallet.util.PennyPrefs;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RechargePhoneCenterActivity extends BaseActivity implements MainCallback, StringCallback {
    /**
     * Shared response handler for both the rate request (code 1020) and the order request (code
     * 1021).
     */
    ResponseCallback rechargeCallback = new PhoneRechargeResultCallback(this);
    EditText phoneNumberField;
    private Button okButton;
    private TextView balanceView;
    private TextView balanceLabelView;
    TextView operatorView;
    String userPhone;
    String userUuid;
    /**
     * Number being topped up; refresh compares it with userPhone and submitOrder sends it as
     * telnum.
     */
    String telNum;
    /**
     * Last price computed by updateBalanceText; submitOrder sends it rounded to two decimals, and
     * it only changes when updateBalanceText runs a pricing branch.
     */
    float toPay;
    /**
     * Millisecond timestamp taken when an order is sent, kept on the activity after being sent as
     * unique_num.
     */
    long uniqueNum;
    boolean isLoggedIn;

    Handler handler = new RechargePhoneCenterHandler(this);
    boolean phoneFilled = false;
    /**
     * Face value of the chosen button; 0 means none is chosen, and updateBalanceText leaves the
     * price text untouched while it is 0.
     */
    int selectedAmount = 0;
    /**
     * Filled in onCreate in on-screen order; a button's index here is what selectAmount maps to a
     * face value.
     */
    List<Button> amountButtons = new ArrayList<>();
    private Button amountButtonOne;
    private Button amountButtonTwo;
    private Button amountButtonThree;
    private Button amountButtonFour;
    private Button amountButtonFive;
    private Button amountButtonSix;
    private ImageView contactButton;
    /**
     * Gray marks the price as inactive and orange as active; see updateBalanceText.
     */
    private int grayColor = Color.rgb(0x8e, 0x8e, 0x8e);
    private int orangeColor = Color.rgb(0xff, 0x90, 0x00);

    private class ContactPickClickListener implements View.OnClickListener {
        private ContactPickClickListener() {
        }

        @Override
        public void onClick(View v) {
            // Asks the system contact picker for one entry; request code 100 identifies this pick
            // when the result returns.
            Intent intent = new Intent("android.intent.action.PICK");
            intent.setData(Uri.parse("content://contacts/people"));
            startActivityForResult(intent, 100);
        }
    }

    /**
     * Rounds half-up (mode 4) to two decimals through the float's decimal string, then formats
     * with exactly two decimals, e.g. 49.005f gives "49.01" and 98f gives "98.00"; the ".00"
     * pattern needs no integer digit, so 0.5f gives ".50".
     */
    private static String formatAmount(float amount) {
        double doubleValue = new BigDecimal(new StringBuilder(String.valueOf(amount)).toString()).setScale(2, 4).doubleValue();
        return new DecimalFormat(".00").format(doubleValue);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, RechargePhoneCenterActivity.class));
    }

    // Highlights the chosen amount button and stores its face value.
    static void selectAmount(RechargePhoneCenterActivity activity, int index) {
        Drawable checked = activity.getResources().getDrawable(R.drawable.recharge_checked);
        Drawable unchecked = activity.getResources().getDrawable(R.drawable.recharge_unchecked);
        // Every button is visited: only the one at index gets the checked background and sets
        // selectedAmount (0→30, 1→50, 2→100, 3→200, 4→300, 5→500). An index outside 0–5 unchecks
        // all of them and keeps the old amount.
        for (int i = 0; i < activity.amountButtons.size(); i++) {
            if (index == i) {
                ((Button) activity.amountButtons.get(i)).setBackgroundDrawable(checked);
                switch (i) {
                    case 0:
                        activity.selectedAmount = 30;
                        break;
                    case 1:
                        activity.selectedAmount = 50;
                        break;
                    case 2:
                        activity.selectedAmount = 100;
                        break;
                    case 3:
                        activity.selectedAmount = 200;
                        break;
                    case 4:
                        activity.selectedAmount = 300;
                        break;
                    case 5:
                        activity.selectedAmount = 500;
                        break;
                    default:
                        break;
                }
            } else {
                ((Button) activity.amountButtons.get(i)).setBackgroundDrawable(unchecked);
            }
        }
        // Recomputes the price for the new amount and shows it in orange.
        activity.updateBalanceText(true);
    }

    /**
     * Colors the price label and value orange when visible and gray otherwise. Then, only once
     * rates are loaded, it prices selectedAmount with a percentage rate: the own-number rate wins
     * when samePhoneAsLogin is set, otherwise operatorType 1, 2 or 3 picks the carrier rate.
     */
    private void updateBalanceText(boolean visible) {
        String payAmount = "";
        if (visible) {
            balanceLabelView.setTextColor(orangeColor);
            balanceView.setTextColor(orangeColor);
        } else {
            balanceLabelView.setTextColor(grayColor);
            balanceView.setTextColor(grayColor);
        }

        if (MyApplication.rechargeRatesLoaded) {
            if (samePhoneAsLogin) {
                // E.g. 100 at a rate of 98 gives 100 * 98 / 100.0 = 98.0, shown as "98.00元".
                toPay = (float) (selectedAmount * MyApplication.ownNumberRechargeRate / 100.0);
                payAmount = formatAmount(toPay);
            } else if (operatorType == 1) {
                toPay = (float) (selectedAmount * MyApplication.chinaMobileRechargeRate / 100.0);
                payAmount = formatAmount(toPay);
            } else if (operatorType == 2) {
                toPay = (float) (selectedAmount * MyApplication.chinaUnicomRechargeRate / 100.0);
                payAmount = formatAmount(toPay);
            } else if (operatorType == 3) {
                toPay = (float) (selectedAmount * MyApplication.chinaTelecomRechargeRate / 100.0);
                payAmount = formatAmount(toPay);
            }
            // With operatorType 0 and a different number, no branch runs, so payAmount stays empty
            // and toPay keeps its previous value. The text is replaced only once an amount is
            // chosen, so the first call from onCreate leaves it unchanged.
            if (selectedAmount != 0) {
                this.balanceView.setText(new StringBuilder(String.valueOf(payAmount)).append("元").toString());
            }
        }
    }

    /**
     * Static entry point to the private updateBalanceText for code holding the activity.
     */
    static void refreshBalanceText(RechargePhoneCenterActivity activity, boolean visible) {
        activity.updateBalanceText(visible);
    }

    final void loadChargeRates(String userUuid) {
        // Cleared first, so updateBalanceText skips pricing for as long as this flag stays false.
        MyApplication.rechargeRatesLoaded = false;
        params = new HashMap<>();
        params.put("uuid", userUuid);
        params.put("time", String.valueOf(System.currentTimeMillis()));
        // Sent with code 1020 through the shared rechargeCallback.
        LoginRequest.request(currentActivity, "http://wallet.example/pay/tel-charge-rate/", rechargeCallback, 1020, params, false);
    }

    // Derives the carrier from the number's three-digit prefix and shows its name.
    static void detectOperator(RechargePhoneCenterActivity activity, String phone) {
        // operator starts at 3. For an 11-character trimmed number, a prefix in the first list
        // gives 1, in the second list 2, in the third list it keeps 3, and in none of the lists 0;
        // any other length gives 0. E.g. "13812345678" gives 1, "13312345678" gives 3 and
        // "12012345678" gives 0.
        int operator = 3;
        String number = phone.toString();
        if (number != null && number.trim().length() == 11) {
            String prefix = number.trim().substring(0, 3);
            if (prefix.equals("134") || prefix.equals("135") || prefix.equals("136") || prefix.equals("137")
                    || prefix.equals("138") || prefix.equals("139") || prefix.equals("182") || prefix.equals("150")
                    || prefix.equals("151") || prefix.equals("152") || prefix.equals("157") || prefix.equals("158")
                    || prefix.equals("159") || prefix.equals("178") || prefix.equals("187") || prefix.equals("188")
                    || prefix.equals("147") || prefix.equals("183") || prefix.equals("184") || prefix.equals("198")) {
                operator = 1;
            } else if (prefix.equals("130") || prefix.equals("131") || prefix.equals("132") || prefix.equals("155")
                    || prefix.equals("156") || prefix.equals("176") || prefix.equals("185") || prefix.equals("186")
                    || prefix.equals("145") || prefix.equals("166") || prefix.equals("175")) {
                operator = 2;
            } else if (!prefix.equals("133") && !prefix.equals("153") && !prefix.equals("177")
                    && !prefix.equals("180") && !prefix.equals("189")
                    && !prefix.equals("149") && !prefix.equals("173") && !prefix.equals("181") && !prefix.equals("199")) {
                operator = 0;
            }
        } else {
            operator = 0;
        }
        // Stored on the activity, so the next updateBalanceText call prices with this carrier;
        // detectOperator does not reprice by itself.
        activity.operatorType = operator;
        switch (activity.operatorType) {
            case 0:
                // Type 0 shows a no-data text; types 1 to 3 show the matching carrier name.
                activity.operatorView.setText("暂无数据");
                break;
            case 1:
                activity.operatorView.setText("中国移动");
                break;
            case 2:
                activity.operatorView.setText("中国联通");
                break;
            case 3:
                activity.operatorView.setText("中国电信");
                break;
            default:
                break;
        }
    }

    // Sends the recharge order for the selected amount and number.
    static void submitOrder(RechargePhoneCenterActivity activity) {
        // Builds a fresh params map for each order; uuid is read again from PennyPrefs instead of
        // from userUuid.
        activity.params = new HashMap<>();
        activity.params.put("uuid", PennyPrefs.getString(currentActivity, "user_uuid", ""));
        activity.params.put("denomination", String.valueOf(activity.selectedAmount));
        activity.params.put("telnum", activity.telNum);
        // to_pay is the last price from updateBalanceText, rounded to two decimals, so a toPay of
        // 98.0 is sent as "98.00".
        activity.params.put("to_pay", String.valueOf(formatAmount(activity.toPay)));
        // The millisecond timestamp is sent as unique_num and kept in uniqueNum.
        activity.uniqueNum = System.currentTimeMillis();
        activity.params.put("unique_num", String.valueOf(activity.uniqueNum));
        // Sent with code 1021 to the same callback as the rate request.
        LoginRequest.request(currentActivity, "http://wallet.example/pay/tel-charge-order-surplus/", activity.rechargeCallback, 1021, activity.params, true);
    }

    /**
     * Routes all six amount buttons to notLoggedClickListener; onCreate uses this when the user is
     * not logged in.
     */
    final void bindLoginPromptClicks() {
        this.amountButtonOne.setOnClickListener(notLoggedClickListener);
        this.amountButtonTwo.setOnClickListener(notLoggedClickListener);
        this.amountButtonThree.setOnClickListener(notLoggedClickListener);
        this.amountButtonFour.setOnClickListener(notLoggedClickListener);
        this.amountButtonFive.setOnClickListener(notLoggedClickListener);
        this.amountButtonSix.setOnClickListener(notLoggedClickListener);
    }

    /**
     * Routes all six buttons to loggedClickListener; used when logged in at creation, and from
     * refresh whenever phoneFilled is false.
     */
    final void bindInvalidNumberClicks() {
        this.amountButtonOne.setOnClickListener(loggedClickListener);
        this.amountButtonTwo.setOnClickListener(loggedClickListener);
        this.amountButtonThree.setOnClickListener(loggedClickListener);
        this.amountButtonFour.setOnClickListener(loggedClickListener);
        this.amountButtonFive.setOnClickListener(loggedClickListener);
        this.amountButtonSix.setOnClickListener(loggedClickListener);
    }

    /**
     * Set when telNum equals the logged-in phone; it makes updateBalanceText use the own-number
     * rate.
     */
    boolean samePhoneAsLogin = false;
    /**
     * 0 for unknown and 1 to 3 for a carrier, as set by detectOperator; it picks the rate in
     * updateBalanceText.
     */
    int operatorType = 0;
    OrderInfo orderInfo = new OrderInfo();
    private View.OnClickListener notLoggedClickListener = new PhoneLoginPromptClickListener(this);
    private View.OnClickListener loggedClickListener = new PhoneInvalidNumberClickListener(this);
    /**
     * One listener per amount button, bound by bindAmountClicks in the same order as
     * amountButtons.
     */
    private View.OnClickListener moneyOneClickListener = new PhoneDenominationZeroClickListener(this);
    private View.OnClickListener moneyTwoClickListener = new PhoneDenominationOneClickListener(this);
    private View.OnClickListener moneyThreeClickListener = new PhoneDenominationTwoClickListener(this);
    private View.OnClickListener moneyFourClickListener = new PhoneDenominationThreeClickListener(this);
    private View.OnClickListener moneyFiveClickListener = new PhoneDenominationFourClickListener(this);
    private View.OnClickListener moneySixClickListener = new PhoneDenominationFiveClickListener(this);

    /**
     * Gives each button its own denomination listener; only refresh calls this, when the user is
     * logged in and phoneFilled is true.
     */
    final void bindAmountClicks() {
        this.amountButtonOne.setOnClickListener(moneyOneClickListener);
        this.amountButtonTwo.setOnClickListener(moneyTwoClickListener);
        this.amountButtonThree.setOnClickListener(moneyThreeClickListener);
        this.amountButtonFour.setOnClickListener(moneyFourClickListener);
        this.amountButtonFive.setOnClickListener(moneyFiveClickListener);
        this.amountButtonSix.setOnClickListener(moneySixClickListener);
    }

    @Override
    public final void refresh() {
        // Each refresh re-reads the login flag and, if logged in, the phone and uuid from
        // PennyPrefs.
        this.isLoggedIn = PennyPrefs.getBoolean(this.currentActivity, "user_islogin", Boolean.valueOf(false));
        if (this.isLoggedIn) {
            this.userPhone = PennyPrefs.getString(this.currentActivity, "user_telephone", "");
            this.userUuid = PennyPrefs.getString(this.currentActivity, "user_uuid", "");
        }

        // Logged in with a number: compare it with the login phone and enable the amount buttons.
        // No number: bind the invalid-number listeners whatever the login state. Logged out with a
        // number: the bindings stay as they were.
        if (this.isLoggedIn && this.phoneFilled) {
            if (this.userPhone.equals(this.telNum)) {
                this.samePhoneAsLogin = true;
            }

            bindAmountClicks();
        } else if (!this.phoneFilled) {
            bindInvalidNumberClicks();
        }
    }

    @Override
    public final void onResult(String phone) {
        // setText also fires the TextWatcher added in onCreate; the cursor is then moved to the
        // end.
        phoneNumberField.setText(phone);
        phoneNumberField.setSelection(phone.length());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentLayout(R.layout.activity_recharge_phone_center);

        // Rates are requested at creation only when logged in, because the request carries the
        // stored uuid.
        this.isLoggedIn = PennyPrefs.getBoolean(this.currentActivity, "user_islogin", Boolean.valueOf(false));
        if (this.isLoggedIn) {
            this.userPhone = PennyPrefs.getString(this.currentActivity, "user_telephone", "");
            this.userUuid = PennyPrefs.getString(this.currentActivity, "user_uuid", "");
            loadChargeRates(this.userUuid);
        }

        this.amountButtonOne = (Button) findViewById(R.id.recharge_money_one);
        this.amountButtonTwo = (Button) findViewById(R.id.recharge_money_two);
        this.amountButtonThree = (Button) findViewById(R.id.recharge_money_three);
        this.amountButtonFour = (Button) findViewById(R.id.recharge_money_four);
        this.amountButtonFive = (Button) findViewById(R.id.recharge_money_five);
        this.amountButtonSix = (Button) findViewById(R.id.recharge_money_six);

        // Order matters: index i here maps to the i-th face value in selectAmount.
        this.amountButtons.add(this.amountButtonOne);
        this.amountButtons.add(this.amountButtonTwo);
        this.amountButtons.add(this.amountButtonThree);
        this.amountButtons.add(this.amountButtonFour);
        this.amountButtons.add(this.amountButtonFive);
        this.amountButtons.add(this.amountButtonSix);

        this.contactButton = (ImageView) findViewById(R.id.recharge_get_contact_number);
        this.phoneNumberField = (EditText) findViewById(R.id.recharge_phone_number);
        this.operatorView = (TextView) findViewById(R.id.recharge_telecom_operator);
        this.balanceView = (TextView) findViewById(R.id.yue_num);
        this.balanceLabelView = (TextView) findViewById(R.id.yue_text2);
        this.okButton = (Button) findViewById(R.id.btn_ok);

        setTitleText("充值中心");
        hideRightButton();
        hideTitleView();

        // Must follow the view lookups above, because it colors balanceLabelView and balanceView;
        // they start gray.
        updateBalanceText(false);
        // Initial bindings: logged-out users get the login-prompt listener, and logged-in users
        // get the invalid-number one until refresh sees a number.
        if (!this.isLoggedIn) {
            bindLoginPromptClicks();
        } else {
            bindInvalidNumberClicks();
        }

        // Number edits go through PhoneNumberTextWatcher, the contact icon opens the picker, and
        // okButton gets the confirm listener.
        this.phoneNumberField.addTextChangedListener(new PhoneNumberTextWatcher(this));
        this.contactButton.setOnClickListener(new ContactPickClickListener());
        this.okButton.setOnClickListener(new ConfirmPhoneRechargeClickListener(this));
    }
}
