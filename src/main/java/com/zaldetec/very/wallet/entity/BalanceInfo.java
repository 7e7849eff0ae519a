/*
 * Holds one balance-change record as a plain bean: the amounts, type and description of the change
 * plus its time, also split into day, week, month, year and hour parts. Each getter returns its
 * field and each setter stores its argument as is, with no checks or conversion.
 */
package com.zaldetec.very.wallet.entity;

public class BalanceInfo {
	String run_sn;
	String change_time;
	String change_type;
	String inc_or_dec;
	String change_desc;
	/**
	 * Both amounts are strings kept exactly as set, so a caller doing arithmetic must parse them
	 * and handle null or malformed text itself.
	 */
	String amount_change;
	String amount_old;
	String day;
	/**
	 * week, month and year are ints that read 0 until set, while string parts such as day and hour
	 * read null.
	 */
	int week;
	int month;
	int year;
	String hour;

	public String getAmount_change() {
		return amount_change;
	}

	public String getAmount_old() {
		return amount_old;
	}

	public String getChange_desc() {
		return change_desc;
	}

	public String getChange_time() {
		return change_time;
	}

	public String getChange_type() {
		return change_type;
	}

	public String getDay() {
		return day;
	}

	public String getHour() {
		return hour;
	}

	public String getInc_or_dec() {
		return inc_or_dec;
	}

	public int getMonth() {
		return month;
	}

	public String getRun_sn() {
		return run_sn;
	}

	public int getWeek() {
		return week;
	}

	public int getYear() {
		return year;
	}

	public void setAmount_change(String amount_change) {
		this.amount_change = amount_change;
	}

	public void setAmount_old(String amount_old) {
		this.amount_old = amount_old;
	}

	public void setChange_desc(String change_desc) {
		this.change_desc = change_desc;
	}

	public void setChange_time(String change_time) {
		this.change_time = change_time;
	}

	public void setChange_type(String change_type) {
		this.change_type = change_type;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public void setHour(String hour) {
		this.hour = hour;
	}

	public void setInc_or_dec(String inc_or_dec) {
		this.inc_or_dec = inc_or_dec;
	}

	public void setMonth(int month) {
		this.month = month;
	}

	public void setRun_sn(String run_sn) {
		this.run_sn = run_sn;
	}

	public void setWeek(int week) {
		this.week = week;
	}

	public void setYear(int year) {
		this.year = year;
	}

}
