/*
 * Plain holder for a city's id and name and the id of its province.
 */
package com.zaldetec.very.wallet.entity;

public class BankCity {
	public String id;
	public String name;
	public String provinceId;
}
