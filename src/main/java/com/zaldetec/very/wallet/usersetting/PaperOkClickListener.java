/*
 * Copies the chosen paper's name, which the item listener stored in idNumber, into the person type
 * view and closes the popup.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;

final class PaperOkClickListener implements View.OnClickListener {

    final PaperPopupWindow popup;

    PaperOkClickListener(PaperPopupWindow popup) {

        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        popup.activity.personTypeView.setText(popup.activity.idNumber);
        popup.dismiss();
    }
}
