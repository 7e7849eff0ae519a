/*
 * Click handler that closes the most recent PayPromptPopup popup, used by the result prompt's
 * right button.
 */
package com.zaldetec.very.wallet.dialog;

import android.view.View;

final class PopupDismissListener implements View.OnClickListener {
   
    @Override
    public void onClick(View view) {
        PayPromptPopup.popupWindow.dismiss();
    }
}
