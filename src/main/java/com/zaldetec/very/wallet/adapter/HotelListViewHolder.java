/*
 * Holds the views of one hotel list row so HotelListAdapter looks them up once per inflated row;
 * the five star icons are shown or hidden by star rating.
 */
package com.zaldetec.very.wallet.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class HotelListViewHolder{
	public ImageView hotelImg;//酒店的图片
	public TextView hotelName;//酒店名称
	public TextView rating;//酒店评分
	public TextView hotelStar;//酒店的星级
	public ImageView star1;
	public ImageView star2;
	public ImageView star3;
	public ImageView star4;
	public ImageView star5;
	public TextView zone;//酒店所在区域
	public TextView price;//酒店价格
	public TextView distance;//酒店距离
	public ImageView cuxiao;//促销标识
	public ImageView zhuanxiang;//专享标识
	final HotelListAdapter adapter;
	HotelListViewHolder(HotelListAdapter adapter){
		this.adapter = adapter;
	}
}
