/*
 * Shows a list of maps as text rows, taking each row's label from the "name" key and colouring it
 * by the boolean under "isSlect". Rows are recycled through a holder kept in the view tag, and
 * every bind resets the background to white.
 */
package com.zaldetec.very.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SlideLvAdapter extends BaseAdapter {

	private SlideLvViewHolder viewHolder;
	List list = new ArrayList();
	private Context mContext;
	LayoutInflater inflater;

	public SlideLvAdapter(Context _context, List _list) {
		mContext = _context;
		list = _list;
		inflater = LayoutInflater.from(mContext);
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
		if (convertView == null) {
			viewHolder = new SlideLvViewHolder(
					SlideLvAdapter.this);
			convertView = inflater.inflate(R.layout.slide_list_item, null);
			viewHolder.layout = (LinearLayout) convertView.findViewById(R.id.layout);
			viewHolder.item = (TextView) convertView.findViewById(R.id.text);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (SlideLvViewHolder) convertView.getTag();
		}
		// toString is called on the "name" value, so each map needs a non-null entry under that
		// key.
		viewHolder.item.setText(((Map)list.get(position)).get("name").toString());
		
		viewHolder.layout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
		// The value is unboxed, so each map must hold a Boolean under this exact key. Both
		// branches set the colour, so a recycled row never keeps the previous row's highlight.
		boolean b = (Boolean) ((Map)list.get(position)).get("isSlect");
		if(b){
			viewHolder.item.setTextColor(mContext.getResources().getColor(R.color.baseyellow));
		}else{
			viewHolder.item.setTextColor(mContext.getResources().getColor(R.color.black));
		}
		
		return convertView;
	}

}
