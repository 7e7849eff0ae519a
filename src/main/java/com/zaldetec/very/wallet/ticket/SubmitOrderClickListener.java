/*
 * Checks login, contact and phone on the bill detail screen, then opens the pay screen with the
 * trip, total price and contact details as intent extras. A user who is not logged in is sent to
 * login and nothing else runs. The pay screen opens only with at least one passenger in
 * MyApplication.passengerList.
 */
package com.zaldetec.very.wallet.ticket;

import android.content.Intent;
import android.view.View;

import com.zaldetec.very.wallet.LoginActivity;
import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.util.Validator;

final class SubmitOrderClickListener implements View.OnClickListener {

  SubmitOrderClickListener(AirBillDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    //是否登录
    if (!activity.loggedIn) {
      LoginActivity.start(activity);
    } else {
      //检查联系人输入
      if (activity.contactInput.getText().toString().trim().equals("")) {
        activity.showToast("请填写联系人");
        return;
      }
      //检查电话号码输入
      if (!Validator.isMobileNumber(activity.telInput.getText().toString().trim())) {
        activity.showToast("电话号码格式不正确");
        return;
      }
      //获取信息
      String contactValue = activity.contactInput.getText().toString().trim();
      String telValue = activity.telInput.getText().toString().trim();
      
      //进入支付页面
      if (MyApplication.passengerList.size() > 0) {
        Intent intent = new Intent();
        intent.setClass(activity, AirBillPayActivity.class);
        // Passengers travel through the shared MyApplication list, not as an extra.
        intent.putExtra("departCity", activity.departCity);
        intent.putExtra("arriveCity", activity.arriveCity);
        intent.putExtra("totalprice", activity.totalPrice);
        intent.putExtra("contact", contactValue);
        intent.putExtra("contact_tel", telValue);
        activity.startActivity(intent);
      } else {
        activity.showToast("请添加登机人");
      }
    }
  }
  
  final AirBillDetailActivity activity;
  
}
