/*
 * Holds one shop card row's views, filled by MyCardAdapter.init, and the adapter that created it,
 * so views are found once per inflated row and reused when the row is recycled.
 */
package com.zaldetec.very.wallet.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class MyCardViewHolder{
	public ImageView bg;
	public ImageView shop_logo;
	public TextView shop_card_num;
	public TextView shop_discount;
	public ImageView shop_state_iv;
	public TextView shop_name;
	public TextView shop_state_tv;
	public RelativeLayout layout;
	ImageView delete_iv;
	final MyCardAdapter adapter;
	MyCardViewHolder(MyCardAdapter adapter){
		this.adapter = adapter;
	}
}
