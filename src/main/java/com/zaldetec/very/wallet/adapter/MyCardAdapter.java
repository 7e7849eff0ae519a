/*
 * Shows the user's shop cards as styled list rows. Each row has a logo loaded through the shared
 * ImageLoader, name, card number, discount, a colour theme, an expiry badge and an optional delete
 * marker. getView reuses each row's MyCardViewHolder from its tag, which init fills once. Delete
 * mode is one flag for all rows, while each ShopCardInfo's isDelete picks the selected or
 * unselected marker.
 */
package com.zaldetec.very.wallet.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.entity.ShopCardInfo;

import java.util.ArrayList;
import java.util.List;

public class MyCardAdapter extends BaseAdapter {
	List list = new ArrayList();
	LayoutInflater inflater;
	Handler mHandler;
	protected AlertDialog dialog = null;
	private Context mContext;
	DisplayImageOptions options;
    ImageLoader loader = ImageLoader.getInstance();
	private boolean isShowDeleteBtn = false;
	int select;
	
	public MyCardAdapter(Context context, List list) {
		mContext = context;
		this.list = list;
		inflater = LayoutInflater.from(context);
		select = -1;
		// Missing, failed and loading logos all show card_default_logo. Recycled views are reset
		// before loading, and logos are cached in memory and on disk as RGB_565 with corners of
		// radius 5.
		options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.card_default_logo).showImageOnFail(R.drawable.card_default_logo)
				.showImageOnLoading(R.drawable.card_default_logo).resetViewBeforeLoading(true).cacheOnDisk(true)
	            .cacheInMemory(true).imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
	            .displayer(new RoundedBitmapDisplayer(5)).build();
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

	/**
	 * Looks up the eight row views once, when a row is first inflated.
	 */
	private void init(View convertView, MyCardViewHolder holder) {
		holder.bg = (ImageView)convertView.findViewById(R.id.bg_iv);
		holder.shop_state_iv = (ImageView)convertView.findViewById(R.id.shop_state_iv);
		holder.shop_state_tv = (TextView)convertView.findViewById(R.id.shop_state_tv);
		holder.shop_logo = (ImageView)convertView.findViewById(R.id.shop_logo);
		holder.shop_card_num = (TextView)convertView.findViewById(R.id.shop_card_num);
		holder.shop_discount = (TextView)convertView.findViewById(R.id.shop_discount);
		holder.shop_name = (TextView)convertView.findViewById(R.id.shop_name);
		holder.delete_iv=(ImageView) convertView.findViewById(R.id.delete_iv);
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		MyCardViewHolder holder;
		if(convertView == null){
			holder = new MyCardViewHolder(this);
			convertView = inflater.inflate(R.layout.my_shopcard_list_item, null);
			
			init(convertView, holder);
			
			convertView.setTag(holder);
		} else {
			holder = (MyCardViewHolder) convertView.getTag();
		}
		
		final ShopCardInfo info = (ShopCardInfo) list.get(position);
		
		// With no logo, any pending load on this recycled view is cancelled first so a picture
		// requested for an earlier row cannot arrive after the default is set.
		if (TextUtils.isEmpty(info.logo)) {
			loader.cancelDisplayTask(holder.shop_logo);
			holder.shop_logo.setImageDrawable(mContext.getResources().getDrawable(R.drawable.card_default_logo));
		} else {
			loader.displayImage(info.logo, holder.shop_logo, options);
		}
		holder.shop_name.setText(info.card_name);
		// Card numbers read like No.123 for card_id 123.
		holder.shop_card_num.setText("No."+info.card_id);
		holder.shop_discount.setText(info.discount);
		
		// card_color must be non-null; 1, 2 and 3 pick dark blue, light blue and yellow, and any
		// other value falls back to the light blue theme.
		if (info.card_color.equals("1")) {//深蓝色
			holder.bg.setBackground(mContext.getResources().getDrawable(R.drawable.card_darkblue_bg));
			holder.shop_state_tv.setBackground(mContext.getResources().getDrawable(R.drawable.card_darkblue_selector));
		} else if (info.card_color.equals("2")) {//淡蓝色
			holder.bg.setBackground(mContext.getResources().getDrawable(R.drawable.card_blue_bg));
			holder.shop_state_tv.setBackground(mContext.getResources().getDrawable(R.drawable.card_blue_selector));
		} else if (info.card_color.equals("3")) {//黄色
			holder.bg.setBackground(mContext.getResources().getDrawable(R.drawable.card_yellow_bg));
			holder.shop_state_tv.setBackground(mContext.getResources().getDrawable(R.drawable.card_yellow_selector));
		} else {
			holder.bg.setBackground(mContext.getResources().getDrawable(R.drawable.card_blue_bg));
			holder.shop_state_tv.setBackground(mContext.getResources().getDrawable(R.drawable.card_blue_selector));
		}
		
		// is_overdue must be non-null; 1 shows the invalid badge, and any other value hides the
		// badge.
		if (info.is_overdue.equals("1")) {//失效
			holder.shop_state_iv.setImageResource(R.drawable.card_state_invalid);
			holder.shop_state_iv.setVisibility(View.VISIBLE);
		} else {//可用
			holder.shop_state_iv.setImageResource(R.drawable.card_state_getted);
			holder.shop_state_iv.setVisibility(View.GONE);
		}
		
		if (isShowDeleteBtn) {
			holder.delete_iv.setVisibility(View.VISIBLE);
		} else {
			holder.delete_iv.setVisibility(View.GONE);
		}
		
		// isDelete picks the selected or unselected delete icon for this card.
		if (info.isDelete) {
			holder.delete_iv.setImageResource(R.drawable.icon_delete_select);
		} else {
			holder.delete_iv.setImageResource(R.drawable.icon_delete_noselect);
		}
		
		return convertView;
	}
	
	/**
	 * Sets delete mode for all rows; since the flag is read only in getView, the caller must
	 * refresh the list, e.g. with notifyDataSetChanged, for visible rows to show or hide the
	 * marker.
	 */
	public void setIsShowDeleteBtn(boolean b){
		isShowDeleteBtn = b;
	}

	public void setSelectNum(int position) {
		select = position;
	}
}
