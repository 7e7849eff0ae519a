/*
 * Starts an image pick from the gallery and closes the popup.
 */
package com.zaldetec.very.wallet.main;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * 从相册选择：经 Tab 宿主启动，选中的图片以请求码 1 交给 handleResult。
 */
final class AvatarGalleryClickListener implements View.OnClickListener {

	final AvatarPopupWindow popup;

	AvatarGalleryClickListener(AvatarPopupWindow avatarPopupWindow) {
		popup = avatarPopupWindow;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		// setDataAndType limits the pick to images in external storage; the chosen image's URI
		// comes back in the result Intent's data.
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		popup.activity.getParent().startActivityForResult(intent, 1);
		// The popup is dismissed after the launch, so it is gone when the picker returns.
		popup.dismiss();
	}
}
