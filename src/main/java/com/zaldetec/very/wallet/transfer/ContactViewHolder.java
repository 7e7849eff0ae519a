/*
 * Holds one row's child views. getView stores it as the row's tag, so a recycled row reuses them
 * without looking each view up again.
 */
package com.zaldetec.very.wallet.transfer;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class ContactViewHolder {

	TextView alphaView;
	TextView nameView;
	TextView phoneView;
	ImageView logoView;
	Button addButton;
	TextView addedView;
	final ContactsAdapter adapter;

	ContactViewHolder(ContactsAdapter adapter) {
		this.adapter = adapter;
	}
}
