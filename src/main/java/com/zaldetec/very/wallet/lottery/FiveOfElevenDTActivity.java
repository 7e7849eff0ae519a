/*
 * Runs the banker-and-drag form of the 11-choose-5 picker, with two grids of balls 1 to 11 (one
 * for bankers, one for drags) and nine play tabs. Ball taps, tab taps, clear and buy are handled
 * by listener objects that call back into the public methods here. Those methods share the ball
 * lists, the selection lists, selectnum, type and the ok flag. updateBetCount turns the ball flags
 * into selections, and calculateResult turns those into a bet count and a price. onCreate also
 * requests the current period and starts a one-second countdown timer, which onDestroy cancels.
 */
package com.zaldetec.very.wallet.lottery;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.adapter.BallGvAdapter;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.entity.BallInfo;
import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.view.MyGridView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;

public class FiveOfElevenDTActivity extends BaseActivity {
	/**
	 * Banker balls numbered 1 to 11 in display order; each isSelect flag is what updateBetCount
	 * reads.
	 */
	List<BallInfo> onelist = new ArrayList<BallInfo>();
	/**
	 * Drag balls numbered 1 to 11, separate objects from the banker list, so the same number has
	 * its own flag in each grid.
	 */
	List<BallInfo> twolist = new ArrayList<BallInfo>();
	MyGridView onegv;
	MyGridView twogv;
	BallGvAdapter oneBallGvAdapter;
	BallGvAdapter twoBallGvAdapter;
	/**
	 * Numbers of the selected bankers and drags, rebuilt from the flags on each updateBetCount and
	 * emptied by clearSelection; calculateResult sizes the bet from them.
	 */
	ArrayList<Integer> onesel = new ArrayList<Integer>();
	ArrayList<Integer> twosel = new ArrayList<Integer>();
	LinearLayout llAll;

	LinearLayout layout1, layout2, layout3, layout4, layout5, layout6, layout7, layout8, layout9;
	View view1, view2, view3, view4, view5, view6, view7, view8, view9;
	/**
	 * Track the active tab's layout and view, starting at the first tab.
	 */
	LinearLayout currentLayout;
	View currentView;

	/**
	 * Index of the active play tab; updateBetCount maps it to the pick size and showSelectDesc
	 * maps it to the limits text.
	 */
	int selectnum = 0;
	Button buyBt;
	Button clearBt;
	String kaicode;
	TextView timeTx;
	Date chstart;
	Date chend;
	Timer timer;
	int time;
	/**
	 * Shows toasts (what 0) and ticks the countdown label (what 1000) on the UI thread.
	 */
	public Handler handler = new DtCountdownHandler(this);

	/**
	 * Tab layouts and their views in tab order, so layout1 and view1 sit at index 0.
	 */
	List<LinearLayout> listLayout = new ArrayList<LinearLayout>();
	List<View> listView = new ArrayList<View>();
	/**
	 * True only when the last calculation gave at least one bet; calculateResult, updateBetCount
	 * and clearSelection all write it.
	 */
	boolean ok = false;
	/**
	 * Lottery type code of the active tab, starting at 102 for tab 0; switchType rewrites it.
	 */
	int type = 102;

	/**
	 * Reads the current period and its closing time for the countdown.
	 */
	private ResponseCallback dataCallback = new DtLotteryInfoCallback(this);
	TextView totalNumText;
	TextView totalMoneyText;
	TextView desc;
	TextView tuodesc;

