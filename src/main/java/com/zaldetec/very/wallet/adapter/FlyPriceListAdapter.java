/*
 * Lists the fares of one flight as FlightPrice rows and reports taps to the owning screen through
 * a Handler instead of direct callbacks. Tapping the change text sends message 100 with the row
 * position as obj. The book button stores the fare in MyApplication.flightPrice and then sends
 * message 101 without any payload, so whoever handles 101 must read that static field. The label
 * says full price only when the parsed rate equals 1.
 */
package com.zaldetec.very.wallet.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.entity.FlightPrice;

import java.util.List;

public class FlyPriceListAdapter extends BaseAdapter {
	Context mContext;
	LayoutInflater inflater;
	List data;
	Handler mHandler;
	public FlyPriceListAdapter(Context mContext,List data,Handler handler){
		this.inflater = LayoutInflater.from(mContext);
		this.data = data;
		this.mContext = mContext;
		this.mHandler = handler;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
        if(convertView == null){
        	holder=new ViewHolder();
        	convertView = inflater.inflate(R.layout.flight_price_list_item, null);
			holder.zhekou = (TextView)convertView.findViewById(R.id.zhekou);
			holder.change = (TextView)convertView.findViewById(R.id.change);
			holder.price = (TextView)convertView.findViewById(R.id.price);
			holder.btn = (Button)convertView.findViewById(R.id.btn);
            convertView.setTag(holder);
        } else {
        	holder = (ViewHolder) convertView.getTag();
        }
        // rate is a decimal string; "1" or "1.0" picks the full-price label and "0.85" the
        // discount label. Text that is not a number throws NumberFormatException.
        Float rate = Float.valueOf(Float.parseFloat(((FlightPrice)data.get(position)).rate));
        if(rate==1){
        	holder.zhekou.setText(((FlightPrice)data.get(position)).flight_class+"(全价票)");
        }
        else{
        	holder.zhekou.setText(((FlightPrice)data.get(position)).flight_class+"(打折票)");
        }
        
        holder.price.setText("¥"+((FlightPrice)data.get(position)).price);
        // Listeners are set again on every bind, so a recycled row's buttons capture the row's
        // current final position rather than the one it was first inflated for.
        holder.change.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				Message msg= new Message();
				msg.what=100;
				msg.obj =position;
				mHandler.sendMessage(msg);
			}
		});
        holder.btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				
				// The fare is stored before the message is sent, so the handler already sees it
				// when it runs.
				MyApplication.flightPrice= (FlightPrice)data.get(position);
				Message msg=new Message();
				msg.what = 101;
				mHandler.sendMessage(msg);
			}
		});
        
        
		return convertView;
	}

	class ViewHolder {
		TextView zhekou,change,price;
		Button btn;
	}

}
