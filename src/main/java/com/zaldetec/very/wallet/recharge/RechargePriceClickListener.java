/*
 * Copies the tapped price option in the recharge popup to the recharge screen and closes the
 * popup.
 */
package com.zaldetec.very.wallet.recharge;

import android.view.View;
import android.widget.AdapterView;

import com.zaldetec.very.wallet.entity.ChargePrice;

final class RechargePriceClickListener implements AdapterView.OnItemClickListener {
   final RechargePricePopup popup;

   RechargePriceClickListener(RechargePricePopup popup) {
      this.popup = popup;
   }

   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      // The position indexes personList, the same list the popup's adapter shows, so the row and
      // the ChargePrice match; yuanjia goes to pendingPhone and youhuijia to pendingOrder before
      // setPriceInfo receives both.
      this.popup.activity.pendingPhone = ((ChargePrice)this.popup.activity.personList.get(position)).yuanjia;
      this.popup.activity.pendingOrder = ((ChargePrice)this.popup.activity.personList.get(position)).youhuijia;
      NewPhoneRechargeActivity.setPriceInfo(this.popup.activity, this.popup.activity.pendingPhone, this.popup.activity.pendingOrder);
      this.popup.dismiss();
   }
}
