/*
 * Parses HTTP replies for the phone recharge screen and passes the results to the activity's
 * handler as Messages, choosing the branch by request code. 1073 gives history entries, 1047 the
 * surplus, 1071 the created order and 1070 the price list. A null body for any of these four is
 * reported as what 10. Any other request code is forwarded with what set to that code.
 */
package com.zaldetec.very.wallet.recharge;

import android.os.Message;

import com.zaldetec.very.wallet.entity.ChargePrice;
import com.zaldetec.very.wallet.entity.PersonInfo;
import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.util.PennyPrefs;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class RechargeCallback implements ResponseCallback {
	final NewPhoneRechargeActivity activity;
	RechargeCallback(NewPhoneRechargeActivity activity) {
		this.activity=activity;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public final void onResponse(String arg0, int arg1) {
		switch (arg1) {
			// Contact history: one entry per number; a reply other than 200 sends nothing.
			case 1073: {
				if (arg0 == null) {
					activity.handler.sendEmptyMessage(10);
				} else {
					try {
						String message1 = "历史" + arg0;
						JSONObject JsonObject = new JSONObject(arg0);
						String res1 = JsonObject.optString("res");
						JsonObject.optString("msg");
	
						Message msg = new Message();
						// Each history entry gets only its telephone; no name is set.
						ArrayList<PersonInfo> orders2 = new ArrayList<PersonInfo>();
						if (res1.equals("200")) {
							JSONArray array = JsonObject.optJSONArray("extra");
	
							for (int i = 0; i < array.length(); i++) {
								PersonInfo person1 = new PersonInfo(NewPhoneRechargeActivity.currentActivity);
								List<String> phone2 = new ArrayList<String>();
								phone2.add(array.optJSONObject(i).optString("telephone"));
								person1.setPhone(phone2);
								orders2.add(person1);
							}
							// Sent as what 222, which RechargeHandler copies into orders. A parse
							// exception here, such as a missing extra array, is only printed.
							msg.obj = orders2;
							msg.what = 222;
							activity.handler.sendMessage(msg);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			}
			case 1047: {
				if (arg0 == null) {
					Message msg = new Message();
					msg.what = 10;
					msg.obj = "网络连接失败，请检查你的网络连接";
					activity.handler.sendMessage(msg);
				} else {
					try {
						String message = "余额-" + arg0;
						JSONObject JsonObject = new JSONObject(arg0);
						// getString throws when res or msg is missing, which jumps to the catch
						// and leaves the stored surplus unchanged.
						String res = JsonObject.getString("res");
						String msg = JsonObject.getString("msg");
						Message message1 = new Message();
						if (res.equals("200")) {
							// On 200 the surplus is saved under user_surplus, where
							// RechargeSubmitListener reads it; this request sends no handler
							// message.
							String ble = JsonObject.optJSONObject("extra").optString("surplus");
							message1.obj = ble;
							PennyPrefs.putString(NewPhoneRechargeActivity.currentActivity,"user_surplus",ble);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			}
			case 1071: {
				String message = "订单2" + arg0;
				if (arg0 == null) {
					activity.handler.sendEmptyMessage(10);
				} else {
					try {
						JSONObject JsonObject = new JSONObject(arg0);

						String res = JsonObject.optString("res");
						String msg = JsonObject.optString("msg");
						Message message1 = new Message();
						// res maps to what as follows: 200 gives 2, 206 and 207 keep their own
						// values, and anything else gives 3. The server msg goes along as obj for
						// the toasts.
						if (res.equals("200")) {
							JSONObject extra = JsonObject.optJSONObject("extra");
							// Fills the activity's shared order object. RechargeHandler case 2
							// reads it to pass the order number, the to_pay amount and
							// third_order_sn to the pay-password screen.
							activity.order.setOrdersn(extra.optString("order_sn"));
							activity.order.setOrderPhone(extra.optString("telnum"));
							activity.order.setOrderMoney(extra.optString("denomination"));
							activity.order.setOrderRealMoney(extra.optString("to_pay"));
							activity.order.setOrderPaytype(extra.optString("pay_type"));
							// is_enough为1表示余额足够
							if (extra.optInt("is_enough") == 1) {
								activity.order.setOrderYueEnough(true);
							} else {
								activity.order.setOrderYueEnough(false);
							}
							activity.order.setThird_order_sn(extra.optString("third_order_sn"));
							message1.what = 2;
						} else if (res.equals("206")) {
							message1.what = 206;
						} else if (res.equals("207")) {
							message1.what = 207;
						} else {
							message1.what = 3;
						}
						message1.obj = msg;
						activity.handler.sendMessage(message1);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;
			}
			case 1070: {
				String message = "rate" + arg0;
				if (arg0 == null) {
					activity.handler.sendEmptyMessage(10);
				} else {
					try {
						JSONObject JsonObject = new JSONObject(arg0);

						String res1 = JsonObject.optString("res");
						String msg1 = JsonObject.optString("msg");

						Message msg = new Message();
						if (res1.equals("200")) {
							JSONObject extra = JsonObject.optJSONObject("extra");
							// Each list item becomes one ChargePrice. Operator and province are
							// copied from extra into every item, while the two prices come from
							// each item's yuanjia and youhujia.
							JSONArray array = extra.optJSONArray("list");
							List<ChargePrice> list = new ArrayList<ChargePrice>();
							for (int i = 0; i < array.length(); i++) {
								ChargePrice phonePerson = new ChargePrice();
								phonePerson.operator = extra.optString("operator");
								phonePerson.province = extra.optString("province");
								phonePerson.yuanjia = array.optJSONObject(i).optString("yuanjia");
								phonePerson.youhuijia = array.optJSONObject(i).optString("youhujia");
								list.add(phonePerson);
							}
							// what 0 carries the list to RechargeHandler. A non-200 res sends what
							// 1 with the server msg, and a parse exception sends an empty what 1.
							msg.obj = list;
							msg.what = 0;
						} else {
							msg.what = 1;
							msg.obj = msg1;
						}
						activity.handler.sendMessage(msg);
					} catch (Exception e) {
						activity.handler.sendEmptyMessage(1);
					}
				}
				break;
			}
			// Request codes not handled above still reach the handler, with what set to the code
			// and no obj.
			default: {
				Message msg = new Message();
				msg.what = arg1;
				activity.handler.sendMessage(msg);
				break;
			}
		}

	}
}
