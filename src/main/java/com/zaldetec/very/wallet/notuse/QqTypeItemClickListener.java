/*
 * On an item tap, shows the chosen type name in typeValueView, records selectedIndex, and closes
 * the popup.
 */
package com.zaldetec.very.wallet.notuse;

import android.view.View;
import android.widget.AdapterView;

/**
 * QQ充值类型选项的点击事件
 */
final class QqTypeItemClickListener implements AdapterView.OnItemClickListener {

    final RechargeQqPopupWindow popup;

    QqTypeItemClickListener(RechargeQqPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View v, int position,
            long id) {
        popup.activity.typeValueView.setText(popup.activity.typeNames.get(position));
        // selectedIndex takes only two values: position 0 stores 0, and any other position stores
        // 1, so tapping position 3 stores 1.
        if(0 != position){
            popup.activity.selectedIndex = 1;
        }else{
            popup.activity.selectedIndex = 0;
        }
        popup.dismiss();
    }

}
