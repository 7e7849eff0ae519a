/*
 * Click handler that opens the VeryBao introduction screen from the static
 * PersonalCenterActivity.currentActivity reference on each click.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;

import com.zaldetec.very.wallet.unitbao.VeryBaoIntroduceActivity;

final class VeryBaoClickListener implements View.OnClickListener {

    final PersonalCenterActivity activity;

    VeryBaoClickListener(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        VeryBaoIntroduceActivity.start(PersonalCenterActivity.currentActivity);
    }
}
