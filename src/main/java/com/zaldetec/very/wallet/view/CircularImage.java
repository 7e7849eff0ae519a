/*
 * Supplies MaskedImage with its mask: an opaque black oval that fills the view's current bounds on
 * a transparent ARGB_8888 bitmap, drawn anti-aliased so the edge is smooth. In a square view the
 * oval is a circle.
 */
package com.zaldetec.very.wallet.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

public class CircularImage extends MaskedImage {

  public CircularImage(Context context) {
    super(context);
  }

  public CircularImage(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CircularImage(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public final Bitmap createMask() {
    // Uses the laid-out size, so this only gives a usable mask after layout; Bitmap.createBitmap
    // throws IllegalArgumentException when width or height is 0.
    int width = getWidth();
    int height = getHeight();

    Bitmap mask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(mask);
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setColor(0xff000000);

    canvas.drawOval(new RectF(0, 0, width, height), paint);

    return mask;
  }
}