	@Override
	public void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		inflateContentLayout(R.layout.five_eleven_dt_layout);
		llAll = (LinearLayout) findViewById(R.id.layout);
		layout1 = (LinearLayout) findViewById(R.id.layout1);
		layout2 = (LinearLayout) findViewById(R.id.layout2);
		layout3 = (LinearLayout) findViewById(R.id.layout3);
		layout4 = (LinearLayout) findViewById(R.id.layout4);
		layout5 = (LinearLayout) findViewById(R.id.layout5);
		layout6 = (LinearLayout) findViewById(R.id.layout6);
		layout7 = (LinearLayout) findViewById(R.id.layout7);
		layout8 = (LinearLayout) findViewById(R.id.layout8);
		layout9 = (LinearLayout) findViewById(R.id.layout9);
		view1 = (View) findViewById(R.id.view1);
		view2 = (View) findViewById(R.id.view2);
		view3 = (View) findViewById(R.id.view3);
		view4 = (View) findViewById(R.id.view4);
		view5 = (View) findViewById(R.id.view5);
		view6 = (View) findViewById(R.id.view6);
		view7 = (View) findViewById(R.id.view7);
		view8 = (View) findViewById(R.id.view8);
		view9 = (View) findViewById(R.id.view9);
		listView.add(view1);
		listView.add(view2);
		listView.add(view3);
		listView.add(view4);
		listView.add(view5);
		listView.add(view6);
		listView.add(view7);
		listView.add(view8);
		listView.add(view9);
		listLayout.add(layout1);
		listLayout.add(layout2);
		listLayout.add(layout3);
		listLayout.add(layout4);
		listLayout.add(layout5);
		listLayout.add(layout6);
		listLayout.add(layout7);
		listLayout.add(layout8);
		listLayout.add(layout9);
		onegv = (MyGridView) findViewById(R.id.one_gv);
		twogv = (MyGridView) findViewById(R.id.two_gv);
		buyBt = (Button) findViewById(R.id.buy);
		clearBt = (Button) findViewById(R.id.clear);
		totalNumText = (TextView) findViewById(R.id.totalnumber);
		totalMoneyText = (TextView) findViewById(R.id.totalmoney);
		timeTx = (TextView) findViewById(R.id.time);
		desc = (TextView) findViewById(R.id.desc);
		tuodesc = (TextView) findViewById(R.id.tuodesc);
		setTitleText("胆拖11选5");
		getRightButton().setText("规则");
		clearRightButtonBackground();
		currentLayout = layout1;
		currentView = view1;
		// Tapping the title opens the standard 11-choose-5 picker.
		getTitleTextView().setOnClickListener(new OpenFiveOfElevenListener(this));
		Drawable drawable = getResources().getDrawable(
				R.drawable.icon_arrow_bottom);
		// 这一步必须要做,否则不会显示.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		getTitleTextView().setCompoundDrawables(null, null, drawable, null);
		getTitleTextView().setCompoundDrawablePadding(5);

		// Each grid gets fresh BallInfo objects, so marking 3 as a banker does not change the flag
		// of drag ball 3.
		for (int i = 0; i < 11; i++) {
			BallInfo info = new BallInfo();
			info.isSelect = false;
			info.num = i + 1;
			onelist.add(info);
		}
		for (int i = 0; i < 11; i++) {
			BallInfo info = new BallInfo();
			info.isSelect = false;
			info.num = i + 1;
			twolist.add(info);
		}
		oneBallGvAdapter = new BallGvAdapter(currentActivity, onelist, true);
		onegv.setAdapter(oneBallGvAdapter);
		// ColorDrawable(0) is fully transparent, so the grid draws no press highlight of its own.
		onegv.setSelector(new ColorDrawable(0));
		// A banker is refused once the play's banker limit is reached, and picking it clears the
		// same number in the drag grid. The selection lists and the bet count are rebuilt after
		// every toggle.
		onegv.setOnItemClickListener(new DtFirstBallClickListener(this));

		twoBallGvAdapter = new BallGvAdapter(currentActivity, twolist, true);
		twogv.setAdapter(twoBallGvAdapter);
		twogv.setSelector(new ColorDrawable(0));
		twogv.setOnItemClickListener(new DtSecondBallClickListener(this));

