/*
 * Flips the register screen's terms-agreement flag on each tap and swaps the checkbox image to
 * match; RegisterSubmitListener reads the same flag and refuses to submit while it is false.
 */
package com.zaldetec.very.wallet;

import android.view.View;

final class AgreementToggleListener implements View.OnClickListener {

    final RegisterActivity activity;

    AgreementToggleListener(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public final void onClick(View view) {
        if (this.activity.agreedToTerms) {
            this.activity.agreementCheckbox.setImageResource(R.drawable.icon_nocheck);
            this.activity.agreedToTerms = false;
            return;
        }
        this.activity.agreementCheckbox.setImageResource(R.drawable.icon_check);
        this.activity.agreedToTerms = true;
    }
}
