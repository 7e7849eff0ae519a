/*
 * Collects 双色球 tickets and prices the order. Picks arrive through MyApplication's static selection
 * lists: onResume turns them into a LotteryBuyItem in items and calls updateTotal to recount notes
 * and price. It clears items when the pick mode switches between ordinary (gameType 1) and dan-tuo
 * (gameType 2). buildBetInfo packs items, the multiple, the issue count and the stop flag into a
 * BetInfo, whose code_list is a JSON array built by buildCodeList and encodeCodes. Buttons, text
 * fields and the handler are served by separate listener, watcher and callback classes, each given
 * this activity.
 */
package com.zaldetec.very.wallet.lottery;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.adapter.ShSQAdapter;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.entity.BetInfo;
import com.zaldetec.very.wallet.entity.LotteryBuyItem;
import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.util.PennyPrefs;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 双色球选号
 */

public class ShSQActivity extends BaseActivity {

	Button selfSelectButton, clearButton, nextButton, payButton;
	TextView totalView;
	EditText multipleEdit, issueEdit;
	ListView listView;
	ImageView zhuihaoIcon;
	LinearLayout zhuihaoLayout;

	List redItems = new ArrayList();
	/**
	 * Tickets shown by the adapter and encoded by buildCodeList; each entry is a LotteryBuyItem
	 * with GameFlag set.
	 */
	List items = new ArrayList();
	List extraItems = new ArrayList();
	List blueItems = new ArrayList();
	/**
	 * 1 for ordinary picks, 2 for dan-tuo; onResume keeps items to one kind at a time.
	 */
	int gameType = 1;
	String blueCodes;
	ShSQAdapter adapter;
	String redCodes;
	String extraCodes;
	/**
	 * Total notes after the issue and multiple factors, not the plain sum of the items.
	 */
	int betCount = 0;
	boolean loggedIn = false;
	int pendingCount = 1;
	/**
	 * Issue count and multiple; both multiply the total in updateTotal and are copied into the
	 * BetInfo.
	 */
	int issueNum = 1;
	int count = 0;
	int flag = 0;
	int amount = 1;
	int stopAfterBonus = 0;

	public Handler handler = new ShSQResultHandler(this);