		// The first nine children of llAll get tab indices 0 to 8; llAll needs at least nine
		// children, or getChildAt returns null here.
		for (int i = 0; i < 9; i++) {
			llAll.getChildAt(i).setOnClickListener(new DtPeriodTabListener(this, i));
		}
		// Clearing resets the ball flags, the selection lists, ok and the totals text.
		clearBt.setOnClickListener(new DtClearClickListener(this));
		buyBt.setOnClickListener(new DtBuyClickListener(this));
		timeTx.setText("正在刷新彩票信息,请稍候...");
		// The reply goes to dataCallback, and the countdown label shows the refreshing message
		// until it arrives.
		LotteryApi.requestLotteryInfo(currentActivity, "56", dataCallback);
		timer = new Timer();
		DtCountdownTask countdownTimer = new DtCountdownTask(this);
		// Runs on the Timer's own thread, first after one second and then every second until
		// onDestroy cancels it.
		timer.schedule(countdownTimer, 1000, 1000);
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops further countdown ticks, which would otherwise keep firing against a
		// destroyed activity.
		timer.cancel();
		super.onDestroy();
	}

	/**
	 * Bets from the latest full calculation; the early return in calculateResult leaves it and the
	 * totals text unchanged.
	 */
	int betCount = 0;

	// Number of bets: combinations of the drag numbers that fill up the remaining positions
	private int calculateResult(int sum) {
		// sum is the pick size; each bet combines all chosen bankers with sum - total of the
		// chosen drags.
		int total = onesel.size();
		int count = twosel.size();
		if (total == 0 || count == 0) {
			ok = false;
			return 0;
		}
		String code = "m-n-"+sum+"--"+total;
		// a is count·(count−1)·… over sum−total factors and b is (sum−total)!, so a/b is C(count,
		// sum−total). Example: pick 4 with one banker and five drags gives a = 5·4·3 = 60 and b =
		// 6, so 10 bets and 20 in total. If the bankers already reach sum, both loops are skipped
		// and a/b is 1.
		int a = 1;
		int b = 1;
		// With fewer drags than places the product passes through 0; for example, two drags for
		// three places multiply 2·1·0, so a is 0.
		for (int i = count; i > count - (sum - total); i--) {
			a = a * i;
		}
		for (int i = 1; i <= sum - total; i++) {
			b = b * i;
		}
		code += "--"+a+"--"+b;
		betCount = a / b;
		// Too few drag numbers to fill the pick (banker + drag below it) give 0 bets, which
		// cannot be bought.
		ok = betCount > 0;
		totalNumText.setText("共" + betCount + "注");
		// Each bet costs 2.
		totalMoneyText.setText("共" + betCount*2 + "元");
		return a / b;
	}

	public final void updateBetCount() {
		onesel.clear();
		twosel.clear();
		for (int i = 0; i < onelist.size(); i++) {
			BallInfo info = onelist.get(i);
			if (info.isSelect) {
				onesel.add(info.num);
			}
		}
		for (int i = 0; i < twolist.size(); i++) {
			BallInfo info = twolist.get(i);
			if (info.isSelect) {
				twosel.add(info.num);
			}
		}
		// selectnum 0 to 6 picks selectnum+2 (2 to 8), 7 picks 2 and 8 picks 3; any other value
		// leaves ok false and the totals untouched.
		ok = false;
		if (selectnum < 7) {
			ok = true;
			calculateResult(selectnum + 2);
		} else if (selectnum == 7) {
			ok = true;
			calculateResult(2);
		} else if (selectnum == 8) {
			ok = true;
			calculateResult(3);
		}
	}

	// Whether the given area (1 = banker, otherwise drag) already holds the allowed number of balls
	public final boolean hasEnoughSelected(int type, int position) {
		// The parameter type hides the field, so the field is not changed here.
		boolean enough = false;
		// Type 8 counts like 1 and type 9 like 2; any other type is its own limit, so type 0 is
		// always enough. Example: type 3 with position 1 and three bankers set returns true.
		if (type == 8) {
			type = 1;
		}
		int limit = type == 9 ? 2 : type;
		int n;
		if (position == 1) {
			n = 0;
			for (int i = 0; i < onelist.size(); i++) {
				n = onelist.get(i).isSelect ? n + 1 : n;
			}
		} else {
			n = 0;
			for (int i = 0; i < twolist.size(); i++) {
				n = twolist.get(i).isSelect ? n + 1 : n;
			}
		}
		return n >= limit ? true : enough;
	}

	// Maps the play tab index to its lottery type code
	public final int switchType(int index) {
		// Indices 0 to 7 give 102 to 109 and index 8 gives 1010; any other index leaves the field,
		// and so the returned value, as it was.
		switch (index) {
			case 0:
				type = 102;
				break;
			case 1:
				type = 103;
				break;
			case 2:
				type = 104;
				break;
			case 3:
				type = 105;
				break;
			case 4:
				type = 106;
				break;
			case 5:
				type = 107;
				break;
			case 6:
				type = 108;
				break;
			case 7:
				type = 109;
				break;
			case 8:
				type = 1010;
				break;
			default:
				break;
		}
		return type;
	}

	public final void showSelectDesc(int index) {
		// Index 0 to 6 allows index+1 bankers, 7 states no maximum and 8 allows two; other indices
		// keep the current text.
		if (index < 7) {
			desc.setText("胆码区：至少选择1个，最多选择" + (index + 1)
					+ "个");
			tuodesc.setText("拖码区：至少选择1个，最多选择10个");
		} else if (index == 7) {
			desc.setText("胆码区：至少选择1个");
			tuodesc.setText("拖码区：至少选择1个，最多选择10个");
		} else if (index == 8) {
			desc.setText("胆码区：至少选择1个，最多选择2个");
			tuodesc.setText("拖码区：至少选择1个，最多选择10个");
		}
	}

	public final void clearSelection() {
		// Relies on both grids holding exactly 11 balls, as onCreate builds them.
		for (int i = 0; i < 11; i++) {
			onelist.get(i).isSelect = false;
			twolist.get(i).isSelect = false;

		}
		// The selection lists and ok go with the flags, so buying after a clear or a tab switch
		// cannot submit the previous numbers.
		onesel.clear();
		twosel.clear();
		ok = false;
		// Refreshing both adapters makes the grids redraw the cleared flags.
		oneBallGvAdapter.notifyDataSetChanged();
		twoBallGvAdapter.notifyDataSetChanged();
		totalNumText.setText("共0注");
		totalMoneyText.setText("共0元");
	}
}
