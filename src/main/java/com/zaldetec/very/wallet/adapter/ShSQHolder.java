/*
 * Caches the number text and close icon of one lottery line row.
 */
package com.zaldetec.very.wallet.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class ShSQHolder{

	TextView number;
	ImageView close;
	final ShSQAdapter adapter;
	public ShSQHolder(ShSQAdapter adapter){
		this.adapter=adapter;
	}
}
