/*
 * Builds a full-screen, focusable popup that offers camera or gallery as the avatar source, and
 * fades its content in when it is created. Each option and the root view get a listener that holds
 * this popup. The owning fragment supplies the animation listener. The touch listener reads the
 * list field to tell taps inside the options from taps outside them.
 */
package com.zaldetec.very.wallet.main;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;

/** 
 * 选择头像弹窗 
 */
final class ChooseAvatarPopup extends PopupWindow {
	final UserCenterFragment fragment;
	private View view;
	private TextView cameraOption; //拍照
	private TextView galleryOption; //相册
	/**
	 * Package-visible so ChooseAvatarTouchListener can read its bounds when it decides whether a
	 * tap missed the options.
	 */
	LinearLayout list;

	public ChooseAvatarPopup(UserCenterFragment fragment, Context context) {
		super(context);
		this.fragment = fragment;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
		view = inflater.inflate(R.layout.popup_choose_avatar, null);
		setContentView(view);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.MATCH_PARENT);
		setFocusable(true);
		// The colour has alpha zero, so the window itself draws nothing behind the inflated
		// layout.
		ColorDrawable dw = new ColorDrawable(0x00000000);
		setBackgroundDrawable(dw);
		Animation animation = AnimationUtils.loadAnimation(context, R.anim.disappear_in);
		view.startAnimation(animation);
		// The animation only runs once the view is drawn, so a listener attached right after
		// startAnimation still gets its callbacks.
		animation.setAnimationListener(fragment.createAnimationListener(view));
		list = (LinearLayout) view.findViewById(R.id.popup_choose_avatar_linear);
		cameraOption = (TextView) view.findViewById(R.id.popup_choose_avatar_camera);
		galleryOption = (TextView) view.findViewById(R.id.popup_choose_avatar_gallery);
		cameraOption.setOnClickListener(new ChooseAvatarCameraClickListener(this));
		galleryOption.setOnClickListener(new ChooseAvatarGalleryClickListener(this));
		view.setOnTouchListener(new ChooseAvatarTouchListener(this));
	}

}
