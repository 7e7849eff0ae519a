/*
 * Parses server replies for requests 1101 and 1103 into Messages for the activity's deleteHandler.
 * A null reply, a JSON error or a res other than "200" becomes a what-0 toast message. A friend
 * list becomes what 1, and a successful 1103 becomes what 2 with the server msg. Unlike the
 * contacts callback, this one computes pinyin and the first letter locally from realname.
 */
package com.zaldetec.very.wallet.transfer;

import android.os.Message;
import android.text.TextUtils;

import com.zaldetec.very.wallet.entity.PersonInfo;
import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.util.PinyinUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class FriendsNetCallback implements ResponseCallback {

	final FriendsActivity activity;

	FriendsNetCallback(FriendsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResponse(String response, int reqId) {
		switch (reqId) {
			case 1101:
				/** 获取好友列表 **/
				if (response == null) {
					Message msg = new Message();
					msg.what = 0; // 给线程发消息
					msg.obj = "网络连接失败，请检查你的网络连接";
					activity.deleteHandler.sendMessage(msg);
				} else {
					String result = response;
					try {
						JSONObject objresult = new JSONObject(result);
						String readresult = "wallet_user_friend_readlist:" + objresult;
						// getString throws when res or msg is missing, and the catch reports that
						// as a connection failure.
						String res = objresult.getString("res");
						String msgs = objresult.getString("msg");
						Message msg = new Message();
						if (res.equals("200")) {
							List<PersonInfo> friends = new ArrayList<>();
							PersonInfo info = null;
							JSONArray array0 = objresult.optJSONArray("extra");
							for (int i = 0; i < array0.length(); i++) {
								JSONObject object = array0.optJSONObject(i);
								// Null array entries are skipped, so the list can be shorter than
								// extra.
								if (object != null) {
									info = new PersonInfo(FriendsActivity.currentActivity);
									List<String> phone = new ArrayList<String>();
									phone.add(object.optString("telephone"));
									info.setPhone(phone);
									// optString gives an empty string for a missing key too. Such
									// friends get empty name, pinyin and letter, so they sort
									// before lettered ones.
									if (object.optString("realname").equals("")
											|| TextUtils.isEmpty(object.optString("realname"))) {
										info.setName("");
										info.setRealname("");
										info.setPinyin("");
										info.setFirstLetter("");
									} else {
										info.setName(object.optString("realname"));
										info.setRealname(object.optString("realname"));
										// Only the first character of realname decides the index
										// letter.
										info.setPinyin(PinyinUtil.toPinyin(object.optString("realname")));
										info.setFirstLetter(PinyinUtil.toFirstLetter(object.optString("realname")
												.charAt(0)).toString());
									}
									// A headimg of the literal string "null" becomes an empty
									// photo id.
									if(object.optString("headimg").equals("null")){
										info.setPhotoId("");
									}else {
										info.setPhotoId(object.optString("headimg"));
									}
									info.setTransfer_user_id(object.optString("uuid"));
									friends.add(info);
								}
							}
							msg.obj = friends;
							msg.what = 1;
						} else {
							msg.obj = msgs;
							msg.what = 0;
						}
						activity.deleteHandler.sendMessage(msg);
					} catch (Exception e) {
						e.printStackTrace();
						Message msg = new Message();
						msg.obj = "网络连接失败，请检查你的网络连接";
						msg.what = 0;
						activity.deleteHandler.sendMessage(msg);
					}
				}
				break;
			case 1103:
				/** 删除好友 **/
				if (response == null) {
					Message msg = new Message();
					msg.what = 0; // 给线程发消息
					msg.obj = "网络连接失败，请检查你的网络连接";
					activity.deleteHandler.sendMessage(msg);
				} else {
					String result = response;
					try {
						JSONObject objresult = new JSONObject(result);
						String res = objresult.getString("res");
						String resultkey = "result" + objresult;
						String msgs = objresult.getString("msg");

						Message msg = new Message();
						// Success sends what 2, so the handler toasts msg and calls loadFriends.
						if (res.equals("200")) {
							msg.obj = msgs;
							msg.what = 2;
						} else {
							msg.obj = msgs;
							msg.what = 0;
						}
						activity.deleteHandler.sendMessage(msg);
					} catch (Exception e) {
						e.printStackTrace();
						Message msg = new Message();
						msg.obj = "网络连接失败，请检查你的网络连接";
						msg.what = 0;
						activity.deleteHandler.sendMessage(msg);
					}
				}
				break;
		}
	}
}
