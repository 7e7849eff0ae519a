/*
 * Handler for the personal centre that turns message codes into screen updates. Code 0 shows
 * msg.obj as a toast, 1 reloads user info and 2 handles a JSON avatar upload reply. Code 3
 * refreshes the balance text, and 202 logs the user out. These codes match the ones
 * UserInfoResponseListener posts.
 */
package com.zaldetec.very.wallet.main;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import org.json.JSONObject;

import com.zaldetec.very.wallet.util.PennyPrefs;

/**
 * 个人设置的处理消息
 */
final class PersonalCenterHandler extends Handler {

    final PersonalCenterActivity activity;

    PersonalCenterHandler(final PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(final Message msg) {
        // The loading indicator is dismissed first, for every code, including unknown ones.
        PersonalCenterActivity.dismissLoading();
        JSONObject requestObject;
        JSONObject extraObject;
        String response;
        switch (msg.what) {
            case 2: {
                // The temporary photo is deleted before the reply is read, whether the upload
                // succeeded or not.
                if (activity.tempPhotoFile.exists()) {
                    activity.tempPhotoFile.delete();
                }

                // An empty reply skips parsing but still falls through to the balance refresh.
                if (!TextUtils.isEmpty(msg.obj.toString())) {
                    try {
                        requestObject = new JSONObject(msg.obj.toString());
                        response = requestObject.getString("res");
                        final String msg1 = requestObject.getString("msg");

                        // On "200" the returned headimg address is loaded into the avatar image;
                        // any other res shows the server's msg.
                        if (response.equals("200")) {
                            extraObject = requestObject.getJSONObject("extra");
                            final String headImg = extraObject.getString("headimg");
                            activity.imageLoader.displayImage(headImg, activity.avatarImage, activity.imageOptions3);
                        } else {
                            activity.showToast(msg1);
                        }
                    } catch (Exception exception) {
                        // A malformed reply or a missing key lands here and shows a generic toast.
                        activity.showToast("服务器数据错误，请重新尝试");
                        exception.printStackTrace();
                    }
                }
            }
            // 继续执行，刷新余额文字
            case 3:
                activity.balanceText.setText(PennyPrefs.getString(PersonalCenterActivity.currentActivity, "user_surplus", ""));
                break;

            case 0:
                activity.showToast(msg.obj.toString());
                break;

            case 1:
                activity.loadUserInfo();
                break;

            case 202:
                // The login flag is cleared before finishing, so later reads of user_islogin see
                // the user as logged out.
                PennyPrefs.putBoolean(PersonalCenterActivity.currentActivity, "user_islogin", false);
                activity.showToast("信息有误，请重新登录");
                activity.finish();
                break;

            default:
                break;
        }
    }
}
