/*
 * Turns a list of Paper items into single-line text rows and recycles each row through a
 * PaperViewHolder kept in the view's tag. A name is drawn in baseyellow when that Paper's own
 * select flag is true and in black otherwise. The select index set through setSelectNum starts at
 * -1 and is replaced by any int without a range check.
 */
package com.zaldetec.very.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.entity.Paper;

import java.util.ArrayList;
import java.util.List;

public class PaperAdapter extends BaseAdapter {
	List list = new ArrayList();
	private PaperViewHolder viewHolder;
	private Context mContext;
	LayoutInflater inflater;
	int select;
	
	public PaperAdapter(Context ctx, List list) {
		this.mContext = ctx;
		this.list = list;
		this.inflater = LayoutInflater.from(mContext);
		this.select=-1;
	}
	
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int arg0) {
		return list.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {
		PaperViewHolder holder;
		if (convertView == null) {
			holder=new PaperViewHolder(this);
			convertView = inflater.inflate(R.layout.slide_list_item,null);
			holder.item = (TextView) convertView.findViewById(R.id.text);
			convertView.setTag(holder);
		}else{
			holder=(PaperViewHolder)convertView.getTag();
		}
		holder.item.setText(((Paper)list.get(position)).name);
		// Both branches set a color because a recycled row would otherwise keep the highlight of
		// the item it showed before.
		if(((Paper)list.get(position)).select){
			
			holder.item.setTextColor(mContext.getResources().getColor(R.color.baseyellow));
		}else{
			
			holder.item.setTextColor(mContext.getResources().getColor(R.color.black));
		}
		return convertView;
	}
	public void setSelectNum(int n){
		this.select=n;
	}

}
