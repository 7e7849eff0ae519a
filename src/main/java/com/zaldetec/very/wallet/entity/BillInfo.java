/*
 * Holds one bill or order record for display: order numbers, trade type and name, status, amount,
 * payment type and creation time, with the time also split into day, weekday, month, year and
 * hour. Plain getters and setters read and write the fields without checks, and two booleans, done
 * and isGoonpay, carry extra state.
 */
package com.zaldetec.very.wallet.entity;

import java.io.Serializable;

/**
 * Being Serializable lets instances pass through Java serialization. With no declared
 * serialVersionUID the runtime derives one from the class shape, so adding, removing or renaming
 * fields makes earlier serialized forms unreadable.
 */
public class BillInfo implements Serializable {
	String orderSn;
	String tradeType;
	String creatTime;
	String status;
	/**
	 * money is a string exactly as set, and nothing here parses or formats it.
	 */
	String money;
	String detail;
	String day;
	int month;
	String day_of_week;
	String third_order_sn;
	int year;
	String tradeName;
	String hour;
	String payType;
	/**
	 * Both flags start false. The isGoonpay field is read by isGoonpay() and written by
	 * setGoonpay(), following the bean naming for booleans.
	 */
	boolean done;
	boolean isGoonpay;

	public String getCreatTime() {
		return creatTime;
	}

	public String getDay() {
		return day;
	}

	public String getDay_of_week() {
		return day_of_week;
	}

	public String getDetail() {
		return detail;
	}

	public String getHour() {
		return hour;
	}

	public String getMoney() {
		return money;
	}

	public int getMonth() {
		return month;
	}

	public String getOrderSn() {
		return orderSn;
	}

	public String getPayType() {
		return payType;
	}

	public String getStatus() {
		return status;
	}

	public String getThird_order_sn() {
		return third_order_sn;
	}

	public String getTradeName() {
		return tradeName;
	}

	public String getTradeType() {
		return tradeType;
	}

	public int getYear() {
		return year;
	}

	public boolean isDone() {
		return done;
	}

	public boolean isGoonpay() {
		return isGoonpay;
	}

	public void setCreatTime(String creatTime) {
		this.creatTime = creatTime;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public void setDay_of_week(String day_of_week) {
		this.day_of_week = day_of_week;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public void setDone(boolean done) {
		this.done = done;
	}

	public void setGoonpay(boolean isGoonpay) {
		this.isGoonpay = isGoonpay;
	}

	public void setHour(String hour) {
		this.hour = hour;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public void setMonth(int month) {
		this.month = month;
	}

	public void setOrderSn(String orderSn) {
		this.orderSn = orderSn;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setThird_order_sn(String third_order_sn) {
		this.third_order_sn = third_order_sn;
	}

	public void setTradeName(String tradeName) {
		this.tradeName = tradeName;
	}

	public void setTradeType(String tradeType) {
		this.tradeType = tradeType;
	}

	public void setYear(int year) {
		this.year = year;
	}

}
