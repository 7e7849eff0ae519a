/*
 * Shows a menu of three recharge rows and opens the matching screen on a click. The phone row
 * starts RechargePhoneCenterActivity, the QQ row starts RechargeQQCenterActivity, and the game
 * row's listener does nothing. The screen keeps no state beyond its views.
 */
package com.zaldetec.very.wallet.notuse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;

public class RechargeCenterActivity extends BaseActivity {

    LinearLayout phoneRechargeLayout;
    LinearLayout qqRechargeLayout;
    LinearLayout gameRechargeLayout;

    private class RechargeCenterPhoneClickListener implements View.OnClickListener {
        private RechargeCenterPhoneClickListener() {
        }

        @Override
        public void onClick(View v) {
            RechargePhoneCenterActivity.start(RechargeCenterActivity.this);
        }
    }

    private class RechargeCenterQQClickListener implements View.OnClickListener {
        private RechargeCenterQQClickListener() {
        }

        @Override
        public void onClick(View v) {
            RechargeQQCenterActivity.start(RechargeCenterActivity.this);
        }
    }

    private class RechargeCenterNoopClickListener implements View.OnClickListener {
        private RechargeCenterNoopClickListener() {
        }

        @Override
        public void onClick(View v) {
            // ignore
        }
    }

    /**
     * Builds an explicit Intent for this screen; the caller's Context is used both to build the
     * Intent and to start it.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, RechargeCenterActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.inflateContentLayout(R.layout.activity_recharge_center);
        this.phoneRechargeLayout = (LinearLayout) findViewById(R.id.phone_recharge);
        this.qqRechargeLayout = (LinearLayout) findViewById(R.id.qq_recharge);
        this.gameRechargeLayout = (LinearLayout) findViewById(R.id.game_recharge);

        setTitleText("充值中心");
        hideRightButton();

        // Each listener is an inner class, so it can pass RechargeCenterActivity.this as the
        // Context to the target screen's start method.
        this.phoneRechargeLayout.setOnClickListener(new RechargeCenterPhoneClickListener());
        this.qqRechargeLayout.setOnClickListener(new RechargeCenterQQClickListener());
        this.gameRechargeLayout.setOnClickListener(new RechargeCenterNoopClickListener());
    }
}
