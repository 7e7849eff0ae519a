/*
 * Carries out the screen actions chosen by NewPayPasswordCallback's what codes, on the thread
 * whose Looper was current when the handler was created. Codes 0, 10, 20 and 30 only show msg as a
 * toast. Codes 1, 3, 11, 21 and 31 show a toast and then leave the screen, either by starting the
 * next activity, by returning a result, or by finishing.
 */
package com.zaldetec.very.wallet.usersetting;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.zaldetec.very.wallet.main.BillActivity;
import com.zaldetec.very.wallet.unitbao.ResultOutActivity;
import com.zaldetec.very.wallet.util.PennyPrefs;

final class NewPayPasswordHandler extends Handler {
    final NewPayPasswordActivity activity;

    NewPayPasswordHandler(NewPayPasswordActivity newPayPasswordActivity) {
        super();
        activity = newPayPasswordActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // msg.obj must be non-null because toString is called on it; what values without a case
        // are ignored.
        switch (msg.what) {
            case 20:
                activity.showToast(msg.obj.toString());
                break;
            case 0:
                activity.showToast(msg.obj.toString());
                break;
            case 21:
                // Starts ResultOutActivity with type 1, the entered cash-in amount, and the
                // calculate and provide values the callback stored before posting, then closes
                // this screen.
                String response = msg.obj.toString();
                activity.showToast(response);
                Intent intent = new Intent();
                intent.setClass(NewPayPasswordActivity.currentActivity, ResultOutActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("money", activity.cashinMoney);
                intent.putExtra("calculate", activity.calculate);
                intent.putExtra("provide", activity.provide);
                activity.startActivity(intent);
                activity.finish();
                break;
            case 11:
                String respon = msg.obj.toString();
                activity.showToast(respon);
                BillActivity.start(NewPayPasswordActivity.currentActivity);
                activity.finish();
                break;
            case 10:
                activity.showToast(msg.obj.toString());
                break;
            // Returns bakSeq, canGrant and grantStatus to the calling activity with result code
            // 200 instead of starting another screen.
            case 1:
                activity.showToast("绑定银行卡成功");
                Intent intent2 = new Intent();
                intent2.putExtra("bak_seq", activity.bakSeq);
                intent2.putExtra("cangrant", activity.canGrant);
                intent2.putExtra("grantstatus", activity.grantStatus);
                activity.setResult(200, intent2);
                activity.finish();
                break;
            case 31:
                String res = msg.obj.toString();
                activity.showToast(res);
                Intent intent3 = new Intent();
                intent3.setClass(NewPayPasswordActivity.currentActivity, ResultOutActivity.class);
                // Type 2 carries only the cash-out amount, with no calculate or provide extras.
                intent3.putExtra("type", 2);
                intent3.putExtra("money", activity.cashoutMoney);
                activity.startActivity(intent3);
                activity.finish();
                break;
            case 30:
                activity.showToast(msg.obj.toString());
                break;
            case 3:
                String re = msg.obj.toString();
                activity.showToast(re);
                // user_bill_tips is kept as a string counter, so "4" becomes "5"; a stored value
                // that is not an integer makes parseInt throw here.
                int tips = Integer.parseInt(PennyPrefs.getString(NewPayPasswordActivity.currentActivity, "user_bill_tips", "0"));
                tips++;
                PennyPrefs.putString(NewPayPasswordActivity.currentActivity, "user_bill_tips", String.valueOf(tips));
                activity.finish();
                break;
        }
    }
}
