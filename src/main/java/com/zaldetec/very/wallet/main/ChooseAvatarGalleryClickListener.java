/*
 * Gallery option of the avatar popup: a tap opens the system image picker through the fragment and
 * then closes the popup.
 */
package com.zaldetec.very.wallet.main;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * 从相册选择：选中的图片以请求码 1 回到 UserCenterFragment.onActivityResult。
 */
final class ChooseAvatarGalleryClickListener implements View.OnClickListener {

	final ChooseAvatarPopup popup;

	ChooseAvatarGalleryClickListener(ChooseAvatarPopup choosePortraitPopupWindow) {
		popup = choosePortraitPopupWindow;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		// Picking from external media limited to image MIME types keeps video and other files out
		// of the chooser.
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		popup.fragment.startActivityForResult(intent, 1);
		popup.dismiss();
	}
}
