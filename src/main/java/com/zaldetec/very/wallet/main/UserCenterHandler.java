/*
 * Applies the results that the network callbacks post to UserCenterFragment, on the thread whose
 * Looper this Handler was created on. Code 0x00 shows obj as a toast, and 0x01 reloads user info.
 * Code 0x03 shows the stored balance, and 0x02 handles an avatar-upload reply held in obj. Code
 * 0xCA logs the user out and closes the activity.
 */
package com.zaldetec.very.wallet.main;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.zaldetec.very.wallet.util.PennyPrefs;

import org.json.JSONObject;

final class UserCenterHandler extends Handler {

    UserCenterHandler(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    final UserCenterFragment fragment;

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0x00:
                fragment.showToast(msg.obj.toString());
                break;

            case 0x01:
                fragment.refreshUserInfo();
                break;

            case 0x03:
                // The balance is read from user_surplus, not from msg.obj, so the sender must
                // store it before posting.
                fragment.balanceText.setText(PennyPrefs.getString(fragment.context, "user_surplus", ""));
                break;

            case 0x02:// 上传图片
                // The temporary photo file is deleted first, whatever the upload reply turns out
                // to be.
                if (fragment.tempPhotoFile.exists()) {
                    fragment.tempPhotoFile.delete();
                }
                // Case 0x02 expects obj to be set, since toString is called on it before the
                // emptiness check.
                if (!TextUtils.isEmpty(msg.obj.toString())) {
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        String res, msg1;
                        res = jsonObject.getString("res");
                        msg1 = jsonObject.getString("msg");
                        if (res.equals("200")) {
                            JSONObject extra = jsonObject.getJSONObject("extra");
                            String avatarUrl = extra.getString("headimg");
                            // kept as the user's avatar, so screens opened before the next user info (the payment code) show it
                            PennyPrefs.putString(fragment.context, "user_img", avatarUrl);
                            fragment.imageLoader.displayImage(avatarUrl, fragment.avatarImage, fragment.displayOptions);
                        } else {
                            fragment.showToast(msg1);
                        }
                    } catch (Exception e) {
                        fragment.showToast("服务器数据错误，请重新尝试");
                        e.printStackTrace();
                    }
                }
                // The balance label is refreshed on every 0x02 message, including after a failed
                // upload.
                fragment.balanceText.setText(PennyPrefs.getString(fragment.context, "user_surplus", ""));
                break;

            case 0xCA:
                // Clearing user_islogin before finishing means later login checks treat the user
                // as logged out.
                PennyPrefs.putBoolean(fragment.context, "user_islogin", false);
                fragment.showToast("信息有误，请重新登录");
                fragment.getActivity().finish();
                break;

            default:
                break;
        }
    }

}
