/*
 * Caches a row's label TextView so QqTypeAdapter looks it up once per inflated row; the byte
 * argument of the package constructor is ignored.
 */
package com.zaldetec.very.wallet.notuse;

import android.widget.TextView;

/**
 * QQ充值类型选项列表项控件
 */
final class QqTypeViewHolder {

    TextView label;
    final QqTypeAdapter adapter;

    private QqTypeViewHolder(QqTypeAdapter adapter) {
        this.adapter = adapter;
    }

    QqTypeViewHolder(QqTypeAdapter adapter, byte unused) {
        this(adapter);
    }
}
