/*
 * Binds a list of FlightInfo records to flight_list_item rows, reusing inflated rows through a
 * ViewHolder kept as each row's tag. getView cuts the clock time out of the departure and arrival
 * timestamps, joins each airport with its terminal text, and fills in price, flight code and
 * aircraft. It then passes the airline logo URL to the shared ImageLoader, using display options
 * built once in the constructor.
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
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.entity.FlightInfo;

import java.util.ArrayList;
import java.util.List;

public class FlightAdapter extends BaseAdapter {
	LayoutInflater inflater;
	List list = new ArrayList();
	Context mContext;
	ViewHolder holder;
    ImageLoader loader = ImageLoader.getInstance();
    DisplayImageOptions options;
	public FlightAdapter(Context mContext, List list) {
		this.mContext = mContext;
		this.list = list;
		inflater = LayoutInflater.from(mContext);
		// Options for every logo load: empty or failed URLs show the default image, and the view
		// is reset before loading so a recycled row never shows the previous row's logo. Results
		// are cached in memory and on disk, decoded as RGB_565 at exact size, and drawn with
		// corner radius 5.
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
	public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated and its child views looked up only once; a recycled row gets its
        // holder back from the tag set below.
        if(convertView == null){
        	holder = new ViewHolder();
        	convertView = inflater.inflate(R.layout.flight_list_item, null);
			holder.startTime = (TextView)convertView.findViewById(R.id.start_time);
			holder.endTime = (TextView)convertView.findViewById(R.id.end_time);
			holder.startPort = (TextView)convertView.findViewById(R.id.start_port);
			holder.endPort = (TextView)convertView.findViewById(R.id.end_port);
			holder.flyPrice = (TextView)convertView.findViewById(R.id.fly_price);
			holder.flyCode = (TextView)convertView.findViewById(R.id.fly_code);
			holder.flyCraft = (TextView)convertView.findViewById(R.id.craft);
			holder.flyLogo = (ImageView)convertView.findViewById(R.id.fly_logo);
            convertView.setTag(holder);
        } else {
        	holder = (ViewHolder) convertView.getTag();
        }
        FlightInfo item = (FlightInfo) list.get(position);
        
        // The time is the part after "T", cut to five characters: "xxxxT08:30:00" gives "08:30".
        // The value must contain a "T" with at least five characters after it, or split or
        // substring throws.
        holder.startTime.setText(item.take_off_time.split("T")[1].substring(0, 5));
        holder.endTime.setText(item.arrive_time.split("T")[1].substring(0, 5));
        // A missing terminal arrives as the literal text "null", so only the airport name is
        // shown; otherwise the terminal text is appended with no separator.
        if(item.d_port_building.equals("null")){
        holder.startPort.setText(item.d_port);
        }
        else{
        	 holder.startPort.setText(item.d_port+item.d_port_building);
        }
        
        if(item.a_port_building.equals("null")){
            holder.endPort.setText(item.a_port);
            }
            else{
            	 holder.endPort.setText(item.a_port+item.a_port_building);
            }
        
        holder.flyPrice.setText(item.price);
        // Flight code is the airline code followed directly by the flight number.
        holder.flyCode.setText(item.airline+item.flight);
        holder.flyCraft.setText(item.CTName);
        holder.flyLogo = (ImageView)convertView.findViewById(R.id.fly_logo);
        try{
        	loader.displayImage(item.airline_logo,holder.flyLogo,options);
        }
        catch(Exception e){
        	
        }
		return convertView;
	}

	/**
	 * Holds the row's child views so rebinding skips findViewById.
	 */
	class ViewHolder {
		
		TextView startTime, endTime, flyCode, startPort, endPort, flyPrice,flyCraft;
		ImageView flyLogo;
	}

}
