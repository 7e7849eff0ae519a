/*
 * Turns a list of RoomInfo entries into room rows with a rounded picture loaded by Universal Image
 * Loader, plus the room name, area, breakfast label, a two-decimal price and a booking button. The
 * constructor builds one DisplayImageOptions that every row shares; it caches images in memory and
 * on disk and falls back to hotelimg_default for empty or failed URIs. A click on the button of a
 * reservable room sends message what 100, with that RoomInfo as obj, to the Handler the caller
 * passed in.
 */
package com.zaldetec.very.wallet.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.entity.RoomInfo;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class RoomAdapter extends BaseAdapter {
	List list = new ArrayList();
	LayoutInflater inflater;
	Context context;
	DisplayImageOptions options;
	ImageLoader loader = ImageLoader.getInstance();	
	Handler handler;
	
	
	public RoomAdapter(Context context,List list,Handler handler){
		this.list=list;
		this.context=context;
		this.handler=handler;
		this.inflater=LayoutInflater.from(this.context);
		// resetViewBeforeLoading clears a recycled ImageView before each load, RGB_565 stores two
		// bytes per pixel instead of four, and RoundedBitmapDisplayer(5) rounds the corners with a
		// radius of 5 pixels.
		options = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.hotelimg_default)
		.showImageOnFail(R.drawable.hotelimg_default)
		.resetViewBeforeLoading(true)
		.cacheOnDisk(true)
		.cacheInMemory(true)
		.imageScaleType(ImageScaleType.EXACTLY)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.considerExifParams(true)
		.displayer(new RoundedBitmapDisplayer(5))
		.build();
	}
			
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final RoomViewHolder holder;
		if (convertView == null) {
			holder = new RoomViewHolder(this);
			convertView = inflater.inflate(R.layout.room_list_item, null);
			holder.roomImg = (ImageView) convertView.findViewById(R.id.roomImg);
			holder.volume = (TextView) convertView.findViewById(R.id.volume);
			holder.other = (TextView) convertView.findViewById(R.id.other);
			holder.room_price = (TextView) convertView.findViewById(R.id.room_price);
			holder.btn_confirm = (Button) convertView.findViewById(R.id.btn_confirm);
			holder.roomname = (TextView) convertView.findViewById(R.id.roomname);
			
			convertView.setTag(holder);
		} else {
			holder = (RoomViewHolder) convertView.getTag();
		}
		// The URI is stored as the image view's tag so the cancel callback can tell whether this
		// view still belongs to that load.
		holder.roomImg.setTag(((RoomInfo)list.get(position)).room_img);
		try{
			// If displayImage throws, the catch shows the default picture instead of letting the
			// exception escape getView.
			loader.displayImage(((RoomInfo)list.get(position)).room_img,
			holder.roomImg, options, 
			new ImageLoadingListener() {
			@Override
			public void onLoadingStarted(String arg0, View arg1) {
			}
			@Override
			public void onLoadingFailed(String arg0, View arg1,FailReason arg2) {
				// The failure and cancel callbacks set the default picture again so no stale image
				// remains in a reused row; cancel does so only while the row still shows that URI.
				holder.roomImg.setImageDrawable(context.getResources().getDrawable(R.drawable.hotelimg_default));
			}
			@Override
			public void onLoadingComplete(String arg0, View arg1,Bitmap arg2) {
			}
			@Override
			public void onLoadingCancelled(String arg0, View arg1) {
				if (arg0 != null && arg0.equals(holder.roomImg.getTag())) {
					holder.roomImg.setImageDrawable(context.getResources().getDrawable(R.drawable.hotelimg_default));
				}
			}
			}
		);
		}catch(Exception e){
			holder.roomImg.setImageDrawable(context.getResources().getDrawable(R.drawable.hotelimg_default));
		}
		
		RoomInfo r=(RoomInfo)list.get(position);
		holder.roomname.setText(r.room_name);
		holder.volume.setText(r.room_area+"m²");
		// The codes "", "1", "2" and "4" select the no, single, double and four breakfast labels;
		// any other code leaves the text unchanged, and a null break_fast throws
		// NullPointerException.
		if(r.break_fast.equals("")){
			holder.other.setText("无早");
		}
		if(r.break_fast.equals("1")){
			holder.other.setText("单早");
		}
		if(r.break_fast.equals("2")){
			holder.other.setText("双早");
		}
		if(r.break_fast.equals("4")){
			holder.other.setText("四早");
		}
		holder.room_price.setText("¥"+changeToString(r.room_price));
		// Both branches set the text color, so a row recycled from an unavailable room does not
		// keep the gray text. A null is_can_reserve throws.
		if(r.is_can_reserve.equals("T")){
			holder.btn_confirm.setTextColor(context.getResources().getColor(R.color.black));
			holder.btn_confirm.setClickable(true);
			// A new listener is set on every bind, so a recycled button reports the item at its
			// current position.
			holder.btn_confirm.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View arg0) {
					Message msg=new Message();
					msg.what=100;
					msg.obj=list.get(position);
					handler.sendMessage(msg);
				}});
		}else{
			holder.btn_confirm.setTextColor(context.getResources().getColor(R.color.basegray));
			holder.btn_confirm.setClickable(false);
		}
		return convertView;
	}
	/**
	 * Rounds the price string half-up to two decimals, then formats it with ".00". For example
	 * "12.345" becomes 12.35 and shows "12.35", while "0.5" shows ".50" because the pattern has no
	 * required integer digit; a null or non-numeric string throws.
	 */
	private String changeToString(String d){
		BigDecimal decimal = new BigDecimal(d);
		double doubleValue = decimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
		DecimalFormat df = new DecimalFormat(".00");
		return df.format(doubleValue);
	}
	
}
