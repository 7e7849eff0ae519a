/*
 * Holds a province, an operator and two price strings, yuanjia and youhuijia, with no logic.
 */
package com.zaldetec.very.wallet.entity;

public class ChargePrice {
	public String province;
	public String operator;

	public String yuanjia;
	public String youhuijia;
}
