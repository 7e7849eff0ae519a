/*
 * Starts the camera to take a photo and closes the popup.
 */
package com.zaldetec.very.wallet.main;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

/**
 * 拍照：相机把照片写到 tempPhotoFile；经 Tab 宿主启动，结果以请求码 2 交给 handleResult。
 */
final class AvatarCameraClickListener implements View.OnClickListener {

	final AvatarPopupWindow popup;

	AvatarCameraClickListener(AvatarPopupWindow avatarPopupWindow) {
		popup = avatarPopupWindow;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// With EXTRA_OUTPUT set, the camera writes the picture to that file, so the photo is read
		// from tempPhotoFile rather than from the returned Intent.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(popup.activity.tempPhotoFile));
		popup.activity.getParent().startActivityForResult(intent, 2);
		popup.dismiss();
	}
}
