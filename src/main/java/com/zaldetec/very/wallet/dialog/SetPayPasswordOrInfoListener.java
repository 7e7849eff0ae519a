/*
 * Click handler that sends the user to the next missing setup step and then closes the shared
 * prompt popup.
 */
package com.zaldetec.very.wallet.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zaldetec.very.wallet.util.PennyPrefs;
import com.zaldetec.very.wallet.usersetting.NewSetPayPasswordActivity;
import com.zaldetec.very.wallet.usersetting.NewSetPayUserInfoActivity;

final class SetPayPasswordOrInfoListener implements View.OnClickListener {
    private final Context context;

    SetPayPasswordOrInfoListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        String userName=PennyPrefs.getString(context, "user_realname",  "");
        String userEmail=PennyPrefs.getString(context, "user_email",  "");
        // A missing or empty name or email (each defaults to an empty string) opens profile info
        // first; payment-password setup opens only when both are saved.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(userEmail)) {
        	NewSetPayUserInfoActivity.start(context);
        } else {
        	NewSetPayPasswordActivity.launch(context);
        }
        // Dismissal runs after the next screen starts and acts on the popup PayPromptPopup stored
        // last.
        PayPromptPopup.popupWindow.dismiss();
    }
}
