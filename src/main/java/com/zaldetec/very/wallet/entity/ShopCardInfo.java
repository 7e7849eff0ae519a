/*
 * Public string fields that follow the card endpoints, plus one local flag for edit mode. isDelete
 * defaults to false and is not transient, so it is serialized with the card when the card is
 * passed as an extra.
 */
package com.zaldetec.very.wallet.entity;

import java.io.Serializable;

/**
 * A shop member card as the vip-card endpoints return it (card list, card detail, my cards,
 * shop detail). Passed between screens as the Serializable extra "cardInfo".
 */
public class ShopCardInfo implements Serializable {

	public String card_id;
	public String card_name;
	public String card_num;
	/** "1" dark blue, "2" blue, "3" yellow. */
	public String card_color;
	public String logo;
	public String discount;
	public String long_desc;
	public String short_desc;
	public String sell_card;
	public String is_get;
	public String is_over;
	public String is_overdue;
	public String shop_id;
	public String shop_name;
	public String shop_phone;
	public String start_time;
	public String end_time;
	public String effect_time;
	public String invalid_time;
	public String status;

	/** Marked for deletion in the my-cards edit mode. */
	public boolean isDelete;
}
