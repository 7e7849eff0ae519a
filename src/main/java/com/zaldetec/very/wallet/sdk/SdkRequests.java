/*
 * Builds and sends the wallet SDK's HTTP requests. Most methods put their fields in a map, turn it
 * into one gcdata string with SignedQueryBuilder.buildSignedQuery, and pass that to
 * LoginRequestAlt.request along with the handler and a request code unique to each method. getCity
 * and getBankName send plain fields instead. Each call replaces the shared static requestParams
 * with a fresh map, so it holds only the latest request's parameters. Order fields come from
 * WalletPay.orderInfo and session fields from SessionInfo, and both are read at call time, so they
 * must be filled before the calls that use them.
 */
package com.zaldetec.very.wallet.sdk;

import android.content.Context;

import com.zaldetec.very.wallet.http.LoginRequest;
import com.zaldetec.very.wallet.http.LoginRequestAlt;
import com.zaldetec.very.wallet.util.RequestBuilder;
import com.zaldetec.very.wallet.util.SignedQueryBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * SDK HTTP 请求
 */
public final class SdkRequests
{

    /**
     * 最近一次请求的参数Map
     */
    public static Map requestParams;

    /**
     * 验证商家合法性接口
     * 
     * @param context
     * @param handler
     */
    public static void checkSign(Context context, HandlerCallback handler)
    {
    	// Sent under code 2011 with false as the last argument; this is the only method here that
    	// passes false.
    	String doCheckSign="https://pay-api.example/app/sdk/check-sign/";
        // A new map on each call, so the previous request's parameters are dropped rather than
        // merged.
        requestParams = new HashMap();

        HashMap map1 = new HashMap();
        map1.put("shop_id", WalletPay.orderInfo.shopId);
        map1.put("shop_order_sn", WalletPay.orderInfo.shopOrderSn);
        map1.put("unique", WalletPay.orderInfo.unique);
        // The sign is the MD5 hex of the shop key followed directly by unique, with no separator:
        // shop key k1 and unique u9 hash the string k1u9. The key itself is never put in the map.
        map1.put("sign", SdkUtils.md5Hex(WalletPay.orderInfo.shopKey + WalletPay.orderInfo.unique));
        String gcdata = SignedQueryBuilder.buildSignedQuery(map1);
        requestParams.put("gcdata", gcdata);
        String str = "doCheckSign map1:" + map1;
        LoginRequestAlt.request(context, doCheckSign,
            handler, 2011, requestParams, false);
    }

    /**
     * 认证接口
     * 
     * @param context
     * @param handler
     * @param cardnumber 银行卡号
     */
    public static void checkAuth(Context context, HandlerCallback handler, String cardnumber)
    {
    	// Sends the card number together with the session's telephone, uuid and session id under
    	// code 2009.
    	String doCheckAuth ="https://pay-api.example/app/sdk/check-auth/";
        requestParams = new HashMap();
        HashMap map1 = new HashMap();

        map1.put("telephone", SessionInfo.telephone);
        map1.put("uuid", SessionInfo.uuid);
        map1.put("bank_no", cardnumber);
        map1.put("session_id", SessionInfo.sessionId);

        String gcdata = SignedQueryBuilder.buildSignedQuery(map1);
        requestParams.put("gcdata", gcdata);
        String str = "doCheckAuth map-" + requestParams + " map1:" + map1;
        LoginRequestAlt.request(context, doCheckAuth,
            handler, 2009, requestParams, true);
    }

    /**
     * <p>
     * 支付未下单订单接口
     * </p>
     * 
     * @param context
     * @param handler
     */
    public static void postOrder(Context context, HandlerCallback handler,
            String telephone, String randcode)
    {
    	// Differs from postOrderLoggedIn only by the rand_code field and request code 2001. The
    	// phone and rand_code come from the caller, and everything else comes from orderInfo.
    	String doSDKPostOrder="https://pay-api.example/app/sdk/post-order/";
        requestParams = new HashMap();
        HashMap map1 = new HashMap();
        map1.put("phone", telephone);
        // money and total_price both carry totalPrice, so the two always match.
        map1.put("money", WalletPay.orderInfo.totalPrice);
        map1.put("shop_id", WalletPay.orderInfo.shopId);
        map1.put("num", WalletPay.orderInfo.num);
        map1.put("price", WalletPay.orderInfo.price);
        map1.put("unique", WalletPay.orderInfo.unique);
        map1.put("title", WalletPay.orderInfo.title);
        map1.put("notify_url", WalletPay.orderInfo.notifyUrl);
        map1.put("shop_order_sn", WalletPay.orderInfo.shopOrderSn);
        map1.put("total_price", WalletPay.orderInfo.totalPrice);
        map1.put("rand_code", randcode);
        String gcdata = SignedQueryBuilder.buildSignedQuery(map1);
        requestParams.put("gcdata", gcdata);
        LoginRequestAlt.request(context, doSDKPostOrder,
            handler, 2001, requestParams, true);
    }

