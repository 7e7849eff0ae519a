/*
 * Draws the category column of the flight filter, one row per FlightFilter showing its typeName.
 * The row at select, set through setSelectNum, gets a white background and the others the main
 * activity background. Text turns yellow when MyApplication.flightFilterSelections holds a
 * non-zero choice for that category. Category 1 reads the two keys "10" and "11" instead of its
 * own number.
 */
package com.zaldetec.very.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.entity.FlightFilter;

import java.util.ArrayList;
import java.util.List;

public class FlySlectorGroupAapter extends BaseAdapter {
	Context mContext;
	LayoutInflater inflater;
	List list = new ArrayList();
	int select = 0;

	public FlySlectorGroupAapter(Context mContext, List list) {
		this.mContext = mContext;
		this.list = list;
		inflater = LayoutInflater.from(mContext);
		select = 0;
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
		ViewHolder holder;
		if(convertView == null){
			holder=new ViewHolder();
			convertView=inflater.inflate(R.layout.fly_selectlist_adapter,null);
			holder.item=(TextView)convertView.findViewById(R.id.text);
			holder.image=(ImageView)convertView.findViewById(R.id.image);
			holder.layout = (LinearLayout)convertView.findViewById(R.id.bg_layout);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder)convertView.getTag();
		}
		holder.item.setText(((FlightFilter)list.get(position)).typeName);
		// The tick image is hidden in both branches; only the background marks the current
		// category.
		if(position == select){
			
			holder.image.setVisibility(View.INVISIBLE);
			holder.layout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
		}
		else{
			holder.image.setVisibility(View.INVISIBLE);
			holder.layout.setBackgroundColor(mContext.getResources().getColor(R.color.main_activity_bg));
		}
		// A category is drawn yellow when its stored choice in flightFilterSelections is anything but 0, meaning a
		// non-default filter is active; black otherwise, including when no entry exists.
		if(position!=1){
			if(MyApplication.flightFilterSelections.get(new StringBuilder(String.valueOf(position)).toString())!=null){
				if(((Integer)MyApplication.flightFilterSelections.get(new StringBuilder(String.valueOf(position)).toString())).intValue()!=0){
					holder.item.setTextColor(mContext.getResources().getColor(R.color.baseyellow));
				}else{
					holder.item.setTextColor(mContext.getResources().getColor(R.color.black));
				}
			}else{
				holder.item.setTextColor(mContext.getResources().getColor(R.color.black));
			}
		}
		// Category 1 is yellow if either section has a non-zero choice: "10" = 0 with "11" = 2
		// gives yellow, both 0 or both absent gives black.
		if(position==1){
			if(MyApplication.flightFilterSelections.get("10")!=null){
				if(((Integer)MyApplication.flightFilterSelections.get("10")).intValue()!=0){
					holder.item.setTextColor(mContext.getResources().getColor(R.color.baseyellow));
				}else{
					if(MyApplication.flightFilterSelections.get("11")!=null){
						if(((Integer) MyApplication.flightFilterSelections.get("11")).intValue()!=0){
							holder.item.setTextColor(mContext.getResources().getColor(R.color.baseyellow));
						}else{
							holder.item.setTextColor(mContext.getResources().getColor(R.color.black));
						}
					}else{
						holder.item.setTextColor(mContext.getResources().getColor(R.color.black));
					}
				}
			}else if(MyApplication.flightFilterSelections.get("11")!=null){
				if(((Integer) MyApplication.flightFilterSelections.get("11")).intValue()!=0){
					holder.item.setTextColor(mContext.getResources().getColor(R.color.baseyellow));
				}else{
					holder.item.setTextColor(mContext.getResources().getColor(R.color.black));
				}
			}else{
				holder.item.setTextColor(mContext.getResources().getColor(R.color.black));
			}
		}
		return convertView;
	}
	/**
	 * 选中
	 * 
	 * @param position
	 */
	public void setSelectNum(int position) {
		// Only stores the index; the new background shows when rows are next bound, for example
		// after notifyDataSetChanged.
		select = position;
	}

	final class ViewHolder {
		
		public TextView item;
		public ImageView image;
		public LinearLayout layout;
		
	}
	
}
