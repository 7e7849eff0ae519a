/*
 * Runs on the activity's handler and acts on the message code. Code 0 shows the error text. Code 1
 * shows the success text and opens the pay-password screen with the order data. Code 100 removes
 * one bet and recounts.
 */
package com.zaldetec.very.wallet.lottery;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.zaldetec.very.wallet.usersetting.PayPasswordActivity;

final class DaLeTouListHandler extends Handler{
	final DaLeTouListActivity activity;
	DaLeTouListHandler(DaLeTouListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:// 失败,显示失败信息
			activity.showToast(msg.obj.toString());
			break;
		case 1:// 成功,跳转到输入密码的界面
			activity.showToast(msg.obj.toString());
			Intent intent=new Intent();
	        intent.setClass(activity, PayPasswordActivity.class);
	        // gameName holds the order_sn that the response callback stored, and it is sent here
	        // as orderSn.
	        intent.putExtra("orderSn", activity.gameName);
	        // The price is 2 per note for game types 1 and 2 and 3 per note otherwise; for
	        // example, 5 notes of type 1 send "10.00".
	        if (activity.gameType == 1 || activity.gameType == 2)
	            intent.putExtra("money", activity.totalNotes * 2 + ".00");
	        else
	        	intent.putExtra("money", activity.totalNotes * 3 + ".00");
	        intent.putExtra("orderType", "lottery");
	        activity.startActivity(intent);
			break;
		case 100:
			// arg1 is used as the position of the bet to drop; the count is refreshed afterwards.
			activity.bets.remove(msg.arg1);
			activity.updateBetCount();
			break;
		}
	}
}
