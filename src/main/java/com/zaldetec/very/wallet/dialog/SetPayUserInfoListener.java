/*
 * Click handler that opens the payment profile info screen and then closes the most recent
 * PayPromptPopup popup.
 */
package com.zaldetec.very.wallet.dialog;

import android.content.Context;
import android.view.View;

import com.zaldetec.very.wallet.usersetting.NewSetPayUserInfoActivity;

final class SetPayUserInfoListener implements View.OnClickListener {
    private final Context context;

    SetPayUserInfoListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        NewSetPayUserInfoActivity.start(context);
        PayPromptPopup.popupWindow.dismiss();
    }
}
