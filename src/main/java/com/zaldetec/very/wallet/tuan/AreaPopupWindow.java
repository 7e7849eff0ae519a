/*
 * Builds the two-column area picker opened from the city tab. The left list holds parent areas and
 * the right list holds the children of the selected parent, and both are backed by lists owned by
 * TuanListActivity. The constructor rebuilds childAreaList as the activity's parentArea followed
 * by parentAreaList, and fills radiusList with the first entry's children. It then wires listeners
 * that swap the right list's handler, change the activity's radius or region, and reload deals.
 * The lists and adapters are shared activity state, so the listeners read and change those rather
 * than fields of the popup.
 */
package com.zaldetec.very.wallet.tuan;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.adapter.TuanChildAreaAdapter;
import com.zaldetec.very.wallet.adapter.TuanParentAreaAdapter;
import com.zaldetec.very.wallet.entity.TuanParentArea;

final class AreaPopupWindow
  extends PopupWindow
{
  final TuanListActivity activity;
  LinearLayout layout;
  ListView childListView;
  private View contentView;
  private ListView parentListView;
  
  public AreaPopupWindow(TuanListActivity paramTuanListActivity, Context paramContext)
  {
    super(paramContext);
    this.activity = paramTuanListActivity;
    this.contentView = paramTuanListActivity.inflater.inflate(R.layout.food_pop_layout, null);
    setContentView(this.contentView);
    // The popup covers the window and OutsideTouchListener sees taps outside the panel.
    setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    setFocusable(true);
    setBackgroundDrawable(new ColorDrawable(0));
    Animation localAnimation = AnimationUtils.loadAnimation(paramContext, R.anim.fade_in);
    this.contentView.startAnimation(localAnimation);
    // When the fade-in ends, DimBackgroundListener swaps the content view's background. The
    // listener can be attached after startAnimation because the animation only runs on later
    // frames.
    localAnimation.setAnimationListener(new DimBackgroundListener(paramTuanListActivity, this.contentView));
    this.layout = ((LinearLayout)this.contentView.findViewById(R.id.layout));
    this.parentListView = ((ListView)this.contentView.findViewById(R.id.left_list));
    this.childListView = ((ListView)this.contentView.findViewById(R.id.right_list));
    // childAreaList is rebuilt on each open, so position 0 is always the activity's parentArea
    // (assigned in TuanDataCallback) and positions 1 and up follow parentAreaList in order.
    // ParentAreaItemClickListener indexes this list with the same positions.
    paramTuanListActivity.childAreaList.clear();
    paramTuanListActivity.childAreaList.add(paramTuanListActivity.parentArea);
    paramTuanListActivity.childAreaList.addAll(paramTuanListActivity.parentAreaList);
    if (paramTuanListActivity.childAreaList.size() > 0)
    {
      // The right list starts with entry 0's children, which matches selection 0 set on the parent
      // adapter below.
      paramTuanListActivity.radiusList.clear();
      paramTuanListActivity.radiusList.addAll(((TuanParentArea)paramTuanListActivity.childAreaList.get(0)).child_list);
    }
    // The parent adapter is created only once and reused on later opens, while the child adapter
    // below is replaced on each open.
    if (paramTuanListActivity.parentAreaAdapter == null) {
      paramTuanListActivity.parentAreaAdapter = new TuanParentAreaAdapter(paramTuanListActivity, paramTuanListActivity.childAreaList);
    }
    // The selection goes back to the first row on every open, whatever was picked last time.
    paramTuanListActivity.parentAreaAdapter.setSelectNum(0);
    this.parentListView.setAdapter(paramTuanListActivity.parentAreaAdapter);
    this.parentListView.setOnItemClickListener(new ParentAreaItemClickListener(this));
    paramTuanListActivity.childAreaAdapter = new TuanChildAreaAdapter(paramTuanListActivity, paramTuanListActivity.radiusList);
    this.childListView.setAdapter(paramTuanListActivity.childAreaAdapter);
    // This first handler only sets radius. ParentAreaItemClickListener replaces it as soon as a
    // parent row is tapped.
    this.childListView.setOnItemClickListener(new ChildAreaPopupClickListener(this));
    this.contentView.setOnTouchListener(new OutsideTouchListener(this));
  }
}
