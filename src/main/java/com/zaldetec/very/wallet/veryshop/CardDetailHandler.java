/*
 * Applies the messages posted by CardDetailCallback on the thread that created the handler: what 0
 * shows the error, 1 closes the detail screen, 2 reloads the card and 3 stores and renders it.
 * Each of these cases dismisses loadingDialog when one exists; other codes are ignored.
 */
package com.zaldetec.very.wallet.veryshop;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.zaldetec.very.wallet.entity.ShopCardInfo;

/**
 * 处理商品卡详情页的请求结果消息
 *
 */
final class CardDetailHandler extends Handler {

	final ShopCardDetailActivity activity;

	CardDetailHandler(ShopCardDetailActivity activity) {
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
			// 删除成功
			activity.showToast(msg.obj.toString());
			Intent intent = new Intent();
			// Result 106 is set before finish so the calling activity receives it.
			activity.setResult(106, intent);
			activity.finish();
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}
			break;
		case 2:
			// 操作成功，刷新商品卡详情
			activity.showToast(msg.obj.toString());
			Intent intent2 = new Intent();
			// Result 6 is only recorded here; the screen stays open and reloads the detail for the
			// same cardId.
			activity.setResult(6, intent2);
			activity.loadCardDetail(activity.cardId);
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}
			break;
		case 3:
			// 取到商品卡详情成功
			activity.cardInfo = (ShopCardInfo) msg.obj;
			activity.showCardInfo();
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
			}
			break;
		}
	}

}
