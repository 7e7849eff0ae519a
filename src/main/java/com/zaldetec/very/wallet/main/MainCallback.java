package com.zaldetec.very.wallet.main;

/**
 * Lets a tab's host screen ask the tab to refresh itself when the host resumes.
 */
public interface MainCallback {

    public void refresh();
}
