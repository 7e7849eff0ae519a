/*
 * Keeps one deal's texts and URLs as strings, and its prices, distance and purchase count as ints.
 */
package com.zaldetec.very.wallet.entity;

/**
 * One group-buy deal. distance is in metres, -1 when unknown.
 */
public class TuanInfo {

	public String title;
	public String description;
	public String s_image_url;
	public String deal_h5_url;
	public int list_price;
	public int current_price;
	public int distance;
	public int purchase_count;
}
