/*
 * Turns the what codes posted by ShopResponseHandler into UI work on the owning
 * ShopPayDetailActivity. Code 0 shows msg.obj as a toast. Code 1 appends a parsed card list and
 * shows its first card. Code 2 marks the current card as received. Code 3 opens
 * PayPasswordActivity with the order number and price that the response handler stored on the
 * activity before posting.
 */
package com.zaldetec.very.wallet.veryshop;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.zaldetec.very.wallet.entity.ShopCardInfo;
import com.zaldetec.very.wallet.usersetting.PayPasswordActivity;

import java.util.List;

final class ShopPayHandler extends Handler {
  final ShopPayDetailActivity activity;

  ShopPayHandler(ShopPayDetailActivity shopPayDetailActivity) {
    super();
    activity = shopPayDetailActivity;
  }

  @Override
  public final void handleMessage(Message msg) {
    switch (msg.what) {
      case 0:
        activity.showToast(msg.obj.toString());
        break;
      case 1:
        // Appends rather than replaces, so repeated deliveries add up. When the list is empty,
        // shopCardInfo keeps whatever value it held before.
        activity.cardList.addAll((List<ShopCardInfo>)msg.obj);
        new StringBuilder("shopList.size():").append(activity.cardList.size()).toString();
        if (activity.cardList.size() > 0) {
          activity.shopCardInfo = (ShopCardInfo) activity.cardList.get(0);
        }
        activity.showShopCardInfo();
        break;
      case 2:
        // Relies on shopCardInfo having been set by an earlier code-1 message.
        activity.shopCardInfo.is_get = "1";
        activity.showShopCardInfo();
        break;
      case 3:
        new StringBuilder("order_sn:").append(activity.payRemark).append(" pay_price:").append(activity.extraInfo).toString();
        Intent intent = new Intent();
        // payRemark and extraInfo hold order_sn and pay_price.
        intent.putExtra("orderSn", activity.payRemark);
        intent.putExtra("money", activity.extraInfo);
        intent.putExtra("orderType", "shop_pay");
        intent.setClass(activity, PayPasswordActivity.class);
        activity.startActivity(intent);
        break;
      default:
        break;
    }
  }
}
