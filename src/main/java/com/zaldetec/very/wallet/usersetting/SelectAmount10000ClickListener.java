/*
 * Handles the third option in the limit popup. It stores 10000 as the transfer limit or 30000 as
 * the trade limit, shows that number in a toast and redraws the four option icons. The value stays
 * only in the activity field until AmountOptionClickListener copies it into a text view.
 */
package com.zaldetec.very.wallet.usersetting;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

final class SelectAmount10000ClickListener implements View.OnClickListener {
    final SetDailyAmountActivity activity;
    private final boolean isDaily;
    private final ImageView amount2000Icon;
    private final Drawable amount2000Drawable;
    private final ImageView amount5000Icon;
    private final ImageView amount10000Icon;
    private final Drawable amount10000Drawable;
    private final ImageView amount20000Icon;

    SelectAmount10000ClickListener(SetDailyAmountActivity setDailyAmountActivity, boolean isDaily, ImageView amount2000Icon, Drawable amount2000Drawable, ImageView amount5000Icon, ImageView amount10000Icon, Drawable amount10000Drawable, ImageView amount20000Icon) {
        activity = setDailyAmountActivity;
        this.isDaily = isDaily;
        this.amount2000Icon = amount2000Icon;
        this.amount2000Drawable = amount2000Drawable;
        this.amount5000Icon = amount5000Icon;
        this.amount10000Icon = amount10000Icon;
        this.amount10000Drawable = amount10000Drawable;
        this.amount20000Icon = amount20000Icon;
    }

    @Override
    public final void onClick(View v) {
        // The same click means 10000 in transfer mode but 30000 in trade mode.
        if (isDaily) {
            activity.transferLimit = 10000;
            activity.showToast("10000");
        } else {
            activity.tradeLimit = 30000;
            activity.showToast("30000");
        }
        // amount10000Drawable marks this option, and the other three icons all get
        // amount2000Drawable.
        amount2000Icon.setImageDrawable(amount2000Drawable);
        amount5000Icon.setImageDrawable(amount2000Drawable);
        amount10000Icon.setImageDrawable(amount10000Drawable);
        amount20000Icon.setImageDrawable(amount2000Drawable);
    }
}
