package com.zaldetec.very.wallet.main;

/**
 * 刷新回调接口
 */
public interface RefreshCallback {

    /**
     * 当刷新完毕的时候的回调的方法
     */
    public void onRefreshed();
}
