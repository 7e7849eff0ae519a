/*
 * Shows an order fetched for a payment code and posts that order when the user confirms. start
 * passes the encoded data in the gcdata extra. onCreate decodes it to a sno value, wires the views
 * and requests goods info with tag 2014 through the callback field. postOrder later sends the
 * fields held in orderInfo with tag 2007, and showOrderInfo writes an order's number, title and
 * pay price to the views.
 */
package com.zaldetec.very.wallet.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.http.LoginRequestAlt;
import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.util.ParamDecoder;
import com.zaldetec.very.wallet.util.PennyPrefs;
import com.zaldetec.very.wallet.util.SignedQueryBuilder;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

public class SolidPayActivity extends BaseActivity {

        private TextView orderNum;
        private TextView productName;
        private TextView payMoney;
        private Button confirmPayBtn;
        private String gcData;
        private String sno;
        /**
         * postOrder reads these fields as they stand; nothing in this class fills them.
         */
        OrderInfo orderInfo = new OrderInfo();
        SessionInfo userinfo = new SessionInfo();
        Handler handler = new SolidPayHandler(this);
        private ResponseCallback callback = new SolidPayResultCallback(this);
        
        /**
         * The data goes under the gcdata extra, which is the key onCreate reads back.
         */
        public static void start(Context context, String data) {
            Intent intent = new Intent(context, SolidPayActivity.class);
            intent.putExtra("gcdata", data);
            context.startActivity(intent);
        }
        
        /**
         * Both money and total_price take orderInfo.totalPrice, and the phone comes from
         * preferences, empty if none is stored.
         */
        public final void postOrder() {
            HashMap<String, String> params = new HashMap<String, String>();
            HashMap<String, String> data = new HashMap<String, String>();
            data.put("phone", PennyPrefs.getString(SolidPayActivity.currentActivity,
                "user_telephone", ""));
            data.put("money", orderInfo.totalPrice);
            data.put("shop_id", orderInfo.shopId);
            data.put("num", orderInfo.num);
            data.put("price", orderInfo.price);
            data.put("unique", orderInfo.unique);
            data.put("title", orderInfo.title);
            data.put("notify_url", orderInfo.notifyUrl);
            data.put("shop_order_sn", orderInfo.shopOrderSn);
            data.put("total_price", orderInfo.totalPrice);
            // The signed query is sent as the single gcdata parameter, the same shape as the
            // goods-info request in onCreate.
            String content = SignedQueryBuilder.buildSignedQuery(data);
            Activity activity = SolidPayActivity.currentActivity;
            params.put("gcdata", content);
            String url = "https://api.example/very-wallet/sdk/logined-post-order/";
            LoginRequestAlt.request(SolidPayActivity.currentActivity, url, callback,
                2007, params, true);
        }
        
        protected final void showOrderInfo(OrderInfo orderInfo2) {
            orderNum.setText(orderInfo2.shopOrderSn);
            productName.setText(orderInfo2.title);
            payMoney.setText(orderInfo2.payPrice);
        }
        
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            inflateContentLayout(R.layout.solid_pay_detail_layout);
            gcData = getIntent().getStringExtra("gcdata");
            try {
                // The order of steps matters: URL-decode, ParamDecoder, URL-decode again, then
                // keep the text between the first and second '='. Example: a final text "sno=A1"
                // gives "A1", and "sno=A1=B" also gives "A1".
                sno = ParamDecoder.decode(URLDecoder.decode(gcData, "UTF-8"));
                sno = URLDecoder.decode(sno, "UTF-8");
                sno = sno.split("=")[1];
                Log.e("SDK", "sno:" + sno);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            orderNum = (TextView) findViewById(R.id.order_num_tv);
            productName = (TextView) findViewById(R.id.product_name);
            payMoney = (TextView) findViewById(R.id.pay_money_tv);
            confirmPayBtn = (Button) findViewById(R.id.btn_ok);
            hideRightButton();
            setTitleText("付款详情");
            confirmPayBtn.setOnClickListener(new SolidPayClickListener(this));
            HashMap<String, String> params = new HashMap<String, String>();
            HashMap<String, String> data = new HashMap<String, String>();
            // The sno decoded above is the only field in the signed request.
            data.put("sno", sno);
            String content = SignedQueryBuilder.buildSignedQuery(data);
            params.put("gcdata", content);
            // Tag 2014 lets the callback tell this reply apart from the 2007 order post.
            LoginRequestAlt.request(this, "https://api.example/very-wallet/sdk/get-goods-info/", callback, 2014,
                params, true);
        }
        
    }
