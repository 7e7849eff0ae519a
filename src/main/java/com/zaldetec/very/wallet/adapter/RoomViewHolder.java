/*
 * Caches the image, text views and booking button of one room row, attached as the row's tag and
 * reused whenever the list recycles it.
 */
package com.zaldetec.very.wallet.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class RoomViewHolder {
	
	public ImageView roomImg;
	public TextView hotelStar;
	public TextView volume;
	public TextView other;
	public TextView room_price;
	public Button btn_confirm;
	public TextView roomname;
	
	final RoomAdapter adapter;
	
	RoomViewHolder(RoomAdapter adapter){
		this.adapter=adapter;
	}

}
