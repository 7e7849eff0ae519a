/*
 * Holds a zone's id, name and city id. The two-argument constructor leaves city_id null, so
 * toString then prints, e.g., "city_idnull zone_name:X zone_id:1".
 */
package com.zaldetec.very.wallet.entity;

public class CardZoneInfo {
	public String zone_id;
	public String zone_name;
	public String city_id;

	public CardZoneInfo() {

	}

	public CardZoneInfo(String id, String name) {
		this.zone_id = id;
		this.zone_name = name;
	}

	@Override
	public String toString() {
		return "city_id" + city_id + " " + "zone_name:" + zone_name + " "
				+ "zone_id:" + zone_id;
	}
}
