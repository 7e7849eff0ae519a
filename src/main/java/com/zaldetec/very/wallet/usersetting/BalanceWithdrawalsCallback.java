/*
 * Parses the two server replies the withdrawal page depends on and reports each to the activity's
 * responseHandler as a Message. Code 1047 carries the balance: it is stored under user_surplus in
 * PennyPrefs and sent with what 2, which makes the handler compare it with the typed amount. Code
 * 1049 carries the bound cards: the activity's bankCards list is rebuilt, and what 1 tells the
 * handler to redraw it. Failures are sent as what 0 with a text for a toast. Any other code is
 * ignored.
 */
package com.zaldetec.very.wallet.usersetting;

import android.os.Message;

import com.zaldetec.very.wallet.entity.CardInfo;
import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.util.PennyPrefs;

import org.json.JSONArray;
import org.json.JSONObject;

final class BalanceWithdrawalsCallback implements ResponseCallback {
    final BalanceWithdrawalsActivity activity;

    BalanceWithdrawalsCallback(final BalanceWithdrawalsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(final String httpradom, final int optcode) {
        switch (optcode) {
            case 1047:
                JSONObject jsonobj;
                // A null httpradom means no reply body arrived, so the fixed network-failure text
                // is sent as what 0.
                if (httpradom == null) {
                    final Message msg = new Message();
                    msg.what = 0;
                    msg.obj = "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u4f60\u7684\u7f51\u7edc\u8fde\u63a5";
                    this.activity.responseHandler.sendMessage(msg);
                    return;
                }
                // Unlike the 1049 branch, a parse failure here is only logged. No what 0 message
                // follows, so the page shows nothing.
                try {
                    final String log = "\u4f59\u989d-" + httpradom;
                    jsonobj = new JSONObject(httpradom);
                    String res = jsonobj.getString("res");
                    String msgtmp = jsonobj.getString("msg");
                    Message msg2 = new Message();
                    if (res.equals("200")) {
                        String surplus = jsonobj.optJSONObject("extra").optString("surplus");
                        msg2.obj = surplus;
                        // The balance is saved before the message is sent because the handler's
                        // what 2 branch reads it back from PennyPrefs, not from msg.obj.
                        PennyPrefs.putString(BalanceWithdrawalsActivity.currentActivity, "user_surplus", surplus);
                        msg2.what = 2;
                    } else {
                        msg2.obj = msgtmp;
                        msg2.what = 0;
                    }
                    this.activity.responseHandler.sendMessage(msg2);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1049:
                if (httpradom == null) {
                    final Message msg = new Message();
                    msg.what = 0;
                    msg.obj = "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u4f60\u7684\u7f51\u7edc\u8fde\u63a5";
                    this.activity.responseHandler.sendMessage(msg);
                    return;
                }
                try {
                    jsonobj = new JSONObject(httpradom);
                    String res = jsonobj.getString("res");
                    String msgtmp = jsonobj.getString("msg");
                    Message msg2 = new Message();
                    if (res.equals("200")) {
                        final String log = "login-" + jsonobj.toString();
                        // extra must be an array here. getJSONArray throws otherwise, and the
                        // catch reports what 0.
                        JSONArray jsonarray = jsonobj.getJSONArray("extra");
                        // Takes the count of all returned cards before filtering.
                        // AddCardClickListener compares this count with its limit of 10.
                        this.activity.withdrawType = jsonarray.length();
                        // Cleared first so a repeated reply replaces the cards instead of
                        // appending to them. BankCardAdapter2 reads this same list.
                        this.activity.bankCards.clear();
                        int i = 0;
                        while (i < jsonarray.length()) {
                            CardInfo userBank = new CardInfo();
                            final JSONObject object = jsonarray.optJSONObject(i);
                            userBank.cardNumber = object.optString("BANKCARDNO");
                            userBank.bankName = object.optString("BANK_NAME");
                            userBank.cardType = object.optString("BANKCARDTYPE");
                            userBank.endNumber = object.optString("CANO");
                            userBank.bak_seq = object.optString("BAK_SEQ");
                            userBank.logoUrl = object.optString("BANK_LOGO_PATH");
                            // Every card starts unchecked. The handler checks the first kept card
                            // once it receives what 1.
                            userBank.isChecked = false;
                            // only debit cards can receive withdrawals
                            if (userBank.cardType.equals("01")) {
                                // Cards of any other type, such as 02, are not added here but are
                                // still counted in withdrawType.
                                this.activity.bankCards.add(userBank);
                            }
                            i++;
                        }
                        msg2.what = 1;
                        msg2.obj = msgtmp;
                        this.activity.responseHandler.sendMessage(msg2);
                        return;
                    }
                    // A res other than 200 forwards the server's msg as the toast text.
                    msg2.obj = msgtmp;
                    msg2.what = 0;
                    this.activity.responseHandler.sendMessage(msg2);
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    final Message msg = new Message();
                    msg.obj = "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u4f60\u7684\u7f51\u7edc\u8fde\u63a5";
                    msg.what = 0;
                    this.activity.responseHandler.sendMessage(msg);
                    return;
                }
            default:
        }
    }
}
