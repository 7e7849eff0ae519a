package com.zaldetec.very.wallet.main;

/**
 * Lets the main screen be asked to fetch the MAC address.
 */
public interface MainCallback {

    public void getMacAddress();
}
