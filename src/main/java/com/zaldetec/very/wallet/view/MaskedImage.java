/*
 * Draws the ImageView's normal content into an offscreen layer, then paints the mask over it with
 * DST_IN, so only image pixels under opaque mask pixels survive. The mask is built lazily in
 * onDraw and dropped whenever the size changes.
 */
package com.zaldetec.very.wallet.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that draws its image through a mask (kept where the mask is opaque). Subclasses
 * give the mask, e.g. CircularImage an ellipse.
 */
public abstract class MaskedImage extends ImageView {

	/**
	 * DST_IN keeps the destination (the image) scaled by the alpha of the source (the mask).
	 */
	private static final PorterDuffXfermode MASK_MODE = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);

	private Bitmap mask;
	private Paint paint;

	public MaskedImage(Context context) {
		super(context);
	}

	public MaskedImage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MaskedImage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/** The mask, of the view's size; only its alpha counts. */
	public abstract Bitmap createMask();

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// A new size needs a new mask.
		mask = null;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable drawable = getDrawable();
		int width = getWidth();
		int height = getHeight();
		// With nothing to mask, or no size yet, the view draws as a plain ImageView.
		if (drawable == null || width <= 0 || height <= 0) {
			super.onDraw(canvas);
			return;
		}
		if (paint == null) {
			paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		}
		// The mask is built once per size, and again if it was recycled.
		if (mask == null || mask.isRecycled()) {
			mask = createMask();
		}
		// The offscreen layer makes DST_IN act only on the image, not on whatever was drawn
		// beneath the view.
		int saved = canvas.saveLayer(0, 0, width, height, null);
		super.onDraw(canvas);
		paint.setXfermode(MASK_MODE);
		canvas.drawBitmap(mask, 0, 0, paint);
		// The paint is reused, so the mode is cleared after each draw.
		paint.setXfermode(null);
		canvas.restoreToCount(saved);
	}
}
