/*
 * Click handler that closes whichever payment prompt popup PayPromptPopup showed most recently.
 */
package com.zaldetec.very.wallet.dialog;

import android.view.View;

final class ForgetCancelListener implements View.OnClickListener {
  
    @Override
    public void onClick(View v) {
        PayPromptPopup.popupWindow.dismiss();
    }
}
