/*
 * Builds two dialogs and shows them at once. One is a semi-transparent loading dialog with an
 * animated image and a message, which is returned so the caller can dismiss it later. The other is
 * an alert with a title, body text and one button that closes it. Both methods call show() before
 * setContentView, so the custom layout replaces the content the dialog installs when it is first
 * shown.
 */
package com.zaldetec.very.wallet.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;

/**
 * 功能:弹出式对话框帮助类
 */
public final class DialogHelper {

	/**
	 * 功能:显示进度条对话框
	 * 
	 * @param activity
	 * @param message
	 * @return 
	 */
	public static ProgressDialog showProgressDialog(Activity activity, String message){
		// A child activity embedded in another uses its parent instead, so the dialog attaches to
		// the top-level window.
		if(activity.getParent()!=null){
			activity = activity.getParent();
		}
		ProgressDialog dialog = new ProgressDialog(activity); 
		dialog.show();
		dialog.setContentView(R.layout.custom_progressdialog);
		WindowManager.LayoutParams lp=dialog.getWindow().getAttributes();  
		lp.dimAmount=0f;  //去背景遮盖 
		lp.alpha = 0.5f;//设置透明度
		// A transparent window background leaves only the layout's own views visible.
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent); 
		dialog.getWindow().setAttributes(lp);
		// The loading image's background must be an AnimationDrawable or this cast throws; start()
		// plays its frames.
		AnimationDrawable animation=(AnimationDrawable) ((ImageView) dialog.findViewById(R.id.loadingImageView)).getBackground();  //动画效果
		animation.start();
		TextView loadingText = (TextView)dialog.findViewById(R.id.loadingText);
		loadingText.setText(message);
		// The Back key may cancel the dialog, but touches outside it do not.
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}
	
	/**
	 * 功能:显示通用对话框
	 * 
	 * @param context
	 * @param title 标题内容
	 * @param content 窗口显示内容
	 * @param left 左边按钮内容
	 * @param right 右边按钮内容
	 */
	public static void showCommonDialog(Context context, String title, String content,String left, String right){
		AlertDialog dialog = new AlertDialog.Builder(context).create();
		dialog.show();
		Window window = dialog.getWindow();
		// 设置窗口的内容页面,common_dialog.xml文件中定义view内容
		window.setContentView(R.layout.common_dialog);
		TextView titleTv = (TextView) window.findViewById(R.id.title);
		TextView contentTv = (TextView) window.findViewById(R.id.content);
		Button leftButton = (Button) window.findViewById(R.id.btn_left);
		Button rightButton = (Button) window.findViewById(R.id.btn_right);
		titleTv.setText(title);
		contentTv.setText(content);
		leftButton.setText(left);
		rightButton.setText(right);
		// Only the left button is wired, and it dismisses the dialog; the right button is hidden,
		// so the right argument's text never appears.
		leftButton.setOnClickListener(new DismissClickListener(dialog));
		rightButton.setVisibility(View.GONE);
	}
}