	/**
	 * Builds the JSON array by hand, one object per item in list order, joined by commas; e.g. one
	 * DS item gives [{"GameType":"DS","IsDan":"0","AnteCode":"3 8 12 19 25 31-7"}]. A null
	 * GameFlag throws NullPointerException, and a JSONException is only printed while the partly
	 * filled object is still appended.
	 */
	private String buildCodeList() {
		StringBuffer s1 = new StringBuffer();
		JSONObject object;
		String code;
		s1.append("[");
		for (int i = 0; i < items.size(); i++) {
			LotteryBuyItem buyItem = (LotteryBuyItem) (items.get(i));
			object = new JSONObject();
			code = new String();
			try {
				if (buyItem.GameFlag.equals("DS")) {
					object.put("GameType", "DS");
					object.put("IsDan", "0");
					code = encodeCodes(1, buyItem);
					object.put("AnteCode", code);
				} else if (buyItem.GameFlag.equals("FS")) {
					object.put("GameType", "FS");
					object.put("IsDan", "0");
					code = encodeCodes(2, buyItem);
					object.put("AnteCode", code);
				} else {
					object.put("GameType", "DT");
					object.put("IsDan", "1");
					code = encodeCodes(3, buyItem);
					object.put("AnteCode", code);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			s1.append(object.toString());
			if (i != items.size() - 1) {
				s1.append(",");
			}
		}
		s1.append("]");
		return s1.toString();
	}

	/**
	 * Types 1 and 2 give "reds-blues" and type 3 gives "dan$tuo-blues", numbers in list order and
	 * not zero-padded; e.g. reds [1,5], redtwoballs [9,12] and blue [7] with type 3 give "1 5$9
	 * 12-7". Any other type returns an empty string.
	 */
	private static String encodeCodes(int type, LotteryBuyItem buyItem) {
		StringBuffer s = new StringBuffer();
		String s1;
		switch (type) {
		case 1:
			for (int i = 0; i < buyItem.redballs.size(); i++) {
				int red = (Integer) buyItem.redballs.get(i);
				s.append(red + "");
				if (i != buyItem.redballs.size() - 1) {
					s.append(" ");
				}
			}
			s.append("-");
			for (int i = 0; i < buyItem.blueballs.size(); i++) {
				int blue = (Integer) buyItem.blueballs.get(i);
				s.append(blue + "");
				if (i != buyItem.blueballs.size() - 1) {
					s.append(" ");
				}
			}
			s1 = "codes-" + s.toString() + "--" + s.toString();
			break;
		case 2:
			for (int i = 0; i < buyItem.redballs.size(); i++) {
				int red = (Integer) buyItem.redballs.get(i);
				s.append(red + "");
				if (i != buyItem.redballs.size() - 1) {
					s.append(" ");
				}
			}
			s.append("-");
			for (int i = 0; i < buyItem.blueballs.size(); i++) {
				int blue = (Integer) buyItem.blueballs.get(i);
				s.append(blue + "");
				if (i != buyItem.blueballs.size() - 1) {
					s.append(" ");
				}
			}
			s1 = "codes-" + s.toString() + "--" + s.toString();
			break;
		case 3:
			for (int i = 0; i < buyItem.redballs.size(); i++) {
				int red = (Integer) buyItem.redballs.get(i);
				s.append(red + "");
				if (i != buyItem.redballs.size() - 1) {
					s.append(" ");
				}
			}
			s.append("$");
			for (int i = 0; i < buyItem.redtwoballs.size(); i++) {
				int redTwo = (Integer) buyItem.redtwoballs.get(i);
				s.append(redTwo + "");
				if (i != buyItem.redtwoballs.size() - 1) {
					s.append(" ");
				}
			}
			s.append("-");
			for (int i = 0; i < buyItem.blueballs.size(); i++) {
				int blue = (Integer) buyItem.blueballs.get(i);
				s.append(blue + "");
				if (i != buyItem.blueballs.size() - 1) {
					s.append(" ");
				}
			}
			s1 = "codes-" + s.toString() + "--" + s.toString();
			break;
		}
		return s.toString();
	}

	ResponseCallback callback = new ShSQOrderCallback(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContentLayout(R.layout.fucai3d_layout);
		// Pan instead of resize, so the keyboard for the multiple and issue fields does not shrink
		// the list.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

		listView = (ListView) findViewById(R.id.cai_lv);
		selfSelectButton = (Button) findViewById(R.id.select_self);
		totalView = (TextView) findViewById(R.id.total);
		clearButton = (Button) findViewById(R.id.clear_btn);
		nextButton = (Button) findViewById(R.id.jixuan_btn);
		payButton = (Button) findViewById(R.id.pay);
		multipleEdit = (EditText) findViewById(R.id.beishu);
		issueEdit = (EditText) findViewById(R.id.qishu);
		zhuihaoIcon = (ImageView) findViewById(R.id.zhuihao);
		zhuihaoLayout = (LinearLayout) findViewById(R.id.zhuihaolayout);
		setTitleText("双色球");
		getRightButton().setText("规则");
		clearRightButtonBackground();
		// The adapter gets the same items list, so changes made here show after
		// notifyDataSetChanged in updateTotal.
		adapter = new ShSQAdapter(currentActivity, items, handler);
		listView.setAdapter(adapter);
		// The chase options start hidden.
		zhuihaoLayout.setVisibility(View.GONE);
		selfSelectButton.setOnClickListener(new ShSQTypeClickListener(this));
		clearButton.setOnClickListener(new ShSQClearListener(this));
		nextButton.setOnClickListener(new ShSQRandomPickListener(this));
		payButton.setOnClickListener(new ShSQSubmitListener(this));
		issueEdit.addTextChangedListener(new ShSQMultipleWatcher(this));
		multipleEdit.addTextChangedListener(new ShSQAmountWatcher(this));
		zhuihaoIcon.setOnClickListener(new ShSQFollowToggleListener(this));
	}

	/**
	 * betNumber takes betCount, which already includes the issue and multiple factors from the
	 * last updateTotal, so updateTotal must run after any change for the submitted count to match.
	 */
	public final BetInfo buildBetInfo() {
		BetInfo info = new BetInfo();
		info.game_code = 1;
		info.game_type = gameType;
		info.amount = amount;
		info.betNumber = betCount;
		info.issuse_num = issueNum;
		info.stop_after_bonus = stopAfterBonus + "";
		info.code_list = buildCodeList();
		String s = "info.code_list" + "-" + info.code_list;
		return info;
	}

	/**
	 * Refreshes the list, then recounts from scratch on each call, so repeated calls never add up.
	 */
	public final void updateTotal() {
		(adapter).notifyDataSetChanged();
		betCount = 0;
		for (int i = 0; i < (items).size(); i++) {
			int zhushu = ((LotteryBuyItem) items.get(i)).zhushu;
			betCount += zhushu;
		}

		// E.g. items with 3 and 4 notes, issueNum 2 and amount 5 give 7 × 2 × 5 = 70 notes and
		// 140元 at 2 per note.
		betCount = betCount * issueNum * amount;

		totalView.setText("共" + betCount + "注  " + betCount * 2 + "元");
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onResume() {
		super.onResume();
		LotteryBuyItem buyInfo = new LotteryBuyItem();
		// A non-empty blue selection means the picker returned a ticket, and selectMode says which
		// kind; switching kind clears earlier items.
		if (MyApplication.selectedBlueBalls.size() > 0 && MyApplication.selectMode == 0) {
			if (gameType != 1) {
				items.clear();
			}
			gameType = 1;

			buyInfo.redballs = new ArrayList<Integer>();
			buyInfo.blueballs = new ArrayList<Integer>();
			buyInfo.redballs.addAll(MyApplication.selectedRedBalls);
			buyInfo.blueballs.addAll(MyApplication.selectedBlueBalls);
			// Clearing the shared lists after copying keeps the same pick from being added again
			// on the next resume.
			MyApplication.selectedRedBalls.clear();
			MyApplication.selectedBlueBalls.clear();
			// The note count is taken as the picker computed it, not recomputed here.
			buyInfo.zhushu = MyApplication.selectedZhushu;

			// Same DS/FS rule as MyLotteryOrderZhuihaoActivity.buySsq: at most six reds and one
			// blue is DS.
			if (buyInfo.redballs.size() <= 6 && buyInfo.blueballs.size() <= 1) {
				buyInfo.GameFlag = "DS";
			} else {
				buyInfo.GameFlag = "FS";
			}
			items.add(buyInfo);
			updateTotal();
		} else if (MyApplication.selectedBlueBalls.size() > 0 && MyApplication.selectMode == 1) {
			if (gameType != 2) {
				items.clear();
			}
			gameType = 2;

			buyInfo.redballs = new ArrayList<Integer>();
			buyInfo.redtwoballs = new ArrayList<Integer>();
			buyInfo.blueballs = new ArrayList<Integer>();

			buyInfo.redballs.addAll(MyApplication.selectedDanBalls);
			buyInfo.redtwoballs.addAll(MyApplication.selectedTuoBalls);
			buyInfo.blueballs.addAll(MyApplication.selectedBlueBalls);
			MyApplication.selectedDanBalls.clear();
			MyApplication.selectedTuoBalls.clear();
			MyApplication.selectedBlueBalls.clear();
			buyInfo.zhushu = MyApplication.selectedZhushu;

			// Dan-tuo items are always DT, whatever the counts.
			buyInfo.GameFlag = "DT";
			items.add(buyInfo);
			updateTotal();
		}

		// Login state is read again on every resume, so a login made on another screen is seen on
		// return.
		loggedIn = PennyPrefs.getBoolean(currentActivity, "user_islogin", Boolean.valueOf(false));
	}
}
