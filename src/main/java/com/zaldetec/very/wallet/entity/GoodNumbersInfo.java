/*
 * Holds one draw's red and blue balls, issue, winning number, game type and code as strings.
 */
package com.zaldetec.very.wallet.entity;

public class GoodNumbersInfo {

	public String redballs;
	public String blueball;
	public String qishu; // 期数
	public String winNumber;
	public String gameType; // 游戏类型,彩票大类型
	public String gameCode; // 彩种
}
