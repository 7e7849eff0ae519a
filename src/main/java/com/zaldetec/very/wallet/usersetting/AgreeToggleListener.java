/*
 * Flips the activity's agreed flag on each click and swaps the checkbox image to match, keeping
 * the image in step with the flag that the submit listener checks before sending.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;

import com.zaldetec.very.wallet.R;

final class AgreeToggleListener implements View.OnClickListener {

    final NewSetPayUserInfoActivity activity;

	AgreeToggleListener(NewSetPayUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.agreed) {
            activity.xieyiCheckImage.setImageResource(R.drawable.icon_nocheck);
            activity.agreed =false;
        }
        else {
            activity.xieyiCheckImage.setImageResource(R.drawable.icon_check);
            activity.agreed =true;
        }
    }
}
