/*
 * Renders list elements that are Maps as array_list_adapter rows, showing each map's "name" value
 * beside an image marker. Rows are recycled through an AreaTextChildAdapterViewHolder kept in the
 * view tag. setSelectNum picks the one position whose image is VISIBLE. Other rows keep the image
 * INVISIBLE, so it still takes up space and the text stays aligned.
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

import com.zaldetec.very.wallet.R;

import java.util.ArrayList;
import java.util.Map;

public class AreaTextChildAdapter extends BaseAdapter 
{
	LayoutInflater inflater;
	/**
	 * -1 matches no position, so no row shows the image until setSelectNum is called.
	 */
	int select;

	private AreaTextChildAdapterViewHolder viewHolder;
	private Context mContext;
	ArrayList list = new ArrayList();

	
	public AreaTextChildAdapter (Context mContext,ArrayList list) {
		this.mContext = mContext;
		this.list = list;
		inflater = LayoutInflater.from(mContext);
		select = -1;
	}
			
	public int getCount() {		
		return list.size();
	}

	
	public Object getItem(int position) {					
		return list.get(position);
	}

	
	public long getItemId(int position) {
		return position;
	}

	
	public View getView(int position, View convertView, ViewGroup parent) {	

			AreaTextChildAdapterViewHolder holder=null;
			if( convertView==null ){
				
				holder=new AreaTextChildAdapterViewHolder(this);
				convertView = inflater.inflate(R.layout.array_list_adapter, null);	
				holder.layout=(LinearLayout)convertView.findViewById(R.id.layout);
				holder.item=(TextView)convertView.findViewById(R.id.text);
				holder.image=(ImageView)convertView.findViewById(R.id.image);
				convertView.setTag(holder);
				
			}else{
				holder=(AreaTextChildAdapterViewHolder) convertView.getTag();
			}
			// Set on every call because a recycled row is reused as is.
			holder.layout.setBackgroundColor(mContext.getResources().getColor(R.color.white));


		// Example: with select 2, only the third row shows its image. Both branches set the same
		// name text.
		if( select == position){
			holder.item.setText((CharSequence) ((Map)list.get(position)).get("name"));
			holder.image.setVisibility(View. VISIBLE );
		}else{
			holder.item.setText((CharSequence) ((Map)list.get(position)).get("name"));
			holder.image.setVisibility(View. INVISIBLE );
		}
		
		return convertView;
	}
	public void setSelectNum(int num){
		this.select = num;
	}

}
