/*
 * Caches the five views of one card row so BankCardAdapter2 can fill a recycled row without
 * looking them up again.
 */
package com.zaldetec.very.wallet.usersetting;

import android.widget.ImageView;
import android.widget.TextView;

final class BankCardViewHolder {
    final BankCardAdapter2 adapter;
    ImageView checkbox;
    ImageView icon;
    TextView lastNumber;
    TextView name;
    TextView type;

    private BankCardViewHolder(BankCardAdapter2 bankcardadapter) {
        adapter = bankcardadapter;
    }

    BankCardViewHolder(BankCardAdapter2 bankcardadapter, byte marker) {
        this(bankcardadapter);
    }
}
