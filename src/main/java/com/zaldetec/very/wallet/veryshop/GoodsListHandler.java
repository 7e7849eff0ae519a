/*
 * Applies GoodsListCallback messages to GoodsListActivity on the looper the handler was created
 * on. The list, the adapter and openedView are only changed here.
 */
package com.zaldetec.very.wallet.veryshop;

import android.os.Handler;
import android.os.Message;

import java.util.List;

/**
 * Applies GoodsListCallback results on the main thread: 0 toast, 1 list loaded, 2 row deleted.
 */
final class GoodsListHandler extends Handler {

	final GoodsListActivity activity;

	GoodsListHandler(GoodsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.showToast(msg.obj.toString());
			break;
		case 1:
			// The list is cleared and refilled in place, so the same List object stays in
			// goodsList.
			activity.goodsList.clear();
			activity.goodsList.addAll((List) msg.obj);
			activity.adapter.notifyDataSetChanged();
			if (activity.goodsList.isEmpty()) {
				activity.showToast("暂无商品");
			}
			break;
		case 2:
			// Removes the holder saved in pendingDelete when the request went out.
			activity.goodsList.remove(activity.pendingDelete);
			// The open row belonged to the deleted item, so the reference is dropped instead of
			// being closed.
			activity.openedView = null;
			activity.adapter.notifyDataSetChanged();
			// Shows the server's msg text from the delete reply.
			activity.showToast(msg.obj.toString());
			break;
		default:
			break;
		}
	}
}
