/*
 * Turns a list of MyLotteryInfo records into rows that show an issue number, an amount in yuan and
 * a status label. getView inflates the row layout only when no recycled view is given. It caches
 * the three TextViews in a MyLotteryDetailHolder stored as the view's tag. Each call then rebinds
 * all three fields from the item at that position. The constructor keeps the caller's list object
 * itself, so rows change when the caller edits that list and notifies the adapter.
 */
package com.zaldetec.very.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.entity.MyLotteryInfo;

import java.util.ArrayList;
import java.util.List;

public class MyLotteryDetailAdapter extends BaseAdapter{
	Context context;
	LayoutInflater inflater;
	/**
	 * The constructor replaces this empty list with its argument; a null argument makes getCount
	 * throw.
	 */
	List data=new ArrayList();
	public MyLotteryDetailAdapter(Context c,List data){
		this.context=c;
		this.data=data;
		this.inflater=LayoutInflater.from(context);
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
		MyLotteryDetailHolder holder;
		if(convertView == null){
			holder=new MyLotteryDetailHolder(this);
			convertView=inflater.inflate(R.layout.mylottery_detail_item, null);
			holder.qihao=(TextView)convertView.findViewById(R.id.qihao);
			holder.money=(TextView)convertView.findViewById(R.id.money);
			holder.status=(TextView)convertView.findViewById(R.id.status);
			convertView.setTag(holder);
		}else{
			holder=(MyLotteryDetailHolder)convertView.getTag();
		}
		// The issue number is wrapped between 第 and 期 with no padding or formatting.
		holder.qihao.setText("第"+((MyLotteryInfo)data.get(position)).issuse_number+"期");
		holder.money.setText(((MyLotteryInfo)data.get(position)).money+"元");
		// The status string is parsed with Integer.valueOf, so a null or non-numeric status throws
		// NumberFormatException, and a number outside 0 to 10 matches no case and leaves the label
		// text unchanged.
		switch (Integer.valueOf(((MyLotteryInfo)data.get(position)).status)) {
		case 0://未支付
			holder.status.setText("未支付");
			break;
		case 1://未开奖
			holder.status.setText("未开奖");
			break;
		case 2://已中奖
			holder.status.setText("已中奖");
			break;
		case 3://已到账
			holder.status.setText("已到账");
			break;
		case 4://未中奖
			holder.status.setText("未中奖");
			break;
		case 5://删除
			holder.status.setText("删除");
			break;
		case 6://追号中
			holder.status.setText("追号中");
			break;
		case 7://追号完成
			holder.status.setText("追号完成");
			break;
		case 8://已返奖
			holder.status.setText("已返奖");
			break;
		case 9://返奖时间奖金未到账
			holder.status.setText("返奖时间奖金未到账");
			break;
		case 10://未支付，已过期
			holder.status.setText("未支付，已过期");
			break;
		}
		return convertView;
	}

}
