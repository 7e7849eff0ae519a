/*
 * Adapts the activity's payTypes list to list rows. The count and items come straight from that
 * list, and each row's id is its position. getView either reuses a recycled row's holder from its
 * tag or inflates a new row and caches its views. It then fills the bank name, type label and tail
 * number according to the card type, and shows the quick-pay icon only for granted cards.
 */
package com.zaldetec.very.wallet.sdk;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.entity.CardInfo;

class PayTypeListAdapter extends BaseAdapter {
	final SDKPayTypeSelectAcivity activity;

	private PayTypeListAdapter(SDKPayTypeSelectAcivity sdkPayTypeSelectAcivity) {
		activity = sdkPayTypeSelectAcivity;
	}

	PayTypeListAdapter(SDKPayTypeSelectAcivity sdkPayTypeSelectAcivity, byte marker) {
		this(sdkPayTypeSelectAcivity);
	}

	public int getCount() {
		return activity.payTypes.size();
	}

	public Object getItem(int i) {
		return activity.payTypes.get(i);
	}

	public long getItemId(int i) {
		return (long) i;
	}

	public View getView(int i, View view, ViewGroup viewgroup) {
		CardItemViewHolder holder;
		// A non-null view here is one this method inflated earlier, so its tag holds the holder
		// set below.
		if (view != null) {
			holder = (CardItemViewHolder) view.getTag();
		} else {
			holder = new CardItemViewHolder(this, (byte) 0);
			view = LayoutInflater.from(activity).inflate(R.layout.pay_list_item,
					null);
			holder.nameView = (TextView) view
					.findViewById(R.id.cardbank);
			holder.numView = (TextView) view
					.findViewById(R.id.cardnum);
			holder.typeView = (TextView) view
					.findViewById(R.id.cardtype);
			holder.addIcon = (ImageView) view
					.findViewById(R.id.cardadd);
			holder.quickPayIcon = (ImageView) view
					.findViewById(R.id.quick_pay_iv);
			view.setTag(holder);
		}

		CardInfo payType = (CardInfo) activity.payTypes.get(i);
		holder.nameView.setText(payType.bankName);
		// The add icon is hidden on every bind so a recycled add-card row does not keep
		// its icon.
		holder.addIcon.setVisibility(View.INVISIBLE);

		// The card type picks the labels: savings and credit cards show the tail number, so
		// endNumber "1234" gives （尾号1234）. The other three known types clear both text fields so a
		// recycled row's text does not stay, and a type outside these five sets neither label.
		if (payType.cardType.equals("01")) { // 储蓄卡

			holder.typeView.setText("储蓄卡");
			holder.numView.setText("（尾号" + payType.endNumber + "）");

		} else if (payType.cardType.equals("02")) { // 信用卡

			holder.typeView.setText("信用卡");
			holder.numView.setText("（尾号" + payType.endNumber + "）");

		} else if (payType.cardType.equals("00")) { // 余额支付

			holder.typeView.setText("");
			holder.numView.setText("");

		} else if (payType.cardType.equals("03")) { // 单位宝支付

			holder.typeView.setText("");
			holder.numView.setText("");

		} else if (payType.cardType.equals("11")) { // 添加新卡

			holder.typeView.setText("");
			holder.numView.setText("");
			holder.addIcon.setVisibility(View.VISIBLE);
		}
		// 已授权快捷支付时显示图标
		holder.quickPayIcon.setVisibility(View.INVISIBLE);
		// The icon is hidden just before this check so a recycled row loses it too, and an empty
		// or null grantStatus counts as not granted.
		if ((!TextUtils.isEmpty(payType.grantStatus))
				&& (payType.grantStatus.equals("1"))) {
			holder.quickPayIcon.setVisibility(View.VISIBLE);	
		}
		return view;
	}
}
