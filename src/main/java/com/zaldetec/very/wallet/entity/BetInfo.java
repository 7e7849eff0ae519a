/*
 * Carries one bet's code list, amount, game identifiers and counts in public fields, with no
 * logic.
 */
package com.zaldetec.very.wallet.entity;

public class BetInfo {

	public String code_list;

	public int amount;
	public String stop_after_bonus;
	public int game_code;
	public int game_type;
	public int betNumber;
	public int issuse_num;

}
