/*
 * Full-screen popup on the pay screen that lists the bank cards held in the activity's
 * passengerList and lets the user pick one. The constructor does all the work. It inflates the
 * layout and sets size, background, focus and outside-touch behaviour. It then shows itself at the
 * bottom of the parent. Last, it wires the list adapter and the three listeners, each of which
 * receives this popup.
 */
package com.zaldetec.very.wallet.ticket;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.adapter.BankCardAdapter;

final class BankCardPopupWindow extends PopupWindow {

  /** 对话框 */
  RelativeLayout areaLayout;

  /** 确定按钮 */
  Button okButton;

  /** 列表 */
  ListView areaList;

  public BankCardPopupWindow(AirBillPayActivity activity, Context mContext, View parent) {
    super(mContext);
    this.activity = activity;
    View view = View.inflate(mContext, R.layout.air_bankcard_pop, null);
    view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_in));
    // 设置PopupWindow的宽
    setWidth(LayoutParams.FILL_PARENT);
    // 设置PopupWindow的高
    setHeight(LayoutParams.FILL_PARENT);
    // 设置允许在外点击消失
    setBackgroundDrawable(new ColorDrawable(0xb0000000));
    setFocusable(true);
    setOutsideTouchable(true);
    setContentView(view);
    showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    update();
    view.startAnimation(AnimationUtils.loadAnimation(
        AirBillPayActivity.currentActivity, R.anim.fade_in));
    // 弹出层布局
    areaLayout = (RelativeLayout) view.findViewById(R.id.arealayout);
    // 确定按钮
    okButton = (Button) view.findViewById(R.id.btnarea_ok);
    // 银行卡列表
    areaList = (ListView) view.findViewById(R.id.onelist);
    // 绑定银行卡数据集
    BankCardAdapter oneAdapter = new BankCardAdapter(activity, activity.passengerList);
    // The adapter reads activity.passengerList, which OrderResponseCallback fills with card_id and
    // card_name maps; an empty list shows no rows.
    areaList.setAdapter(oneAdapter);
    areaList.setOnItemClickListener(new CardItemClickListener(this));
    // 点击确定按钮
    okButton.setOnClickListener(new DismissClickListener(this));
    // 对界面外区域进行点击时的响应
    view.setOnTouchListener(new OutsideTouchListener(this));
  }
  
  /**
   * Pay screen whose passengerList feeds the list and which the adapter gets as its context.
   */
  final AirBillPayActivity activity;
  
}
