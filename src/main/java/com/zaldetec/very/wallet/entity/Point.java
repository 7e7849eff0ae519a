/*
 * Pairs a grid cell's bounds and digit with its ImageView. The highlight flag and the image
 * background always change together, so they stay in step.
 */
package com.zaldetec.very.wallet.entity;

import android.widget.ImageView;

import com.zaldetec.very.wallet.R;

/**
 * One cell of the 3x3 gesture grid: its rectangle, its image and its digit (1..9). Highlighting
 * swaps the image's background.
 */
public class Point {

	private int leftX;
	private int rightX;
	private int topY;
	private int bottomY;
	private ImageView image;
	private int num;
	private boolean highLighted;

	public Point(int leftX, int rightX, int topY, int bottomY, ImageView image, int num) {
		this.leftX = leftX;
		this.rightX = rightX;
		this.topY = topY;
		this.bottomY = bottomY;
		this.image = image;
		this.num = num;
	}

	public int getLeftX() {
		return leftX;
	}

	public int getRightX() {
		return rightX;
	}

	public int getTopY() {
		return topY;
	}

	public int getBottomY() {
		return bottomY;
	}

	public int getCenterX() {
		// Integer division rounds down: leftX 10 and rightX 25 give 17.
		return (leftX + rightX) / 2;
	}

	public int getCenterY() {
		return (topY + bottomY) / 2;
	}

	public int getNum() {
		return num;
	}

	public boolean isHighLighted() {
		return highLighted;
	}

	public void setHighLighted(boolean highLighted) {
		this.highLighted = highLighted;
		image.setBackgroundResource(highLighted ? R.drawable.geature_selected : R.drawable.geature_normal);
	}

	/**
	 * Leaves highLighted unchanged. true shows the error image, and false restores the selected or
	 * normal image according to the current flag.
	 */
	public void setErrorHighLighted(boolean error) {
		image.setBackgroundResource(error ? R.drawable.geature_error : (highLighted ? R.drawable.geature_selected : R.drawable.geature_normal));
	}
}
