/*
 * Closes the birthday popup when a finger lifts outside its content area, judged by areaLayout's
 * bounds.
 */
package com.zaldetec.very.wallet.ticket;

import android.view.MotionEvent;
import android.view.View;

final class OutsideTouchDismissListener implements View.OnTouchListener {

  /**
   * 点击监听用户选择日期以外点击，关闭对话框
   * 
   * @param dialog
   */
  OutsideTouchDismissListener(BirthdayPopup dialog) {
    this.dialog = dialog;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    final int mLayoutWidth = dialog.areaLayout.getWidth();
    final int mLayoutHeight = dialog.areaLayout.getHeight();
    final int mLayoutTop = dialog.areaLayout.getTop();
    final int mLayoutLeft = dialog.areaLayout.getLeft();
    
    final int mLayoutRight = mLayoutLeft + mLayoutWidth;
    final int mLayoutBottom = mLayoutTop + mLayoutHeight;
    final int hitox = (int) event.getX();
    final int hitoy = (int) event.getY();
    if (MotionEvent.ACTION_UP == event.getAction()) {
      // Points on an edge count as inside; e.g. left 0 and width 100 keep x from 0 to 100 inside.
      if (mLayoutLeft > hitox || mLayoutRight < hitox
          || mLayoutTop > hitoy || mLayoutBottom < hitoy) {
        dialog.dismiss();
      }
    }
    // Returning true consumes every touch, including down and move, so views beneath receive none.
    return true;
  }
  
  final BirthdayPopup dialog;
  
}
