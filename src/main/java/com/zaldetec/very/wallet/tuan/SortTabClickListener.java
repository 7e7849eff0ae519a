/*
 * Handles a tap on the sort tab. It colours the sort tab with the highlight and the food and city
 * tabs with grey, swaps their top icons to match, and opens a new TuanSortPopup at the bottom of
 * the title bar's window.
 */
package com.zaldetec.very.wallet.tuan;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import com.zaldetec.very.wallet.R;

final class SortTabClickListener
  implements View.OnClickListener
{
  final TuanListActivity activity;
  
  SortTabClickListener(TuanListActivity paramTuanListActivity)
  {
    this.activity = paramTuanListActivity;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    this.activity.foodView.setTextColor(this.activity.getResources().getColor(R.color.basegray));
    this.activity.cityView.setTextColor(this.activity.getResources().getColor(R.color.basegray));
    this.activity.sortView.setTextColor(this.activity.getResources().getColor(R.color.baseyellow));
    // Bounds must be set by hand because setCompoundDrawables draws each drawable with its current
    // bounds.
    Drawable localDrawable = this.activity.getResources().getDrawable(R.drawable.icon_food_normal);
    localDrawable.setBounds(0, 0, localDrawable.getMinimumWidth(), localDrawable.getMinimumHeight());
    Drawable localDrawable1 = this.activity.getResources().getDrawable(R.drawable.icon_city_normal);
    localDrawable1.setBounds(0, 0, localDrawable1.getMinimumWidth(), localDrawable1.getMinimumHeight());
    Drawable localDrawable2 = this.activity.getResources().getDrawable(R.drawable.icon_sort_press);
    localDrawable2.setBounds(0, 0, localDrawable2.getMinimumWidth(), localDrawable2.getMinimumHeight());
    // No loaded-data check comes before this popup, unlike the city and food tabs, so it opens on
    // every tap.
    this.activity.foodView.setCompoundDrawables(null, localDrawable, null, null);
    this.activity.cityView.setCompoundDrawables(null, localDrawable1, null, null);
    this.activity.sortView.setCompoundDrawables(null, localDrawable2, null, null);
    // Anchored to the title bar's window.
    new TuanSortPopup(this.activity, TuanListActivity.currentActivity).showAtLocation(this.activity.titleBar, Gravity.BOTTOM, 0, 0);
  }
}
