/*
 * Mutable order record with String fields only, so prices and counts are kept as text. The fields
 * are protected and the class is final, so only code in this package can read or write them.
 */
package com.zaldetec.very.wallet.sdk;

/**
 * <p>SDK订单数据</p>
 * <p>商家传入的订单参数、下单后的订单号与支付金额、以及回传给商家的结果</p>
 */
public final class OrderInfo {
	protected String price;
	protected String notifyUrl;
	protected String num;
	protected String shopId;
	protected String shopOrderSn;
	protected String unique;
	protected String title;
	protected String totalPrice;
	protected String shopKey;
	protected String deviceFlag;
	protected String orderSn;
	protected String payPrice;
	// "status=..&msg=.." handed back to the caller
	protected String result;
}
