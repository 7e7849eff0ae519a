/*
 * For each preview frame, reads the camera's preview size and passes the frame to the activity's
 * decode. The first non-null text goes to handleDecode, which closes the camera and so stops
 * further frames.
 */
package com.zaldetec.very.wallet.zxing;

import android.hardware.Camera;

/**
 * 每一帧预览交给扫描页解码；解出文字后停止接收并返回结果。
 */
final class CaptureFrameListener implements Camera.PreviewCallback {

	final CaptureActivity activity;

	CaptureFrameListener(CaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPreviewFrame(byte[] data, Camera camera) {
		Camera.Size size = camera.getParameters().getPreviewSize();
		if (size == null) {
			return;
		}
		String text = activity.decode(data, size.width, size.height);
		if (text != null) {
			activity.handleDecode(text);
		}
	}
}