    /**
     * Sends two payloads in one request under code 1075. The first is the signed gcdata with
     * telephone, uuid and session id. The second is meng_data, built by
     * RequestBuilder.buildRequest with the telephone as USRMP and bakseq as BAK_SEQ.
     */
    public static void ccbAuth(Context context, HandlerCallback handler,
            String uuid, String telephone, String bakseq)
    {
    	String doPostccbBankCard="https://pay-api.example/app/meng-bank-card/ccb-auth/";
        requestParams = new HashMap();
        HashMap map1 = new HashMap();

        map1.put("telephone", telephone);
        map1.put("uuid", uuid);
        map1.put("session_id", SessionInfo.sessionId);

        String gcdata = SignedQueryBuilder.buildSignedQuery(map1);
        requestParams.put("gcdata", gcdata);

        HashMap hashmap2 = new HashMap();

        hashmap2.put("USRMP", telephone);
        hashmap2.put("BAK_SEQ", bakseq);
        String mengdata = RequestBuilder.buildRequest(hashmap2,
            context);
        requestParams.put("meng_data", mengdata);

        LoginRequestAlt.request(context, doPostccbBankCard,
            handler, 1075, requestParams, true);
    }

    /**
     * 查询城市
     * 
     * @param context
     */
    public static void getCity(Context context, HandlerCallback handler)
    {
    	// The only parameter is the current time in milliseconds as text, and nothing is signed.
    	// The reply arrives under code 1053; the area listeners call this while the province items
    	// are empty.
    	String doInquiryCity="https://pay-api.example/app/meng-bank-card/get-city/";
        requestParams = new HashMap();

        // 请求时间
        requestParams.put("time", System.currentTimeMillis()+"");
        LoginRequestAlt.request(context, doInquiryCity,
            handler, 1053, requestParams, true);
    }

    /**
     * 获取银行卡名称
     * 
     * @param context
     * @param handler
     * @param cardno
     */
    public static void getBankName(Context context, HandlerCallback handler,
            String cardno)
    {
    	// Uses LoginRequest rather than LoginRequestAlt and sends telephone and bank_no as plain
    	// fields without gcdata, under code 1050. The focus listener calls it for numbers longer
    	// than ten digits.
    	String doInquiryBankName="https://pay-api.example/app/meng-bank-card/get-bank-name/";
        requestParams = new HashMap();
        requestParams.put("telephone", SessionInfo.telephone);
        requestParams.put("bank_no", cardno);

        LoginRequest.request(context, doInquiryBankName,
            handler, 1050, requestParams, true);
    }

    /**
     * 注册SDK帐号
     * 
     * @param context
     * @param handler
     * @param password
     * @param email
     */
    public static void register(Context context, HandlerCallback handler,
            String password, String email)
    {
    	// Registers with the given password and email plus the session's telephone and id, under
    	// code 2004; device_token is always the fixed value "-".
    	String doSDKRegister="https://pay-api.example/app/sdk/register/";
        requestParams = new HashMap();
        HashMap map1 = new HashMap();
        map1.put("telephone", SessionInfo.telephone);
        map1.put("password", password);
        map1.put("email", email);
        map1.put("session_id", SessionInfo.sessionId);
        map1.put("device_token", "-");

        String gcdata = SignedQueryBuilder.buildSignedQuery(map1);
        String str1 = "doSDKRegister map1" + map1;
        requestParams.put("gcdata", gcdata);
        LoginRequestAlt.request(context, doSDKRegister,
            handler, 2004, requestParams, true);
    }

    /**
     * 读取银行卡
     */

