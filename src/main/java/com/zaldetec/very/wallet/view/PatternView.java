/*
 * Tracks a finger over the nine cell Points and checks the digits it passes against an expected
 * pattern. Lines go into an offscreen screen-sized bitmap, which onDraw copies onto the view. DOWN
 * picks the first cell, MOVE links new cells and draws a line to the finger, and UP reports the
 * result and resets everything. After each added digit the input so far is checked as a prefix; on
 * a mismatch, the selected points and, from the next redraw, the committed lines switch to the
 * error style.
 */
package com.zaldetec.very.wallet.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.entity.Point;
import com.zaldetec.very.wallet.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public final class PatternView extends View {
	private List<Point> points;
	private Bitmap bitmap;
	private Canvas canvas;
	private Paint normalPaint;
	private Paint errorPaint;
	private Point currentPoint;
	private int touchX;
	private int touchY;
	private List<Pair<Point, Point>> paths;
	private List<Point> selectedPoints;
	private OnPatternListener listener;
	private StringBuilder inputBuilder;
	private String expectedPattern;
	boolean isError = false;

	public PatternView(Context context, List<Point> points,
			String expectedPattern, OnPatternListener listener) {
		super(context);
		normalPaint = new Paint(Paint.DITHER_FLAG);
		errorPaint = new Paint(Paint.DITHER_FLAG);
		bitmap = Bitmap.createBitmap(ScreenUtil.getScreenSize(context)[0],
				ScreenUtil.getScreenSize(context)[1], Bitmap.Config.ARGB_8888);
		canvas = new Canvas();
		canvas.setBitmap(bitmap);
		normalPaint.setStyle(Paint.Style.STROKE);
		normalPaint.setStrokeWidth(10);
		normalPaint.setColor(Color.rgb(240, 150, 22));
		normalPaint.setAntiAlias(true);
		errorPaint.setStyle(Paint.Style.STROKE);
		errorPaint.setStrokeWidth(10);
		errorPaint.setColor(Color.rgb(255, 33, 33));
		errorPaint.setAntiAlias(true);
		this.points = points;
		paths = new ArrayList<Pair<Point, Point>>();
		selectedPoints = new ArrayList<Point>();
		this.listener = listener;
		inputBuilder = new StringBuilder();
		this.expectedPattern = expectedPattern;
	}

	/**
	 * Bounds are half-open, with left and top inclusive. Every hit is also appended to
	 * selectedPoints, so a cell under a long drag may appear many times; highlightErrorPoints then
	 * just sets the same flag again.
	 */
	private Point findPoint(int touchX, int touchY) {
		Point selectedPoint = null;
		for (Point p : points) {
			int leftX = p.getLeftX();
			int rightX = p.getRightX();
			if (touchX >= leftX && touchX < rightX) {
				int topY = p.getTopY();
				int bottomY = p.getBottomY();
				if (touchY >= topY && touchY < bottomY) {
					selectedPoint = p;
					selectedPoints.add(p);
					break;
				}
			}
		}
		return selectedPoint;
	}

	private void drawPaths() {
		// Clearing first lets each MOVE redraw the committed segments plus one fresh line to the
		// finger, so earlier finger lines do not pile up.
		canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		for (Pair<Point, Point> pair : paths) {
			if(isError)
				canvas.drawLine(pair.first.getCenterX(), pair.first.getCenterY(),
	              pair.second.getCenterX(), pair.second.getCenterY(), errorPaint);
			else
			canvas.drawLine(pair.first.getCenterX(), pair.first.getCenterY(),
		              pair.second.getCenterX(), pair.second.getCenterY(), normalPaint);
		}
	}

	private void highlightErrorPoints(boolean error) {
		if (error) {
			for (int i = 0; i < selectedPoints.size(); i++) {
				selectedPoints.get(i).setErrorHighLighted(error);
			}
		}
	}

	/**
	 * An empty expected pattern never mismatches. With 1235 expected, input 12 passes, 13
	 * mismatches at the second digit, and 12356 mismatches by length.
	 */
	private boolean isPrefixMismatch(String input) {
		boolean mismatch = true;
		if (!expectedPattern.equals("")) {
			int length = input.length();
			if (length > expectedPattern.length()) {
				return mismatch;
			} else {
				for (int i = 0; i < length; i++) {
					if (expectedPattern.charAt(i) != input.charAt(i)) {
						return mismatch;
					}
				}
				mismatch = false;
			}
		} else {
			mismatch = false;
		}
		return mismatch;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawBitmap(bitmap, 0, 0, null);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchX = (int) event.getX();
			touchY = (int) event.getY();
			isError = false;
			currentPoint = findPoint(touchX, touchY);
			if (currentPoint != null) {
				currentPoint.setHighLighted(true);
				inputBuilder.append(currentPoint.getNum());
				isError = isPrefixMismatch(inputBuilder.toString());
				highlightErrorPoints(isError);
			}
			invalidate();
			break;
		case MotionEvent.ACTION_MOVE:
			drawPaths();
			Point nextPoint = findPoint((int) event.getX(), (int) event.getY());
			// If DOWN landed outside every cell, the first cell reached while moving becomes the
			// start.
			if (currentPoint != null || nextPoint != null) {
				if (currentPoint == null) {
					currentPoint = nextPoint;
					currentPoint.setHighLighted(true);
					inputBuilder.append(currentPoint.getNum());
					isError = isPrefixMismatch(inputBuilder.toString());
					highlightErrorPoints(isError);
				}
				// Highlighted cells are refused, so each cell joins only once. The new segment
				// uses the normal paint and turns red only when drawPaths runs on the next move.
				if (nextPoint != null && !currentPoint.equals(nextPoint)
						&& !nextPoint.isHighLighted()) {
					canvas.drawLine(currentPoint.getCenterX(),
							currentPoint.getCenterY(), nextPoint.getCenterX(),
							nextPoint.getCenterY(), normalPaint);
					nextPoint.setHighLighted(true);
					Pair<Point, Point> pair = new Pair<Point, Point>(
							currentPoint, nextPoint);
					paths.add(pair);
					currentPoint = nextPoint;
					inputBuilder.append(currentPoint.getNum());
					isError = isPrefixMismatch(inputBuilder.toString());
					highlightErrorPoints(isError);
				} else {
					canvas.drawLine(currentPoint.getCenterX(),
							currentPoint.getCenterY(), event.getX(),
							event.getY(), normalPaint);
				}
				invalidate();
			}
			break;
		case MotionEvent.ACTION_UP:
			// With an empty expected pattern, a gesture that touches no cell matches and reports
			// success. Any other gesture is stored as MyApplication.newGesturePattern and reported
			// through onFailure.
			if (expectedPattern.equals(inputBuilder.toString())) {
				listener.onSuccess();
			} else {
				if (expectedPattern.equals("")) {
					MyApplication.newGesturePattern = inputBuilder.toString();
				}
				listener.onFailure();
			}
			// Input, segments, bitmap and cell highlights are cleared so the next DOWN starts
			// fresh.
			inputBuilder = new StringBuilder();
			paths.clear();
			drawPaths();
			for (Point p : points) {
				p.setHighLighted(false);
			}
			selectedPoints.clear();
			invalidate();
			break;
		}
		// Returning true for every event keeps the MOVE and UP events of the gesture coming to
		// this view.
		return true;
	}
}
