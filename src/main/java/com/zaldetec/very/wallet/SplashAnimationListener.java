/*
 * When the splash animation ends, opens LoginActivity or MainActivity according to the stored
 * login flag and finishes the welcome screen; the start and repeat callbacks do nothing.
 */
package com.zaldetec.very.wallet;

import android.content.Intent;
import android.view.animation.Animation;

import com.zaldetec.very.wallet.main.MainActivity;
import com.zaldetec.very.wallet.util.PennyPrefs;

final class SplashAnimationListener implements Animation.AnimationListener {
    final WelcomeActivity activity;

    private SplashAnimationListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is ignored; this only forwards to the private constructor.
     */
    SplashAnimationListener(WelcomeActivity activity, byte flag) {
        this(activity);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // A missing flag reads as false, so the login screen is shown.
        if (!PennyPrefs.getBoolean(WelcomeActivity.currentActivity, "user_islogin", Boolean.valueOf(false))) {
            activity.startActivity(new Intent(activity, LoginActivity.class));

            activity.finish();
        } else {
            activity.startActivity(new Intent(activity, MainActivity.class));

            activity.finish();
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
