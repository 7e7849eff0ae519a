/*
 * Builds a new paper popup on every click, passing the activity as both owner and context, and
 * shows it anchored to personTypeView at the bottom.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.Gravity;
import android.view.View;

final class ShowPaperPopupListener implements View.OnClickListener {

    final NewSetPayUserInfoActivity activity;

	ShowPaperPopupListener(NewSetPayUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        new PaperPopupWindow(activity,   activity).showAtLocation(activity.personTypeView, Gravity.BOTTOM, 0, 0);
    }
}
