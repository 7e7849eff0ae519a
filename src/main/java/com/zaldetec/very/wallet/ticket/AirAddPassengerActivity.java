/*
 * Form screen for adding one boarding passenger: name, document number, passenger type and an
 * optional birthday. onCreate binds the views, hides the layout with id four, and passes this
 * activity to the submit, type-popup and birthday-picker listeners. The public methods check the
 * form, turn a birth year and month into the bracket held in ageCategory, and show one image out
 * of indicators.
 */
package com.zaldetec.very.wallet.ticket;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.util.IdCardChecker;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AirAddPassengerActivity extends BaseActivity {

	RelativeLayout fourLayout;
	int defaultType = 1;
	EditText nameInput;
	EditText numberInput;
	String birthdayText;
	TextView birthText;
	/**
	 * When true, validateInput requires a chosen birthday instead of checking the ID-number
	 * format.
	 */
	boolean birthdayRequired = false;
	int ageCategory = -1; // 0婴 1儿 2成

	List indicators = new ArrayList();
	TextView typeText;
	Button okButton;

	public final Animation.AnimationListener createAnimationListener(View animatedView) {
		return new FadeInAnimationListener(this, animatedView);
	}

	/**
	 * Whole years decide except at exactly 12, where the month decides. With the current month
	 * March (3) and birth month May (5), monthDiff is -2, so the result is child (1); birth month
	 * February gives 1, so adult (2). Calendar.MONTH is zero-based, hence the +1. Non-numeric
	 * input throws NumberFormatException.
	 */
	public final void computeAgeCategory(String year, String month) {
		Calendar now = Calendar.getInstance();
		int yearDiff = now.get(Calendar.YEAR) - Integer.parseInt(year);
		int monthDiff = now.get(Calendar.MONTH) + 1 - Integer.parseInt(month);

		if (yearDiff < 2) { // 婴
			ageCategory = 0;
		} else if (yearDiff < 12) { // 儿
			ageCategory = 1;
		} else if (yearDiff == 12 && monthDiff <= 0) { // 儿
			ageCategory = 1;
		} else { // 成
			ageCategory = 2;
		}
	}

	/**
	 * Fields are checked in order, and only the first problem is shown as a toast. Birthday text
	 * still equal to the placeholder 生日 counts as unchosen. A non-empty result from IdCardChecker
	 * is treated as a format error.
	 */
	public final boolean validateInput() throws ParseException {
		if (nameInput.getText().toString().trim().equals("")) {
			showToast("请填写姓名");
			return false;
		} else if (numberInput.getText().toString().trim().equals("")) {
			showToast("请填写证件号");
			return false;
		} else {
			if (birthdayRequired) {
				if (birthText.getText().toString().trim().equals("生日")) {
					showToast("请选择生日");
					return false;
				}
			} else {
				if (!IdCardChecker.validate(numberInput.getText().toString().trim()).equals("")) {
					showToast("证件号格式不正确");
					return false;
				}
			}

			return true;
		}
	}

	/**
	 * Hidden indicators use INVISIBLE so they keep their space; a position outside the list hides
	 * them all.
	 */
	public final void selectIndicator(int position) {
		for (int i = 0; i < indicators.size(); i++) {
			if (i == position) {
				((ImageView) indicators.get(i)).setVisibility(View.VISIBLE);
			} else {
				((ImageView) indicators.get(i)).setVisibility(View.INVISIBLE);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContentLayout(R.layout.air_passenger);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

		okButton = (Button) findViewById(R.id.btn_ok);
		nameInput = (EditText) findViewById(R.id.person_name);
		typeText = (TextView) findViewById(R.id.person_type);
		birthText = (TextView) findViewById(R.id.birtext);
		numberInput = (EditText) findViewById(R.id.person_num);
		fourLayout = (RelativeLayout) findViewById(R.id.four);

		fourLayout.setVisibility(View.GONE);
		setTitleText("编辑登机人");
		hideRightButton();
		okButton.setOnClickListener(new PassengerSubmitListener(this));
		typeText.setOnClickListener(new PassengerPopupListener(this));
		birthText.setOnClickListener(new BirthdayPickerOpenListener(this));
	}

}
