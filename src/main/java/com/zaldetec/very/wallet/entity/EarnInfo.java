/*
 * Holds one earnings record, from income time to product name, as public strings that are never
 * parsed or checked here.
 */
package com.zaldetec.very.wallet.entity;

public class EarnInfo {
	public String income_time;
	public String inout_status;
	public String get_amt_date;
	public String calculate;
	public String remark;
	public String payway;
	public String split_get_amt;
	public String invest_type;
	public String prd_name;
	public String provide;
}
