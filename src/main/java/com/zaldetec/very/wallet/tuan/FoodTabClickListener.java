/*
 * Handles a tap on the food tab. It colours the food tab with the highlight and the city and sort
 * tabs with grey, and swaps their top icons to match. It then opens a new TuanCategoryPopup at the
 * bottom of the title bar's window, or shows a toast when category data is not ready.
 */
package com.zaldetec.very.wallet.tuan;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import com.zaldetec.very.wallet.R;

final class FoodTabClickListener
  implements View.OnClickListener
{
  final TuanListActivity activity;
  
  FoodTabClickListener(TuanListActivity paramTuanListActivity)
  {
    this.activity = paramTuanListActivity;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    this.activity.foodView.setTextColor(this.activity.getResources().getColor(R.color.baseyellow));
    this.activity.cityView.setTextColor(this.activity.getResources().getColor(R.color.basegray));
    this.activity.sortView.setTextColor(this.activity.getResources().getColor(R.color.basegray));
    // The bounds are set to the minimum size because setCompoundDrawables draws each drawable with
    // the bounds already on it.
    Drawable localDrawable = this.activity.getResources().getDrawable(R.drawable.icon_food_press);
    localDrawable.setBounds(0, 0, localDrawable.getMinimumWidth(), localDrawable.getMinimumHeight());
    Drawable localDrawable1 = this.activity.getResources().getDrawable(R.drawable.icon_city_normal);
    localDrawable1.setBounds(0, 0, localDrawable1.getMinimumWidth(), localDrawable1.getMinimumHeight());
    Drawable localDrawable2 = this.activity.getResources().getDrawable(R.drawable.icon_sort_normal);
    localDrawable2.setBounds(0, 0, localDrawable2.getMinimumWidth(), localDrawable2.getMinimumHeight());
    this.activity.foodView.setCompoundDrawables(null, localDrawable, null, null);
    this.activity.cityView.setCompoundDrawables(null, localDrawable1, null, null);
    this.activity.sortView.setCompoundDrawables(null, localDrawable2, null, null);
    // The gate is areaLoaded. TuanListHandler sets it true on message 100 after filling
    // categoryList and false on message 10.
    if (!this.activity.areaLoaded)
    {
      this.activity.showToast("当前城市无分类数据");
      return;
    }
    // A new category popup is created on each tap and shown from the title bar, like the other tab
    // popups.
    new TuanCategoryPopup(this.activity, TuanListActivity.currentActivity).showAtLocation(this.activity.titleBar, Gravity.BOTTOM, 0, 0);
  }
}
