/*
 * Draws a grid of numbered balls, one per BallInfo element, where the label comes from the
 * position and not from the element. Position 0 shows 01 and position 9 shows 10. The isRedBall
 * flag, fixed at construction, picks the color scheme. Each element's isSelect flag, read when
 * getView runs, picks between a filled ball with white text and a white ball with colored text.
 * Cells are recycled through a BallGvAdapterHolder in the view tag.
 */
package com.zaldetec.very.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.entity.BallInfo;

import java.util.ArrayList;
import java.util.List;

public class BallGvAdapter extends BaseAdapter {
	List data = new ArrayList();
	Context context;
	LayoutInflater inflater;
	/**
	 * true gives red-ball drawables with baseyellow text, and false gives blue drawables with
	 * baseblue text.
	 */
	boolean isRedBall;

	public BallGvAdapter(Context context, List data, boolean isRedBall) {
		this.context = context;
		this.data = data;
		inflater = LayoutInflater.from(context);
		this.isRedBall = isRedBall;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		BallGvAdapterHolder holder = null;
		if (null == convertView) {
			holder = new BallGvAdapterHolder(this);
			convertView = inflater.inflate(R.layout.caiball_item, null);
			holder.ball = (TextView) convertView.findViewById(R.id.ball);
			convertView.setTag(holder);
		} else {
			holder = (BallGvAdapterHolder) convertView.getTag();
		}

		BallInfo bi = (BallInfo) data.get(position);
		// Two-digit label: position 4 gives 4+1 = 5, which is not above 9, so the label is 05.
		// Position 11 gives 12.
		if(position+1 > 9){
			holder.ball.setText(""+(position+1));
		}else{
			holder.ball.setText("0"+(position+1));
		}

		// Both the background and the final text color are set in every branch, so a recycled cell
		// never keeps the previous ball's look.
		if (isRedBall) {
			holder.ball.setTextColor(context.getResources().getColor(
					R.color.baseyellow));
			if (bi.isSelect == true) {
				holder.ball.setBackgroundResource(R.drawable.ball_red);
				holder.ball.setTextColor(context.getResources().getColor(
						R.color.white));
			} else {
				holder.ball.setBackgroundResource(R.drawable.ball_white);
				holder.ball.setTextColor(context.getResources().getColor(
						R.color.baseyellow));
			}

		} else {
			holder.ball.setTextColor(context.getResources().getColor(
					R.color.baseblue));
			if (bi.isSelect == true) {
				holder.ball.setBackgroundResource(R.drawable.ball_blue);
				holder.ball.setTextColor(context.getResources().getColor(R.color.white));
			} else {
				holder.ball.setBackgroundResource(R.drawable.ball_white);
				holder.ball.setTextColor(context.getResources().getColor(
						R.color.baseblue));
			}

		}
		return convertView;
	}
}
