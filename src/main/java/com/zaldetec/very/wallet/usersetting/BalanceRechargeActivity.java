/*
 * Lets the user pick a top-up method and enter an amount in a popup. onCreate reads the stored
 * uuid, binds three method rows and gives each a listener, then sets the first and third rows
 * non-clickable. showRechargePopup inflates the amount layout into a full-screen popup and passes
 * the amount field and context to the pay button's listener. onActivityResult forwards a success
 * flag from request 98 with result 99 to its own caller as result 102 and closes.
 */
package com.zaldetec.very.wallet.usersetting;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.util.PennyPrefs;

public class BalanceRechargeActivity extends BaseActivity {

    private LinearLayout wechatLayout;
    LinearLayout alipayLayout;
    private LinearLayout unionpayLayout;
    PopupWindow popupWindow;
    private String uuid;

    public final void showRechargePopup(Context context, View parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 引入窗口配置文件
        View view = inflater.inflate(R.layout.pop_recharge_zhifubao, null);
        EditText rechargeNumEdit = (EditText) view.findViewById(R.id.recharge_num);
        Button zhifuButton = (Button) view.findViewById(R.id.btn_zhifu);
        // MATCH_PARENT in both directions makes the popup cover the whole parent window.
        popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // ARGB with alpha 0xb0 (176 of 255, about 69% opaque) over black dims the screen behind
        // the popup.
        ColorDrawable color = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(color);
        // Focusable so the amount field can take keyboard input; outside touches are not
        // delivered, so tapping outside does not dismiss it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        zhifuButton.setOnClickListener(new BalanceRechargeAmountClick(this, rechargeNumEdit, context));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null intent is ignored, as is any other request code.
        if (requestCode == 98 && data != null) {
            if (99 == resultCode) {
                // Defaults to false when the child did not put a success extra.
                boolean success = data.getBooleanExtra("success", false);
                Intent intent = new Intent();
                intent.putExtra("success", success);
                setResult(102, intent);
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentLayout(R.layout.activity_balance_recharge);
        uuid = PennyPrefs.getString(currentActivity, "user_uuid", "");
        wechatLayout = (LinearLayout) findViewById(R.id.balance_recharge_wx);
        alipayLayout = (LinearLayout) findViewById(R.id.balance_recharge_zfb);
        unionpayLayout = (LinearLayout) findViewById(R.id.balance_recharge_yl);
        setTitleText("充值");
        hideTitleView();
        wechatLayout.setOnClickListener(new BalanceRechargeNoOpClick(this));
        alipayLayout.setOnClickListener(new BalanceRechargeBindClick(this));
        unionpayLayout.setOnClickListener(new BalanceRechargeNoOpClick2(this));
        // setOnClickListener makes a view clickable, so these calls must come after the listeners
        // are set or the rows would stay clickable.
        wechatLayout.setClickable(false);
        unionpayLayout.setClickable(false);
    }
}
