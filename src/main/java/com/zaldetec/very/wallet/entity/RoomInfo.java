/*
 * Plain public string fields, all kept as sent; the class is Serializable so a room can be put in
 * an Intent extra.
 */
package com.zaldetec.very.wallet.entity;

import java.io.Serializable;

/**
 * A room type of a hotel as the hotel detail reply gives it.
 */
public class RoomInfo implements Serializable {

	public String room_id;
	public String room_name;
	public String room_price;
	public String room_area;
	public String room_img;
	public String room_bigImg;
	public String room_desc;
	public String bed_type;
	public String break_fast;
	public String broad_net;
	public String floor;
	public String has_smoke;
	public String hold_time;
	public String is_can_reserve;
	public String person;
	public String window;
	public String addbed;
}
