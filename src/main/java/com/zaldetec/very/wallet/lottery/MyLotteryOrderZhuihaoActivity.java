/*
 * Shows the detail of one chase order (追号) and turns its numbers back into a new bet. start passes
 * only the order id, as the "lotid" extra. onCreate reads it and sends it as "lotId" in a request
 * with request code 1058, whose reply goes to ZhuihaoDetailCallback. showOrderInfo fills the
 * header from order and the first entry of infos. The buy methods parse a code string into one
 * LotteryBuyItem and hand it over through MyApplication's static pendingLotteryBets,
 * lotteryPlayType and lotteryGameCode, then open a buy list screen and finish this one.
 */
package com.zaldetec.very.wallet.lottery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.adapter.MyLotteryDetailAdapter;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.entity.LotOrder;
import com.zaldetec.very.wallet.entity.LotteryBuyItem;
import com.zaldetec.very.wallet.entity.MyLotteryInfo;
import com.zaldetec.very.wallet.http.LoginRequest;
import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 追号订单详情
 */
public class MyLotteryOrderZhuihaoActivity extends BaseActivity {

	/**
	 * Only the order id travels in the intent; everything else on the page comes from the detail
	 * request in onCreate.
	 */
	public static void start(Context context, String lotid) {
		Intent i = new Intent(context, MyLotteryOrderZhuihaoActivity.class);
		i.putExtra("lotid", lotid);
		context.startActivity(i);
	}

