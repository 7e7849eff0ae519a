/*
 * Handles a tap on the right-hand list while the first parent row (position 0) is selected. It
 * stores the tapped child's neighbor_name as the activity's radius, reloads deals for the current
 * cityName and closes the popup.
 */
package com.zaldetec.very.wallet.tuan;

import android.view.View;
import android.widget.AdapterView;

import com.zaldetec.very.wallet.entity.TuanChildArea;

final class ChildAreaNestedItemClickListener
  implements AdapterView.OnItemClickListener
{
  final ParentAreaItemClickListener parentListener;
  
  ChildAreaNestedItemClickListener(ParentAreaItemClickListener paramParentAreaItemClickListener)
  {
    this.parentListener = paramParentAreaItemClickListener;
  }
  
  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // The position indexes radiusList, which ParentAreaItemClickListener filled from entry 0's
    // children before installing this listener.
    this.parentListener.popup.activity.radius = ((TuanChildArea)this.parentListener.popup.activity.radiusList.get(paramInt)).neighbor_name;
    this.parentListener.popup.activity.loadTuans(this.parentListener.popup.activity.cityName);
    this.parentListener.popup.dismiss();
  }
}
