/*
 * Opens the detail screen for the tapped card in the user's card list.
 */
package com.zaldetec.very.wallet.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zaldetec.very.wallet.veryshop.ShopCardDetailActivity;

final class ShopCardItemClickListener2 implements AdapterView.OnItemClickListener
{
    final YouHuiCardActivity activity;

    ShopCardItemClickListener2(YouHuiCardActivity activity)
    {
    	this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        Intent intent = new Intent(activity, ShopCardDetailActivity.class);
        intent.putExtra("type", 2);
        // The row position runs one ahead of myCards, so row 1 sends index 0 and the card id of
        // myCards.get(0).
        intent.putExtra("index", position - 1);
        intent.putExtra("card_id", activity.myCards.get(position - 1).card_id);
        // Request code 601 lets the parent activity tell this result apart from others.
        activity.getParent().startActivityForResult(intent, 601);
    }
}
