/*
 * Flips the selected state of the tapped blue ball, redraws the blue grid and recounts bets, so
 * the activity's bet count follows every tap.
 */
package com.zaldetec.very.wallet.lottery;

import android.view.View;
import android.widget.AdapterView;

import com.zaldetec.very.wallet.entity.BallInfo;

/**
 * Blue ball item click listener. Toggles selection, updates the adapter and refreshes the activity.
 */
final class ShSQCommonBlueItemClickListener implements AdapterView.OnItemClickListener {

    final ShSQCommonActivity activity;

    ShSQCommonBlueItemClickListener(ShSQCommonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes blueBallInfos directly, so the adapter must present that list in the
        // same order.
        BallInfo ball = activity.blueBallInfos.get(position);
        if (ball.isSelect) {
            ball.isSelect = false;
        } else {
            ball.isSelect = true;
        }
        activity.blueBallAdapter.notifyDataSetChanged();
        activity.updateBetCount();
    }
}
