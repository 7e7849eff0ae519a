/*
 * Shows each LotteryBuyItem as one line of two-digit ball numbers split into colored groups, with
 * a close icon that reports the row's position to the caller's Handler. For GameFlag "DT" the line
 * holds redballs, redtwoballs and blueballs; for any other flag it holds redballs and blueballs.
 * Groups are separated by " |  ". Buffer offsets recorded while building the text mark where each
 * ForegroundColorSpan starts and ends.
 */
package com.zaldetec.very.wallet.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.entity.LotteryBuyItem;

import java.util.ArrayList;
import java.util.List;

public class ShSQAdapter extends BaseAdapter{
	List data = new ArrayList();
	Context context;
	LayoutInflater inflater;
	Handler handler;
	public ShSQAdapter(Context c,List data,Handler h){
		this.context=c;
		this.data=data;
		this.inflater=LayoutInflater.from(context);
		this.handler=h;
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
		ShSQHolder holder;
		if(convertView == null){
			holder=new ShSQHolder(this);
			convertView=inflater.inflate(R.layout.lottery_buy_item, null);
			holder.close=(ImageView)convertView.findViewById(R.id.close);
			holder.number=(TextView)convertView.findViewById(R.id.number);
			convertView.setTag(holder);
		}else{
			holder=(ShSQHolder)convertView.getTag();
		}
		LotteryBuyItem item=(LotteryBuyItem)data.get(position);
		StringBuffer buffer=new StringBuffer();
		int div=0;
		int div1=0;
		// div and div1 are the buffer lengths right after a group is written, so each marks where
		// one color span ends and the next begins. For example, with no DT flag, reds 3 and 12
		// give "03  12  " and div 8, then the separator and blue 7 give "03  12   |  07  ", whose
		// blue span runs from 8 to 16.
		if(item.GameFlag.equals("DT")){
			for(int j=0;j<item.redballs.size();j++){
				// Numbers below 10 get a leading zero so every ball takes two characters, and each
				// list element must be an Integer or the cast throws.
				int a=(Integer)item.redballs.get(j);
				String s="";
				if(a<10){
					s="0"+a;
				}else{
					s=""+a;
				}
				buffer.append(s+"  ");
			}
			div=buffer.length();
			buffer.append(" |  ");
			for(int j=0;j<item.redtwoballs.size();j++){
				int a=(Integer)item.redtwoballs.get(j);
				String s="";
				if(a<10){
					s="0"+a;
				}else{
					s=""+a;
				}
				buffer.append(s+"  ");
			}
			div1=buffer.length();
		}else{
			for(int j=0;j<item.redballs.size();j++){
				int a=(Integer)item.redballs.get(j);
				String s="";
				if(a<10){
					s="0"+a;
				}else{
					s=""+a;
				}
				buffer.append(s+"  ");
			}
			div=buffer.length();
		}
		buffer.append(" |  ");
		for(int j=0;j<item.blueballs.size();j++){
			int a=(Integer)item.blueballs.get(j);
			String s="";
			if(a<10){
				s="0"+a;
			}else{
				s=""+a;
			}
			buffer.append(s+"  ");
		}
		int redTextColor=context.getResources().getColor(R.color.baseyellow);
		int blueTextColor=context.getResources().getColor(R.color.baseblue);
		SpannableStringBuilder style=new SpannableStringBuilder(buffer.toString());
		if(item.GameFlag.equals("DT")){
			// In DT mode the first group is Color.RED, the second baseyellow and the blues
			// baseblue; each separator takes the color of the group after it.
			style.setSpan(new ForegroundColorSpan(Color.RED), 0, div,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);	
			style.setSpan(new ForegroundColorSpan(redTextColor), div, div1,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			style.setSpan(new ForegroundColorSpan(blueTextColor), div1, buffer.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);	
		}else{
			style.setSpan(new ForegroundColorSpan(redTextColor), 0, div,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			style.setSpan(new ForegroundColorSpan(blueTextColor), div, buffer.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);	
		}
		holder.number.setText(style);
		// The listener is set again on every bind, so a recycled row sends message what 100 with
		// arg1 holding the position it now shows.
		holder.close.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View view) {
				Message msg=new Message();
				msg.what=100;
				msg.arg1=position;
				handler.sendMessage(msg);
				
			}});
		return convertView;
	}

}
