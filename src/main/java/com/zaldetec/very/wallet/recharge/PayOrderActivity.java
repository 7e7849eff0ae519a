/*
 * Shows a confirmation screen for an OrderInfo passed in the intent extra orderinfo, and chooses
 * which buttons appear from its pay type and balance flag. Each button is handled by its own
 * listener class, and server answers come through one shared callback. When request 101 returns
 * successfully, onActivityResult asks the server to recheck the order. refreshOrderViews reapplies
 * the same visibility rules and texts to the current order.
 */
package com.zaldetec.very.wallet.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.entity.OrderInfo;
import com.zaldetec.very.wallet.http.LoginRequest;
import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.util.PennyPrefs;

import java.util.HashMap;

public class PayOrderActivity extends BaseActivity {

    Button okButton;
    Button cancelButton;
    Button rechargeButton;
    TextView orderSnText;
    TextView phoneText;
    TextView rechargeMoneyText;
    TextView realMoneyText;
    TextView payTypeText;
    LinearLayout payStateLayout;

    /**
     * False for the one pay type matched by literal below, and true for any other type whatever
     * the balance.
     */
    boolean isYueSufficient;
    OrderInfo order;
    String uuid;
    Handler handler = new PayOrderHandler(this);
    ResponseCallback callback = new PayOrderResponseCallback(this);

    /**
     * Has three outcomes. The matched pay type shows only OK. Any other type with isOrderYueEnough
     * true also shows only OK. Otherwise OK is hidden, and cancel, recharge and the pay state
     * panel appear.
     */
    static void refreshOrderViews(PayOrderActivity activity) {
        if (activity.order.getOrderPaytype().equals("支付宝支付")) {
            activity.isYueSufficient = false;
            activity.cancelButton.setVisibility(View.GONE);
            activity.rechargeButton.setVisibility(View.GONE);
            activity.payStateLayout.setVisibility(View.GONE);
            activity.okButton.setVisibility(View.VISIBLE);
        } else {
            activity.isYueSufficient = true;
            if (activity.order.isOrderYueEnough()) {
                activity.cancelButton.setVisibility(View.GONE);
                activity.rechargeButton.setVisibility(View.GONE);
                activity.payStateLayout.setVisibility(View.GONE);
                activity.okButton.setVisibility(View.VISIBLE);
            } else {
                activity.okButton.setVisibility(View.GONE);
                activity.cancelButton.setVisibility(View.VISIBLE);
                activity.rechargeButton.setVisibility(View.VISIBLE);
                activity.payStateLayout.setVisibility(View.VISIBLE);
            }
        }
        activity.orderSnText.setText(activity.order.getOrdersn());
        activity.phoneText.setText(activity.order.getOrderPhone());
        // Amounts get 元 appended, so money 50 shows as 50元.
        activity.rechargeMoneyText.setText(new StringBuilder(String.valueOf(activity.order.getOrderMoney())).append("元").toString());
        activity.realMoneyText.setText(new StringBuilder(String.valueOf(activity.order.getOrderRealMoney())).append("元").toString());
        activity.payTypeText.setText(activity.order.getOrderPaytype());
    }

    /**
     * Sends only order_sn, with no uuid, using id 1027 and the shared callback.
     */
    static void requestAlipayUrl(PayOrderActivity activity, String orderSn) {
        HashMap<String, String> params = new HashMap();
        params.put("order_sn", orderSn);
        LoginRequest.request(activity, "http://api.example/very-wallet/pay/alipay-url/", activity.callback, 1027, params, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_confirm_order);
        uuid = PennyPrefs.getString(this, "user_uuid", "");
        // Every line below reads from this order.
        order = (OrderInfo) getIntent().getSerializableExtra("orderinfo");
        okButton = (Button) findViewById(R.id.popup_confirm_order_ok);
        cancelButton = (Button) findViewById(R.id.popup_cancle);
        rechargeButton = (Button) findViewById(R.id.popup_chongzhi);
        orderSnText = (TextView) findViewById(R.id.popup_confirm_order_transaction_number);
        phoneText = (TextView) findViewById(R.id.popup_confirm_order_phone);
        rechargeMoneyText = (TextView) findViewById(R.id.popup_confirm_order_recharge_money);
        realMoneyText = (TextView) findViewById(R.id.popup_confirm_order_pay_money);
        payTypeText = (TextView) findViewById(R.id.popup_confirm_order_pay_type);
        payStateLayout = (LinearLayout) findViewById(R.id.pay_state);
        // Applies the same visibility rules as refreshOrderViews, once at creation.
        if (order.getOrderPaytype().equals("支付宝支付")) {
            isYueSufficient = false;
            cancelButton.setVisibility(View.GONE);
            rechargeButton.setVisibility(View.GONE);
            payStateLayout.setVisibility(View.GONE);
            okButton.setVisibility(View.VISIBLE);
        } else {
            isYueSufficient = true;
            if (order.isOrderYueEnough()) {
                cancelButton.setVisibility(View.GONE);
                rechargeButton.setVisibility(View.GONE);
                payStateLayout.setVisibility(View.GONE);
                okButton.setVisibility(View.VISIBLE);
            } else {
                okButton.setVisibility(View.GONE);
                cancelButton.setVisibility(View.VISIBLE);
                rechargeButton.setVisibility(View.VISIBLE);
                payStateLayout.setVisibility(View.VISIBLE);
            }
        }
        orderSnText.setText(order.getOrdersn());
        phoneText.setText(order.getOrderPhone());
        rechargeMoneyText.setText(new StringBuilder(String.valueOf(order.getOrderMoney())).append("元").toString());
        realMoneyText.setText(new StringBuilder(String.valueOf(order.getOrderRealMoney())).append("元").toString());
        payTypeText.setText(order.getOrderPaytype());
        cancelButton.setOnClickListener(new PayOrderCloseListener(this));
        okButton.setOnClickListener(new PayOrderSubmitListener(this));
        rechargeButton.setOnClickListener(new BalanceRechargeOpenListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 101:
                // Rechecks only when request 101 returns result code 102 with success true. The
                // check sends the stored uuid and the order number with id 1024; any other code or
                // result is ignored.
                if (resultCode == 102 && data.getBooleanExtra("success", false)) {
                    String orderid = order.getOrdersn();
					HashMap<String, String> params = new HashMap();
                    params.put("uuid", PennyPrefs.getString(this, "user_uuid", ""));
                    params.put("order_sn", orderid);
                    LoginRequest.request(this, "http://api.example/very-wallet/pay/check-order-surplus/", callback, 1024, params, true);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
