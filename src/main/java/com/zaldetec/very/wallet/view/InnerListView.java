package com.zaldetec.very.wallet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.ScrollView;

/**
 * 当内容超过屏幕后，出现滚动条，自定义高度，保持Listview的高度与内容一致 
 * 
 * @file InnerListView.java 
 *
 */
public class InnerListView extends ListView {

  private int  maxHeight;
  ScrollView mParent;

  public InnerListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * The argument is inverted: true lets the parent intercept again, false blocks it.
   */
  private void requestParentDisallowIntercept(boolean disallowIntercept) {
    mParent.requestDisallowInterceptTouchEvent(!disallowIntercept);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    switch (event.getAction()) {
    case MotionEvent.ACTION_DOWN:
      // On touch down the parent ScrollView is stopped from taking the gesture so this list
      // scrolls; mParent must be set before any touch.
      requestParentDisallowIntercept(false);
      break;
    case MotionEvent.ACTION_CANCEL:
    case MotionEvent.ACTION_UP:
      // Lifting or cancelling hands interception back to the ScrollView.
      requestParentDisallowIntercept(true);
      break;
    }
    return super.onInterceptTouchEvent(event);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // A maxHeight of zero or less keeps the parent's spec; a positive value caps the height at maxHeight. The
    // field is never assigned, so it stays 0.
    int newHeightMeasureSpec = maxHeight > 0 ? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) : heightMeasureSpec;
    super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);
    System.out.println(getChildAt(0));
  }
}
