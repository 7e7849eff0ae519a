/*
 * A GridView that ignores the height limit from its parent and measures itself against a very
 * large AT_MOST bound, so it grows to show every row instead of scrolling.
 */
package com.zaldetec.very.wallet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 高度随内容完全展开的GridView
 * 
 * @file FollowListView.java 
 *
 */
public class FollowListView extends GridView {

	public FollowListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec stores the size in the low 30 bits and the mode in the top two, so MAX_VALUE
        // >> 2 is the largest size that fits.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
