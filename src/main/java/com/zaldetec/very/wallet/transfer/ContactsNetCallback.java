/*
 * Turns server replies for requests 1067, 1069 and 1102 into Messages for the activity's
 * friendHandler, so the list and toast work runs on that handler. A null reply, a JSON error, or a
 * res other than "200" each becomes a what-0 message whose text is shown as a toast, and the
 * non-200 case carries the server's msg. Contact lists from 1067 and 1069 become what 1 and what
 * 3, and a successful 1102 becomes what 4 with the server msg. Any other request id is ignored.
 */
package com.zaldetec.very.wallet.transfer;

import android.os.Message;

import com.zaldetec.very.wallet.entity.PersonInfo;
import com.zaldetec.very.wallet.http.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class ContactsNetCallback implements ResponseCallback {

	final ContactsActivity activity;

	ContactsNetCallback(ContactsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(String response, int reqId) {
		switch (reqId) {
			case 1067:
				// A null reply is treated as a failed connection, and a fixed connection-failure
				// message is sent without parsing.
				if (response == null) {
					Message msg = new Message();
					msg.what = 0; // 给线程发消息
					msg.obj = "网络连接失败，请检查你的网络连接";
					activity.friendHandler.sendMessage(msg);
				} else {
					String result = response;
					try {
						JSONObject objresult = new JSONObject(result);
						// getString throws when res or msg is missing, and the catch then reports
						// a connection failure.
						String res = objresult.getString("res");
						String msgs = objresult.getString("msg");

						Message msg = new Message();
						if (res.equals("200")) {
							String upkey = "up" + response;
							List<PersonInfo> contacts = new ArrayList<>();
							PersonInfo info = null;
							JSONArray array0 = objresult.optJSONArray("extra");
							// optJSONArray gives null when extra is absent, so length() throws and
							// the catch reports a failure. An empty array yields an empty list.
							for (int i = 0; i < array0.length(); i++) {
								JSONObject object = array0.optJSONObject(i);
								// Each entry gets one phone from telephone and the server's pinyin
								// and capital, so the letter used for sorting and headers comes
								// from the server here.
								info = new PersonInfo(ContactsActivity.currentActivity);
								info.setName(object.optString("name"));
								info.setRealname(object.optString("real_name"));
								List<String> phone = new ArrayList<String>();
								phone.add(object.optString("telephone"));
								info.setPhone(phone);
								info.setPinyin(object.optString("pinyin"));
								info.setFirstLetter(object.optString("capital"));
								// A head_img of the literal string "null" is stored as an empty
								// photo id, which the adapter shows as the placeholder.
								if(object.optString("head_img").equals("null")){
									info.setPhotoId("");
								}else {
									info.setPhotoId(object.optString("head_img"));
								}
								info.setTransfer_user_id(object.optString("transfer_user_id"));
								contacts.add(info);
							}
							msg.obj = contacts;
							msg.what = 1;
						} else {
							msg.obj = msgs;
							msg.what = 0;
						}
						activity.friendHandler.sendMessage(msg);
					} catch (Exception e) {
						e.printStackTrace();
						Message msg = new Message();
						msg.obj = "网络连接失败，请检查你的网络连接";
						msg.what = 0;
						activity.friendHandler.sendMessage(msg);
					}
				}
				break;
			// This is parsed like 1067, except that head_img is stored as given and the list goes
			// out as what 3, which always saves to the local database.
			case 1069:
				/** 下载通讯录 **/
				if (response == null) {
					Message msg = new Message();
					msg.what = 0; // 给线程发消息
					msg.obj = "网络连接失败，请检查你的网络连接";
					activity.friendHandler.sendMessage(msg);
				} else {
					String result = response;
					try {

						String dowkey = "dowload" + result;
						JSONObject objresult = new JSONObject(result);
						String res = objresult.getString("res");
						String msgs = objresult.getString("msg");

						Message msg = new Message();
						List<PersonInfo> friends = new ArrayList<>();

						if (res.equals("200")) {
							String downkey = "" + result;
							PersonInfo info = null;
							JSONArray array0 = objresult.optJSONArray("extra");
							for (int i = 0; i < array0.length(); i++) {
								JSONObject object = array0.optJSONObject(i);
								info = new PersonInfo(ContactsActivity.currentActivity);
								info.setName(object.optString("name"));
								info.setRealname(object.optString("real_name"));
								List<String> phone = new ArrayList<String>();
								phone.add(object.optString("telephone"));
								info.setPhone(phone);
								info.setPinyin(object.optString("pinyin"));
								info.setFirstLetter(object.optString("capital"));
								info.setPhotoId(object.optString("head_img"));
								info.setTransfer_user_id(object.optString("transfer_user_id"));
								String idstring = "PersonInfo " + i + ":" + object.optString("transfer_user_id");
								friends.add(info);
							}
							msg.obj = friends;
							msg.what = 3;
						} else {
							msg.obj = msgs;
							msg.what = 0;
						}
						activity.friendHandler.sendMessage(msg);
					} catch (Exception e) {
						e.printStackTrace();
						Message msg = new Message();
						msg.obj = "网络连接失败，请检查你的网络连接";
						msg.what = 0;
						activity.friendHandler.sendMessage(msg);
					}
				}
				break;
			case 1102:
				/** 添加好友 **/
				if (response == null) {
					Message msg = new Message();
					msg.what = 0; // 给线程发消息
					msg.obj = "网络连接失败，请检查你的网络连接";
					activity.friendHandler.sendMessage(msg);

				} else {
					String result = response;
					try {
						JSONObject objresult = new JSONObject(result);
						String res = objresult.getString("res");
						String resultkey = "result" + objresult;
						String msgs = objresult.getString("msg");

						Message msg = new Message();
						// Success sends what 4, so the handler marks the row at selectedPosition
						// as a friend and toasts msg.
						if (res.equals("200")) {
							msg.obj = msgs;
							msg.what = 4;
						} else {
							msg.obj = msgs;
							msg.what = 0;
						}
						activity.friendHandler.sendMessage(msg);
					} catch (Exception e) {
						e.printStackTrace();
						Message msg = new Message();
						msg.obj = "网络连接失败，请检查你的网络连接";
						msg.what = 0;
						activity.friendHandler.sendMessage(msg);
					}
				}
				break;
		}
	}
}
