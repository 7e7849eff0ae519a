/*
 * Full-screen popup for choosing a cabin class on the centre screen. The constructor inflates the
 * layout and sets size, background, focus and outside touches. It then shows itself at the bottom
 * of the given parent and wires the three cabin rows and the OK button to listeners. Those
 * listeners write the owner's cabinCode and seatText and then dismiss the popup. Because the popup
 * is shown inside the constructor, creating one is enough to display it.
 */
package com.zaldetec.very.wallet.ticket;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.zaldetec.very.wallet.R;

final class SeatPopupWindow extends PopupWindow {
  final AirTicketCenterActivity owner;
  RelativeLayout root;
  Button btn_ok;
  LinearLayout economyLayout;
  LinearLayout businessLayout;
  LinearLayout firstClassLayout;

  public SeatPopupWindow(AirTicketCenterActivity a, Context context, View parent) {
    super(context);
    owner = a;
    View view = View.inflate(context, R.layout.pop_seat, null);
    view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in));
    setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    setBackgroundDrawable(new ColorDrawable(-1342177280));
    // With a background drawable set, focusable lets the back key dismiss the popup.
    setFocusable(true);
    setOutsideTouchable(true);
    setContentView(view);
    showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    update();
    view.startAnimation(AnimationUtils.loadAnimation(AirTicketCenterActivity.currentActivity, R.anim.fade_in));
    root = (RelativeLayout)view.findViewById(R.id.layout);

    btn_ok = (Button)view.findViewById(R.id.btn_ok);
    economyLayout = (LinearLayout)view.findViewById(R.id.a);
    businessLayout = (LinearLayout)view.findViewById(R.id.b);
    firstClassLayout = (LinearLayout)view.findViewById(R.id.c);

    btn_ok.setOnClickListener(new PopupCloseListener(this));
    economyLayout.setOnClickListener(new EconomySeatListener(this));
    businessLayout.setOnClickListener(new BusinessSeatListener(this));
    firstClassLayout.setOnClickListener(new FirstSeatListener(this));
    view.setOnTouchListener(new OutsideTouchDismisser(this));
  }
}
