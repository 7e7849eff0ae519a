/*
 * Handles a tap on the city tab. It colours the city tab with the highlight and the food and sort
 * tabs with the normal grey, and swaps their top icons to match. It then opens a new
 * AreaPopupWindow at the bottom of the title bar's window, or shows a toast when district data has
 * not been loaded.
 */
package com.zaldetec.very.wallet.tuan;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;

import com.zaldetec.very.wallet.R;

final class CityTabClickListener
  implements View.OnClickListener
{
  final TuanListActivity activity;
  
  CityTabClickListener(TuanListActivity paramTuanListActivity)
  {
    this.activity = paramTuanListActivity;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    this.activity.foodView.setTextColor(this.activity.getResources().getColor(R.color.basegray));
    this.activity.cityView.setTextColor(this.activity.getResources().getColor(R.color.baseyellow));
    this.activity.sortView.setTextColor(this.activity.getResources().getColor(R.color.basegray));
    // Each icon gets bounds equal to its minimum size. setCompoundDrawables, unlike its
    // WithIntrinsicBounds variant, uses the bounds already set on the drawable.
    Drawable localDrawable = this.activity.getResources().getDrawable(R.drawable.icon_food_normal);
    localDrawable.setBounds(0, 0, localDrawable.getMinimumWidth(), localDrawable.getMinimumHeight());
    Drawable localDrawable1 = this.activity.getResources().getDrawable(R.drawable.icon_city_press);
    localDrawable1.setBounds(0, 0, localDrawable1.getMinimumWidth(), localDrawable1.getMinimumHeight());
    Drawable localDrawable2 = this.activity.getResources().getDrawable(R.drawable.icon_sort_normal);
    localDrawable2.setBounds(0, 0, localDrawable2.getMinimumWidth(), localDrawable2.getMinimumHeight());
    this.activity.foodView.setCompoundDrawables(null, localDrawable, null, null);
    this.activity.cityView.setCompoundDrawables(null, localDrawable1, null, null);
    this.activity.sortView.setCompoundDrawables(null, localDrawable2, null, null);
    // The gate is categoryLoaded. TuanListHandler sets it true on message 200 after filling
    // parentAreaList, which the popup's left column needs, and false on message 20.
    if (!this.activity.categoryLoaded)
    {
      this.activity.showToast("当前城市无分类数据");
      return;
    }
    // A new popup is built on each tap, so its constructor rebuilds the lists and resets the
    // selection every time.
    new AreaPopupWindow(this.activity, TuanListActivity.currentActivity).showAtLocation(this.activity.titleBar, Gravity.BOTTOM, 0, 0);
  }
}
