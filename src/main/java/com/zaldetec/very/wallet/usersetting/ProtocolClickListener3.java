/*
 * Opens the protocol screen with the argument "4" when clicked on the user-info screen.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;

import com.zaldetec.very.wallet.main.ProtocolActivity;

final class ProtocolClickListener3 implements View.OnClickListener {

    final NewSetPayUserInfoActivity activity;

	ProtocolClickListener3(NewSetPayUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        ProtocolActivity.start(NewSetPayUserInfoActivity.currentActivity, "4");
    }
}
