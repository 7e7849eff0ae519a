/*
 * A list row whose sliding is done by scrolling the whole horizontal layout. The layout is
 * inflated from slide_view_merge, and its content frame is given the full row width with the
 * holder area beyond it. onInterceptTouchEvent claims mostly horizontal moves, and onTouchEvent
 * drags the row between 0 and holderWidth. On release the row settles open or closed through a
 * Scroller that computeScroll steps frame by frame. The listener hears START_SCROLL on touch down
 * and ON or OFF on release.
 */
package com.zaldetec.very.wallet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.zaldetec.very.wallet.R;

/**
 * A list row that slides left to show its "删除" area (R.id.holder) beside the content. Its listener
 * hears when a slide starts and whether the row ends open or closed.
 */
public class SlideView extends LinearLayout {

	/** Told of a row's slide status. */
	public interface OnSlideListener {
		int SLIDE_STATUS_OFF = 0;
		int SLIDE_STATUS_START_SCROLL = 1;
		int SLIDE_STATUS_ON = 2;

		void onSlide(View view, int status);
	}

	/**
	 * A move counts as a slide only when its horizontal distance is more than twice its vertical
	 * one, that is, under about 26.6 degrees from horizontal.
	 */
	private static final int TAN = 2;

	private FrameLayout viewContent;
	private Scroller scroller;
	private OnSlideListener onSlideListener;
	/**
	 * The holder's width in pixels, which is also the largest scroll offset, so a fully open row
	 * is scrolled by exactly this much.
	 */
	private int holderWidth;
	/**
	 * The previous touch point. It is set on down in onInterceptTouchEvent and after every event
	 * in onTouchEvent, so each MOVE only applies the step since the last event.
	 */
	private int lastX;
	private int lastY;

	public SlideView(Context context) {
		super(context);
		initView();
	}

	public SlideView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		scroller = new Scroller(getContext());
		setOrientation(HORIZONTAL);
		LayoutInflater.from(getContext()).inflate(R.layout.slide_view_merge, this);
		viewContent = (FrameLayout) findViewById(R.id.view_content);
		// 80dp converted to pixels and rounded: density 1.5 gives 120, and density 2.0 gives 160.
		holderWidth = Math.round(80 * getResources().getDisplayMetrics().density);
	}

	/** Puts the row's own view into the sliding content area. */
	public void setContentView(View view) {
		viewContent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The content takes the full row width; the holder sits just beyond the right edge.
		int width = MeasureSpec.getSize(widthMeasureSpec);
		viewContent.getLayoutParams().width = width;
		// The children are measured in width plus holderWidth, e.g. 1080 + 160 = 1240, but the row
		// reports only width, so the extra strip is drawn only when the row scrolls.
		super.onMeasure(MeasureSpec.makeMeasureSpec(width + holderWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
		setMeasuredDimension(width, getMeasuredHeight());
	}

	public void setOnSlideListener(OnSlideListener listener) {
		onSlideListener = listener;
	}

	/** Closes the row at once. */
	public void reset() {
		// forceFinished stops any running settle first; otherwise computeScroll would keep moving
		// the row after the jump to 0.
		scroller.forceFinished(true);
		scrollTo(0, 0);
	}

	/** Closes the row smoothly. */
	public void shrink() {
		if (getScrollX() != 0) {
			smoothScrollTo(0);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			lastX = (int) event.getX();
			lastY = (int) event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			// Measured from the down point: dx=30, dy=12 passes (30 > 24 and 30 > 10) and the row
			// takes the gesture, while dx=30, dy=20 is left to the children.
			int dx = (int) event.getX() - lastX;
			int dy = (int) event.getY() - lastY;
			// A mainly horizontal move is a slide.
			return Math.abs(dx) > Math.abs(dy) * TAN && Math.abs(dx) > 10;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Touching a row that is still settling stops it where it is, so the drag continues
			// from the current offset.
			if (!scroller.isFinished()) {
				scroller.abortAnimation();
			}
			if (onSlideListener != null) {
				onSlideListener.onSlide(this, OnSlideListener.SLIDE_STATUS_START_SCROLL);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			int deltaX = x - lastX;
			// A finger moving left (negative deltaX) raises the scroll, clamped to 0..holderWidth.
			// E.g. scroll 50 with a -30 step gives 80, and scroll 150 with holderWidth 160 stops
			// at 160.
			int newScrollX = Math.max(0, Math.min(holderWidth, getScrollX() - deltaX));
			scrollTo(newScrollX, 0);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// The row opens only when more than three quarters of the holder shows. With
			// holderWidth 160 the cutoff is 120, so 121 opens and 120 snaps shut. CANCEL settles
			// the same way as UP.
			boolean open = getScrollX() - holderWidth * 0.75 > 0;
			smoothScrollTo(open ? holderWidth : 0);
			if (onSlideListener != null) {
				onSlideListener.onSlide(this, open ? OnSlideListener.SLIDE_STATUS_ON : OnSlideListener.SLIDE_STATUS_OFF);
			}
			break;
		}
		// Stored after every event, including DOWN, so the next MOVE measures only its own step.
		lastX = x;
		lastY = y;
		// Returning true keeps the rest of the gesture coming to this row.
		return true;
	}

	private void smoothScrollTo(int destX) {
		int scrollX = getScrollX();
		int delta = destX - scrollX;
		// The duration is 3 ms per pixel, so closing from 160 takes 480 ms and a row already at
		// its target gets a zero-length scroll.
		scroller.startScroll(scrollX, 0, delta, 0, Math.abs(delta) * 3);
		invalidate();
	}

	@Override
	public void computeScroll() {
		// While the Scroller is running, each draw pass moves the row to the current offset and
		// asks for another frame; this loop is what animates smoothScrollTo.
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		}
	}
}
