/*
 * Handles a tap on the left-hand parent list. It marks the tapped row as selected, refills
 * radiusList with that entry's children, and picks the right list's click handler by position.
 * Position 0 gets the radius-setting handler and every other position gets the region-setting one.
 */
package com.zaldetec.very.wallet.tuan;

import android.view.View;
import android.widget.AdapterView;

import com.zaldetec.very.wallet.entity.TuanParentArea;

final class ParentAreaItemClickListener
  implements AdapterView.OnItemClickListener
{
  final AreaPopupWindow popup;
  
  ParentAreaItemClickListener(AreaPopupWindow paramAreaPopupWindow)
  {
    this.popup = paramAreaPopupWindow;
  }
  
  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // radiusList is emptied first and refilled below from childAreaList at the same position. The
    // child adapter is notified only after the refill, so the right list changes in one step.
    this.popup.activity.radiusList.clear();
    this.popup.activity.parentAreaAdapter.setSelectNum(paramInt);
    this.popup.activity.parentAreaAdapter.notifyDataSetChanged();
    this.popup.activity.radiusList.addAll(((TuanParentArea)this.popup.activity.childAreaList.get(paramInt)).child_list);
    // Position 0 is the parentArea entry built from the deal reply's distance array. Any other
    // position is a district from parentAreaList.
    if (paramInt == 0)
    {
      this.popup.childListView.setOnItemClickListener(new ChildAreaNestedItemClickListener(this));
      this.popup.activity.childAreaAdapter.notifyDataSetChanged();
      return;
    }
    this.popup.childListView.setOnItemClickListener(new ChildAreaSelectItemClickListener(this));
    this.popup.activity.childAreaAdapter.notifyDataSetChanged();
  }
}
