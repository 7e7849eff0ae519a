/*
 * Lists BillInfo records as activity_bill_item rows grouped under month headers. getView shows a
 * header only when a record starts a new month compared with the record above it. It then fills
 * the hour details, money, trade name, a month-day time, a colored status and an icon chosen from
 * the numeric trade type. The grouping only works when records of one month sit next to each other
 * in the list. The viewHolder field is scratch state reassigned on each call.
 */
package com.zaldetec.very.wallet.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.entity.BillInfo;

import java.util.ArrayList;
import java.util.List;

public class BillAdapter extends BaseAdapter 
{
	LayoutInflater inflater;
	/**
	 * Trade type codes, matched against getTradeType() after it is parsed as an int. Codes with no
	 * constant here, such as 8, fall to the default branch and show no icon.
	 */
	private static final int TRADE_HUAFEI = 1;
	private static final int TRADE_HOTEL = 2;
	private static final int TRADE_TICKET = 3;
	private static final int TRADE_RECHARGE = 4;
	private static final int TRADE_YUEZZ = 5;
	private static final int TRADE_TIXIAN = 6;
	private static final int TRADE_LOTTERY = 7;
	private static final int TRADE_TRANSFER_IN = 14;
	private static final int TRADE_SHOP = 21;
	
	/**
	 * Text color for the three statuses matched in getView. All other statuses use basegray.
	 */
	private int colorRed = Color.rgb(255, 0, 0);

	private BillAdapterViewHolder viewHolder;
	private Context mContext;
	private List data = new ArrayList();
	public BillAdapter (Context mContext,List data) {
		this.mContext = mContext;
		this.data = data;
		inflater = LayoutInflater.from(mContext);
	}
			
	public int getCount() {		
		return data.size();
	}

	public Object getItem(int position) {					
		return data.get(position);
	}

	
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Every view in the holder is rebound below, because convertView may be a recycled row that
	 * still shows another record.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {	

			if( convertView==null ){
				viewHolder=new BillAdapterViewHolder(this);
				convertView = inflater.inflate(R.layout.activity_bill_item, null);	
				viewHolder.item_month=(TextView)convertView.findViewById(R.id.item_month);
				viewHolder.item_year=(TextView)convertView.findViewById(R.id.item_year);
				viewHolder.item_month_linear=(LinearLayout)convertView.findViewById(R.id.item_month_linear);
				viewHolder.item_trade_name=(TextView)convertView.findViewById(R.id.item_trade_name);
				viewHolder.item_detail=(TextView)convertView.findViewById(R.id.item_details);
				viewHolder.item_done=(TextView)convertView.findViewById(R.id.item_done);
				viewHolder.item_icon=(ImageView)convertView.findViewById(R.id.item_icon);
				viewHolder.item_money=(TextView)convertView.findViewById(R.id.item_moneys);
				viewHolder.item_time=(TextView)convertView.findViewById(R.id.item_time);
				convertView.setTag(viewHolder);
				
			}else{
				viewHolder=(BillAdapterViewHolder) convertView.getTag();
			}	
			int month = ((BillInfo)data.get(position)).getMonth();
			// Position 0 always shows the header. Later rows hide it only when both month and year
			// equal the previous record's. Example: records in months 5, 5, 4 show, hide, show.
			if (position == 0){
				viewHolder.item_month_linear.setVisibility(View.VISIBLE);
			}else if(  ( ((BillInfo)data.get(position)).getMonth()) == ( ((BillInfo)data.get(position - 1)).getMonth() )   
					&&( ((BillInfo)data.get(position)).getYear() == ((BillInfo)data.get(position -1)).getYear())) {
				viewHolder.item_month_linear.setVisibility(View.GONE);
			}else{

				viewHolder.item_month_linear.setVisibility(View.VISIBLE);
			}
			
			viewHolder.item_detail.setText(((BillInfo)data.get(position)).getHour());
			
			viewHolder.item_money.setText(((BillInfo)data.get(position)).getMoney());
			viewHolder.item_year.setText(((BillInfo)data.get(position)).getYear()+"");
			viewHolder.item_month.setText(((BillInfo)data.get(position)).getMonth()+"");
			
			// A trade name holding the literal text "null" is replaced by the fixed label 订单.
			if(((BillInfo)data.get(position)).getTradeName().equals("null")){
				viewHolder.item_trade_name.setText("订单");
				
			}else{
				viewHolder.item_trade_name.setText(((BillInfo)data.get(position)).getTradeName());
				
			}
			
			// The row time omits the year, so month 5 and day 12 show as 5-12.
			viewHolder.item_time.setText(((BillInfo)data.get(position)).getMonth()
					+"-"+((BillInfo)data.get(position)).getDay());
			String status = ((BillInfo)data.get(position)).getStatus();
			// The combined status 产生订单，等待支付 is shortened to 等待支付. That status and 交易失败 are shown
			// unchanged. All three are drawn in red.
			if(status.equals("产生订单，等待支付")){
				viewHolder.item_done.setTextColor(colorRed);
				viewHolder.item_done.setText("等待支付");
			}else if(status.equals("等待支付")){
				viewHolder.item_done.setTextColor(colorRed);
				viewHolder.item_done.setText(((BillInfo)data.get(position)).getStatus());
			}else if(status.equals("交易失败")){
				viewHolder.item_done.setTextColor(colorRed);
				viewHolder.item_done.setText(((BillInfo)data.get(position)).getStatus());
			}else{
				viewHolder.item_done.setTextColor(mContext.getResources().getColor(R.color.basegray));
				viewHolder.item_done.setText(((BillInfo)data.get(position)).getStatus());
			}
	
			
				// parseInt throws NumberFormatException when the trade type is not a decimal
				// integer. Codes 1 and 4 share the recharge icon, and 5, 6 and 14 share the
				// transfer icon.
				switch(Integer.parseInt(((BillInfo)data.get(position)).getTradeType())){
				case TRADE_HUAFEI:
					
					viewHolder.item_icon.setImageResource(R.drawable.icon_main_recharge);
					break;
				case TRADE_HOTEL:
					
					viewHolder.item_icon.setImageResource(R.drawable.icon_main_hotel);
					break;
				case TRADE_SHOP:
					
					viewHolder.item_icon.setImageResource(R.drawable.icon_main_card);
					break;
				case TRADE_LOTTERY:
					
					viewHolder.item_icon.setImageResource(R.drawable.icon_main_lottery);
					break;
				case TRADE_RECHARGE:
					
					viewHolder.item_icon.setImageResource(R.drawable.icon_main_recharge);
					break;
				case TRADE_TICKET:
					
					viewHolder.item_icon.setImageResource(R.drawable.icon_main_ticket);
					break;
				case TRADE_TIXIAN:
					
					viewHolder.item_icon.setImageResource(R.drawable.icon_main_transfer);
					break;
				case TRADE_YUEZZ:
					
					viewHolder.item_icon.setImageResource(R.drawable.icon_main_transfer);
					break;
				case TRADE_TRANSFER_IN:
					
					viewHolder.item_icon.setImageResource(R.drawable.icon_main_transfer);
					break;
				// Clearing the image matters for recycled rows, which would otherwise keep the
				// previous record's icon.
				default : 
					viewHolder.item_icon.setImageDrawable(null);
					
					break;
				}
				
			
		return convertView;
	}


}
