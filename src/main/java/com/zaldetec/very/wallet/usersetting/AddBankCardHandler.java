/*
 * Applies the results posted by the add-bank-card callback to the activity on the handler's
 * thread. It shows error toasts, fills the owner name field and refreshes the cached province
 * list. It can also open the quick-pay binding screen.
 */
package com.zaldetec.very.wallet.usersetting;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.zaldetec.very.wallet.entity.BankProvince;

import java.util.List;

// Handler for AddBankCardActivity
final class AddBankCardHandler extends Handler {
    final AddBankCardActivity activity;

    AddBankCardHandler(AddBankCardActivity activity) {
        this.activity = activity;
    }

    /**
     * what 3 replaces the whole city list; what 4 (failure of the province request) only triggers
     * loadCityList while the list is still empty.
     */
    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // msg.obj must be non-null here; every what 0 the callback sends carries a text.
                activity.showToast(msg.obj.toString());
                break;
            case 1:
                activity.ownerNameEdit.setText(msg.obj.toString());
                break;
            case 3:
                activity.cityList.clear();
                // Unchecked cast; only the callback's what 3 branch posts this code, always with a
                // List of BankProvince.
                List<BankProvince> provinces = (List<BankProvince>) msg.obj;
                activity.cityList.addAll(provinces);
                break;
            case 4:
                if (activity.cityList.size() == 0) {
                    activity.loadCityList();
                }
                break;
            case 5:
                String bindUrl = (String) msg.obj;
                Intent intent = new Intent();
                // The static currentActivity serves as the Intent context, and the URL travels
                // under the BindUrl extra; finishing afterwards removes this screen from the back
                // stack.
                intent.setClass(AddBankCardActivity.currentActivity, QuickPayBindActivity.class);
                intent.putExtra("BindUrl", bindUrl);
                activity.startActivity(intent);
                activity.finish();
                break;
            case 201:
                activity.showToast("获取银行卡归属行信息失败,请确认银行卡号是否正确");
                break;
            default:
                break;
        }
    }
}
