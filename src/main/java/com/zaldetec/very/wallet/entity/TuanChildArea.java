/*
 * Two public strings: neighbor_name, which is shown, and neighbor_num.
 */
package com.zaldetec.very.wallet.entity;

/**
 * A neighbourhood of a district (or, for "附近", a radius).
 */
public class TuanChildArea {

	public String neighbor_name;
	public String neighbor_num;
}
