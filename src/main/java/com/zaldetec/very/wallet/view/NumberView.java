/*
 * Each instance keeps the value, label, maximum and style fixed by its constructor, and nothing
 * changes them afterwards, so a new chart needs new views. onMeasure gives the view the parent's
 * width and a 36dp height, and onDraw scales the bar by value over max.
 */
package com.zaldetec.very.wallet.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * One bar of the income chart: a horizontal bar of length value/max of the row, with its label
 * (day and amount) written on it. The first bar of a chart is drawn highlighted; the later ones
 * (made with the extra byte argument) plain.
 */
public class NumberView extends View {

	private final double value;
	private final String label;
	private final double max;
	private final boolean highlighted;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public NumberView(Context context, double value, String label, double max) {
		this(context, value, label, max, true);
	}

	/**
	 * The byte only selects this constructor; its value is ignored.
	 */
	public NumberView(Context context, double value, String label, double max, byte unused) {
		this(context, value, label, max, false);
	}

	private NumberView(Context context, double value, String label, double max, boolean highlighted) {
		super(context);
		this.value = value;
		this.label = label;
		this.max = max;
		this.highlighted = highlighted;
		// The label also serves as the accessibility description.
		setContentDescription(label);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = Math.round(36 * getResources().getDisplayMetrics().density);
		// Takes the 36dp height unless the parent imposes an exact or smaller size.
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int width = getWidth();
		int height = getHeight();
		// A zero or negative max draws no bar, and the ratio is clamped to 0..1. Example: value
		// 300, max 1200 and width 400 give a 100px bar.
		double ratio = max > 0 ? value / max : 0;
		ratio = Math.max(0, Math.min(1, ratio));
		// Leaves an eighth of the height free above and below the bar.
		float gap = height / 8f;
		paint.setColor(highlighted ? Color.parseColor("#FF8A00") : Color.parseColor("#7FB2F0"));
		canvas.drawRect(0, gap, (float) (width * ratio), height - gap, paint);
		paint.setColor(Color.parseColor("#333333"));
		paint.setTextSize(height * 0.4f);
		// Adding a third of the text size to the middle places the baseline so the text looks
		// roughly centred; a null label draws nothing.
		canvas.drawText(label == null ? "" : label, gap * 2, height / 2f + paint.getTextSize() / 3f, paint);
	}
}
