/*
 * Runs a QR scan and returns the text it reads. onCreate hooks the preview surface to
 * CaptureSurfaceCallback and sets up a MultiFormatReader limited to QR codes with UTF-8 text.
 * onResume opens the camera and attaches CaptureFrameListener. The preview starts only once both
 * the camera and the surface exist, from whichever of onResume or surfaceCreated comes last. Every
 * frame goes through decode, and the first text found goes to handleDecode, which releases the
 * camera and finishes with RESULT_OK. onPause always releases the camera, so it is reopened on
 * every resume.
 */
package com.zaldetec.very.wallet.zxing;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.zaldetec.very.wallet.R;

import java.io.IOException;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * 扫一扫：相机预览帧交给 zxing 解码，读到二维码后以 extra "result"（扫到的文字）返回给调用者。
 */
public class CaptureActivity extends Activity {

	// The opened camera; its preview frames arrive at CaptureFrameListener (a test reaches it through this field).
	Camera camera;
	private SurfaceHolder surfaceHolder;
	/**
	 * Shared with CaptureSurfaceCallback, which sets and clears it; it lets onResume start the
	 * preview at once when the surface survived a pause.
	 */
	boolean hasSurface = false;
	private MultiFormatReader reader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.capture_layout);
		surfaceHolder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();
		surfaceHolder.addCallback(new CaptureSurfaceCallback(this));
		reader = new MultiFormatReader();
		Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
		hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE));
		hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
		reader.setHints(hints);
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			// Camera.open throws a RuntimeException when the camera is busy or denied, and returns
			// null when there is no back-facing camera. Both cases end the screen with a toast.
			camera = Camera.open();
		} catch (RuntimeException e) {
			camera = null;
		}
		if (camera == null) {
			Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		camera.setPreviewCallback(new CaptureFrameListener(this));
		if (hasSurface) {
			startPreview();
		}
	}

	@Override
	protected void onPause() {
		closeCamera();
		super.onPause();
	}

	/** 预览画面需要界面上的 surface，surface 建好后才开始预览 */
	final void startPreview() {
		if (camera == null) {
			return;
		}
		try {
			camera.setPreviewDisplay(surfaceHolder);
			camera.startPreview();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void closeCamera() {
		if (camera != null) {
			// The callback is cleared before stopping, so no frame reaches decode once the camera
			// is released.
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	/**
	 * 解码一帧 NV21 预览数据（前 width*height 个字节即亮度），读不出时返回 null，等下一帧。
	 */
	final String decode(byte[] data, int width, int height) {
		// NV21 puts width*height luminance bytes first. A shorter buffer, e.g. under 640*480 =
		// 307200 bytes for a 640x480 preview, cannot hold a frame and is skipped.
		if (data == null || data.length < width * height) {
			return null;
		}
		// The crop is the whole frame, from offset 0,0 at full size, and it is not mirrored.
		PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
		try {
			// decodeWithState reuses the hints set in onCreate. Not-found, checksum and format
			// failures all arrive as ReaderException and mean waiting for the next frame.
			Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
			return result.getText();
		} catch (ReaderException e) {
			return null;
		} finally {
			// The reader's state is reset after every frame, whether the decode succeeded or not.
			reader.reset();
		}
	}

	/** 扫到结果：交回调用者并关闭扫描页 */
	final void handleDecode(String text) {
		// Closing first clears the preview callback, so frames still queued cannot decode and
		// deliver a second result.
		closeCamera();
		Intent data = new Intent();
		data.putExtra("result", text);
		setResult(RESULT_OK, data);
		finish();
	}
}
