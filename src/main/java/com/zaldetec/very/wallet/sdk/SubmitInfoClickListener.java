/*
 * Validates the user-info form on click and submits it only when every check passes; otherwise the
 * first failing check's message is shown and nothing is sent.
 */
package com.zaldetec.very.wallet.sdk;

import android.net.ParseException;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.zaldetec.very.wallet.util.IdCardChecker;
import com.zaldetec.very.wallet.util.PennyPrefs;
import com.zaldetec.very.wallet.util.Validator;

final class SubmitInfoClickListener implements OnClickListener {
	final SDKSetUserInfoActivity activity;
	/**
	 * 
	 * @param activity SDKSetUserInfoActivity
	 */
	SubmitInfoClickListener(SDKSetUserInfoActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		String cust_uuid = PennyPrefs.getString(SDKSetUserInfoActivity.currentActivity,
				"user_uuid", "");
		String realName = activity.realNameEdit.getText().toString().trim();
		String email = activity.emailEdit.getText().toString().trim();
		String id_no = activity.userNoEdit.getText().toString().trim();
		// An empty birthday means the ID passed or was not checked, and any other value blocks
		// submission. For type "0", a valid number therefore requires validate to return "".
		String birthday = "";
		if (activity.idType.equals("0")) {
			try {
				birthday = IdCardChecker.validate(id_no);
			} catch (NumberFormatException e) {
				e.printStackTrace();
				birthday = "身份证格式不正确";
			} catch (ParseException e) {
				e.printStackTrace();
				birthday = "身份证格式不正确";
			} catch (java.text.ParseException e) {
				e.printStackTrace();
				birthday = "身份证格式不正确";
			}
		}
		// Checks run in a fixed order and stop at the first failure: stored uuid, name present,
		// email format, name made of letters or Chinese, ID result, then the agreement box. For
		// example, an empty name with a bad email reports only the name.
		if (TextUtils.isEmpty(cust_uuid)) {
			activity.showToast("信息不能为空");
		} else if (TextUtils.isEmpty(realName)) {
			activity.showToast("请输入真实姓名");
		} else if (!Validator.isEmail(email)) {
			activity.showToast("请输入正确的邮箱地址");
		} else if (!Validator.isLettersOrChinese(realName)) {
			activity.showToast("真实姓名格式不正确");
		} else if (!birthday.equals("")) {
			activity.showToast("身份证格式不正确");
		} else if (!activity.isLoading) {
			activity.showToast("请阅读并同意示例支付认证服务协议");
		} else {
			// cust_uuid comes from the stored user_uuid preference, not from the form.
			SDKSetUserInfoActivity.submitUserInfo(activity, cust_uuid,
					realName, email, id_no);
		}
	}
}
