/*
 * Two public strings, name and number, with no checks.
 */
package com.zaldetec.very.wallet.entity;

/**
 * A group-buy category: its name and number.
 */
public class TuanSelectInfo {

	public String name;
	public String number;
}
