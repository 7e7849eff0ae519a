/*
 * Touch handling sets touchedIndex and pressed and calls invalidate; onDraw then paints each
 * letter in an equal slice of the height, highlighting the touched one. Both sides use the same
 * split of the height into 27 slices, so a drawn letter and the touch that selects it line up.
 */
package com.zaldetec.very.wallet.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The vertical letter index beside a city or contact list: "#" (the hot group) first, then A to Z.
 * Touching or sliding over it reports each newly touched letter.
 */
public class MyLetterListView extends View {

	private static final String[] LETTERS = { "#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
			"M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };

	private OnResultListener listener;
	/**
	 * -1 while no finger is down, so the first touch always reports a letter.
	 */
	private int touchedIndex = -1;
	private boolean pressed;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public MyLetterListView(Context context) {
		super(context);
	}

	public MyLetterListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyLetterListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setOnTouchingLetterChangedListener(OnResultListener listener) {
		this.listener = listener;
	}

	/**
	 * Alias of setOnTouchingLetterChangedListener.
	 */
	public void setOnLetterChangedListener(OnResultListener listener) {
		setOnTouchingLetterChangedListener(listener);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (pressed) {
			canvas.drawColor(Color.parseColor("#40000000"));
		}
		int height = getHeight();
		int width = getWidth();
		if (height <= 0) {
			return;
		}
		float cell = (float) height / LETTERS.length;
		// The text size follows the smaller of slice height and view width, and is never below
		// 10px.
		paint.setTextSize(Math.max(10f, Math.min(cell * 0.8f, width * 0.8f)));
		for (int i = 0; i < LETTERS.length; i++) {
			paint.setColor(i == touchedIndex ? Color.parseColor("#3399FF") : Color.parseColor("#555555"));
			paint.setTypeface(i == touchedIndex ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
			float x = width / 2f - paint.measureText(LETTERS[i]) / 2f;
			// The baseline sits at 80% of the slice, so each glyph stays roughly inside its slice.
			float y = cell * i + cell * 0.8f;
			canvas.drawText(LETTERS[i], x, y, paint);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		int height = getHeight();
		// Example: a height of 540 and y of 100 give 100 / 540 * 27 = 5, which is "E". The cast
		// truncates toward zero, so a touch slightly above the top still maps to 0.
		int index = height > 0 ? (int) (event.getY() / height * LETTERS.length) : 0;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			pressed = true;
			// Reports only a change of letter, and ignores positions below the last slice or well
			// above the view.
			if (index != touchedIndex && index >= 0 && index < LETTERS.length) {
				touchedIndex = index;
				if (listener != null) {
					listener.onResult(LETTERS[index]);
				}
			}
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			pressed = false;
			touchedIndex = -1;
			invalidate();
			break;
		}
		// Consumes every event so that MOVE and UP keep arriving for the whole gesture.
		return true;
	}
}
