/*
 * Turns a list of ShopInfo entries into rows with the shop name, address and phone, and recycles
 * each row through a ShopListViewHolder kept in its tag. Tapping a row's address area sends
 * message what 2 to the caller's Handler, with the row position boxed in obj. The receiver must
 * therefore read obj as an Integer and look the shop up in this same list. The select field starts
 * at -1 and changes only through setSelectNum.
 */
package com.zaldetec.very.wallet.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.entity.ShopInfo;

import java.util.ArrayList;
import java.util.List;

public class ShopListAdapter extends BaseAdapter{
	List list = new ArrayList();
	private ShopListViewHolder viewHolder;
	private Context mContext;
	LayoutInflater inflater;
	int select;
	Handler mHandler;
	
	public ShopListAdapter(Context ctx, List list,Handler mHandler) {
		this.mContext = ctx;
		this.list = list;
		this.inflater = LayoutInflater.from(mContext);
		this.select=-1;
		this.mHandler=mHandler;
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
		ShopListViewHolder holder;
		if (convertView == null) {
			holder=new ShopListViewHolder(this);
			convertView = inflater.inflate(R.layout.shop_change_item,null);
			holder.name_tv=(TextView)convertView.findViewById(R.id.name_tv);
			holder.address_rl=(RelativeLayout)convertView.findViewById(R.id.address_rl);
			holder.address_tv=(TextView)convertView.findViewById(R.id.address_tv);
			holder.tel_tv=(TextView)convertView.findViewById(R.id.tel_tv);
			convertView.setTag(holder);
		}else{
			holder=(ShopListViewHolder)convertView.getTag();
		}
		ShopInfo info=(ShopInfo)list.get(position);
		holder.name_tv.setText(info.shop_name);
		holder.address_tv.setText("地址："+info.shop_address);
		holder.tel_tv.setText("电话："+info.shop_phone);
		// The listener is replaced on every bind so a recycled row always reports the position it
		// now shows.
		holder.address_rl.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Message msg=new Message();
				msg.what=2;
				// The int position is autoboxed to an Integer here, while ShSQAdapter passes its
				// position in arg1.
				msg.obj=position;
				mHandler.sendMessage(msg);
			}
			
		});
		return convertView;
	}
	public void setSelectNum(int n){
		this.select=n;
	}

}
