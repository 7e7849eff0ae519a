/*
 * Starts FuCai3DActivity through an explicit intent set up from the static currentActivity and
 * launched from the held activity reference; the list screen stays open underneath.
 */
package com.zaldetec.very.wallet.lottery;

import android.content.Intent;
import android.view.View;

/**
 * 福彩3D的详情页面
 * */
final class OpenFuCai3DClickListener implements View.OnClickListener {
    final CaiZhongActivity activity;

    OpenFuCai3DClickListener(CaiZhongActivity caiZhongActivity) {
        this.activity = caiZhongActivity;
    }

    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(CaiZhongActivity.currentActivity, FuCai3DActivity.class); // 跳转到福彩3D的详情页面
        this.activity.startActivity(intent);
    }
}
