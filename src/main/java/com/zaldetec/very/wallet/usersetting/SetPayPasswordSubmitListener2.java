/*
 * Validates the pay-password form on click and, when every check passes, asks
 * SetPayPasswordActivity to set the pay password with the uuid, phone, code, password, name and
 * email. The checks run in a fixed order, and only the first one that fails is shown as a toast.
 * The ID number is not sent here; the handler uploads it once the password request succeeds.
 */
package com.zaldetec.very.wallet.usersetting;

import android.net.ParseException;
import android.text.TextUtils;
import android.view.View;

import com.zaldetec.very.wallet.util.IdCardChecker;
import com.zaldetec.very.wallet.util.PennyPrefs;
import com.zaldetec.very.wallet.util.Validator;

// Set pay password submit listener
final class SetPayPasswordSubmitListener2 implements View.OnClickListener {
    final SetPayPasswordActivity activity;

    SetPayPasswordSubmitListener2(SetPayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String userUuid = PennyPrefs.getString(SetPayPasswordActivity.currentActivity, "user_uuid", "");
        String phone = activity.phoneText.getText().toString().trim();
        String code = activity.verifyCode.getText().toString().trim();
        String pass1 = activity.password.getText().toString().trim();
        String pass2 = activity.password2.getText().toString().trim();
        String realName = activity.realName.getText().toString().trim();
        String email = activity.email.getText().toString().trim();
        String userNo = activity.userNo.getText().toString().trim();
        String verifyIdResult = "身份证格式不正确";
        // Parse errors from the ID check leave verifyIdResult non-empty, which the later test
        // reads as an invalid ID.
        try {
            // The ID check runs on every click, even when an earlier check is going to fail
            // anyway.
            verifyIdResult = IdCardChecker.validate(userNo);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }

        // An empty uuid, phone, code or either password all give the same generic toast; realName
        // is tested further down, and email goes straight to isEmail with no separate emptiness
        // test.
        if (TextUtils.isEmpty(userUuid) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)
                || TextUtils.isEmpty(pass1) || TextUtils.isEmpty(pass2)) {
            activity.showToast("信息不能为空");
        } else if (!Validator.isMobileNumber(phone)) {
            activity.showToast("请输入正确的手机号码");
        } else if (!Validator.isValidPassword(pass1)) {
            activity.showToast("密码格式不正确");
        } else if (!Validator.endsWithFourDigits(code)) {
            activity.showToast("请输入正确的验证码");
        } else if (!pass1.equals(pass2)) {
            activity.showToast("请输入相同的交易密码");
        } else if (TextUtils.isEmpty(realName)) {
            activity.showToast("请输入真实姓名");
        } else if (!Validator.isEmail(email)) {
            activity.showToast("请输入正确的邮箱地址");
        } else if (!Validator.isLettersOrChinese(realName)) {
            activity.showToast("真实姓名格式不正确");
        } else if (!verifyIdResult.equals("")) {
            activity.showToast("身份证格式不正确");
        } else if (pass1.length() < 8 || pass1.length() > 20) {
            activity.showToast("交易密码格式错误");
        } else {
            SetPayPasswordActivity.setPayPassword(activity, userUuid, phone, code, pass1, realName, email);
        }
    }
}
