/*
 * Binds HotelInfo items to hotel_list_item rows showing picture, name, rating, star label and
 * icons, zone, starting price and distance. The constructor builds one set of image options shared
 * by all rows. getView reuses a recycled row's HotelListViewHolder from its tag, then fetches the
 * picture asynchronously through the shared ImageLoader. The picture's URL is stored as the image
 * view's tag so the cancel callback can tell whether the view still belongs to that load.
 */
package com.zaldetec.very.wallet.adapter;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.zaldetec.very.wallet.entity.HotelInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 酒店列表的Adapter
 *
 */
public class HotelListAdapter extends BaseAdapter {
	private List data = new ArrayList();
	LayoutInflater inflater;
	Context mContext;
	/**
	 * Holder of the row bound most recently; getView overwrites it on every call, so it is only
	 * meaningful within one getView run.
	 */
	HotelListViewHolder holder;
    DisplayImageOptions options;
    /**
     * Shared singleton image loader; the library requires it to be initialised before displayImage
     * is called.
     */
    ImageLoader loader = ImageLoader.getInstance();
	
    public HotelListAdapter(Context context, List list) {
		inflater = LayoutInflater.from(context);
		this.data = list;
		mContext = context;
		// Missing, failed and in-progress images all show icon_tuan_default.
		// resetViewBeforeLoading clears a recycled view before the new picture arrives. Pictures
		// are cached in memory and on disk, decoded as RGB_565 and drawn with corners of radius 5.
		options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.icon_tuan_default).showImageOnFail(R.drawable.icon_tuan_default)
				.showImageOnLoading(R.drawable.icon_tuan_default).resetViewBeforeLoading(true).cacheOnDisk(true)
	            .cacheInMemory(true).imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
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
		if(convertView == null){
			// A new row gets a holder filled once with its fourteen views; recycled rows reuse the
			// holder from their tag.
			holder = new HotelListViewHolder(this);
			convertView = inflater.inflate(R.layout.hotel_list_item, null);
			
			holder.hotelImg = (ImageView)convertView.findViewById(R.id.hotelImg);
			holder.hotelName = (TextView)convertView.findViewById(R.id.hotelname);
			holder.rating = (TextView)convertView.findViewById(R.id.rating);
			holder.hotelStar = (TextView)convertView.findViewById(R.id.hoteltype);
			holder.zone = (TextView)convertView.findViewById(R.id.zone);
			holder.price=(TextView)convertView.findViewById(R.id.hotel_price);
			holder.distance = (TextView)convertView.findViewById(R.id.hoteldistance);
			holder.cuxiao = (ImageView)convertView.findViewById(R.id.cuxiao);
			holder.zhuanxiang = (ImageView)convertView.findViewById(R.id.zhuanxiang);
			holder.star1 = (ImageView)convertView.findViewById(R.id.star_one);
			holder.star2 = (ImageView)convertView.findViewById(R.id.star_two);
			holder.star3 = (ImageView)convertView.findViewById(R.id.star_thr);
			holder.star4 = (ImageView)convertView.findViewById(R.id.star_four);
			holder.star5 = (ImageView)convertView.findViewById(R.id.star_five);
			
			convertView.setTag(holder);
		} else {
			holder = (HotelListViewHolder) convertView.getTag();
		}
		
		// The tag set here is the URI that onLoadingCancelled compares against.
		holder.hotelImg.setTag(((HotelInfo)data.get(position)).getHotelImg());
		try {
	        loader.displayImage(((HotelInfo)data.get(position)).getHotelImg(), holder.hotelImg, options, new ImageLoadingListener() {
	
	            @Override
	            public void onLoadingStarted(String s, View view) {
	
	            }
	
	            // These callbacks use the view passed to them, which is the image view of the row
	            // that started the load; cancel does so only while the row still shows that URI.
	            @Override
	            public void onLoadingFailed(String s, View view, FailReason failReason) {
	            	// On failure the default picture replaces whatever the view holds.
	            	if (view != null) ((ImageView) view).setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_tuan_default));
	            }
	
	            @Override
	            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
	
	            }
	
	            @Override
	            public void onLoadingCancelled(String s, View view) {
	            	if (view != null && s != null && s.equals(view.getTag())) ((ImageView) view).setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_tuan_default));
	            }
	        });
        } catch (Exception ex) {
        	// If starting the load throws, the row falls back to the default picture instead of
        	// keeping a recycled one.
        	holder.hotelImg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_tuan_default));
        }
		
		String tempStr = ((HotelInfo)data.get(position)).getHotelName();
		holder.hotelName.setText(tempStr);
		// The rating gets a 分 suffix, e.g. a rating of 4.5 reads 4.5分.
		holder.rating.setText(((HotelInfo)data.get(position)).getHotelRating()+"分");
		// Star values 2 to 5 show that many star icons and a matching label; any other value shows
		// no stars and the same label as 2.
		switch (((HotelInfo)data.get(position)).getHotelStar()) {
		case 2:
			holder.hotelStar.setText("快捷酒店");
			holder.star1.setVisibility(View.VISIBLE);
			holder.star2.setVisibility(View.VISIBLE);
			holder.star3.setVisibility(View.INVISIBLE);
			holder.star4.setVisibility(View.INVISIBLE);
			holder.star5.setVisibility(View.INVISIBLE);
			break;
		case 3:
			holder.hotelStar.setText("舒适型");
			holder.star1.setVisibility(View.VISIBLE);
			holder.star2.setVisibility(View.VISIBLE);
			holder.star3.setVisibility(View.VISIBLE);
			holder.star4.setVisibility(View.INVISIBLE);
			holder.star5.setVisibility(View.INVISIBLE);
			break;
		case 4:
			holder.hotelStar.setText("高档酒店");
			holder.star1.setVisibility(View.VISIBLE);
			holder.star2.setVisibility(View.VISIBLE);
			holder.star3.setVisibility(View.VISIBLE);
			holder.star4.setVisibility(View.VISIBLE);
			holder.star5.setVisibility(View.INVISIBLE);
			break;
		case 5:
			holder.hotelStar.setText("豪华型");
			holder.star1.setVisibility(View.VISIBLE);
			holder.star2.setVisibility(View.VISIBLE);
			holder.star3.setVisibility(View.VISIBLE);
			holder.star4.setVisibility(View.VISIBLE);
			holder.star5.setVisibility(View.VISIBLE);
			break;
		default:
			holder.hotelStar.setText("快捷酒店");
			holder.star1.setVisibility(View.INVISIBLE);
			holder.star2.setVisibility(View.INVISIBLE);
			holder.star3.setVisibility(View.INVISIBLE);
			holder.star4.setVisibility(View.INVISIBLE);
			holder.star5.setVisibility(View.INVISIBLE);
			break;
		}
		holder.zone.setText(((HotelInfo)data.get(position)).getHotelZone());
		// Price is shown as ¥ plus the value plus 起, e.g. 199 gives ¥199起.
		holder.price.setText("¥"+((HotelInfo)data.get(position)).getHotelPrice()+"起");
		double distance = ((HotelInfo)data.get(position)).getHotelDistance();
		// A positive distance is treated as metres and shown in kilometres, e.g. 1500 becomes
		// 1.5km; zero or negative shows >100m.
		if (distance > 0) {
			holder.distance.setText(distance/1000+"km");
		} else {
			holder.distance.setText(">100m");
		}
		
		// Promotion and exclusive badges are hidden on every row.
		holder.cuxiao.setVisibility(View.INVISIBLE);
		holder.zhuanxiang.setVisibility(View.INVISIBLE);
		
		return convertView;
	}
}
