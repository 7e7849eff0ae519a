/*
 * Draws a bitmap cropped to a circle. The bitmap becomes a clamped shader on the paint,
 * onBoundsChange scales it to cover the bounds and computes the radius, and draw fills a circle
 * with that paint. The radius stays 0 until bounds are first set.
 */
package com.zaldetec.very.wallet.view;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public final class CircleBitmapDrawable extends Drawable {
  protected final BitmapShader shader;
  protected final Paint paint;
  protected final int margin;
  protected float radius;
  protected Bitmap bitmap;

  public CircleBitmapDrawable(Bitmap bitmap, int margin) {
    this.margin = margin;
    this.bitmap = bitmap;
    shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
    paint = new Paint();
    paint.setAntiAlias(true);
    paint.setShader(shader);
  }

  @Override
  public final void draw(Canvas canvas) {
    Rect b = getBounds();
    canvas.drawCircle(b.width() / 2f, b.height() / 2f, radius, paint);
  }

  @Override
  public final int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }

  @Override
  protected final void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    Rect b = getBounds();
    if (b != null) {
      Matrix m = new Matrix();
      float scale = (float) b.width() / (float) bitmap.getWidth();
      // scale to cover the bounds: take the larger of both factors
      if (!(scale > (float) b.height() / (float) bitmap.getHeight())) {
        scale = (float) b.height() / (float) bitmap.getHeight();
      }
      // A 100x50 bitmap in 200x200 bounds gives factors 2 and 4; 4 wins, so the bitmap is scaled
      // to 400x200.
      m.postScale(scale, scale);
      shader.setLocalMatrix(m);
    }
    Rect bb = getBounds();
    // The radius is half the shorter side less the margin; 200x150 bounds with margin 5 give 70.
    radius = bb.width() < bb.height()
        ? (float) bb.width() / 2f - margin
        : (float) bb.height() / 2f - margin;
  }

  @Override
  public final void setAlpha(int alpha) {
    paint.setAlpha(alpha);
  }

  @Override
  public final void setColorFilter(ColorFilter cf) {
    paint.setColorFilter(cf);
  }
}
