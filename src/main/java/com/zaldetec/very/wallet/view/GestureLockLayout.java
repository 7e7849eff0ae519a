/*
 * Lays out nine cell images in a 3x3 grid sized from the screen width, and pairs them with a
 * PatternView that tracks the drawn pattern. initPoints records each cell's bounds in a Point,
 * which PatternView uses for hit testing. onLayout places the images at the same bounds, so the
 * two formulas must stay equal. attachTo must be called to put both views into a parent.
 */
package com.zaldetec.very.wallet.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.entity.Point;
import com.zaldetec.very.wallet.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public final class GestureLockLayout extends ViewGroup{
    private Context context;
    private List points;
    private int cellSize;
    private int spacing = 5;
    private int padding = 70;
    private PatternView patternView;
    private int[] screenSize;

    public GestureLockLayout(Context context, String expectedPattern, OnPatternListener listener) {
        super(context);
        screenSize = ScreenUtil.getScreenSize(context);
        // A screen width of 1080 gives (1080 - 140) / 3 = 313 pixels per cell.
        cellSize = (screenSize[0] - padding * 2) / 3;
        points = new ArrayList<Point>();
        this.context = context;
        initPoints();
        patternView = new PatternView(context, points, expectedPattern, listener);
    }

    private void initPoints() {
        for (int i = 0; i < 9; i++) {
            ImageView iv = new ImageView(context);

            iv.setBackgroundResource(R.drawable.geature_normal);
            addView(iv);
            int row = i / 3;
            int col = i % 3;
            // spacing is a divisor: each side is inset by cellSize/5. With 313-pixel cells, the
            // first cell spans x 132 to 321 and y 62 to 251. Padding is added only to x.
            int leftX = cellSize * col + cellSize / spacing + padding;
            int topY = cellSize * row + cellSize / spacing;
            int rightX = cellSize * col + cellSize - cellSize / spacing + padding;
            int bottomY = cellSize * row + cellSize - cellSize / spacing;
            // Cells are numbered 1 to 9 row by row, and these digits make up the pattern string.
            Point p = new Point(leftX, rightX, topY, bottomY, iv, i + 1);
            points.add(p);
        }
    }

    /**
     * Both views get a square of screen-width size. The pattern view is added first, so the cell
     * images are drawn over its lines.
     */
    public void attachTo(ViewGroup parent) {
    	ViewGroup.LayoutParams params = new LayoutParams(screenSize[0], screenSize[0]);
    	this.setLayoutParams(params);
        patternView.setLayoutParams(params);
        parent.addView(patternView);
        parent.addView(this);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r,
                            int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            int row = i / 3;
            int col = i % 3;
            v.layout(cellSize * col + cellSize / spacing + padding, cellSize
                            * row + cellSize / spacing, cellSize * col + cellSize
                            - cellSize / spacing + padding, cellSize * row + cellSize - cellSize
                            / spacing

            );
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            // Each child is measured with the parent's own specs; its final size comes from
            // onLayout.
            v.measure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
