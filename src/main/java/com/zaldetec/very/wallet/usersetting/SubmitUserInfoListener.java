/*
 * Validates the user-info form on submit and hands the values to one of the activity's two static
 * setters. Inputs are read and trimmed first and the ID number is checked; then a chain of checks
 * shows a toast for the first failure and stops, and a setter is called only when all pass.
 */
package com.zaldetec.very.wallet.usersetting;

import android.net.ParseException;
import android.text.TextUtils;
import android.view.View;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.util.IdCardChecker;
import com.zaldetec.very.wallet.util.PennyPrefs;
import com.zaldetec.very.wallet.util.Validator;

final class SubmitUserInfoListener implements View.OnClickListener {

    final NewSetPayUserInfoActivity activity;

	SubmitUserInfoListener(NewSetPayUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The user id comes from stored prefs, not the form, so an empty stored value blocks
        // submission even when every field is filled.
        String uuid = PennyPrefs.getString(NewSetPayUserInfoActivity.currentActivity, "user_uuid", "");
        String realname = activity.realNameInput.getText().toString().trim();
        String email = activity.emailInput.getText().toString().trim();
        String useridnumber = activity.userNoInput.getText().toString().trim();

        // 身份证验证
        String valCode = "";
        // The ID number is checked only when idType is "0". A parse failure is logged and sets
        // valCode, so that input fails this check.
        if (activity.idType.equals("0")) {
            try {
                valCode = IdCardChecker.validate(useridnumber);
            }
            catch (NumberFormatException e) {
                e.printStackTrace();
                valCode = "身份证格式不正确";
            }
            catch (ParseException e) {
                e.printStackTrace();
                valCode = "身份证格式不正确";
            }
            catch (java.text.ParseException e) {
                e.printStackTrace();
                valCode = "身份证格式不正确";
            }
        }

        // An empty valCode means the ID check passed, and it stays empty when idType is not "0".
        // Only the first failing check's toast appears: an empty real name with a bad email
        // reports just the name.
        if (TextUtils.isEmpty(uuid)) {
            activity.showToast("信息不能为空");
        }
        else if (TextUtils.isEmpty(realname)) {
            activity.showToast("请输入真实姓名");
        }
        else if (!Validator.isEmail(email)) {
            activity.showToast("请输入正确的邮箱地址");
        }
        else if (!Validator.isLettersOrChinese(realname)) {
            activity.showToast("真实姓名格式不正确");
        }
        else if (!valCode.equals("")) {
            activity.showToast("身份证格式不正确");
        }
        else if (!activity.agreed) {
            activity.showToast("请阅读并同意非常钱包认证服务协议");
        }
        else {
            // When mustChangeLoginPassword is "1", or an email is already known, the existing-info submit
            // path is used; otherwise the new-info path.
            if (MyApplication.mustChangeLoginPassword.equals("1")) {
                NewSetPayUserInfoActivity.setSdkUserFields(activity,  uuid, realname, email, useridnumber);
            }
            else {
                if (!TextUtils.isEmpty(activity.userEmail)) {
                    NewSetPayUserInfoActivity.setSdkUserFields(activity, uuid, realname, email, useridnumber);
                }
                else {
                    NewSetPayUserInfoActivity.setUserFields(activity,   uuid, realname, email, useridnumber);
                }
            }
        }
    }
}
