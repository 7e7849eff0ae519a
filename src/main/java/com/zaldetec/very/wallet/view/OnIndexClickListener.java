package com.zaldetec.very.wallet.view;

/**
 * Callback receiving the int index of a clicked item.
 */
public interface OnIndexClickListener {

	public void onIndexClick(int index);
}
