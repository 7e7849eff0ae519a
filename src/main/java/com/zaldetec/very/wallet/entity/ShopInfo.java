/*
 * Public strings as returned; latitude and longitude are strings too, so they must be parsed
 * before being used as numbers.
 */
package com.zaldetec.very.wallet.entity;

import java.io.Serializable;

/**
 * One store of a card's shop (get-card-shop-list). Handed back as the Serializable extra "ShopInfo".
 */
public class ShopInfo implements Serializable {

	public String shop_id;
	public String shop_name;
	public String shop_phone;
	public String shop_address;
	public String city_id;
	public String zone_id;
	public String type_id;
	public String english_name;
	public String shop_initial;
	public String shop_latitude;
	public String shop_longitude;
}
