/*
 * Handles a right-list tap after a parent row other than the first was chosen. The child's
 * neighbor_name becomes the activity's region, deals reload, regionFilter is copied from region,
 * categories reload, and then the popup closes.
 */
package com.zaldetec.very.wallet.tuan;

import android.view.View;
import android.widget.AdapterView;

import com.zaldetec.very.wallet.entity.TuanChildArea;

final class ChildAreaSelectItemClickListener
  implements AdapterView.OnItemClickListener
{
  final ParentAreaItemClickListener parentListener;
  
  ChildAreaSelectItemClickListener(ParentAreaItemClickListener paramParentAreaItemClickListener)
  {
    this.parentListener = paramParentAreaItemClickListener;
  }
  
  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // Unlike the first-row path, this path writes region rather than radius and also refreshes the
    // categories.
    this.parentListener.popup.activity.region = ((TuanChildArea)this.parentListener.popup.activity.radiusList.get(paramInt)).neighbor_name;
    this.parentListener.popup.activity.loadTuans(this.parentListener.popup.activity.cityName);
    this.parentListener.popup.activity.regionFilter = this.parentListener.popup.activity.region;
    this.parentListener.popup.activity.loadCategories();
    this.parentListener.popup.dismiss();
  }
}
