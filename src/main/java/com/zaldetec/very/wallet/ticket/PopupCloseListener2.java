/*
 * Closes the PriceDiscountPopup it was built with when its view is tapped.
 */
package com.zaldetec.very.wallet.ticket;

import android.view.View;

final class PopupCloseListener2
  implements View.OnClickListener
{
  final PriceDiscountPopup popup;

  PopupCloseListener2(PriceDiscountPopup popup)
  {
    this.popup = popup;
  }

  @Override
  public final void onClick(View view)
  {
    this.popup.dismiss();
  }
}
