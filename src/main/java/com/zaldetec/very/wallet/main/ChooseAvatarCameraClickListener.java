/*
 * Camera option of the avatar popup. Each tap hands the fragment's temp photo file to the system
 * camera as the output target, starts the capture through the fragment and then closes the popup.
 */
package com.zaldetec.very.wallet.main;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

/**
 * 拍照：相机把照片写到 tempPhotoFile，结果以请求码 2 回到 UserCenterFragment.onActivityResult。
 */
final class ChooseAvatarCameraClickListener implements View.OnClickListener {

	final ChooseAvatarPopup popup;

	ChooseAvatarCameraClickListener(ChooseAvatarPopup choosePortraitPopupWindow) {
		popup = choosePortraitPopupWindow;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The camera app writes the full-size photo into this file URI instead of returning it in
		// the result Intent.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(popup.fragment.tempPhotoFile));
		// Starting from the fragment rather than its activity makes the result come back to the
		// fragment itself.
		popup.fragment.startActivityForResult(intent, 2);
		popup.dismiss();
	}
}
