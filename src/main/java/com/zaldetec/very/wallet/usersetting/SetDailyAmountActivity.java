/*
 * Screen for the daily transfer and trade limits. onCreate shows the values saved in preferences,
 * caches them as ints, wires the two rows to picker listeners and wires the confirm button to a
 * save listener. showLimitPopup builds a full-screen popup with four amount options whose labels
 * depend on smallAmounts. setPayLimit posts both limits with a timestamp under request id 1008,
 * and the reply goes to requestCallback.
 */
package com.zaldetec.very.wallet.usersetting;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.http.LoginRequest;
import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.util.PennyPrefs;

import java.util.HashMap;

public class SetDailyAmountActivity extends BaseActivity {
    
	/**
	 * Reassigned on each showLimitPopup call, so it holds the most recently opened popup.
	 */
	PopupWindow popupWindow;
	
	/**
	 * Integer copies of the saved limits; each stays 0 when its preference is empty.
	 */
	int transferLimit = 0;
	int tradeLimit = 0;
	
	public static void start(Context ctx) {
		Intent intent = new Intent(ctx,SetDailyAmountActivity.class);
		ctx.startActivity(intent);
	}
	
	// Shows the limit picker; smallAmounts selects the lower set of amounts
	static void showLimitPopup(SetDailyAmountActivity activity, View anchor, boolean smallAmounts) {
		// Inflated with a null parent; the popup window gives the view its MATCH_PARENT size in
		// both directions.
		View popupView = ((LayoutInflater) activity.getSystemService("layout_inflater"))
				.inflate(R.layout.pop_deallimit, null);
		Button yesButton = (Button) popupView.findViewById(R.id.btn_yes);
		Button cancelButton = (Button) popupView.findViewById(R.id.btn_cancle);
		LinearLayout limitOne = (LinearLayout) popupView.findViewById(R.id.limit_one);
		LinearLayout limitTwo = (LinearLayout) popupView.findViewById(R.id.limit_two);
		LinearLayout limitThree = (LinearLayout) popupView.findViewById(R.id.limit_three);
		LinearLayout limitFour = (LinearLayout) popupView.findViewById(R.id.limit_four);
		TextView textOne = (TextView) popupView.findViewById(R.id.text_one);
		TextView textTwo = (TextView) popupView.findViewById(R.id.text_two);
		TextView textThree = (TextView) popupView.findViewById(R.id.text_three);
		TextView textFour = (TextView) popupView.findViewById(R.id.text_four);
		ImageView imageOne = (ImageView) popupView.findViewById(R.id.image_one);
		ImageView imageTwo = (ImageView) popupView.findViewById(R.id.image_two);
		ImageView imageThree = (ImageView) popupView.findViewById(R.id.image_three);
		ImageView imageFour = (ImageView) popupView.findViewById(R.id.image_four);
		activity.popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		activity.popupWindow.setFocusable(true);
		activity.popupWindow.setOutsideTouchable(true);
		// Color 0 is fully transparent; setting a background drawable lets the focusable popup
		// close on outside touches.
		ColorDrawable background = new ColorDrawable(0);
		activity.popupWindow.setBackgroundDrawable(background);
		// The fade-in runs on the content view, and AnimationEndListener receives the activity and
		// that view for when it finishes.
		Animation animation = AnimationUtils.loadAnimation(currentActivity, R.anim.fade_in);
		popupView.startAnimation(animation);
		animation.setAnimationListener(new AnimationEndListener(activity, popupView));
		activity.popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
		Drawable checked = activity.getResources().getDrawable(R.drawable.set_payment_method_checked);
		Drawable unchecked = activity.getResources().getDrawable(R.drawable.set_payment_method_unchecked);
		// Example: smallAmounts true labels the options 2000, 5000, 10000 and 20000, while false
		// gives 5000, 10000, 30000 and 50000. The listener class names follow the small set, but
		// each listener also receives smallAmounts.
		if (smallAmounts) {
			textOne.setText("2000");
			textTwo.setText("5000");
			textThree.setText("10000");
			textFour.setText("20000");
		} else {
			textOne.setText("5000");
			textTwo.setText("10000");
			textThree.setText("30000");
			textFour.setText("50000");
		}
		// Each option passes the checked drawable right after its own image view and the unchecked
		// drawable elsewhere.
		limitOne.setOnClickListener(new SelectAmount2000ClickListener(activity, smallAmounts, imageOne, checked, imageTwo, unchecked, imageThree, imageFour));
		limitTwo.setOnClickListener(new SelectAmount5000ClickListener(activity, smallAmounts, imageOne, unchecked, imageTwo, checked, imageThree, imageFour));
		limitThree.setOnClickListener(new SelectAmount10000ClickListener(activity, smallAmounts, imageOne, unchecked, imageTwo, imageThree, checked, imageFour));
		limitFour.setOnClickListener(new SelectAmount20000ClickListener(activity, smallAmounts, imageOne, unchecked, imageTwo, imageThree, imageFour, checked));
		// Confirm receives smallAmounts as well; cancel receives only the activity.
		yesButton.setOnClickListener(new AmountOptionClickListener(activity, smallAmounts));
		cancelButton.setOnClickListener(new DialogDismissClickListener(activity));
	}
	
