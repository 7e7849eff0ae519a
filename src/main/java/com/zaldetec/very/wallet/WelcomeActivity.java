/*
 * Shows the splash screen: fades three images in together, sets a translucent status bar on newer
 * releases, and loads the saved user uuid into MyApplication, with SplashAnimationListener
 * receiving the animation's callbacks.
 */
package com.zaldetec.very.wallet;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.util.PennyPrefs;

public class WelcomeActivity extends BaseActivity {

	ImageView logoImage, senceImage, compangImage;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When an existing task is only being brought to the front, this extra instance finishes
		// at once instead of replaying the splash.
		if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			finish();
		} else {
			inflateContentLayout(R.layout.welcome);
			senceImage = (ImageView) this.findViewById(R.id.welcomeImg);
			logoImage = (ImageView) this.findViewById(R.id.welcome_logo);
			compangImage = (ImageView) this.findViewById(R.id.welcome_compang);
			// One animation instance drives all three images, fading from 30% to full opacity over
			// 2000 ms, so they stay in step and share one listener.
			AlphaAnimation alphaAnimation = new AlphaAnimation(0.3f, 1.0f);
			alphaAnimation.setDuration(2000);
			senceImage.startAnimation(alphaAnimation);
			logoImage.startAnimation(alphaAnimation);
			compangImage.startAnimation(alphaAnimation);
			// Attaching the listener after startAnimation still works, since the animation only
			// begins on the next drawn frame.
			alphaAnimation
					.setAnimationListener(new SplashAnimationListener(this, (byte) 0));
			hideTitleView();
			// FLAG_TRANSLUCENT_STATUS exists from KitKat (API 19) on, so older versions skip it.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				currentActivity.getWindow().setFlags(
						WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
						WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			}
			// Read with an empty default, so with no saved uuid currentUserUuid becomes an empty
			// string rather than null.
			MyApplication.currentUserUuid = PennyPrefs.getString(
					currentActivity, "user_uuid", "");
		}
	}

}
