/*
 * Confirm handler for the amount popup of BalanceRechargeActivity. A blank amount shows a toast;
 * otherwise the trimmed text is sent as order_fee to the recharge screen, which is started for
 * result 98.
 */
package com.zaldetec.very.wallet.usersetting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zaldetec.very.wallet.notuse.AlipayRechargeActivity;

final class BalanceRechargeAmountClick
  implements View.OnClickListener
{
  private final EditText amountText;
  final BalanceRechargeActivity activity;
  private final Context context;
  
  BalanceRechargeAmountClick(BalanceRechargeActivity rechargeActivity, EditText amountEdit, Context ctx)
  {
	  activity = rechargeActivity;
    amountText = amountEdit;
    context = ctx;
  }
  
  public final void onClick(View view)
  {
    // Only blankness is checked; the text is not parsed as a number.
    if (amountText.getText().toString().trim().equals("")) {
      Toast.makeText(context, "金额不能为空", Toast.LENGTH_LONG).show();
      amountText.setText("请输入数字");
    } else {
      Intent intent = new Intent();
      intent.setClass(activity, AlipayRechargeActivity.class);
      intent.putExtra("order_fee", amountText.getText().toString().trim());
      activity.startActivityForResult(intent, 98);
    }
    // The popup is dismissed on both paths, including the blank-amount one.
    activity.popupWindow.dismiss();
  }
}
