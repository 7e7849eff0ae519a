/*
 * Handles the fourth option in the limit popup. It stores 20000 as the transfer limit or 50000 as
 * the trade limit, toasts that number and redraws the four option icons. Nothing is saved until
 * AmountOptionClickListener copies the field into a text view and the save listener sends it.
 */
package com.zaldetec.very.wallet.usersetting;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

final class SelectAmount20000ClickListener implements View.OnClickListener {
    final SetDailyAmountActivity activity;
    private final boolean isDaily;
    private final ImageView amount2000Icon;
    private final Drawable amount2000Drawable;
    private final ImageView amount5000Icon;
    private final ImageView amount10000Icon;
    private final ImageView amount20000Icon;
    private final Drawable amount20000Drawable;

    SelectAmount20000ClickListener(SetDailyAmountActivity setDailyAmountActivity, boolean isDaily, ImageView amount2000Icon, Drawable amount2000Drawable, ImageView amount5000Icon, ImageView amount10000Icon, ImageView amount20000Icon, Drawable amount20000Drawable) {
        activity = setDailyAmountActivity;
        this.isDaily = isDaily;
        this.amount2000Icon = amount2000Icon;
        this.amount2000Drawable = amount2000Drawable;
        this.amount5000Icon = amount5000Icon;
        this.amount10000Icon = amount10000Icon;
        this.amount20000Icon = amount20000Icon;
        this.amount20000Drawable = amount20000Drawable;
    }

    @Override
    public final void onClick(View v) {
        // isDaily true writes transferLimit as 20000; false writes tradeLimit as 50000.
        if (isDaily) {
            activity.transferLimit = 20000;
            activity.showToast("20000");
        } else {
            activity.tradeLimit = 50000;
            activity.showToast("50000");
        }
        // Only the last icon gets amount20000Drawable; the first three share amount2000Drawable.
        amount2000Icon.setImageDrawable(amount2000Drawable);
        amount5000Icon.setImageDrawable(amount2000Drawable);
        amount10000Icon.setImageDrawable(amount2000Drawable);
        amount20000Icon.setImageDrawable(amount20000Drawable);
    }
}
