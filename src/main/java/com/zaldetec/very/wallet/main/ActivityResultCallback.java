package com.zaldetec.very.wallet.main;

import android.content.Intent;

/**
 * Activity结果回调接口
 */
public interface ActivityResultCallback {

    /**
     * 处理请求结果
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        结果数据
     */
    void handleResult(int requestCode, int resultCode, Intent data);
}
