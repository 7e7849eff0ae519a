/*
 * Makes a tapped card the only checked one in the withdrawal list and redraws the list. The redraw
 * lets the adapter copy that card's number into surplus.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;
import android.widget.AdapterView;

import com.zaldetec.very.wallet.entity.CardInfo;

final class CardItemClickListener implements AdapterView.OnItemClickListener {
    final BalanceWithdrawalsActivity activity;

    CardItemClickListener(BalanceWithdrawalsActivity balancewithdrawalsactivity) {
        activity = balancewithdrawalsactivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int position, long l) {
        // Tapping the card that is already checked does nothing. Otherwise every entry is
        // rewritten, so exactly one isChecked stays true: the one at position.
        if (!((CardInfo) activity.bankCards.get(position)).isChecked) {
            int i = 0;
            do {
                if (i >= activity.bankCards.size()) {
                    break;
                }
                if (i == position) {
                    ((CardInfo) activity.bankCards.get(i)).isChecked = true;
                } else {
                    ((CardInfo) activity.bankCards.get(i)).isChecked = false;
                }
                i++;
            } while (true);
            activity.adapter.notifyDataSetChanged();
        }
    }
}
