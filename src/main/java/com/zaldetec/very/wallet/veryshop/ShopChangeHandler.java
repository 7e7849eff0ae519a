/*
 * Applies ShopListCallback's messages to ShopChangeActivity: what 0 shows the error, 1 replaces
 * the shop list and 2 returns the chosen shop; each case dismisses loadingDialog when present.
 */
package com.zaldetec.very.wallet.veryshop;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.zaldetec.very.wallet.entity.ShopInfo;

import java.io.Serializable;
import java.util.List;

final class ShopChangeHandler extends Handler {

	final ShopChangeActivity activity;

	ShopChangeHandler(ShopChangeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// 请求失败
			if (msg.obj != null) {
				activity.showToast(msg.obj.toString());
			}
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}
			break;
		case 1:
			// 请求商家换卡列表成功
			activity.shops.clear();
			List<ShopInfo> shopList = (List<ShopInfo>) msg.obj;
			activity.shops.addAll(shopList);
			activity.adapter.notifyDataSetChanged();
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}
			break;
		case 2:
			// 选择商家之后返回
			int i = (Integer) msg.obj;
			Intent intent = new Intent();
			intent.putExtra("ShopInfo", (Serializable) activity.shops.get(i));
			activity.setResult(104, intent);
			activity.finish();
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}
			break;
		}
	}

}
