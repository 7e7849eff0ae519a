/*
 * Three public string fields per day, stored as received and never parsed.
 */
package com.zaldetec.very.wallet.entity;

/**
 * One day of the fund's yield: seven-day annual rate, earnings per ten thousand, and the day.
 */
public class RateInfo {

	public String seven_rate;
	public String earn_ten_th;
	public String create_time;
}
