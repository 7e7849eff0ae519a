/*
 * Turns a list of ChargePrice items into rows that show a face value in yuan and a sale price.
 * Each inflated row is recycled through a RechargeViewHolder kept in the view's tag. Every getView
 * call rebinds both texts from the item at the position. The select field starts at 0, and
 * setSelectNum replaces it with any int.
 */
package com.zaldetec.very.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.entity.ChargePrice;

import java.util.ArrayList;
import java.util.List;

public class RechargeAdapter extends BaseAdapter {
	List list = new ArrayList();
	private RechargeViewHolder viewHolder;
	private Context mContext;
	LayoutInflater inflater;
	int select;
	public RechargeAdapter(Context ctx, List list) {
		this.mContext = ctx;
		this.list = list;
		this.inflater = LayoutInflater.from(mContext);
		this.select=0;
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
		RechargeViewHolder holder;
		if (convertView == null) {
			holder=new RechargeViewHolder(this);
			convertView = inflater.inflate(R.layout.recharge_phone_item,null);
			holder.title = (TextView) convertView.findViewById(R.id.text);
			// R.id.image is cast to TextView, so that layout element must be a TextView or a
			// subclass, or the cast throws.
			holder.logo = (TextView) convertView.findViewById(R.id.image);
			convertView.setTag(holder);
		}else{
			holder=(RechargeViewHolder)convertView.getTag();
		}
		// yuanjia and youhuijia are appended exactly as stored, with no rounding, so the rows show
		// whatever text the entity holds.
		holder.title.setText(((ChargePrice)list.get(position)).yuanjia+"元");
		holder.logo.setText("售价:"+((ChargePrice)list.get(position)).youhuijia+"元");
		return convertView;
	}
	public void setSelectNum(int n){
		this.select=n;
	}
}
