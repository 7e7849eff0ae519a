/*
 * Holds one lottery order or draw row as public strings. It is Serializable so it can travel in
 * Intent extras, and KaiWinAdapter reads issuse_number, run_time and code_list.
 */
package com.zaldetec.very.wallet.entity;

import java.io.Serializable;

/**
 * One lottery order or draw row as the lottery server returns it; every value is kept as the
 * server's string.
 */
public class MyLotteryInfo implements Serializable {

	public String lot_id;
	public String game_code;
	public String game_type;
	public String code_list;
	public String mult;
	public String money;
	public String return_money;
	public String status;
	public String type;
	public String create_time;
	public String issuse_number;
	public String run_time;
	public String winCode;
}
