package com.zaldetec.very.wallet.view;

/**
 * Declares no methods; RadioGroup's touch listeners only check it for null.
 */
public interface OnRadioSelectListener {
}
