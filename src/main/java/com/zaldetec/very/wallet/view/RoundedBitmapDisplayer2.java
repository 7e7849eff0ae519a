/*
 * Universal Image Loader displayer that shows each loaded bitmap as a circle by wrapping it in a
 * CircleBitmapDrawable. The public constructor goes through the private one, which fixes
 * cornerRadius at 0. That value is passed as the drawable's margin, so the circle fills the
 * shorter side. Any target other than ImageViewAware throws IllegalArgumentException.
 */
package com.zaldetec.very.wallet.view;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

public final class RoundedBitmapDisplayer2 implements BitmapDisplayer {
    protected final int cornerRadius;

    public RoundedBitmapDisplayer2() {
        this((byte) 0);
    }

    private RoundedBitmapDisplayer2(byte unused) {
        this.cornerRadius = 0;
    }

    @Override
    public final void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        if (!(imageAware instanceof ImageViewAware)) {
            throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
        }
        imageAware.setImageDrawable(new CircleBitmapDrawable(bitmap, cornerRadius));
    }
}
