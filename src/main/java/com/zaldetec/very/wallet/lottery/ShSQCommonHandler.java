/*
 * Applies background results to ShSQCommonActivity's adapters on the thread whose Looper the
 * handler was bound to at construction. what 0 redraws the red ball grid; what 1 appends received
 * draw records to goodNumbers and redraws that list.
 */
package com.zaldetec.very.wallet.lottery;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.zaldetec.very.wallet.entity.MyLotteryInfo;

import java.util.List;

/**
 * Handler for common adapter data refresh messages (what=0, 1).
 */
final class ShSQCommonHandler extends Handler {

    final ShSQCommonActivity activity;

    ShSQCommonHandler(ShSQCommonActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                Log.e("niu", "notifyDataSetChanged");
                activity.redBallAdapter.notifyDataSetChanged();
                break;
            case 1:
                // msg.obj must be a List<MyLotteryInfo>, the shape ShSQWinListCallback sends with
                // what 1; rows are appended, so repeated messages accumulate.
                activity.goodNumbers.addAll((List<MyLotteryInfo>) msg.obj);
                activity.goodNumbersAdapter.notifyDataSetChanged();
                break;
        }
    }
}
