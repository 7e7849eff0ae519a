/*
 * Drives the edit button through the editState values "0", "1" and "2". From "0" it enters delete
 * mode, from "1" it leaves it, and from "2" it leaves it and deletes every marked card. Every path
 * ends with an adapter refresh, so the delete buttons and marks redraw.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;

import com.zaldetec.very.wallet.entity.ShopCardInfo;

import java.util.List;

final class EditModeClickListener implements View.OnClickListener {

    final MerchantFragment fragment;

    EditModeClickListener(MerchantFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        // This branch sets isDeleteMode and shows the delete buttons but does not assign editState
        // itself. That is left to updateEditButton.
        if (this.fragment.editState.equals("0")) {
            this.fragment.isDeleteMode = true;
            this.fragment.myCardAdapter.setIsShowDeleteBtn(true);
            MerchantFragment.updateEditButton(this.fragment);
        } else if (this.fragment.editState.equals("1")) {
            // Leaving without deleting resets the state and the label. The cards' isDelete marks
            // are not cleared here.
            this.fragment.editState = "0";
            this.fragment.isDeleteMode = false;
            this.fragment.editButton.setText("编辑");
            this.fragment.myCardAdapter.setIsShowDeleteBtn(false);
        } else if (this.fragment.editState.equals("2")) {
            this.fragment.editState = "0";
            this.fragment.isDeleteMode = false;
            this.fragment.editButton.setText("编辑");
            this.fragment.myCardAdapter.setIsShowDeleteBtn(false);
            StringBuffer cardIds = new StringBuffer();
            StringBuffer cardNums = new StringBuffer();

            // Marked cards are joined in list order. Example: ids 7 and 9 with numbers A1 and B2
            // build "7,9," and "A1,B2,", which become "7,9" and "A1,B2" after trimming.
            for (ShopCardInfo card : (List<ShopCardInfo>) this.fragment.myCardList) {
                if (card.isDelete) {
                    cardIds.append(card.card_id).append(",");
                    cardNums.append(card.card_num).append(",");
                }
            }

            // drop the trailing separators
            cardIds.deleteCharAt(cardIds.length() - 1);
            cardNums.deleteCharAt(cardNums.length() - 1);
            // The two strings stay aligned by position, so the n-th id and the n-th number belong
            // to the same card.
            MerchantFragment.deleteMoreCards(this.fragment, cardIds.toString(), cardNums.toString());
        }

        this.fragment.myCardAdapter.notifyDataSetChanged();
    }
}
