/*
 * Supplies the withdrawal page's card list view from the activity's bankCards list, so its count,
 * items and rows follow that shared list. Each row is inflated once and then reused through a
 * BankCardViewHolder kept as the view's tag. Drawing a checked row also writes that card's number
 * into the activity's surplus field. WithdrawClickListener and the handler read that field when a
 * withdrawal starts.
 */
package com.zaldetec.very.wallet.usersetting;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.entity.CardInfo;

final class BankCardAdapter2 extends BaseAdapter {
    final BalanceWithdrawalsActivity activity;
    /**
     * Points to the holder of the row drawn most recently. It is reassigned on every getView call,
     * so it carries nothing between rows.
     */
    private BankCardViewHolder holder;

    private BankCardAdapter2(final BalanceWithdrawalsActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is ignored. This is the constructor other classes call.
     */
    BankCardAdapter2(final BalanceWithdrawalsActivity activity, final byte marker) {
        this(activity);
    }

    @Override
    public final int getCount() {
        return this.activity.bankCards.size();
    }

    @Override
    public final Object getItem(final int position) {
        return this.activity.bankCards.get(position);
    }

    @Override
    public final long getItemId(final int position) {
        // Rows have no stable ids, so the position serves as the id.
        return (long) position;
    }

    @Override
    public final View getView(final int position, View convertView, final ViewGroup parent) {
        // A null convertView means there is no recycled row, so the layout is inflated and its
        // five views are looked up once. A recycled row reuses the holder stored in its tag.
        if (convertView == null) {
            this.holder = new BankCardViewHolder(this, (byte) 0);
            convertView = this.activity.inflater.inflate(R.layout.item_balance_withdrawals_banks, null);
            this.holder.checkbox = (ImageView) convertView.findViewById(R.id.item_balance_withdrawals_banks_checkbox);
            this.holder.icon = (ImageView) convertView.findViewById(R.id.item_balance_withdrawals_banks_icon);
            this.holder.lastNumber = (TextView) convertView.findViewById(R.id.item_balance_withdrawals_banks_last_number);
            this.holder.name = (TextView) convertView.findViewById(R.id.item_balance_withdrawals_banks_name);
            this.holder.type = (TextView) convertView.findViewById(R.id.item_balance_withdrawals_banks_type);
            convertView.setTag(this.holder);
        } else {
            this.holder = (BankCardViewHolder) convertView.getTag();
        }
        this.holder.lastNumber.setText(((CardInfo) this.activity.bankCards.get(position)).endNumber);
        this.holder.name.setText(((CardInfo) this.activity.bankCards.get(position)).bankName);
        // Only the codes 01 and 02 set a type text. No other value changes it.
        if (((CardInfo) this.activity.bankCards.get(position)).cardType.equals("01")) {
            this.holder.type.setText("\u50a8\u84c4\u5361");
        } else if (((CardInfo) this.activity.bankCards.get(position)).cardType.equals("02")) {
            this.holder.type.setText("\u4fe1\u7528\u5361");
        }
        // the checked row becomes the selected card
        if (((CardInfo) this.activity.bankCards.get(position)).isChecked) {
            this.holder.checkbox.setImageResource(R.drawable.set_payment_method_checked);
            // surplus changes only when the checked row is drawn, so it follows whichever checked
            // row was laid out last.
            this.activity.surplus = ((CardInfo) this.activity.bankCards.get(position)).cardNumber;
        } else {
            this.holder.checkbox.setImageResource(R.drawable.set_payment_method_unchecked);
        }
        final CardInfo bankItem = (CardInfo) this.activity.bankCards.get(position);
        // An empty bank name replaces the name set above with a fixed text.
        if (bankItem.bankName.equals("")) {
            this.holder.name.setText("\u6682\u65e0\u94f6\u884c\u6570\u636e");
        }
        // A row without a logo URL gets the bundled default icon. Other rows load their logo
        // through the activity's imageLoader with its imageOptions.
        if (TextUtils.isEmpty(bankItem.logoUrl)) {
            this.holder.icon.setImageResource(R.drawable.icon_bank_default);
        } else {
            this.activity.imageLoader.displayImage(bankItem.logoUrl, this.holder.icon, this.activity.imageOptions);
        }
        return convertView;
    }
}
