/*
 * Click handler that opens the UnitBao introduction screen through its launch method, using the
 * static PersonalCenterActivity.currentActivity reference.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;

import com.zaldetec.very.wallet.unitbao.UnitBaoIntroduceActivity;

final class UnitBaoClickListener implements View.OnClickListener {
    final PersonalCenterActivity activity;

    UnitBaoClickListener(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        UnitBaoIntroduceActivity.launch(PersonalCenterActivity.currentActivity);
    }
}
