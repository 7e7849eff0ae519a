/*
 * Acts, on the Looper of the thread that created it, on the Message codes sent by
 * BalanceWithdrawalsCallback. Code 1 redraws the card list. Code 2 checks the balance against the
 * typed amount and opens the pay-password screen. Code 0 shows msg.obj as a toast.
 */
package com.zaldetec.very.wallet.usersetting;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import com.zaldetec.very.wallet.entity.CardInfo;
import com.zaldetec.very.wallet.util.PennyPrefs;

final class BalanceWithdrawalsHandler extends Handler {
    final BalanceWithdrawalsActivity activity;

    BalanceWithdrawalsHandler(final BalanceWithdrawalsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(final Message msg) {
        switch (msg.what) {
            case 1:
                ViewGroup.LayoutParams params;
                // The first listed card is preselected. While drawing that row, the adapter copies
                // its card number into surplus.
                if (this.activity.bankCards.size() > 0) {
                    ((CardInfo) this.activity.bankCards.get(0)).isChecked = true;
                }
                // more than six cards: fix the list height instead of wrapping it
                if (this.activity.bankCards.size() > 6) {
                    params = this.activity.listView.getLayoutParams();
                    // LayoutParams heights are in pixels, so this is 396 px regardless of screen
                    // density.
                    params.height = 396;
                    this.activity.listView.setLayoutParams(params);
                } else {
                    params = this.activity.listView.getLayoutParams();
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    this.activity.listView.setLayoutParams(params);
                }
                // A new adapter is built for every reply. CardItemClickListener later calls
                // notifyDataSetChanged on this same field.
                this.activity.adapter = new BankCardAdapter2(this.activity, (byte) 0);
                this.activity.listView.setAdapter(this.activity.adapter);
                break;
            case 2:
                Intent intent = new Intent();
                // Reads the balance the callback stored just before sending what 2, with 0.00 as
                // the default.
                String localMoney = PennyPrefs.getString(BalanceWithdrawalsActivity.currentActivity, "user_surplus", "0.00");
                String tiXianMoney = this.activity.amountEdit.getText().toString().trim();
                // Example: a stored 50.00 and an entry of 80 give 50 < 80, so only a toast
                // appears. An entry of 30 goes on to the pay-password screen with surplus as
                // cardNumber and type 2.
                if (Float.valueOf(localMoney).floatValue() < Float.valueOf(tiXianMoney).floatValue()) {
                    this.activity.showToast("\u4f59\u989d\u4e0d\u8db3");
                } else {
                    intent.setClass(this.activity, NewPayPasswordActivity.class);
                    intent.putExtra("cardNumber", this.activity.surplus);
                    intent.putExtra("money", tiXianMoney);
                    intent.putExtra("type", "2");
                    this.activity.startActivity(intent);
                }
                break;
            case 0:
                // Each what 0 sender in BalanceWithdrawalsCallback sets obj to a String, which is
                // shown as it is.
                this.activity.showToast(msg.obj.toString());
                break;
            default:
                break;
        }
    }
}
