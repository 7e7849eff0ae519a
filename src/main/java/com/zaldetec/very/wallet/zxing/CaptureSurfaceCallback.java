/*
 * Tracks CaptureActivity's preview surface. surfaceCreated sets hasSurface and starts the preview
 * if the camera is open, and surfaceDestroyed clears the flag so the next creation starts it
 * again. Size changes are ignored.
 */
package com.zaldetec.very.wallet.zxing;

import android.view.SurfaceHolder;

/**
 * 预览 surface 建好后开始相机预览。
 */
final class CaptureSurfaceCallback implements SurfaceHolder.Callback {

	final CaptureActivity activity;

	CaptureSurfaceCallback(CaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void surfaceCreated(SurfaceHolder holder) {
		if (!activity.hasSurface) {
			activity.hasSurface = true;
			activity.startPreview();
		}
	}

	@Override
	public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public final void surfaceDestroyed(SurfaceHolder holder) {
		activity.hasSurface = false;
	}
}
