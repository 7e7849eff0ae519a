package com.zaldetec.very.wallet.lottery;

import android.view.MotionEvent;
import android.view.View;

/**
 * 投注区域的上下拖动滑块
 * */
final class SwipeToggleTouchListener implements View.OnTouchListener {
    final ShSQCommonActivity activity;
    private float downY;

    SwipeToggleTouchListener(ShSQCommonActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // The Y read on down is kept for comparison on release.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                // The Y is compared against the down point, so a release more than 50 px
                // below it shows the list.
                if ((event.getY() - downY) > 50.0f) { // 下滑操作
                    if (this.activity.listLayout.getVisibility() != View.VISIBLE) {
                        this.activity.listLayout.setVisibility(View.VISIBLE); // 恢复投注列表
                    }
                } else if ((event.getY() - downY) < -50.0f && this.activity.listLayout.getVisibility() != View.GONE) {
                    this.activity.listLayout.setVisibility(View.GONE); // 隐藏投注列表
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                break;
        }
        // Always consumes the event, so the view never receives its own click handling.
        return true;
    }
}
