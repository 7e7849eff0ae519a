/*
 * Holds one order's scheme id, order number, type, stop condition, money, status and creation time
 * as strings.
 */
package com.zaldetec.very.wallet.entity;

public class LotOrder {
	public String scheme_id;
	public String order_sn;
	public String type;
	public String stop_condition;
	public String money;
	public String status;
	public String create_time;
}
