/*
 * Serves as the right-hand list's first click handler, installed by AreaPopupWindow before any
 * parent row is tapped. It sets radius from the tapped child, reloads deals for cityName and
 * dismisses the popup.
 */
package com.zaldetec.very.wallet.tuan;

import android.view.View;
import android.widget.AdapterView;

import com.zaldetec.very.wallet.entity.TuanChildArea;

final class ChildAreaPopupClickListener
  implements AdapterView.OnItemClickListener
{
  final AreaPopupWindow popup;
  
  ChildAreaPopupClickListener(AreaPopupWindow paramAreaPopupWindow)
  {
    this.popup = paramAreaPopupWindow;
  }
  
  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // At this point radiusList still holds the children of childAreaList entry 0, loaded in the
    // popup's constructor.
    this.popup.activity.radius = ((TuanChildArea)this.popup.activity.radiusList.get(paramInt)).neighbor_name;
    this.popup.activity.loadTuans(this.popup.activity.cityName);
    this.popup.dismiss();
  }
}
