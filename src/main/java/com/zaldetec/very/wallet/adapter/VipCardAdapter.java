/*
 * Binds a list of ShopCardInfo entries to rows of the shop_list_item layout. Each row shows a
 * logo, a name, a claimed count, a discount, a colour theme and a claim state. Rows are recycled
 * through a ViewHolder kept in the row's tag, and logos load asynchronously through the shared
 * Universal Image Loader using the options built in the constructor. Tapping a row's claim text
 * opens a confirm dialog. Confirming posts a message with the card id to the Handler given at
 * construction, so the owning screen performs the claim and refreshes the list itself.
 */
package com.zaldetec.very.wallet.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.entity.ShopCardInfo;
import com.zaldetec.very.wallet.view.CircularImage;

import java.util.ArrayList;
import java.util.List;

public class VipCardAdapter extends BaseAdapter {
	/**
	 * Raw list whose elements must be ShopCardInfo, because getView casts each one. The
	 * constructor replaces it with the caller's list reference, so the caller's list and this list
	 * are the same object.
	 */
	List list = new ArrayList();  	
	Context mContext;
	/**
	 * Holder of the row bound most recently. Every getView call reassigns it, so it only means
	 * something inside that call.
	 */
	ViewHolder viewHolder;      
	LayoutInflater inflater;  
	Handler mHandler;  
	int select;	
	/**
	 * Last claim dialog that was opened. Each click overwrites it, and the OK and cancel listeners
	 * dismiss whatever this field holds at the time they are clicked.
	 */
	protected AlertDialog dialog = null;
	
