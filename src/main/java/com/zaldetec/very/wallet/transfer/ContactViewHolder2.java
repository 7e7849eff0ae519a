/*
 * Holds the views of one contact row so that ContactsAdapter2 can reuse them through the row's tag
 * instead of looking them up each time.
 */
package com.zaldetec.very.wallet.transfer;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class ContactViewHolder2 {
	
	final ContactsAdapter2 adapter;
	TextView alphaView;
	TextView nameView;
	TextView phoneView;
	ImageView logoView;
	Button addButton;
	TextView addedView;
	
	ContactViewHolder2(ContactsAdapter2 adapter) {
		this.adapter = adapter;
	}
	
}
