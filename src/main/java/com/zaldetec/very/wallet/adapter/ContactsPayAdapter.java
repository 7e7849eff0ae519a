/*
 * Binds TransferRecord entries to contact rows. A record whose type is -1 becomes a fixed entry
 * row with a transfer icon and label and no phone. Any other record shows a masked name, its
 * telephone, and its head image. The image is loaded asynchronously through the shared ImageLoader
 * with the options built in the constructor.
 */
package com.zaldetec.very.wallet.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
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
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.transfer.TransferRecord;

import java.util.ArrayList;
import java.util.List;

public class ContactsPayAdapter extends BaseAdapter {

	LayoutInflater inflater;
	private List data = new ArrayList();

	private Context mContext;
	private ViewHolder holder;
	ImageLoader loader = ImageLoader.getInstance();
	DisplayImageOptions options;

	public ContactsPayAdapter(Context context, List data) {
		this.inflater = LayoutInflater.from(context);
		this.data = data;
		mContext = context;
		// With these options, an empty URI shows the default icon and a recycled view is cleared
		// before loading. Images are cached in memory and on disk, scaled exactly to the view, and
		// decoded as RGB_565, which uses half the bytes per pixel of ARGB_8888.
		options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.icon_tuan_default)
				.resetViewBeforeLoading(true).cacheOnDisk(true).cacheInMemory(true).imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true).displayer(new SimpleBitmapDisplayer())
				.build();
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int arg0) {
		return data.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		TransferRecord record = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.zhuanzhang_listitem, null);
			holder.imgLogo = (ImageView) convertView.findViewById(R.id.logo);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.phone = (TextView) convertView.findViewById(R.id.phone);
			holder.other = (TextView) convertView.findViewById(R.id.other);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		record = (TransferRecord) data.get(position);
		// A type of -1 marks the non-contact entry row, which hides the phone view. Because views
		// are recycled, the other branch must make the phone view visible again.
		if (record.type == -1) {
			holder.imgLogo.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_tranf));
			holder.name.setText("向我的好友转账");
			holder.phone.setVisibility(View.GONE);
			holder.other.setVisibility(View.GONE);
		} else {
			// With no image URL, any pending load for this recycled ImageView is cancelled first,
			// so it cannot later replace the default person icon.
			if (TextUtils.isEmpty(record.headImage)) {
				loader.cancelDisplayTask(holder.imgLogo);
				holder.imgLogo.setImageResource(R.drawable.person_logo);
			} else {
				final ImageView imgLogo = holder.imgLogo;
				loader.displayImage(record.headImage, imgLogo, options,
						new ImageLoadingListener() {
							@Override
							public void onLoadingStarted(String imageUri, View view) {
							}

							@Override
							public void onLoadingFailed(String imageUri, View view,
									FailReason failReason) {
							}

							@Override
							public void onLoadingComplete(String imageUri, View view,
									Bitmap loadedImage) {
								imgLogo.setImageBitmap(loadedImage);
							}

							@Override
							public void onLoadingCancelled(String imageUri, View view) {
							}
						});
			}
			holder.phone.setVisibility(View.VISIBLE);
			holder.other.setVisibility(View.GONE);
			// The first character of realName is replaced by an asterisk, e.g. "abc" becomes
			// "*bc". realName must be non-null and non-empty, or this line throws.
			holder.name.setText(("*" + record.realName.substring(1)));
			holder.phone.setText(record.telephone);
		}

		return convertView;
	}

	final class ViewHolder {
		public ImageView imgLogo;
		public TextView other;
		public TextView name;
		public TextView phone;
	}
}
