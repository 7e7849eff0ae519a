/*
 * Ring progress view drawn with two arcs, both starting at the top. start builds one infinite 0 to
 * 1 animator of the "progress" property, through ProgressProperty, only once and reuses it on
 * later calls. stop cancels it, and detaching from the window calls stop. handleAnimationRepeat is
 * the step that moves a finished ring into the secondary arc.
 */
package com.zaldetec.very.wallet.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A ring progress: the primary arc over a lighter secondary arc, progress values 0..1. While
 * spinning, the primary arc fills the ring again and again; at each repeat it becomes the
 * secondary arc and a new round starts.
 */
public class CircularProgress extends View {

	/**
	 * Fraction of the ring swept by the main arc; 0.25 draws 90 degrees. The value is not clamped.
	 */
	private float progress;
	private float secondaryProgress;
	private ObjectAnimator animator;
	/**
	 * The Paint and RectF are fields, reused by onDraw so no new objects are made on each frame.
	 */
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();

	public CircularProgress(Context context) {
		super(context);
	}

	public CircularProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public float getProgress() {
		return progress;
	}

	public void setProgress(float progress) {
		this.progress = progress;
		invalidate();
	}

	public float getSecondaryProgress() {
		return secondaryProgress;
	}

	public void setSecondaryProgress(float secondaryProgress) {
		this.secondaryProgress = secondaryProgress;
		invalidate();
	}

	/** Starts spinning. */
	public void start() {
		if (animator == null) {
			// Goes from 0 to 1 over 1200 ms at a constant rate and repeats without end. The
			// listener is attached only when the animator is first created.
			animator = ObjectAnimator.ofFloat(this, new ProgressProperty(this, Float.class, "progress"), 0f, 1f);
			animator.setDuration(1200);
			animator.setInterpolator(new LinearInterpolator());
			animator.setRepeatCount(ValueAnimator.INFINITE);
			animator.addListener(new CircularProgressAnimatorListener(this));
		}
		animator.start();
	}

	public void stop() {
		if (animator != null) {
			animator.cancel();
		}
	}

	/** A round is complete: the filled ring stays behind as the secondary arc. */
	static void handleAnimationRepeat(CircularProgress view) {
		// The secondary arc is set before progress goes back to 0, so the ring is never drawn
		// empty between the two steps.
		view.setSecondaryProgress(1f);
		view.setProgress(0f);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Cancelling the animator here stops it from updating a view that is no longer on screen.
		stop();
		super.onDetachedFromWindow();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The stroke is a tenth of the shorter side and at least 4 px. For a 100x80 view it is 8,
		// so the oval runs from 8,8 to 92,72.
		float stroke = Math.max(4f, Math.min(getWidth(), getHeight()) / 10f);
		// Insetting the oval by the stroke width keeps the thick line inside the view bounds.
		oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(stroke);
		paint.setColor(Color.parseColor("#BBDEFB"));
		// Arcs start at -90 degrees, straight up, and sweep clockwise. The secondary arc is drawn
		// first so the primary arc paints over it.
		canvas.drawArc(oval, -90, 360 * secondaryProgress, false, paint);
		paint.setColor(Color.parseColor("#1976D2"));
		canvas.drawArc(oval, -90, 360 * progress, false, paint);
	}
}
