/*
 * Shows the password management menu with entries for the gesture lock, login password, setting a
 * pay password and recovering it. The gesture and pay entries carry a tip icon while they are not
 * yet set up. The gesture state is read from GesturePrefs under a key built from the stored user
 * uuid, and the pay password state comes from the have_pay_password preference. The same
 * visibility check runs in onCreate and again in onResume, so the tips reflect any change made
 * while another activity was in front.
 */
package com.zaldetec.very.wallet.usersetting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.util.GesturePrefs;
import com.zaldetec.very.wallet.util.PennyPrefs;

public class PasswordCenterActivity extends BaseActivity {
	RelativeLayout gestureLayout, loginPwdLayout, setPayPwdLayout,
			findPayPwdLayout;
	ImageView gestureTips, payTips;
	String uuid;
	
	public static void start(Context context){
		context.startActivity(new Intent(context, PasswordCenterActivity.class));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContentLayout(R.layout.pwd_center_layout);
		gestureLayout = (RelativeLayout) findViewById(R.id.gesture);
		loginPwdLayout = (RelativeLayout) findViewById(R.id.login_pwd);
		setPayPwdLayout = (RelativeLayout) findViewById(R.id.set_pay_pwd);
		findPayPwdLayout = (RelativeLayout) findViewById(R.id.find_pay_pwd);
		gestureTips = (ImageView) findViewById(R.id.tips_gesture);
		payTips = (ImageView) findViewById(R.id.tips_pay);
		uuid = PennyPrefs.getString(this, "user_uuid", "");
		// The key joins the uuid with "GestureOpen", so each user has a separate flag; with no
		// stored uuid the key is just "GestureOpen".
		boolean gestureOpen = GesturePrefs.getBoolean(currentActivity, uuid + "GestureOpen", false);
		String havePayPassword = PennyPrefs.getString(currentActivity, "have_pay_password", "");
		if(gestureOpen){
			gestureTips.setVisibility(View.INVISIBLE);
		}else{
			gestureTips.setVisibility(View.VISIBLE);
		}
		// Only the exact value "1" hides the tip; the empty default or any other value shows it.
		if(havePayPassword.equals("1")){
			payTips.setVisibility(View.INVISIBLE);
		}else{
			payTips.setVisibility(View.VISIBLE);
		}
		
		setTitleText("密码管理");
		hideRightButton();
		gestureLayout.setOnClickListener(new GestureSwitchClickListener2(this));
		loginPwdLayout
				.setOnClickListener(new ModifyLoginPasswordClickListener(this));
		setPayPwdLayout
				.setOnClickListener(new SetPayPasswordClickListener(this));
		findPayPwdLayout
				.setOnClickListener(new FindPayPasswordClickListener2(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		boolean gestureOpen = GesturePrefs.getBoolean(currentActivity,uuid + "GestureOpen", false);
		String havePayPassword = PennyPrefs.getString(currentActivity, "have_pay_password", "");
		if(gestureOpen){
			gestureTips.setVisibility(View.INVISIBLE);
		}else{
			gestureTips.setVisibility(View.VISIBLE);
		}
		if(havePayPassword.equals("1")){
			payTips.setVisibility(View.INVISIBLE);
		}else{
			payTips.setVisibility(View.VISIBLE);
		}
	}
}
