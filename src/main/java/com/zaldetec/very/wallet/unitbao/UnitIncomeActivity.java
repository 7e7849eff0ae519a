/*
 * Shows income figures for the type held in incomeType. Type 1 shows only a passed-in total; types
 * 2 and 3 chart rate data; types 4 and 5 chart earnings data. onCreate reads the starting type and
 * total from the intent, sets the title, and sends two signed search requests under id 1064.
 * UnitIncomeCallback parses each reply into rateList or earnList. UnitIncomeHandler then copies
 * those into tenThousandList or weekMonthList and redraws if the current type uses that list. The
 * title popup changes incomeType and calls updateTitle, then drawChart.
 */
package com.zaldetec.very.wallet.unitbao;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.entity.RateInfo;
import com.zaldetec.very.wallet.http.LoginRequestAlt;
import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.util.PennyPrefs;
import com.zaldetec.very.wallet.util.SignedQueryBuilder;
import com.zaldetec.very.wallet.view.NumberView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UnitIncomeActivity extends BaseActivity {

	// 控件
	LinearLayout titleLayout;
	TextView titleText;
	TextView amountText;
	LinearLayout chartLayout;
	// 数据
	List rateList = new ArrayList();
	/**
	 * Filled from the reply's list. Each RateInfo stores split_get_amt in earn_ten_th and
	 * get_amt_date in create_time.
	 */
	List earnList = new ArrayList();

	/**
	 * Copies that UnitIncomeHandler makes for drawing: tenThousandList from rateList on what 1,
	 * and weekMonthList from earnList on what 3.
	 */
	List tenThousandList = new ArrayList();
	List weekMonthList = new ArrayList();

	// 当前显示的图表类型
	int incomeType = 0;

	/**
	 * Averages taken from the rate reply's avg_dimiRate and avg_sevenRate, shown in the header for
	 * types 2 and 3.
	 */
	String avgTenThousandIncome;
	/**
	 * Comes from start's income extra and is shown in the header for type 1.
	 */
	String totalIncome;
	String avgSevenDayRate;

	/**
	 * UnitIncomeHandler's implicit super() binds it to the looper of the thread creating the
	 * activity, which is the main thread.
	 */
	Handler handler = new UnitIncomeHandler(this);

	private ResponseCallback callback = new UnitIncomeCallback(this);

	/**
	 * Returns the smallest value. z must hold at least one element, which drawChart ensures by
	 * returning on an empty list.
	 */
	private static double min(double[] z) {
		double min = z[0];
		for (int i = 1; i < z.length; i++) {
			if (z[i] < min) {
				min = z[i];
			}
		}
		return min;
	}

	/**
	 * Returns the largest value, with the same non-empty precondition as min.
	 */
	private static double max(double[] z) {
		double max = z[0];
		for (int i = 1; i < z.length; i++) {
			if (z[i] > max) {
				max = z[i];
			}
		}
		return max;
	}

	/**
	 * Rebuilds the bar chart in chartLayout from list for the given type; types outside 2 to 5
	 * only clear it. Each bar is a NumberView that gets three things: its height above a baseline,
	 * a label made of create_time and the value, and the full scale, which is max minus the
	 * baseline.
	 */
	void drawChart(List list, int type) {

		// Views are cleared first. An empty list therefore leaves a blank chart and leaves the
		// header as it was.
		chartLayout.removeAllViews();
		if (list.size() == 0)
			return;

		double[] z = new double[list.size()];

		if (type == 2) {
			titleLayout.setVisibility(View.VISIBLE);
			titleText.setText("近一月平均万份收益");
			amountText.setText(avgTenThousandIncome);

			for (int i = 0; i < list.size(); i++) {
				z[i] = Double.parseDouble(((RateInfo) list.get(i)).earn_ten_th);
			}

			// Example: values 2, 3 and 5 give max 5, min 2 and a baseline of 2 - 3 = -1. The bars
			// then have heights 3, 4 and 6 on a scale of 6, so the smallest bar reaches half the
			// scale whenever the values differ.
			double max = max(z);
			double min = min(z);

			// 基线取在最小值之下, 使最小的柱也有高度
			double tempMin = min - (max - min);

			for (int i = 0; i < list.size(); i++) {
				// The first bar uses the four-argument NumberView constructor, and every later bar
				// uses the overload with an extra byte 0.
				if (i == 0) {

					NumberView tv = new NumberView(currentActivity, z[i]
							- tempMin, ((RateInfo) list.get(i)).create_time
							+ " " + z[i], max - tempMin);
					chartLayout.addView(tv);
				} else {

					NumberView tv = new NumberView(currentActivity, z[i]
							- tempMin, ((RateInfo) list.get(i)).create_time
							+ " " + z[i], max - tempMin, (byte) 0);
					chartLayout.addView(tv);
				}
			}
		} else if (type == 3) {
			titleLayout.setVisibility(View.VISIBLE);
			titleText.setText("七日年化收益率");
			amountText.setText(avgSevenDayRate);

			for (int i = 0; i < list.size(); i++) {
				// Seven-day rates are scaled by 100 before both the bar height and the label are
				// computed.
				z[i] = Double
						.parseDouble(((RateInfo) list.get(i)).seven_rate) * 100;
			}

			double max = max(z);
			double min = min(z);

			double tempMin = min - (max - min);

			for (int i = 0; i < list.size(); i++) {
				if (i == 0) {

					NumberView tv = new NumberView(currentActivity, z[i]
							- tempMin, ((RateInfo) list.get(i)).create_time
							+ " " + z[i], max - tempMin);
					chartLayout.addView(tv);
				} else {

					NumberView tv = new NumberView(currentActivity, z[i]
							- tempMin, ((RateInfo) list.get(i)).create_time
							+ " " + z[i], max - tempMin, (byte) 0);
					chartLayout.addView(tv);
				}
			}

		} else if (type == 4) {
			// Week and month hide the header row. They scale earn_ten_th, which here holds
			// split_get_amt, by 100.
			titleLayout.setVisibility(View.GONE);

			for (int i = 0; i < list.size(); i++) {
				z[i] = Double.parseDouble(((RateInfo) list.get(i)).earn_ten_th) * 100;
			}

			double max = max(z);
			double min = min(z);

			double tempMin = min - (max - min);

			// The week view draws only the first seven entries. Max and min are taken over the
			// whole list, though, so the scale can come from entries that are not drawn.
			for (int i = 0; i < Math.min(7, list.size()); i++) {
				if (i == 0) {

					NumberView tv = new NumberView(currentActivity, z[i]
							- tempMin, ((RateInfo) list.get(i)).create_time
							+ " " + z[i], max - tempMin);
					chartLayout.addView(tv);
				} else {

					NumberView tv = new NumberView(currentActivity, z[i]
							- tempMin, ((RateInfo) list.get(i)).create_time
							+ " " + z[i], max - tempMin, (byte) 0);
					chartLayout.addView(tv);
				}
			}
		} else if (type == 5) {
			titleLayout.setVisibility(View.GONE);
			titleLayout.setVisibility(View.GONE);

			for (int i = 0; i < list.size(); i++) {
				z[i] = Double.parseDouble(((RateInfo) list.get(i)).earn_ten_th) * 100;
			}

			double max = max(z);
			double min = min(z);

			double tempMin = min - (max - min);

			// The month view draws every entry in the list.
			for (int i = 0; i < list.size(); i++) {
				if (i == 0) {

					NumberView tv = new NumberView(currentActivity, z[i]
							- tempMin, ((RateInfo) list.get(i)).create_time
							+ " " + z[i], max - tempMin);
					chartLayout.addView(tv);
				} else {

					NumberView tv = new NumberView(currentActivity, z[i]
							- tempMin, ((RateInfo) list.get(i)).create_time
							+ " " + z[i], max - tempMin, (byte) 0);
					chartLayout.addView(tv);
				}
			}

		}
		chartLayout.invalidate();
	}

	/**
	 * Posts a search request under id 1064. The params always include uuid, tra_type and page 0,
	 * and include earn_type only when it is non-empty. SignedQueryBuilder signs the map into one
	 * string, which is sent as the gcdata value; the reply arrives in callback.
	 */
	private void fetchEarnList(int traType, String earnType) {
		PennyPrefs.getString(currentActivity, "user_telephone", "");
		String uuid = PennyPrefs.getString(currentActivity, "user_uuid",
				"");

		String url = "https://api.host.example/app/financial/search-earn-or-into";

		HashMap hash = new HashMap();
		HashMap params = new HashMap();
		params.put("uuid", uuid);
		params.put("tra_type", "" + traType);
		params.put("page", "0");

		if (!earnType.equals("")) {
			params.put("earn_type", earnType);
		}

		String signedValues = SignedQueryBuilder.buildSignedQuery(params);
		hash.put("gcdata", signedValues);

		// Both fetches use id 1064, so UnitIncomeCallback tells their replies apart by whether
		// extra contains rate_list, not by the id.
		LoginRequestAlt.request(currentActivity, url, callback,
				1064,
				hash, true);
	}

	/**
	 * Launch helper. type becomes the starting incomeType, and income becomes the total shown for
	 * type 1.
	 */
	public static void start(Context context, int type, String income) {
		Intent intent = new Intent(context, UnitIncomeActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("income", income);
		context.startActivity(intent);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		inflateContentLayout(R.layout.unit_income);

		// A missing type extra gives 0, for which neither updateTitle nor drawChart does anything.
		incomeType = getIntent().getIntExtra("type", 0);
		totalIncome = getIntent().getStringExtra("income");

		chartLayout = (LinearLayout) findViewById(R.id.tuview);
		titleLayout = (LinearLayout) findViewById(R.id.title_layout);
		titleText = (TextView) findViewById(R.id.title);
		amountText = (TextView) findViewById(R.id.number);

		// This call must follow the findViewById calls, because case 1 writes to titleLayout,
		// titleText, amountText and chartLayout.
		updateTitle();

		hideRightButton();

		getTitleTextView().setOnClickListener(
				new UnitIncomePopupClickListener(this));

		// Puts a down arrow to the right of the title text, sized to the drawable's minimum width
		// and height. The title is the popup trigger.
		Drawable drawable = getResources().getDrawable(
				R.drawable.icon_arrow_bottom);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		getTitleTextView().setCompoundDrawables(null, null, drawable, null);
		getTitleTextView().setCompoundDrawablePadding(5);

		// The two requests are independent, so their replies may arrive in either order. Each
		// reply redraws only if the current type charts its list.
		fetchEarnList(4, "");
		fetchEarnList(1, "month");

	}

	/**
	 * Sets the screen title for incomeType. Only type 1 also fills the header and clears the
	 * chart; for types 2 and 3 drawChart sets the header, and for 4 and 5 it hides the header.
	 */
	final void updateTitle() {

		switch (incomeType) {
		case 1:
			setTitleText("累计收益");

			titleLayout.setVisibility(View.VISIBLE);
			titleText.setText("累计收益");
			amountText.setText(totalIncome);

			chartLayout.removeAllViews();
			chartLayout.invalidate();
			break;
		case 2:
			setTitleText("万份收益");
			break;
		case 3:
			setTitleText("七日年化收益率");
			break;
		case 4:
			setTitleText("近一周收益");
			break;
		case 5:
			setTitleText("近一月收益");
			break;
		}
	}
}
