/*
 * Binds TuanInfo deals to rows showing a thumbnail, title, description, distance, current and
 * struck-through list price, and purchase count. Thumbnails load through the shared Universal
 * Image Loader instance, using options built once in the constructor: a default icon for empty,
 * failed and in-progress loads, disk and memory caching, and rounded corners. Each row's holder is
 * stored in its view tag. The logo is tagged with its URL so that a cancelled load can check
 * whether the view still belongs to that image.
 */
package com.zaldetec.very.wallet.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.entity.TuanInfo;

import java.util.ArrayList;
import java.util.List;

public class TuanListAdapter extends BaseAdapter {

	TuanListViewHolder holder;
	List data = new ArrayList();
	LayoutInflater inflater;
	Context mContext;
	/**
	 * The library singleton must be initialised with a configuration before displayImage runs.
	 */
	ImageLoader loader = ImageLoader.getInstance();
	DisplayImageOptions options;

	public TuanListAdapter(Context mContext, List data) {
		inflater = LayoutInflater.from(mContext);
		this.data = data;
		this.mContext = mContext;

		// RGB_565 uses two bytes per pixel, half of ARGB_8888. EXACTLY scales the decoded image
		// down to the target view's size, and the rounded displayer uses a corner radius of 5.
		options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.icon_tuan_default)
				.showImageOnFail(R.drawable.icon_tuan_default)
				.showImageOnLoading(R.drawable.icon_tuan_default)
				.resetViewBeforeLoading(true).cacheOnDisk(true)
				.cacheInMemory(true).imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
				.displayer(new RoundedBitmapDisplayer(5)).build();
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			holder = new TuanListViewHolder(this);
			convertView = inflater.inflate(R.layout.tuan_list_item, null);
			holder.logo = (ImageView) convertView.findViewById(R.id.logo);
			holder.title = (TextView) convertView.findViewById(R.id.name);
			holder.desc = (TextView) convertView.findViewById(R.id.desc);
			holder.distance = (TextView) convertView
					.findViewById(R.id.distance);

			holder.price = (TextView) convertView.findViewById(R.id.price);
			holder.oldprice = (TextView) convertView
					.findViewById(R.id.oldprice);
			holder.total = (TextView) convertView.findViewById(R.id.total);

			convertView.setTag(holder);
		} else {
			holder = (TuanListViewHolder) convertView.getTag();
		}

		TuanInfo info = (TuanInfo) data.get(position);
		final ImageView logo = holder.logo;
		// This tag is the value onLoadingCancelled compares the cancelled URI against.
		logo.setTag(info.s_image_url);
		// Any exception thrown while starting the load falls through to showing the default icon.
		try {
			// The listener uses this row's logo, not the shared holder field, so a late
			// callback only changes the logo it was started for; cancel does so only while the
			// logo still shows that URI.
			loader.displayImage(info.s_image_url, holder.logo, options,
					new ImageLoadingListener() {

						@Override
						public void onLoadingStarted(String imageUri, View view) {

						}

						@Override
						public void onLoadingFailed(String imageUri, View view,
								FailReason failReason) {

							// On failure the default drawable is set without checking the tag,
							// unlike the cancel path.
							logo
									.setImageDrawable(mContext
											.getResources()
											.getDrawable(
													R.drawable.icon_tuan_default));
						}

						@Override
						public void onLoadingComplete(String imageUri, View view,
								Bitmap loadedImage) {

						}

						@Override
						public void onLoadingCancelled(String imageUri, View view) {

							if (imageUri != null && imageUri.equals(logo.getTag()))
							logo
									.setImageDrawable(mContext
											.getResources()
											.getDrawable(
													R.drawable.icon_tuan_default));
						}
					});
		} catch (Exception e) {

			holder.logo.setImageDrawable(mContext.getResources().getDrawable(
					R.drawable.icon_tuan_default));
		}
		holder.oldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
		holder.title.setText(info.title);
		holder.desc.setText(info.description);
		// A distance of -1 blanks the text. Values under 1000 get an "m" suffix as they are, and
		// values from 1000 up are converted to kilometres.
		if (info.distance == -1) {
			holder.distance.setText("");
		} else if (info.distance < 1000) {
			holder.distance.setText(info.distance + "m");
		} else {
			// Divided as a float, so 1500 shows as "1.5Km".
			float d = info.distance / 1000f;
			holder.distance.setText(d + "Km");
		}

		// Both prices get the same currency-sign prefix. The list price is drawn struck through
		// because of the paint flag set above.
		holder.price.setText("\u00A5" + info.current_price);
		holder.oldprice.setText("\u00A5" + info.list_price);
		// The purchase count is followed by a fixed text suffix.
		holder.total.setText(info.purchase_count + "\u5df2\u8d2d");

		return convertView;
	}

}