	static void setPayLimit(SetDailyAmountActivity activity, String uuid, String perTransferLimit, String perPayLimit) {
		// A fresh params map replaces any earlier one, so keys from other requests are not carried
		// over.
		activity.params = new HashMap<>();
		activity.params.put("uuid", uuid);
		activity.params.put("per_transfer_limit", perTransferLimit);
		activity.params.put("per_pay_limit", perPayLimit);
		// A millisecond timestamp is sent as time on every call.
		activity.params.put("time", String.valueOf(System.currentTimeMillis()));
		// 1008 tags this request when its reply reaches requestCallback.
		LoginRequest.request(currentActivity, "http://api.example/service/user/set-pay-limit/", activity.requestCallback,
				1008, activity.params, true);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContentLayout(R.layout.activity_set_daily_amount);
		
		transferLayout = (RelativeLayout) findViewById(R.id.set_daily_amount_transfer);
		transferText = (TextView) findViewById(R.id.set_daily_transfers);
		
		tradeLayout = (RelativeLayout) findViewById(R.id.set_daily_amount_trade);
		tradeText = (TextView) findViewById(R.id.set_daily_trade);
		
		confirmButton = (Button) findViewById(R.id.set_daily_amount_confirm_button);
		
	
		setTitleText("每日交易金额设置");
		hideRightButton();
		
		// limit1 is the trade limit and limit2 the transfer limit; each fills its text view even
		// when empty.
		String limit1 = PennyPrefs.getString(currentActivity, "user_pay_trade_limit", "");
		String limit2 = PennyPrefs.getString(currentActivity, "user_pay_transfer_limit", "");
		transferText.setText(limit2);
		tradeText.setText(limit1);
		
		// Empty values are skipped; Integer.parseInt throws NumberFormatException on non-numeric
		// stored text.
		if(!limit1.equals("")){
			tradeLimit = Integer.parseInt(limit1);
		}
		if(!limit2.equals("")){
			transferLimit = Integer.parseInt(limit2);
		}
		
		
		// The transfer row and the trade row open their pickers through separate listener classes.
		transferLayout.setOnClickListener(new OpenDailyAmountPickerListener(this));
		
		tradeLayout.setOnClickListener(new OpenLimitPickerListener(this));
		
		confirmButton.setOnClickListener(new SaveDailyAmountClickListener(this));	
		
	}


	RelativeLayout transferLayout;
	TextView transferText;
	
	private RelativeLayout tradeLayout;
	TextView tradeText;
	
	private Button confirmButton;
	
	
	/**
	 * Field initializers run at construction, so the callback and handler exist before onCreate
	 * can send a request.
	 */
	ResponseCallback requestCallback = new SetDailyAmountCallback(this);
	
	Handler handler = new SetDailyAmountHandler(this);

	
}