    public static void listBankCards(Context context, HandlerCallback handler,
            String telephone)
    {
    	// Like ccbAuth, sends both gcdata (telephone and session id) and meng_data, here with
    	// USRMP alone, under code 2008.
    	String doListBankCard="https://pay-api.example/app/sdk/list-bank-card/";
        requestParams = new HashMap();
        HashMap map1 = new HashMap();

        map1.put("telephone", telephone);
        map1.put("session_id", SessionInfo.sessionId);

        String gcdata = SignedQueryBuilder.buildSignedQuery(map1);
        requestParams.put("gcdata", gcdata);

        HashMap hashmap2 = new HashMap();

        hashmap2.put("USRMP", telephone);
        String mengdata = RequestBuilder.buildRequest(hashmap2,
            context);
        requestParams.put("meng_data", mengdata);
        LoginRequestAlt.request(context, doListBankCard,
            handler, 2008, requestParams, true);
    }

    /**
     * 支付订单
     */

    public static void payOrder(Context context, HandlerCallback handler,
            String paytypebank, String signaturecomputed, String bankno)
    {
    	// Pays the existing order under code 2002. order_sn and price come from orderInfo.orderSn
    	// and payPrice, and the caller supplies pay_type, password and bank_no.
    	String doSDKPaypwd="https://pay-api.example/app/sdk/pay-order/";
    	requestParams = new HashMap();
        HashMap map1 = new HashMap();
        map1.put("uuid", SessionInfo.uuid);
        map1.put("order_sn", WalletPay.orderInfo.orderSn);
        map1.put("price", WalletPay.orderInfo.payPrice);
        map1.put("pay_type", paytypebank);
        map1.put("password", signaturecomputed);
        map1.put("bank_no", bankno);
        map1.put("session_id", SessionInfo.sessionId);

        String gcdata = SignedQueryBuilder.buildSignedQuery(map1);
        requestParams.put("gcdata", gcdata);
        LoginRequestAlt.request(context, doSDKPaypwd,
            handler, 2002, requestParams, true);
    }

    /**
     * 设置支付密码
     * 
     * @param context
     * @param handler
     * @param password64
     * @param email
     */
    public static void setPayPassword(Context context, HandlerCallback handler,
            String password64, String email)
    {
    	// Sets the pay password for the session's uuid with the given password and email under
    	// code 2005, with device_token fixed at "-".
    	String doSDKSetPaypwd="https://pay-api.example/app/sdk/set-pay-pwd/";
        requestParams = new HashMap();
        HashMap map1 = new HashMap();
        map1.put("uuid", SessionInfo.uuid);
        map1.put("password", password64);
        map1.put("email", email);
        map1.put("session_id", SessionInfo.sessionId);
        map1.put("device_token", "-");

        String gcdata = SignedQueryBuilder.buildSignedQuery(map1);
        requestParams.put("gcdata", gcdata);
        String str1 = "doSDKSetPaypwd-map：" + map1.toString();
        LoginRequestAlt.request(context, doSDKSetPaypwd,
            handler, 2005, requestParams, true);
    }

    /**
     * 如果用户已经处于登录状态，则从入口直接到下订单
     * 
     * @param context
     * @param handler
     * @param mobile
     */
    public static void postOrderLoggedIn(Context context, HandlerCallback handler,
            String mobile)
    {
    	// Same order fields as postOrder, but with the caller's mobile as phone and no rand_code,
    	// sent under code 2007.
    	String doSDKLoginedPostOrder="https://pay-api.example/app/sdk/logined-post-order/";
        requestParams = new HashMap();
        HashMap map1 = new HashMap();
        map1.put("phone", mobile);
        map1.put("money", WalletPay.orderInfo.totalPrice);
        map1.put("shop_id", WalletPay.orderInfo.shopId);
        map1.put("num", WalletPay.orderInfo.num);
        map1.put("price", WalletPay.orderInfo.price);
        map1.put("unique", WalletPay.orderInfo.unique);
        map1.put("title", WalletPay.orderInfo.title);
        map1.put("notify_url", WalletPay.orderInfo.notifyUrl);
        map1.put("shop_order_sn", WalletPay.orderInfo.shopOrderSn);
        map1.put("total_price", WalletPay.orderInfo.totalPrice);

        String gcdata = SignedQueryBuilder.buildSignedQuery(map1);
        String debugMessage = "doSDKLoginedPostOrder map1:" + map1;
        requestParams.put("gcdata", gcdata);
        LoginRequestAlt.request(context, doSDKLoginedPostOrder,
            handler, 2007, requestParams, true);
    }

}
