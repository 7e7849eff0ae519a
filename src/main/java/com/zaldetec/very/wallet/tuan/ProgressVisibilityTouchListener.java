/*
 * Lets the activity react to press and release on the watched view without taking over that view's
 * own touch handling. Other actions, such as moves, are ignored.
 */
package com.zaldetec.very.wallet.tuan;

import android.view.MotionEvent;
import android.view.View;

/**
 * Calls animateTitleBar with GONE on touch down and VISIBLE on touch up.
 */
final class ProgressVisibilityTouchListener
  implements View.OnTouchListener
{
  final TuanListActivity activity;
  
  ProgressVisibilityTouchListener(TuanListActivity paramTuanListActivity)
  {
    this.activity = paramTuanListActivity;
  }
  
  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    switch (paramMotionEvent.getAction())
    {
    case MotionEvent.ACTION_DOWN: 
      this.activity.animateTitleBar(View.GONE);
      break;
    case MotionEvent.ACTION_UP: 
      this.activity.animateTitleBar(View.VISIBLE);
      break;
    default: 
      break;
    }
    // Returning false leaves the event unconsumed, so the view's own handling, such as scrolling,
    // still runs.
    return false;
  }
}
