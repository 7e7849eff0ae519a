/*
 * Full-width popup that lists recharge price options from the activity's personList. The
 * constructor inflates the layout and starts a fade-in whose listener the activity supplies. It
 * then builds a new RechargeAdapter over personList, stores it on the activity, and wires the item
 * click and outside-touch listeners. It keeps the inner layout so the touch listener can test
 * whether a touch falls outside it.
 */
package com.zaldetec.very.wallet.recharge;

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
import com.zaldetec.very.wallet.adapter.RechargeAdapter;

final class RechargePricePopup extends PopupWindow {
   final NewPhoneRechargeActivity activity;
   private View contentView;
   LinearLayout popupLayout;
   private ListView sortListView;

   public RechargePricePopup(NewPhoneRechargeActivity activity, Context context) {
      super(context);
      this.activity = activity;
      this.contentView = activity.inflater.inflate(R.layout.recharge_pop_layout, (ViewGroup)null);
      this.setContentView(this.contentView);
      this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
      this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
      // Focusable lets the popup receive touch and key input while it is shown.
      this.setFocusable(true);
      // ColorDrawable(0) gives a fully transparent background behind the content.
      this.setBackgroundDrawable(new ColorDrawable(0));
      Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
      this.contentView.startAnimation(animation);
      animation.setAnimationListener(activity.createAnimationListener(this.contentView));
      this.popupLayout = (LinearLayout)this.contentView.findViewById(R.id.layout);
      this.sortListView = (ListView)this.contentView.findViewById(R.id.sort_list);
      // Each new popup replaces the activity's rechargeAdapter, so the activity always refers to
      // the adapter of the latest popup.
      activity.rechargeAdapter = new RechargeAdapter(context, activity.personList);
      this.sortListView.setAdapter(activity.rechargeAdapter);
      this.sortListView.setOnItemClickListener(new RechargePriceClickListener(this));
      this.contentView.setOnTouchListener(new PopupOutsideTouchListener(this));
   }
}
