/*
 * Maps the index reported by the home screen's module grid to the screen it opens, logging each
 * index first under the tag "niu". Indexes 0 to 8 each open one screen, and any other index is
 * logged and ignored. Every case except 7 starts from the static NewMainActivity.currentActivity,
 * while index 7 launches TrainActivity from the held activity.
 */
package com.zaldetec.very.wallet.main;

import android.util.Log;

import com.zaldetec.very.wallet.hotel.HotelCenterActivity;
import com.zaldetec.very.wallet.lottery.LotteryCenterActivity;
import com.zaldetec.very.wallet.recharge.NewPhoneRechargeActivity;
import com.zaldetec.very.wallet.ticket.AirTicketCenterActivity;
import com.zaldetec.very.wallet.ticket.TrainActivity;
import com.zaldetec.very.wallet.transfer.TransferActivity;
import com.zaldetec.very.wallet.tuan.TuanListActivity;
import com.zaldetec.very.wallet.usersetting.AddBankCardActivity;
import com.zaldetec.very.wallet.usersetting.BalanceWithdrawalsActivity;
import com.zaldetec.very.wallet.veryshop.GoodsListActivity;
import com.zaldetec.very.wallet.util.PennyPrefs;
import com.zaldetec.very.wallet.view.OnIndexClickListener;

final class ModuleSelectListener implements OnIndexClickListener {
    final NewMainActivity activity;

    ModuleSelectListener(NewMainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public final void onIndexClick(int index) {
        // This is logged at error level for every index, including those the switch ignores.
        Log.e("niu", (new StringBuilder("ssindex-")).append(index).toString());
        switch (index) {
            default:
                break;

            case 0:
                TransferActivity.start(NewMainActivity.currentActivity);
                break;

            case 1:
                AirTicketCenterActivity.start(NewMainActivity.currentActivity);
                break;

            case 2:
                TuanListActivity.start(NewMainActivity.currentActivity);
                break;

            case 3:
                NewPhoneRechargeActivity.start(NewMainActivity.currentActivity);
                break;

            case 4:
                LotteryCenterActivity.start(NewMainActivity.currentActivity);
                break;

            case 5:
                GoodsListActivity.start(NewMainActivity.currentActivity);
                break;

            case 6:
                HotelCenterActivity.startActivity(NewMainActivity.currentActivity);
                break;

            case 7:
                TrainActivity.launch(activity);
                break;

            case 8:
                // Index 8 chooses by the stored card number. An absent value or a stored "0" sends
                // the user to add a card, and any other value opens balance withdrawal. Unlike
                // WithdrawClickListener, this path checks no pay-password flag.
                String cardNum = PennyPrefs.getString(NewMainActivity.currentActivity, "user_cardnumber", "0");
                if (cardNum.equals("0")) {
                    AddBankCardActivity.start(NewMainActivity.currentActivity);
                    return;
                } else {
                    BalanceWithdrawalsActivity.start(NewMainActivity.currentActivity);
                }
                break;
        }
    }
}
