/*
 * Flips the card agreement flag on the add-bank-card activity on each click and keeps the check
 * icon and the action button in step with that flag.
 */
package com.zaldetec.very.wallet.usersetting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.zaldetec.very.wallet.R;

// Bank card check listener (toggle agreement checkbox)
final class BankCardCheckListener implements View.OnClickListener {
    final AddBankCardActivity activity;
    private final ImageView checkIcon;
    private final Button actionButton;

    BankCardCheckListener(AddBankCardActivity activity, ImageView checkIcon, Button actionButton) {
        this.activity = activity;
        this.checkIcon = checkIcon;
        this.actionButton = actionButton;
    }

    @Override
    public final void onClick(View v) {
        if (activity.agreed) {
            checkIcon.setImageResource(R.drawable.icon_nocheck);
            // Without agreement the button stops taking clicks and is greyed to textcolor3;
            // agreeing restores clicks and white text, so after each click the button matches
            // activity.agreed.
            actionButton.setClickable(false);
            actionButton.setTextColor(activity.getResources().getColor(R.color.textcolor3));
            activity.agreed = false;
        } else {
            checkIcon.setImageResource(R.drawable.icon_check);
            actionButton.setClickable(true);
            actionButton.setTextColor(activity.getResources().getColor(R.color.white));
            activity.agreed = true;
        }
    }
}
