/*
 * Click handler that closes the shared payment prompt popup and then opens the payment-password
 * recovery screen with the stored context.
 */
package com.zaldetec.very.wallet.dialog;

import android.content.Context;
import android.view.View;

import com.zaldetec.very.wallet.usersetting.FindPayPasswordActivity;

final class FindPasswordClickListener implements View.OnClickListener {
    private final Context context;

    FindPasswordClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // This acts on whichever popup PayPromptPopup stored last.
        PayPromptPopup.popupWindow.dismiss();
        FindPayPasswordActivity.start(context);
    }
}
