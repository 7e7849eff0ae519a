/*
 * Turns order outcome messages into UI actions on ShSQActivity. what 0 shows the text; what 1
 * shows it and opens the pay password screen with the order number, price and order type; what 100
 * deletes one bet row and recomputes the total.
 */
package com.zaldetec.very.wallet.lottery;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.zaldetec.very.wallet.usersetting.PayPasswordActivity;

/**
 * Handler for ShSQ order results. On success, shows the message and opens
 * the pay password page; message 100 removes the item at arg1.
 */
final class ShSQResultHandler extends Handler {

    final ShSQActivity activity;

    ShSQResultHandler(ShSQActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.showToast(msg.obj.toString());
                break;
            case 1:
                activity.showToast(msg.obj.toString());
                Intent intent = new Intent();
                intent.setClass(activity, PayPasswordActivity.class);
                // redCodes holds the order_sn that ShSQOrderCallback stored just before sending
                // what 1.
                intent.putExtra("orderSn", activity.redCodes);
                // The price is two per bet: betCount is multiplied before concatenation, so 3 bets
                // give "6.00".
                intent.putExtra("money", activity.betCount * 2 + ".00");
                intent.putExtra("orderType", "lottery");
                activity.startActivity(intent);
                break;
            case 100:
                // arg1 is an int, so this calls List.remove(int) and deletes by index; an index
                // outside the list throws.
                activity.items.remove(msg.arg1);
                activity.updateTotal();
                break;
        }
    }
}
