/*
 * Carries a pending top-up order between screens through plain getters and setters. Every field is
 * a String, boolean or long, so the whole object serializes with the default Java mechanism.
 */
package com.zaldetec.very.wallet.entity;

import java.io.Serializable;

/**
 * A phone top-up order waiting for payment. Passed to PayOrderActivity as the Serializable extra
 * "orderinfo".
 */
public class OrderInfo implements Serializable {

	private String ordersn;
	private String orderPhone;
	/**
	 * The amounts stay the strings they were set to; parse them before doing any arithmetic.
	 */
	private String orderMoney;
	private String orderRealMoney;
	private String orderPaytype;
	/**
	 * False until setOrderYueEnough is called.
	 */
	private boolean orderYueEnough;
	private long ordertimeflag;
	/**
	 * Kept separate from ordersn; both are plain strings and neither has its format checked.
	 */
	private String third_order_sn;

	public String getOrdersn() {
		return ordersn;
	}

	public void setOrdersn(String ordersn) {
		this.ordersn = ordersn;
	}

	public String getOrderPhone() {
		return orderPhone;
	}

	public void setOrderPhone(String orderPhone) {
		this.orderPhone = orderPhone;
	}

	public String getOrderMoney() {
		return orderMoney;
	}

	public void setOrderMoney(String orderMoney) {
		this.orderMoney = orderMoney;
	}

	public String getOrderRealMoney() {
		return orderRealMoney;
	}

	public void setOrderRealMoney(String orderRealMoney) {
		this.orderRealMoney = orderRealMoney;
	}

	public String getOrderPaytype() {
		return orderPaytype;
	}

	public void setOrderPaytype(String orderPaytype) {
		this.orderPaytype = orderPaytype;
	}

	/** Whether the balance ("余额") covers the order. */
	public boolean isOrderYueEnough() {
		return orderYueEnough;
	}

	public void setOrderYueEnough(boolean orderYueEnough) {
		this.orderYueEnough = orderYueEnough;
	}

	public void setOrdertimeflag(long ordertimeflag) {
		this.ordertimeflag = ordertimeflag;
	}

	public String getThird_order_sn() {
		return third_order_sn;
	}

	public void setThird_order_sn(String third_order_sn) {
		this.third_order_sn = third_order_sn;
	}
}