	ImageLoader loader = ImageLoader.getInstance();
	DisplayImageOptions options;
	/**
	 * The handler receives the claim messages. The context is used to load drawables and to build
	 * the claim dialogs.
	 */
	public VipCardAdapter(Context context,List list,Handler handler) {  
		mContext = context;
		this.list = list;
		inflater = LayoutInflater.from(context);  
		select=-1;
		mHandler = handler;
		// Logos show the default card logo while loading, on failure and for empty URIs. They are
		// cached in memory and on disk, decoded as RGB_565, scaled to the view and drawn with a
		// rounded-corner radius of 5.
		options = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.card_default_logo) // 空图片的时候显示所设图片
		.showImageOnFail(R.drawable.card_default_logo) // 加载图片失败时显示
		.showImageOnLoading(R.drawable.card_default_logo) // 加载前显示的默认图片，不设置，默认显示空
		.resetViewBeforeLoading(true) // 加载前是否重置ImageView，默认关闭
		.cacheOnDisk(true) // 是否将图片保存到外存，默认关
		.cacheInMemory(true)// 是否保存到内存，默认关
		.imageScaleType(ImageScaleType.EXACTLY) // 尽量压缩到imageView大小
		.bitmapConfig(Bitmap.Config.RGB_565) // 不十分关键的图片，对色阶要求不是很高，可以使用RGB_565，默认ARGB_8888
		.considerExifParams(true) // 是否考虑JPEG图象EXIF参数
		.displayer(new RoundedBitmapDisplayer(5)) // 是否设置为圆角，弧度为多少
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
		// The position doubles as the id, so ids change whenever items are inserted or removed.
		return position;  
	}  
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {  
		// Child views are inflated and looked up only when there is no recycled row, since a
		// recycled row already carries its holder in its tag.
		if (convertView == null) {  
			viewHolder = new ViewHolder();  
			convertView = inflater.inflate(R.layout.shop_list_item, null);
			viewHolder.bg = (ImageView) convertView.findViewById(R.id.bg_iv);
			viewHolder.shop_state_iv = (ImageView) convertView.findViewById(R.id.shop_state_iv);
			viewHolder.shop_state_tv = (TextView) convertView.findViewById(R.id.shop_state_tv);			
			viewHolder.shop_logo = (CircularImage) convertView.findViewById(R.id.shop_logo);
			viewHolder.shop_card_num = (TextView) convertView.findViewById(R.id.shop_card_num);			
			viewHolder.shop_discount = (TextView) convertView.findViewById(R.id.shop_discount);			
			viewHolder.shop_name = (TextView) convertView.findViewById(R.id.shop_name);  			
				convertView.setTag(viewHolder);  
		} else {	
			viewHolder = (ViewHolder) convertView.getTag();  
		} 		
		final ShopCardInfo info = (ShopCardInfo) list.get(position);	
		
		// For an empty logo URL, any pending load on this recycled ImageView is cancelled first.
		// Otherwise a load that finishes late for the row's previous card could overwrite the
		// default logo.
		if (TextUtils.isEmpty(info.logo)) {
			loader.cancelDisplayTask(viewHolder.shop_logo);
			viewHolder.shop_logo
					.setImageResource(R.drawable.card_default_logo);
		} else {
			loader.displayImage(info.logo, viewHolder.shop_logo,
					options);
		}		
		viewHolder.shop_name.setText(info.card_name);
		// Shows the claimed count followed by a 'claimed' label; for example, sell_card 12 shows
		// 12 and then the label.
		viewHolder.shop_card_num.setText(info.sell_card+"已领取");		
		viewHolder.shop_discount.setText(info.discount);
		
		// card_color picks the theme: "1" gives dark blue, "2" blue and "3" yellow, and any other
		// value falls back to blue. card_color must not be null, because equals is called on it.
		if (info.card_color.equals("1")) {
			viewHolder.bg.setBackground(mContext.getResources().getDrawable(R.drawable.card_darkblue_bg));
			viewHolder.shop_state_tv.setBackground(mContext.getResources().getDrawable(R.drawable.card_darkblue_selector));
		} else if (info.card_color.equals("2")) {
			viewHolder.bg.setBackground(mContext.getResources().getDrawable(R.drawable.card_blue_bg));
			viewHolder.shop_state_tv.setBackground(mContext.getResources().getDrawable(R.drawable.card_blue_selector));
		}else if (info.card_color.equals("3")) {
			viewHolder.bg.setBackground(mContext.getResources().getDrawable(R.drawable.card_yellow_bg));
			viewHolder.shop_state_tv.setBackground(mContext.getResources().getDrawable(R.drawable.card_yellow_selector));
		}else {
			viewHolder.bg.setBackground(mContext.getResources().getDrawable(R.drawable.card_blue_bg));
			viewHolder.shop_state_tv.setBackground(mContext.getResources().getDrawable(R.drawable.card_blue_selector));
		}
		
		
		// When is_over is "0" and is_get is "0", the tappable claim text shows. When is_over is
		// "0" and the card has already been taken, the state image shows instead, switched to the
		// invalid image if is_overdue is "1". Any other is_over value shows the sold-out image.
		// Both views are set on every branch because rows are recycled.
		if (info.is_over.equals("0")) {//没发完
			if (info.is_get.equals("0")) {//未领取
				viewHolder.shop_state_iv.setImageResource(R.drawable.card_state_getted);
				viewHolder.shop_state_tv.setVisibility(View.VISIBLE);
				viewHolder.shop_state_iv.setVisibility(View.GONE);
			}else {//已领取
				viewHolder.shop_state_iv.setImageResource(R.drawable.card_state_getted);
				viewHolder.shop_state_tv.setVisibility(View.GONE);
				viewHolder.shop_state_iv.setVisibility(View.VISIBLE);
				if(info.is_overdue.equals("1")){
					viewHolder.shop_state_iv.setImageResource(R.drawable.card_state_invalid);
				}
			}			
		}else{//已领完
			viewHolder.shop_state_iv.setImageResource(R.drawable.card_state_soldout);
			viewHolder.shop_state_tv.setVisibility(View.GONE);
			viewHolder.shop_state_iv.setVisibility(View.VISIBLE);
		}
		// A new listener is set on each bind so that it captures this row's info, not the card
		// that the recycled view showed before.
		viewHolder.shop_state_tv.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View v) {
				AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
				View view = inflater.inflate(R.layout.common_dialog, null);
				dialog = builder.create();
				dialog.show();
				// setContentView is called after show(), once the dialog exists, so the
				// common_dialog layout replaces the dialog's built-in content.
				dialog.setContentView(view);
				Button button_ok = (Button) view.findViewById(R.id.btn_right);
				Button button_cancel = (Button) view.findViewById(R.id.btn_left);
				TextView title = (TextView) view.findViewById(R.id.title);
				TextView content = (TextView) view.findViewById(R.id.content);
				button_ok.setText("确定");
				button_cancel.setText("取消");
				title.setText("提示");
				content.setText("确定要领取该商家优惠卡？");
				button_ok.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Sends what 200 with the card id as obj to the owning Handler. The
						// adapter does not change the row's state itself.
						Message msg = new Message();
						msg.what = 200;
						msg.obj = info.card_id;
						mHandler.sendMessage(msg);
						dialog.dismiss();
					}
				});
				button_cancel.setOnClickListener(new View.OnClickListener() {					
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
			}
		});

		return convertView;
	}  
	public void setSelectNum(int num){  
		select=num;  
	} 
	
	/**
	 * Cached child views of one row, stored in the row's tag so that recycled rows skip
	 * findViewById.
	 */
	final class ViewHolder {  
		public CircularImage shop_logo;
		public TextView shop_name;	
		public TextView shop_card_num;	
		public TextView shop_discount;
		public ImageView bg;
		public ImageView shop_state_iv;
		public TextView shop_state_tv;	
		public RelativeLayout layout;
	}
}
