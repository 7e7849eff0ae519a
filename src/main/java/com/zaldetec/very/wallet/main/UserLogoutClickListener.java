/*
 * Logs the user out locally by clearing the user_islogin flag and the static
 * MyApplication.currentUserUuid. It then shows a toast, opens the login screen and finishes the
 * hosting activity.
 */
package com.zaldetec.very.wallet.main;

import android.view.View;

import com.zaldetec.very.wallet.LoginActivity;
import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.util.PennyPrefs;

final class UserLogoutClickListener implements View.OnClickListener {

    final UserCenterFragment fragment;

    UserLogoutClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PennyPrefs.putBoolean(fragment.context, "user_islogin", false);
        MyApplication.currentUserUuid = "";
        fragment.showToast("账户注销");
        LoginActivity.start(fragment.context);
        fragment.getActivity().finish();
    }
}
