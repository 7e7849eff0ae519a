/*
 * Shows full-screen prompts over a parent view for payment setup: a missing payment password, the
 * result of a password attempt, and missing profile info. Each method inflates the same pop_prompt
 * layout, creates a new PopupWindow and stores it in the static popupWindow field. The package's
 * click listeners dismiss that field, so only the most recently shown popup can be closed through
 * them. The two buttons, btn_forget and btn_back, get different labels and roles in each prompt.
 */
package com.zaldetec.very.wallet.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;

public final class PayPromptPopup {

	/**
	 * Each show method overwrites this field and every listener's onClick reads it, so it stays
	 * null until a prompt has been shown once.
	 */
	public static PopupWindow popupWindow;

	/**
	 * 功能:没有设置支付密码的提示框
	 */
	public static void showNoPayPasswordPrompt(Context context, View parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View pupupwindowView = inflater.inflate(R.layout.pop_prompt, null);
		TextView tv = (TextView) pupupwindowView
				.findViewById(R.id.prompt_text);
		Button cancel = (Button) pupupwindowView.findViewById(R.id.btn_forget);
		Button comfirm = (Button) pupupwindowView.findViewById(R.id.btn_back);
		popupWindow = new PopupWindow(pupupwindowView,
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// The window is MATCH_PARENT, so this black backdrop at alpha 0xb0, about 69% opaque,
		// covers the whole screen behind the layout.
		ColorDrawable dw = new ColorDrawable(0xb0000000);

		popupWindow.setBackgroundDrawable(dw);
		// Focusable lets the popup take key input, and outside touches do not close it, so the
		// buttons are the way out.
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(false);
		// Text and listeners are set after showing; the views are already live, so the changes
		// appear at once.
		popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
		tv.setText("您还没有设置交易密码\n请先设置交易密码再进行充值");
		cancel.setText("取消");
		comfirm.setText("设置");
		cancel.setOnClickListener(new ForgetCancelListener());
		// btn_forget acts as cancel here, and btn_back leads to the profile info screen rather
		// than straight to password setup.
		comfirm.setOnClickListener(new SetPayUserInfoListener(context));
	}

	/**
	 * 功能:提示支付密码结果(成功、锁定或密码错误)的弹出框
	 */
	public static void showPayPasswordResult(Context context, View parent, int error) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View pupupwindowView = inflater.inflate(R.layout.pop_prompt, null);
		TextView tv = (TextView) pupupwindowView
				.findViewById(R.id.prompt_text);
		Button forget = (Button) pupupwindowView.findViewById(R.id.btn_forget);
		Button back = (Button) pupupwindowView.findViewById(R.id.btn_back);
		popupWindow = new PopupWindow(pupupwindowView,
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// A fully transparent backdrop, unlike the darkened one in the other two prompts.
		ColorDrawable dw = new ColorDrawable(0X00000000);

		popupWindow.setBackgroundDrawable(dw);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(false);
		popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
		// error is a code: 100 means the recharge succeeded, -1 means the password is locked, and
		// any other value is the number of tries left, so 2 shows a wrong-password message with 2
		// tries remaining.
		if (error == 100) {
			tv.setText("充值成功,请等待...");
		} else if (error == -1) {
			tv.setText("交易密码已被锁定，请重置");
			// In the locked case only one button remains, labelled ok, and it still leads to
			// password recovery.
			forget.setText(R.string.ok);
			back.setVisibility(View.GONE);

		} else {
			tv.setText("密码输入错误\n还能重新尝试" + error + "次");
		}
		// In every case, success included, the left button opens password recovery and the right
		// one only closes the popup.
		forget.setOnClickListener(new FindPasswordClickListener(context));
		back.setOnClickListener(new PopupDismissListener());
	}

	/**
	 *提示用户没有设置姓名和邮箱的弹出框 
	 */
	public static void showIncompleteInfoPrompt(Context context, View parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View pupupwindowView = inflater.inflate(R.layout.pop_prompt, null);
		TextView tv = (TextView) pupupwindowView
				.findViewById(R.id.prompt_text);
		Button cancel = (Button) pupupwindowView.findViewById(R.id.btn_forget);
		Button comfirm = (Button) pupupwindowView.findViewById(R.id.btn_back);
		popupWindow = new PopupWindow(pupupwindowView,
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		
		popupWindow.setBackgroundDrawable(dw);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(false);
		popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
		tv.setText("您还没有完善个人信息\n请先完善个人信息");
		cancel.setText("取消");
		comfirm.setText("设置");
		cancel.setOnClickListener(new IncompleteCancelListener());
		// Confirm chooses between profile setup and password setup from the saved name and email.
		comfirm.setOnClickListener(new SetPayPasswordOrInfoListener(context));
	}
}
