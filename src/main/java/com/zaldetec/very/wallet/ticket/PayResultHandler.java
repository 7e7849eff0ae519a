/*
 * Acts on the what codes that OrderResponseCallback posts for the pay screen. Depending on the
 * code, it fills in the loaded card, shows a toast, retries a request or opens the order success
 * screen. Codes 101 and 301 re-issue the card list request and the card check while the activity's
 * cardIndex and bankIndex counters allow.
 */
package com.zaldetec.very.wallet.ticket;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

final class PayResultHandler extends Handler {

  PayResultHandler(AirBillPayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
    // 获取到不使用卡到的卡号省略部分
    case 200:
      // checked is set before the number is filled in, so the card number watcher and the pay
      // click listener compare against unusedText from here on.
      activity.checked = true;
      activity.commonLayout.setVisibility(View.GONE);
      activity.cardBankText.setText(msg.obj.toString());
      // Setting the text fires the card number watcher; with checked already true and the text
      // equal to unusedText, commonLayout stays hidden.
      activity.cardNumberEdit.setText(activity.unusedText);
      break;
    // 加载不使用的卡失败
    case 202:
      activity.showToast(msg.obj.toString());
      break;
    // 校验卡信息成功
    case 300:
      activity.showToast(msg.obj.toString());
      break;
    // After code 301 the card is checked again at most 5 times, counted in bankIndex.
    case 301:
      if (activity.bankIndex < 5) {
        activity.bankIndex++;
        String cardNumber = activity.cardNumberEdit.getText().toString().trim();
        AirBillPayActivity.replaceCreditCard(activity, cardNumber, activity.selectedBankId);
      }
      break;
    // 创建订单
    case 0:
      activity.showToast(msg.obj.toString());
      break;
    // 支付
    case 400:
    {
      activity.showToast(msg.obj.toString());
      Intent intent = new Intent();
      intent.setClass(activity, AirOrderSuccessActivity.class);
      // all carries "suc" on plain success and the per-passenger summary for code 402.
      intent.putExtra("all", "suc");
      activity.startActivity(intent);
      break;
    }
    // 支付失败
    case 401:    
      activity.showToast(msg.obj.toString());
      break;
    // 已出票
    case 402:
    {
      activity.showToast(msg.obj.toString());
      Intent intent = new Intent();
      intent.setClass(activity, AirOrderSuccessActivity.class);
      intent.putExtra("all", msg.obj.toString());
      activity.startActivity(intent);
      break;
    }
    case 100:
      break;
    // Code 101 repeats the request at most 5 times, counted in cardIndex.
    case 101:
      if (activity.cardIndex < 5) {
        activity.cardIndex++;
        activity.requestCreditCardInfo();
      }
      break;
    }
  }
  
  final AirBillPayActivity activity;
  
}
