/*
 * Handles the second option in the limit popup. It stores 5000 as the transfer limit or 10000 as
 * the trade limit, toasts the number and redraws the four option icons; the field is shown as text
 * only when AmountOptionClickListener runs.
 */
package com.zaldetec.very.wallet.usersetting;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

final class SelectAmount5000ClickListener implements View.OnClickListener {
    final SetDailyAmountActivity activity;
    private final boolean isDaily;
    private final ImageView amount2000Icon;
    private final Drawable amount2000Drawable;
    private final ImageView amount5000Icon;
    private final Drawable amount5000Drawable;
    private final ImageView amount10000Icon;
    private final ImageView amount20000Icon;

    SelectAmount5000ClickListener(SetDailyAmountActivity setDailyAmountActivity, boolean isDaily, ImageView amount2000Icon, Drawable amount2000Drawable, ImageView amount5000Icon, Drawable amount5000Drawable, ImageView amount10000Icon, ImageView amount20000Icon) {
        activity = setDailyAmountActivity;
        this.isDaily = isDaily;
        this.amount2000Icon = amount2000Icon;
        this.amount2000Drawable = amount2000Drawable;
        this.amount5000Icon = amount5000Icon;
        this.amount5000Drawable = amount5000Drawable;
        this.amount10000Icon = amount10000Icon;
        this.amount20000Icon = amount20000Icon;
    }

    @Override
    public final void onClick(View v) {
        // Transfer mode gets 5000, while trade mode gets 10000, the same value the third option
        // gives for transfers.
        if (isDaily) {
            activity.transferLimit = 5000;
            activity.showToast("5000");
        } else {
            activity.tradeLimit = 10000;
            activity.showToast("10000");
        }
        amount2000Icon.setImageDrawable(amount2000Drawable);
        // amount5000Drawable goes on the second icon only; the first, third and fourth icons all
        // get amount2000Drawable.
        amount5000Icon.setImageDrawable(amount5000Drawable);
        amount10000Icon.setImageDrawable(amount2000Drawable);
        amount20000Icon.setImageDrawable(amount2000Drawable);
    }
}
