/*
 * Lets the user enter an amount to pay a shop and shows what they will actually pay once the
 * shop's member-card discount is applied. onCreate wires the views, sends a signed request for the
 * shop's details with request code 1086, and sets up the image options; showShopCardInfo then
 * fills the card area from shopCardInfo and recomputes the totals. Every edit to the amount and
 * every tap on the discount selector go through updatePayInfo, which reads paymentChecked and
 * shopCardInfo.discount. The get-card and confirm buttons send further signed requests (codes 1079
 * and 1087) through the same responseCallback, built in the constructor together with the handler.
 */
package com.zaldetec.very.wallet.veryshop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.dialog.PayPromptPopup;
import com.zaldetec.very.wallet.entity.ShopCardInfo;
import com.zaldetec.very.wallet.http.LoginRequestAlt;
import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.util.PennyPrefs;
import com.zaldetec.very.wallet.util.SignedQueryBuilder;
import com.zaldetec.very.wallet.view.CircularImage;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopPayDetailActivity extends BaseActivity {

    private TextView cardNameTv;
    private TextView discountTv;
    private TextView cardTitleTv;
    private CircularImage shopLogo;
    private LinearLayout discountLayout;
    private LinearLayout payDetailLayout;
    /**
     * Amount entered by the user; the watcher in onCreate keeps it to at most two decimal places
     * and below 1000000, and it is the total_price sent when ordering.
     */
    EditText moneyEt;
    /**
     * Amount after any discount, written by updatePayInfo; reset to "0" when the amount is cleared
     * or rejected.
     */
    TextView actuallyPayMoneyTv;
    /**
     * Saving shown as a negative figure such as "-15.00", or "0" when no discount applies.
     */
    TextView youhuiMoneyTv;
    ImageView selectIv;
    private Button getBtn;
    Button okBtn;

    /**
     * Card and shop data read by showShopCardInfo, updatePayInfo and both request buttons; the
     * buttons and a checked discount need it to be non-null.
     */
    ShopCardInfo shopCardInfo;
    /**
     * Read from preferences in onCreate, defaulting to an empty string, and sent as uuid in every
     * signed request.
     */
    String userUuid;
    private String shopId;
    ResponseCallback responseCallback;
    Handler handler;
    String payRemark;
    String extraInfo;
    protected ImageLoader imageLoader5 = ImageLoader.getInstance();
    InputMethodManager inputMethodManager;
    TextView xieyiTv;
    ImageView xieyiIv;

    /**
     * True when the member-card discount is applied to the shown totals; showShopCardInfo resets it
     * from the server data.
     */
    boolean paymentChecked = false;       //判断点击一次，选择当前为商家会员卡支付方式
    /**
     * Starts true, so a user who never touches the agreement box can still confirm; when false,
     * okBtn stops with a toast before any request.
     */
    boolean agreementChecked = true;    // 默认同意协议标題
    List cardList = new ArrayList();

    /**
     * Passes shopId as the shop_id extra, which onCreate reads back to ask for that shop's
     * details.
     */
    public static void start(Context context, String shopId) {
        Intent intent = new Intent(context, ShopPayDetailActivity.class);
        intent.putExtra("shop_id", shopId);
        context.startActivity(intent);
    }

    @SuppressLint("HandlerLeak")
    public ShopPayDetailActivity(){
        // The handler and callback are built at construction, before onCreate, so responseCallback
        // already exists when onCreate sends the first request.
        handler = new ShopPayHandler(ShopPayDetailActivity.this);
        responseCallback = new ShopResponseHandler(this);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentLayout(R.layout.shop_pay_detail_layout);

        userUuid = PennyPrefs.getString(ShopPayDetailActivity.this, "user_uuid", "");
        shopId = getIntent().getStringExtra("shop_id");

        payDetailLayout = (LinearLayout) findViewById(R.id.shop_pay_detail_layout);
        shopLogo = (CircularImage) findViewById(R.id.shop_logo);
        cardNameTv = (TextView)findViewById(R.id.shop_name_tv);
        discountLayout = (LinearLayout)findViewById(R.id.discount_ll);
        discountTv = (TextView) findViewById(R.id.discount_tv);
        youhuiMoneyTv = (TextView)findViewById(R.id.youhui_money);
        actuallyPayMoneyTv = (TextView)findViewById(R.id.actually_pay_money);

        moneyEt = (EditText) findViewById(R.id.money_et);
        selectIv = (ImageView)findViewById(R.id.select_iv);
        getBtn = (Button) findViewById(R.id.get_btn);
        okBtn = (Button) findViewById(R.id.btn_ok);
        cardTitleTv = (TextView)findViewById(R.id.card_title);
        xieyiTv = (TextView)findViewById(R.id.to_xieyi);
        xieyiIv = (ImageView)findViewById(R.id.btn_xieyi);

        xieyiTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        hideRightButton();
        setTitleText("付款详情");

        moneyEt.addTextChangedListener(new TextWatcher() {     //  使钱的数量有效性

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String temp = s.toString();
                // A lone "." cannot be parsed as a number, so it is cleared rather than passed to
                // Double.valueOf below.
                if (temp.equals(".")){
                    moneyEt.setText("");
                }else {
                    if (temp.contains(".")) {
                        int posDot = temp.indexOf(".");
                        // Keeps at most two digits after the dot: for "12.345", posDot is 2 and 6
                        // - 1 - 2 = 3 > 2, so the text becomes "12.34". setText calls this
                        // listener again with the shorter text, and the cursor is moved to its
                        // end.
                        if (temp.length() - 1 - posDot > 2) {
                            s = temp.subSequence(0, posDot + 3);
                            moneyEt.setText(s);
                            moneyEt.setSelection(s.length());
                        }
                    }
                    //当输入的金额大于100万以上，重置
                    if (temp.length() > 0) {
                        // Parses temp, the text as it was before any truncation above. Any value
                        // from 1000000 upward clears the field and both totals; smaller values are
                        // priced with the current discount choice.
                        Double d = Double.valueOf(temp.toString());
                        if (d >= 1000000) {
                            moneyEt.setText("");
                            actuallyPayMoneyTv.setText("0");
                            youhuiMoneyTv.setText("0");
                            showToast("请输入合适金额");
                        }else{
                            updatePayInfo(paymentChecked);
                        }
                    }else{
                        // Empty text zeroes both totals, since updatePayInfo does nothing for an
                        // empty amount.
                        actuallyPayMoneyTv.setText("0");
                        youhuiMoneyTv.setText("0");
                    }
                }
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        selectIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selector can only be checked once an amount exists; with no amount it is
                // forced to unchecked and no totals are recomputed.
                String moneyStr = moneyEt.getText().toString();
                String ddd = "money_et.getText()" + moneyStr + "ddd";
                if (TextUtils.isEmpty(moneyStr)) {   //当金额为空时，取消选择
                    paymentChecked = false;
                    selectIv.setImageResource(R.drawable.set_payment_method_unchecked);
                    return;
                }
                // Otherwise each tap flips paymentChecked, swaps the icon and reprices the amount.
                if (!paymentChecked){
                    paymentChecked = true;
                    selectIv.setImageResource(R.drawable.set_payment_method_checked);
                    updatePayInfo(paymentChecked);
                }else{
                    paymentChecked = false;
                    selectIv.setImageResource(R.drawable.set_payment_method_unchecked);
                    updatePayInfo(paymentChecked);
                }
            }
        });

        getBtn.setOnClickListener(new View.OnClickListener() {       //领取该商家领会员卡

            @Override
            public void onClick(View v) {
                // The card id is signed together with the user's uuid and sent as the single
                // gcdata parameter with request code 1079; shopCardInfo must be set by the time of
                // the tap.
                Map<String, String> map = new HashMap<String, String>();
                Map<String, String> map1 = new HashMap<String, String>();
                map1.put("uuid", userUuid);
                map1.put("card_id",shopCardInfo.card_id);
                map.put("gcdata", SignedQueryBuilder.buildSignedQuery(map1));
                LoginRequestAlt.request(currentActivity, "https://shop-api.example/app/vip-card/get-card/", responseCallback, 1079, map, true);
            }
        });

        okBtn.setOnClickListener(new View.OnClickListener() {    //completed button for payment

            @Override
            public void onClick(View v) {
                String money = moneyEt.getText().toString().trim();

                // Rejects amounts such as "0" or "0.00"; an empty amount falls through to the
                // empty-amount toast below instead.
                if (!TextUtils.isEmpty(money) && Float.valueOf(money) <= 0) {
                    showToast("请输入有效金额");
                    return;
                }

                // When the money is not empty
                if (!TextUtils.isEmpty(money)) {

                    if (!agreementChecked) {
                        showToast("请阅读并同意示例支付交易通用规则");
                        return;
                    }

                    // The have_pay_password preference decides the branch: "1" creates an order,
                    // "0" shows a prompt, and any other value, including the empty default, does
                    // nothing.
                    String havePassword = PennyPrefs.getString(ShopPayDetailActivity.currentActivity, "have_pay_password", "");
                    if (havePassword.equals("1")) {
                        Map<String, String> map = new HashMap<String, String>();
                        Map<String, String> map1 = new HashMap<String, String>();
                        map1.put("uuid", userUuid);
                        map1.put("shop_id", shopCardInfo.shop_id);
                        // total_price is the amount as typed, not the discounted figure shown in
                        // actuallyPayMoneyTv.
                        map1.put("total_price", money);
                        map1.put("card_id", shopCardInfo.card_id);
                        map.put("gcdata", SignedQueryBuilder.buildSignedQuery(map1));
                        String aaa = "map1;" + map1;
                        LoginRequestAlt.request(currentActivity, "https://shop-api.example/app/vip-card/create-order/", responseCallback, 1087, map, false);
                    } else if (havePassword.equals("0")) {
                        // The static popupWindow reference is dropped before the prompt is shown
                        // again from okBtn.
                        if (PayPromptPopup.popupWindow != null) {
                            PayPromptPopup.popupWindow = null;
                        }
                        PayPromptPopup.showIncompleteInfoPrompt(ShopPayDetailActivity.this, okBtn);
                    }
                } else {
                    showToast("金额不能为空!");
                }
            }
        });

        xieyiTv.setOnClickListener(new ShopPayProtocolListener(this));    //跳转到协议说明

        xieyiIv.setOnClickListener(new ShopPayAgreeToggleListener(this));   //点击选择框是否同意协议

        // 请求网络获取商家详情
        Map<String, String> map = new HashMap<String, String>();
        // Like the other requests, the shop details go as one gcdata value holding the signed uuid
        // and shop_id map, with code 1086 marking this request.
        Map<String, String> map1 = new HashMap<String, String>();
        map1.put("uuid", userUuid);
        map1.put("shop_id", shopId);
        map.put("gcdata", SignedQueryBuilder.buildSignedQuery(map1));
        String aaa = "map:" + map;
        LoginRequestAlt.request(this, "https://shop-api.example/app/vip-card/get-shop-detail/", responseCallback, 1086, map, true);

        // Shop logos show card_default_logo while loading, on failure or for an empty URI, and are
        // cached in memory and on disk.
        imageOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.card_default_logo)
                .showImageOnFail(R.drawable.card_default_logo)
                .showImageOnLoading(R.drawable.card_default_logo)
                .resetViewBeforeLoading(true)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(500))
                .displayer(new RoundedBitmapDisplayer(5))  //设置图片圆角，单位为像素
                .build();

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private void updatePayInfo(boolean paymentChecked){
        // Does nothing when the amount is empty, so the totals keep their last values. With the
        // discount on, shopCardInfo.discount is read in tenths: "8.5" gives 0.85, so an amount of
        // 100 shows 85.00 to pay and -15.00 saved, both rounded to two places by DecimalFormat.
        if (!TextUtils.isEmpty(moneyEt.getText().toString())){
            if (paymentChecked) {     //选择了优惠
                Double money = Double.valueOf(moneyEt.getText().toString());
                Double discount = Double.valueOf(shopCardInfo.discount) / 10;
                Double DActuallyPayMoney = money * discount;
                DecimalFormat df = new DecimalFormat("0.00");
                actuallyPayMoneyTv.setText(""+df.format(DActuallyPayMoney));
                youhuiMoneyTv.setText("-"+df.format(money-DActuallyPayMoney));
            }else{     //没有选择优惠
                // Without the discount the typed amount is shown unchanged and the saving is zero.
                actuallyPayMoneyTv.setText(moneyEt.getText());
                youhuiMoneyTv.setText("0");
            }
        }
    }

    protected final void showShopCardInfo(){
        // With no card data the bottom payment area is hidden; otherwise one of three states is
        // chosen from card_id and is_get.
        if (shopCardInfo != null){
            payDetailLayout.setVisibility(View.VISIBLE);    //显示底部实际付款屏幕
            imageLoader5.displayImage(shopCardInfo.logo, shopLogo, imageOptions);   //商家logo
            cardNameTv.setText(shopCardInfo.card_name);   //显示卡名
            // The discount is shown as stored, e.g. "8.5 折".
            discountTv.setText(shopCardInfo.discount + " 折");
            if (!TextUtils.isEmpty(shopCardInfo.card_id)) {

                // A card already taken turns the discount on by default; an untaken card shows the
                // get button and hides and turns off the discount.
                if (shopCardInfo.is_get.equals("1")) {     // 1：已经领取过该卡
                    getBtn.setVisibility(View.INVISIBLE);
                    discountLayout.setVisibility(View.VISIBLE);    // 设置优惠信息为可见
                    paymentChecked = true;
                    selectIv.setImageResource(R.drawable.set_payment_method_checked);    // 默认选择"优惠"

                }else {     // 未领取

                    paymentChecked = false;
                    getBtn.setVisibility(View.VISIBLE);
                    discountLayout.setVisibility(View.INVISIBLE);    // 隐藏优惠信息

                }

            }else{   //暂无会员卡
                // With no card_id there is no card to get, so the get button is hidden, the
                // discount stays off and the card title says no card exists.
                paymentChecked = false;
                getBtn.setVisibility(View.INVISIBLE);
                discountLayout.setVisibility(View.VISIBLE);
                cardTitleTv.setText("暂无会员卡");
            }

            // Totals are recomputed because paymentChecked may have just changed.
            updatePayInfo(paymentChecked);
        }else{
            payDetailLayout.setVisibility(View.INVISIBLE);      //  底部实际付款屏幕不可见
        }
    }
}