	TextView statusView, openView, noEndView, multView, numberView, stopView;
	ImageView logoView;
	TextView gameCodeView, gameTypeView, issueView, moneyView,
			returnMoneyView;
	MyListView listView;
	MyLotteryDetailAdapter adapter;
	/**
	 * Per-issue rows of the order, given to the list adapter in onCreate; showOrderInfo and every
	 * buy method read element 0, so they need at least one row.
	 */
	List<MyLotteryInfo> infos = new ArrayList<MyLotteryInfo>();
	/**
	 * Read by showOrderInfo for stop condition, money and status; nothing in this class assigns
	 * it, so it must be set before showOrderInfo is called.
	 */
	LotOrder order;
	String lotId;
	Button buyButton, continueButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContentLayout(R.layout.mylottery_orderzhui_layout);
		logoView = (ImageView) findViewById(R.id.logo);
		gameCodeView = (TextView) findViewById(R.id.game_code);
		gameTypeView = (TextView) findViewById(R.id.game_type);
		issueView = (TextView) findViewById(R.id.qishu);
		moneyView = (TextView) findViewById(R.id.order_money);
		returnMoneyView = (TextView) findViewById(R.id.return_money);
		statusView = (TextView) findViewById(R.id.status);
		openView = (TextView) findViewById(R.id.kaijiang);
		noEndView = (TextView) findViewById(R.id.noend);
		multView = (TextView) findViewById(R.id.mult);
		numberView = (TextView) findViewById(R.id.number);
		listView = (MyListView) findViewById(R.id.listview);
		stopView = (TextView) findViewById(R.id.tingzhui);
		continueButton = (Button) findViewById(R.id.continues);
		buyButton = (Button) findViewById(R.id.buy);
		setTitleText("追号订单");
		hideRightButton();
		adapter = new MyLotteryDetailAdapter(currentActivity, infos);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ZhuihaoItemClickListener(this));
		buyButton.setOnClickListener(new ZhuihaoBuyListener(this));
		continueButton.setOnClickListener(new ZhuihaoPlayListener(this));
		// String concatenation on the next lines turns a missing extra into the text "null" rather
		// than failing.
		lotId = getIntent().getStringExtra("lotid");
		params = new HashMap<String, String>();
		params.put("lotId", lotId + "");
		// The request is sent last, after every view and the adapter exist, so the reply has
		// something to fill.
		LoginRequest
				.request(currentActivity,
						"http://api.example/app/lottery/get-user-lot-detail/",
						callback, 1058, params, true);
	}

	/**
	 * Field initializers run before onCreate, so callback and handler already exist when the
	 * request is sent.
	 */
	private ResponseCallback callback = new ZhuihaoDetailCallback(this);
	Handler handler = new ZhuihaoOrderHandler(this);

	/** 用订单和第一期的信息填充页面 */
	static void showOrderInfo(MyLotteryOrderZhuihaoActivity activity) {
		// stop_condition is a numeric string: 0 keeps chasing after a win, 1 stops after a win, 2
		// stops once in profit; other numbers leave the view unchanged and a non-numeric value
		// throws NumberFormatException.
		switch (Integer.valueOf(activity.order.stop_condition)) {
		case 0:
			activity.stopView.setText("中奖后不停止");
			break;
		case 1:
			activity.stopView.setText("中奖后停止");
			break;
		case 2:
			activity.stopView.setText("盈利后停止");
			break;
		default:
			break;
		}
		activity.moneyView.setText(String.valueOf(activity.order.money) + "元");
		// Status codes 0 to 10 each map to a label; any other number keeps the previous text.
		switch (Integer.valueOf(activity.order.status)) {
		case 0:
			activity.statusView.setText("未支付");
			break;
		case 1:
			activity.statusView.setText("未开奖");
			break;
		case 2:
			activity.statusView.setText("已中奖");
			break;
		case 3:
			activity.statusView.setText("已到账");
			break;
		case 4:
			activity.statusView.setText("未中奖");
			break;
		case 5:
			activity.statusView.setText("删除");
			break;
		case 6:
			activity.statusView.setText("追号中");
			break;
		case 7:
			activity.statusView.setText("追号完成");
			break;
		case 8:
			activity.statusView.setText("已返奖");
			break;
		case 9:
			activity.statusView.setText("返奖时间奖金未到账");
			break;
		case 10:
			activity.statusView.setText("未支付，已过期");
			break;
		default:
			break;
		}
		// The row count and the issue count both come from infos.size(), e.g. 5 rows give "5条" and
		// "追号共5期".
		activity.numberView.setText(String.valueOf(activity.infos.size()) + "条");
		// An empty infos list throws IndexOutOfBoundsException here.
		MyLotteryInfo info = (MyLotteryInfo) activity.infos.get(0);
		// The remaining-issues label is always set to "0期"; it is not computed from the rows.
		activity.noEndView.setText("0期");
		activity.issueView.setText("追号共" + activity.infos.size() + "期");
		activity.returnMoneyView.setText(String.valueOf(info.return_money) + "元");
		// The raw code is shown first; only 1, 50 and 56 are replaced by a game name and logo,
		// others keep the number and the layout's logo.
		activity.gameCodeView.setText(info.game_code);
		switch (Integer.valueOf(info.game_code)) {
		case 1:
			activity.gameCodeView.setText("双色球");
			activity.logoView.setImageResource(R.drawable.shuangseqiu);
			break;
		case 50:
			activity.gameCodeView.setText("大乐透");
			activity.logoView.setImageResource(R.drawable.daletou);
			break;
		case 56:
			activity.gameCodeView.setText("十一选五");
			activity.logoView.setImageResource(R.drawable.elevenfive);
			break;
		default:
			break;
		}
		Integer.valueOf(info.game_type).intValue();
	}

	/**
	 * Rebuilds a game-56 ticket and opens LotteryBuyListActivity. The format depends on game_type:
	 * 11 is two space-separated groups joined by "-", 12 is three such groups, any other type one
	 * group; e.g. type 12 with "1 2-3-4 5" gives redballs [1,2], redtwoballs [3], otherballs
	 * [4,5]. Every token must parse as an integer, so a doubled space or a missing group throws.
	 */
	@SuppressWarnings("unchecked")
	public final void buyNumbers(String codes, int game_type) {
		List buyList;
		// All three lists are created whatever the type, so none of them is null on the item.
		LotteryBuyItem buyInfo = new LotteryBuyItem();
		buyInfo.redballs = new ArrayList<Integer>();
		buyInfo.redtwoballs =new ArrayList<Integer>();
		buyInfo.otherballs=new ArrayList<Integer>();
		if (game_type == 11) {
			String[] strs = codes.split("-");
			String[] str1 = strs[0].split(" ");
			String[] str2 = strs[1].split(" ");
			for (int i = 0; i < str1.length; i++) {
				buyInfo.redballs.add(Integer.valueOf(str1[i]));
			}
			for (int i = 0; i < str2.length; i++) {
				buyInfo.redtwoballs.add(Integer.valueOf(str2[i]));
			}
		} else if (game_type == 12) {
			String[] strs = codes.split("-");
			String[] str1 = strs[0].split(" ");
			String[] str2 = strs[1].split(" ");
			String[] str3 = strs[2].split(" ");
			for (int i = 0; i < str1.length; i++) {
				buyInfo.redballs.add(Integer.valueOf(str1[i]));
			}
			for (int i = 0; i < str2.length; i++) {
				buyInfo.redtwoballs.add(Integer.valueOf(str2[i]));
			}
			for (int i = 0; i < str3.length; i++) {
				buyInfo.otherballs.add(Integer.valueOf(str3[i]));
			}
		} else {
			String[] str1 = codes.split(" ");
			for (int i = 0; i < str1.length; i++) {
				buyInfo.redballs.add(Integer.valueOf(str1[i]));
			}
		}
		buyInfo.game_code = 56;
		buyInfo.game_type = game_type;
		buyInfo.GameFlag = "DS";
		// The note count is worked back from the first row: integer part of money, divided by 2
		// per note, then by the multiple; e.g. money "12.00" and mult "2" give 12 / 2 / 2 = 3. A
		// mult of "0" throws ArithmeticException.
		int money = Integer.parseInt(((MyLotteryInfo) (infos.get(0))).money
				.split("\\.")[0]);
		int mult = Integer.parseInt(((MyLotteryInfo) (infos.get(0))).mult);
		buyInfo.zhushu = money / 2 / mult;
		buyList = new ArrayList<LotteryBuyItem>();
		buyList.add(buyInfo);
		// The hand-off uses these static fields, not intent extras; finish() then takes this
		// screen off the back stack.
		MyApplication.pendingLotteryBets = buyList;
		MyApplication.lotteryPlayType = game_type;
		MyApplication.lotteryGameCode = 56;
		Intent intent = new Intent();
		intent.setClass(currentActivity, LotteryBuyListActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * Rebuilds a game-56 dan-tuo ticket: the part before "$" goes to redballs and the part after
	 * to redtwoballs, e.g. "01 02$03 04 05" gives [1,2] and [3,4,5]. Without a "$", split yields
	 * one element and strs[1] throws ArrayIndexOutOfBoundsException.
	 */
	@SuppressWarnings("unchecked")
	public final void buyDantuo(String codes, int game_type) {
		List buyList;
		String[] strs = codes.split("\\$");
		String[] str1 = strs[0].split(" ");
		String[] str2 = strs[1].split(" ");
		buyList = new ArrayList<LotteryBuyItem>();
		LotteryBuyItem buyInfo = new LotteryBuyItem();
		buyInfo.redballs = new ArrayList<Integer>();
		buyInfo.redtwoballs = new ArrayList<Integer>();
		for (int i = 0; i < str1.length; i++) {
			buyInfo.redballs.add(Integer.valueOf(str1[i]));
		}
		for (int i = 0; i < str2.length; i++) {
			buyInfo.redtwoballs.add(Integer.valueOf(str2[i]));
		}
		buyInfo.game_code = 56;
		buyInfo.game_type = game_type;
		buyInfo.GameFlag = "DT";
		// Same note count as buyNumbers: integer money of the first row, divided by 2, then by
		// mult.
		int money = Integer.parseInt(((MyLotteryInfo) (infos.get(0))).money
				.split("\\.")[0]);
		int mult = Integer.parseInt(((MyLotteryInfo) (infos.get(0))).mult);
		buyInfo.zhushu = money / 2 / mult;
		buyList.add(buyInfo);
		MyApplication.pendingLotteryBets = buyList;
		MyApplication.lotteryPlayType = game_type;
		MyApplication.lotteryGameCode = 56;
		Intent intent = new Intent();
		intent.setClass(currentActivity, LotteryBuyListActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * Rebuilds a 双色球 ticket from "reds-blues", e.g. "3 8 12 19 25 31-7" gives six reds and one
	 * blue. CombinationUtil.combinationSix gets the two ball counts, and the flag is DS only for
	 * at most six reds and one blue, otherwise FS, the same rule ShSQActivity.onResume uses.
	 */
	@SuppressWarnings("unchecked")
	public final void buySsq(String codes) {
		List buyList;
		String[] strs = codes.split("-");
		String[] str1 = strs[0].split(" ");
		String[] str2 = strs[1].split(" ");
		buyList = new ArrayList<LotteryBuyItem>();
		LotteryBuyItem buyInfo = new LotteryBuyItem();
		buyInfo.redballs = new ArrayList<Integer>();
		buyInfo.blueballs = new ArrayList<Integer>();
		for (int i = 0; i < str1.length; i++) {
			String s1 = "numList-" + str1[i];
			buyInfo.redballs.add(Integer.valueOf(str1[i]));
		}
		for (int i = 0; i < str2.length; i++) {
			String s1 = "numList-" + str2[i];
			buyInfo.blueballs.add(Integer.valueOf(str2[i]));
		}
		buyInfo.game_code = 1;
		buyInfo.game_type = 1;
		buyInfo.zhushu = CombinationUtil.combinationSix(
				buyInfo.redballs.size(), buyInfo.blueballs.size());
		if (buyInfo.redballs.size() <= 6 && buyInfo.blueballs.size() <= 1) {
			buyInfo.GameFlag = "DS";
		} else {
			buyInfo.GameFlag = "FS";
		}
		buyList.add(buyInfo);
		MyApplication.pendingLotteryBets = buyList;
		MyApplication.lotteryPlayType = 1;
		MyApplication.lotteryGameCode = 1;
		Intent intent = new Intent();
		intent.setClass(currentActivity, LotteryBuyListActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * Reads "dan$tuo-blues", e.g. "1 2$3 4 5 6 7-9" fills redballs [1,2], redtwoballs [3,4,5,6,7]
	 * and blueballs [9]. game_type 2 with flag DT is the same pair ShSQActivity builds for
	 * selectMode 1; combinationMixedThree gets the three group sizes.
	 */
	@SuppressWarnings("unchecked")
	public final void buySsqDantuo(String codes) {
		List buyList;
		String[] strs = codes.split("-");
		String[] str0 = strs[0].split("\\$");
		String[] str1 = str0[0].split(" ");
		String[] str2 = str0[1].split(" ");
		String[] str3 = strs[1].split(" ");
		buyList = new ArrayList<LotteryBuyItem>();
		LotteryBuyItem buyInfo = new LotteryBuyItem();
		buyInfo.redballs = new ArrayList<Integer>();
		buyInfo.redtwoballs = new ArrayList<Integer>();
		buyInfo.blueballs = new ArrayList<Integer>();
		for (int i = 0; i < str1.length; i++) {
			buyInfo.redballs.add(Integer.valueOf(str1[i]));
		}
		for (int i = 0; i < str2.length; i++) {
			buyInfo.redtwoballs.add(Integer.valueOf(str2[i]));
		}
		for (int i = 0; i < str3.length; i++) {
			buyInfo.blueballs.add(Integer.valueOf(str3[i]));
		}
		buyInfo.game_code = 1;
		buyInfo.game_type = 2;
		buyInfo.zhushu = CombinationUtil.combinationMixedThree(
				str1.length, str2.length,
				str3.length);
		buyInfo.GameFlag = "DT";
		buyList.add(buyInfo);
		MyApplication.pendingLotteryBets = buyList;
		MyApplication.lotteryPlayType = 2;
		MyApplication.lotteryGameCode = 1;
		Intent intent = new Intent();
		intent.setClass(currentActivity, LotteryBuyListActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * Rebuilds a 大乐透 ticket from "front-back" and opens DaLeTouListActivity instead of the generic
	 * buy list; the note count comes from combinationFive on the two group sizes.
	 */
	@SuppressWarnings("unchecked")
	public final void buyDaLeTou(String codes) {
		List buyList;
		String[] strs = codes.split("-");
		String[] str1 = strs[0].split(" ");
		String[] str2 = strs[1].split(" ");
		buyList = new ArrayList<LotteryBuyItem>();
		LotteryBuyItem buyInfo = new LotteryBuyItem();
		buyInfo.redballs = new ArrayList<Integer>();
		buyInfo.blueballs = new ArrayList<Integer>();
		for (int i = 0; i < str1.length; i++) {
			buyInfo.redballs.add(Integer.valueOf(str1[i]));
		}
		for (int i = 0; i < str2.length; i++) {
			buyInfo.blueballs.add(Integer.valueOf(str2[i]));
		}
		buyInfo.zhushu = CombinationUtil.combinationFive(str1.length,
				str2.length);
		// One 5+2 note is "DS"; more reds or blues is "FS".
		if (buyInfo.redballs.size() <= 5 && buyInfo.blueballs.size() <= 2) {
			buyInfo.GameFlag = "DS";
		} else {
			buyInfo.GameFlag = "FS";
		}
		buyList.add(buyInfo);
		MyApplication.lotteryGameCode = 50;
		MyApplication.lotteryPlayType = 1;
		MyApplication.lotteryGameCode = 50;
		MyApplication.pendingLotteryBets = buyList;
		Intent intent = new Intent();
		intent.setClass(currentActivity, DaLeTouListActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * Both halves are dan-tuo: "frontDan$frontTuo-backDan$backTuo", e.g. "1 2$3 4 5-6$7 8" fills
	 * redballs [1,2], redtwoballs [3,4,5], blueballs [6] and bluetwoballs [7,8]. Each half needs
	 * its own "$", or indexing [1] throws ArrayIndexOutOfBoundsException. combinationMixedFour
	 * gets the four group sizes.
	 */
	@SuppressWarnings("unchecked")
	public final void buyDaLeTouDantuo(String codes) {
		List buyList;
		String[] strs = codes.split("-");
		String[] str0 = strs[0].split("\\$");
		String[] str1 = str0[0].split(" ");
		String[] str2 = str0[1].split(" ");
		String[] str3 = strs[1].split("\\$");
		String[] str4 = str3[0].split(" ");
		String[] str5 = str3[1].split(" ");
		buyList = new ArrayList<LotteryBuyItem>();
		LotteryBuyItem buyInfo = new LotteryBuyItem();
		buyInfo.redballs = new ArrayList<Integer>();
		buyInfo.redtwoballs = new ArrayList<Integer>();
		buyInfo.blueballs = new ArrayList<Integer>();
		buyInfo.bluetwoballs = new ArrayList<Integer>();
		for (int i = 0; i < str1.length; i++) {
			buyInfo.redballs.add(Integer.valueOf(str1[i]));
		}
		for (int i = 0; i < str2.length; i++) {
			buyInfo.redtwoballs.add(Integer.valueOf(str2[i]));
		}
		for (int i = 0; i < str4.length; i++) {
			buyInfo.blueballs.add(Integer.valueOf(str4[i]));
		}
		for (int i = 0; i < str5.length; i++) {
			buyInfo.bluetwoballs.add(Integer.valueOf(str5[i]));
		}
		buyInfo.zhushu = CombinationUtil.combinationMixedFour(str1.length,
				str2.length, str4.length, str5.length);
		buyInfo.GameFlag = "DT";
		buyList.add(buyInfo);
		MyApplication.lotteryGameCode = 50;
		MyApplication.lotteryPlayType = 2;
		MyApplication.pendingLotteryBets = buyList;
		Intent i = new Intent();
		i.setClass(currentActivity, DaLeTouListActivity.class);
		startActivity(i);
		finish();
	}
}
