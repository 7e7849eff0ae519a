/*
 * Handles taps on rows of the fragment's saved-card list. A tap either opens the detail screen for
 * the tapped card or, in delete mode, flips that card's delete mark. It reads the fragment's
 * isDeleteMode, myCardList and myCardAdapter, so it relies on myCardList holding one entry for
 * each row after the header.
 */
package com.zaldetec.very.wallet.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zaldetec.very.wallet.entity.ShopCardInfo;
import com.zaldetec.very.wallet.veryshop.ShopCardDetailActivity;

final class CardItemClickListener implements AdapterView.OnItemClickListener {

    final MerchantFragment fragment;

    CardItemClickListener(MerchantFragment fragment) {
        this.fragment = fragment;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // positions are offset by one for the list header
        if (!this.fragment.isDeleteMode) {
            Intent intent = new Intent(this.fragment.context, ShopCardDetailActivity.class);
            intent.putExtra("type", 2);
            // Example: row 3 maps to myCardList index 2, and that same index goes into the extra,
            // so the detail screen and the card_id refer to the same card.
            intent.putExtra("index", position - 1);
            intent.putExtra("card_id", ((ShopCardInfo) this.fragment.myCardList.get(position - 1)).card_id);
            this.fragment.startActivityForResult(intent, 601);
        } else {
            // In delete mode, nothing opens. The mark is inverted, the adapter is refreshed so the
            // row redraws, and updateEditButton is called on the fragment.
            if (((ShopCardInfo) this.fragment.myCardList.get(position - 1)).isDelete) {
                ((ShopCardInfo) this.fragment.myCardList.get(position - 1)).isDelete = false;
            } else {
                ((ShopCardInfo) this.fragment.myCardList.get(position - 1)).isDelete = true;
            }

            this.fragment.myCardAdapter.notifyDataSetChanged();
            MerchantFragment.updateEditButton(this.fragment);
        }
    }
}
