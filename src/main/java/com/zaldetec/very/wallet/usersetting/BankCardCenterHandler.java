/*
 * Applies the results of card-center requests to BankCardCenterActivity by Message code. Code 2000
 * opens QuickPayBindActivity with the bind URL from msg.obj. Code 1 replaces the card list. Code 2
 * drops the card chosen for unbinding. Code 0 shows msg.obj as a toast.
 */
package com.zaldetec.very.wallet.usersetting;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import java.util.List;

final class BankCardCenterHandler extends Handler {
    final BankCardCenterActivity activity;

    BankCardCenterHandler(final BankCardCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(final Message msg) {
        switch (msg.what) {
            case 2000:
                final String bindUrl = (String) msg.obj;
                final Intent intent = new Intent();
                intent.setClass(BankCardCenterActivity.currentActivity, QuickPayBindActivity.class);
                intent.putExtra("BindUrl", bindUrl);
                this.activity.startActivity(intent);
                break;
            case 1:
                // Refilled in place so that cardAdapter, which reads this list, sees the new
                // cards. unbindPendingCard is called while pendingUnbind and pendingCardNumber
                // still hold the values set by UnbindConfirmListener; they are reset only
                // afterwards.
                this.activity.cards.clear();
                this.activity.cards.addAll((List) msg.obj);
                this.activity.cardAdapter.notifyDataSetChanged();
                BankCardCenterActivity.unbindPendingCard(this.activity);
                this.activity.pendingUnbind = false;
                this.activity.pendingCardNumber = "";
                break;
            case 2:
                // Index 0 of cardNumbers holds the chosen card's position. It is read before that
                // list is cleared, and intValue makes this remove(int), which removes by position
                // and not by value.
                this.activity.selectedIndex--;
                this.activity.cards.remove(((Integer) this.activity.cardNumbers.get(0)).intValue());
                this.activity.cardNumbers.clear();
                this.activity.cardAdapter.notifyDataSetChanged();
                break;
            case 0:
                this.activity.showToast(msg.obj.toString());
                break;
            default:
                break;
        }
    }
}
