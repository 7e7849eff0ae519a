/*
 * Click handler that closes the most recent PayPromptPopup popup; the incomplete-info prompt uses
 * it for cancel.
 */
package com.zaldetec.very.wallet.dialog;

import android.view.View;

final class IncompleteCancelListener  implements View.OnClickListener {
    

    @Override
    public void onClick(View arg0) {
        PayPromptPopup.popupWindow.dismiss();
    }
}
