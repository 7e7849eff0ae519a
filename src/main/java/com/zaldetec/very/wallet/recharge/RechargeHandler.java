/*
 * Applies RechargeCallback's results to the recharge screen, switching on what. 0 stores the price
 * list and shows the operator and default prices, 2 opens the pay-password screen for the created
 * order, 222 replaces the history list, and 10, 3, 206 and 207 show toasts. Any other what value
 * is ignored.
 */
package com.zaldetec.very.wallet.recharge;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.zaldetec.very.wallet.entity.ChargePrice;
import com.zaldetec.very.wallet.usersetting.PayPasswordActivity;

import java.util.List;

final class RechargeHandler extends Handler {
	final NewPhoneRechargeActivity activity;
	RechargeHandler(NewPhoneRechargeActivity activity) {
		this.activity=activity;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 0: {
				activity.personList.clear();
				activity.personList.addAll((List) msg.obj);
				// Needs at least two entries in the price list; a shorter list is not applied. Operator
				// and province come from the first entry, the default prices from the second.
				if (activity.personList.size() < 2) {
					break;
				}
				String operator = ((ChargePrice) activity.personList.get(0)).operator;
				// An operator code other than these three leaves operatorText as it was.
				if (operator.equals("10086")) {
					activity.operatorText.setText(((ChargePrice) activity.personList.get(0)).province + "移动");
				}
				if (operator.equals("10000")) {
					activity.operatorText.setText(((ChargePrice) activity.personList.get(0)).province + "电信");
				}
				if (operator.equals("10010")) {
					activity.operatorText.setText(((ChargePrice) activity.personList.get(0)).province + "联通");
				}
				// The second entry's yuanjia and youhuijia become pendingPhone and pendingOrder.
				// RechargeSubmitListener checks these and passes them to requestChargeStep2.
				activity.pendingPhone = ((ChargePrice) activity.personList.get(1)).yuanjia;
				activity.pendingOrder = ((ChargePrice) activity.personList.get(1)).youhuijia;
				NewPhoneRechargeActivity.setPriceInfo(activity, activity.pendingPhone, activity.pendingOrder);
				break;
			}
			case 2: {
				// The order fields read here were set by RechargeCallback for request 1071 just
				// before this message was sent.
				Intent passwordIntent = new Intent();
				passwordIntent.setClass(NewPhoneRechargeActivity.currentActivity, PayPasswordActivity.class);
				passwordIntent.putExtra("orderSn", activity.order.getOrdersn());
				passwordIntent.putExtra("money", activity.order.getOrderRealMoney());
				passwordIntent.putExtra("orderType", "phone");
				passwordIntent.putExtra("third_order_sn", activity.order.getThird_order_sn());
				activity.startActivity(passwordIntent);

				break;
			}
			case 10: {
				activity.showToast("网络连接失败，请检查你的网络连接");
				break;
			}
			case 3: {
				activity.showToast(msg.obj.toString());
				break;
			}
			case 206: {
				activity.showToast(msg.obj.toString());
				break;
			}
			case 207: {
				activity.showToast(msg.obj.toString());
				break;
			}
			case 222: {
				// orders is the history that PhoneTextWatcher copies into the suggestion list
				// while the field holds 3 or fewer characters.
				activity.orders.clear();
				activity.orders.addAll((List) msg.obj);
				break;
			}
		}
	}
}
