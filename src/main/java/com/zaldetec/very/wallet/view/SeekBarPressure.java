/*
 * The thumb positions are kept as whole steps (low, high), never as pixels. xOf and stepOf convert
 * between steps and x across the width, minus one thumb radius at each end. Touch picks a thumb on
 * DOWN, moves it on each MOVE and lets it go on UP. The setters change the steps without notifying
 * the listener. On every path, low never exceeds high.
 */
package com.zaldetec.very.wallet.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A range bar with two thumbs over the steps 0..6 (the price levels 0, 150, 300, 450, 600, 1000,
 * 不限). Dragging a thumb reports the new low and high step.
 */
public class SeekBarPressure extends View {

	private static final int MAX = 6;

	/**
	 * The range starts as the full span, 0 to MAX.
	 */
	private int low = 0;
	private int high = MAX;
	/** 0 none, 1 low thumb, 2 high thumb. */
	private int dragging;
	private OnRangeChangedListener listener;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public SeekBarPressure(Context context) {
		super(context);
	}

	public SeekBarPressure(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SeekBarPressure(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setOnRangeChangedListener(OnRangeChangedListener listener) {
		this.listener = listener;
	}

	public void setProgressLow(int value) {
		// Clamped to 0..high, so when raising both ends, set the high one first.
		low = Math.max(0, Math.min(value, high));
		invalidate();
	}

	public void setProgressHigh(int value) {
		high = Math.min(MAX, Math.max(value, low));
		invalidate();
	}

	public void setLowValue(int value) {
		setProgressLow(value);
	}

	public void setHighValue(int value) {
		setProgressHigh(value);
	}

	private float radius() {
		// At least 12px, otherwise a quarter of the height.
		return Math.max(12f, getHeight() / 4f);
	}

	private float xOf(int step) {
		float r = radius();
		// Example: a width of 700 and a radius of 20 leave 660px, so step 3 sits at 20 + 660 * 3 /
		// 6 = 350.
		return r + (getWidth() - 2 * r) * step / MAX;
	}

	private int stepOf(float x) {
		float r = radius();
		// Keeping at least 1px leaves the division defined on a tiny view. The result is rounded
		// to the nearest step and clamped to 0..MAX, so x = 130 on the view above gives 110 / 660
		// * 6 = 1.
		float usable = Math.max(1f, getWidth() - 2 * r);
		return Math.max(0, Math.min(MAX, Math.round((x - r) / usable * MAX)));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int minHeight = Math.round(40 * getResources().getDisplayMetrics().density);
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(minHeight, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float cy = getHeight() / 2f;
		float r = radius();
		// The track is half a radius thick. The grey full track is drawn first, then the selected
		// part over it, then the thumbs on top.
		paint.setStrokeWidth(r / 2);
		paint.setColor(Color.parseColor("#CCCCCC"));
		canvas.drawLine(xOf(0), cy, xOf(MAX), cy, paint);
		paint.setColor(Color.parseColor("#3399FF"));
		canvas.drawLine(xOf(low), cy, xOf(high), cy, paint);
		paint.setColor(Color.WHITE);
		canvas.drawCircle(xOf(low), cy, r, paint);
		canvas.drawCircle(xOf(high), cy, r, paint);
		paint.setColor(Color.parseColor("#3399FF"));
		canvas.drawCircle(xOf(low), cy, r / 2, paint);
		canvas.drawCircle(xOf(high), cy, r / 2, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int step = stepOf(event.getX());
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// The nearer thumb is taken; on a tie, the one that can move that way.
			float dLow = Math.abs(event.getX() - xOf(low));
			float dHigh = Math.abs(event.getX() - xOf(high));
			// A tie happens when both thumbs share a step. Touching left of that step takes the
			// low thumb, and touching anywhere else takes the high one, so overlapping thumbs can
			// be pulled apart in either direction.
			dragging = dLow < dHigh || (dLow == dHigh && step < low) ? 1 : 2;
			// fall through: the touch moves the thumb at once
		case MotionEvent.ACTION_MOVE:
			int oldLow = low;
			int oldHigh = high;
			if (dragging == 1) {
				// The thumbs cannot cross: each one stops at the other.
				low = Math.min(step, high);
			} else if (dragging == 2) {
				high = Math.max(step, low);
			}
			// The listener hears only real step changes, not every pixel of movement.
			if ((oldLow != low || oldHigh != high) && listener != null) {
				listener.onRangeChanged(low, high);
			}
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragging = 0;
			break;
		}
		// Returns true so the MOVE and UP events of the gesture keep arriving.
		return true;
	}
}
