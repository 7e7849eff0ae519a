/*
 * Shows the details of one lottery purchase and lets the user buy the same numbers again. The data
 * comes from one of two places: a server request keyed by the lot id in the intent, or, when that
 * id is "-1", the order and entry already held in static MyApplication fields. The views are
 * filled from order and the first element of lotteryInfos, and numeric status, game and play codes
 * are turned into Chinese labels. Each submit method parses a number string into one
 * LotteryBuyItem and stores it with its game code and play type in static MyApplication fields. It
 * then opens a buy-list screen and finishes this one.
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
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.entity.LotOrder;
import com.zaldetec.very.wallet.entity.LotteryBuyItem;
import com.zaldetec.very.wallet.entity.MyLotteryInfo;
import com.zaldetec.very.wallet.http.LoginRequest;
import com.zaldetec.very.wallet.http.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyLotteryOrderActivity extends BaseActivity {
	String lotId;
	/**
	 * Entries shown for the order. Every reader here uses only element 0, and numberText shows the
	 * list size. The list must hold at least one entry before showOrderDetail or any submit method
	 * runs, or get(0) throws.
	 */
	List<MyLotteryInfo> lotteryInfos = new ArrayList<MyLotteryInfo>();
	/**
	 * Order header whose status, create_time and order_sn fill the top views. In the cached branch
	 * of onCreate this field refers to the same object as MyApplication.lotOrder.
	 */
	LotOrder order;
	ImageView logoImage;
	TextView winCodeText, orderMoneyText, codeListText, gameTypeText,
			gameCodeText, createTimeText, orderSnText, multText, statusText,
			returnMoneyText, numberText, issueText;
	Button buyButton, continueButton;
	Handler handler= new OrderDetailHandler(this);
	/**
	 * Built with a reference to this activity while fields are initialised. It is the callback
	 * handed to LoginRequest.request in onCreate.
	 */
	private ResponseCallback requestListener = new OrderDetailCallback(this);

	/**
	 * Binds every view and wires the two buttons to their listeners, then reads the "lotid" extra
	 * that start() puts in the intent. A null extra makes lotId.equals throw, so this screen must
	 * be opened with an id. Any id other than "-1" sends a network request and leaves the detail
	 * views unfilled here. "-1" fills them at once from the cached order.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.inflateContentLayout(R.layout.mylottery_order_layout);
		logoImage = (ImageView) findViewById(R.id.logo);
		gameCodeText = (TextView) findViewById(R.id.game_code);
		gameTypeText = (TextView) findViewById(R.id.game_type);
		issueText = (TextView) findViewById(R.id.qishu);
		orderMoneyText = (TextView) findViewById(R.id.order_money);
		returnMoneyText = (TextView) findViewById(R.id.return_money);
		statusText = (TextView) findViewById(R.id.status);
		winCodeText = (TextView) findViewById(R.id.kaijiang);
		codeListText = (TextView) findViewById(R.id.codelist);
		multText = (TextView) findViewById(R.id.mult);
		createTimeText = (TextView) findViewById(R.id.creattime);
		orderSnText = (TextView) findViewById(R.id.ordersn);
		numberText = (TextView) findViewById(R.id.number);
		continueButton = (Button) findViewById(R.id.continues);
		buyButton = (Button) findViewById(R.id.buy);

		this.setTitleText("彩票详情");
		this.hideRightButton();
		buyButton.setOnClickListener(new MyLotteryOrderBuyListener(this));
		continueButton.setOnClickListener(new MyLotteryOrderPlayListener(this));
		lotId = getIntent().getStringExtra("lotid");
		// Example: start(ctx, "123") sends {"lotId": "123"}, while start(ctx, "-1") skips the
		// request and uses the cached objects below.
		if (!lotId.equals("-1")) {
			String id = lotId;
			// params is not declared in this class, so it comes from the base activity. It gets a
			// fresh map before each request, so no earlier entries are sent.
			params = new HashMap<String, String>();
			params.put("lotId", "" + id);
			LoginRequest
					.request(currentActivity,
							"https://lottery-api.example/app/lottery/get-user-lot-detail/",
							requestListener, 1058, params, true);
		}else {
			// Rebuilds lotteryInfos as a one-element list holding MyApplication.lotteryInfo. Index
			// 0 is therefore the cached entry, and numberText below always reads "1条" in this
			// branch.
			order = MyApplication.lotOrder;
			lotteryInfos.clear();
			lotteryInfos.add(MyApplication.lotteryInfo);
			showToast(((MyLotteryInfo)lotteryInfos.get(0)).money+"元");
			orderMoneyText.setText(((MyLotteryInfo)lotteryInfos.get(0)).money+"元");
			// Uses the same status labels as showOrderDetail, but here the code is read from the
			// entry rather than from order. The switch has no default, so an unknown code leaves
			// statusText as the layout set it.
			switch (Integer.valueOf(((MyLotteryInfo)lotteryInfos.get(0)).status)) {
			case 0:
				statusText.setText("未支付");
				break;
			case 1:
				statusText.setText("未开奖");
				break;
			case 2:
				statusText.setText("已中奖");
				break;
			case 3:
				statusText.setText("已到账");
				break;
			case 4:
				statusText.setText("未中奖");
				break;
			case 5:
				statusText.setText("删除");
				break;
			case 6:
				statusText.setText("追号中");
				break;
			case 7:
				statusText.setText("追号完成");
				break;
			}
			createTimeText.setText(order.create_time);
			orderSnText.setText(order.order_sn);
			numberText.setText(String.valueOf(lotteryInfos.size()) + "条");
			MyLotteryInfo info = ((MyLotteryInfo) lotteryInfos.get(0));
			winCodeText.setText(info.winCode);
			codeListText.setText(info.code_list);
			multText.setText(String.valueOf(info.mult) + "倍");
			issueText.setText("第" + info.issuse_number + "期");
			returnMoneyText.setText(String.valueOf(info.return_money) + "元");
			// The raw game code is written first and replaced only when it is 1, 50 or 56. Any
			// other code keeps the raw text, and the logo keeps its layout image.
			gameCodeText.setText(info.game_code);
			int num = Integer.valueOf(info.game_code);
			switch (num) {
			case 1:
				gameCodeText.setText("双色球");
				logoImage.setImageResource(R.drawable.shuangseqiu);
				break;
			case 50:
				gameCodeText.setText("大乐透");
				logoImage.setImageResource(R.drawable.daletou);
				break;
			case 56:
				gameCodeText.setText("十一选五");
				logoImage.setImageResource(R.drawable.elevenfive);
				break;
			default:
				break;
			}
			// The raw play type is written first in the same way. showGameTypeText then overwrites
			// it only for game and play code pairs it knows.
			int gameType = Integer.valueOf(info.game_type);
			gameTypeText.setText(info.game_type);
			showGameTypeText(num, gameType);
		}
	}

	// Shows the order's status and data together with its first lottery entry
	static void showOrderDetail(MyLotteryOrderActivity activity) {
		// Both order and lotteryInfos must be set before this runs. Here status comes from order,
		// while the cached branch of onCreate reads it from the entry. Codes 0 to 7 map to labels,
		// and others leave the text unchanged.
		switch (Integer.valueOf(activity.order.status)) {
		case 0:
			activity.statusText.setText("未支付");
			break;
		case 1:
			activity.statusText.setText("未开奖");
			break;
		case 2:
			activity.statusText.setText("已中奖");
			break;
		case 3:
			activity.statusText.setText("已到账");
			break;
		case 4:
			activity.statusText.setText("未中奖");
			break;
		case 5:
			activity.statusText.setText("删除");
			break;
		case 6:
			activity.statusText.setText("追号中");
			break;
		case 7:
			activity.statusText.setText("追号完成");
			break;
		default:
			break;
		}
		activity.createTimeText.setText(activity.order.create_time);
		activity.orderSnText.setText(activity.order.order_sn);
		// The count is the number of entries held, but every field below comes from entry 0 only.
		activity.numberText.setText(String.valueOf(activity.lotteryInfos.size()) + "条");
		MyLotteryInfo info = ((MyLotteryInfo) activity.lotteryInfos.get(0));
		activity.orderMoneyText.setText(String.valueOf(info.money) + "元");
		activity.winCodeText.setText(info.winCode);
		activity.codeListText.setText(info.code_list);
		activity.multText.setText(String.valueOf(info.mult) + "倍");
		activity.issueText.setText("第" + info.issuse_number + "期");
		activity.returnMoneyText.setText(String.valueOf(info.return_money) + "元");
		activity.gameCodeText.setText(info.game_code);
		// Example: game code 50 shows the 大乐透 name and logo. Any code other than 1, 50 or 56 keeps
		// the text written from info.game_code on the line above.
		int num = Integer.valueOf(info.game_code);
		switch (num) {
		case 1:
			activity.gameCodeText.setText("双色球");
			activity.logoImage.setImageResource(R.drawable.shuangseqiu);
			break;
		case 50:
			activity.gameCodeText.setText("大乐透");
			activity.logoImage.setImageResource(R.drawable.daletou);
			break;
		case 56:
			activity.gameCodeText.setText("十一选五");
			activity.logoImage.setImageResource(R.drawable.elevenfive);
			break;
		default:
			break;
		}
		int gameType = Integer.valueOf(info.game_type);
		activity.gameTypeText.setText(info.game_type);
		activity.showGameTypeText(num, gameType);
	}

	/**
	 * Picks a label by game code first, then by play type within that game. Pairs that match no
	 * case leave gameTypeText as the caller set it, which is the raw play type. Example: num 56
	 * with gameType 105 shows "任五(胆拖)", while num 1 with gameType 3 keeps the raw value.
	 */
	private void showGameTypeText(int num, int gameType) {
		if (num == 1) {
			switch (gameType) {
			case 1:
				gameTypeText.setText("普通双色球");
				break;
			case 2:
				gameTypeText.setText("胆拖双色球");
				break;
			}
		}

		// 大乐透
		else if (num == 50) {// 大乐透
			switch (gameType) {
			case 1:
				gameTypeText.setText("普通大乐透");
				break;
			// 2/4 are the dan-tuo plays and 3/4 the 追加 ones, as the carts send them
			case 2:
				gameTypeText.setText("胆拖大乐透");
				break;
			case 3:
				gameTypeText.setText("追加大乐透");
				break;
			case 4:
				gameTypeText.setText("胆拖大乐透追加");
				break;
			}
		}

		// 11选5 （56）
		else if (num == 56) {
			// 购彩方式 1=前一 2=任选二 3=任选三 4=任选四 5=任选五 6=任选六 7=任选七 8=任选八 9=前二组选 10=前三组选
			// 11=前二直选 12=前三直选, 胆拖=102..109, 1010
			switch (gameType) {
			case 1:
				gameTypeText.setText("前1");
				break;
			case 2:
				gameTypeText.setText("任选2");
				break;
			case 3:
				gameTypeText.setText("任选3");
				break;
			case 4:
				gameTypeText.setText("任选4");
				break;
			case 5:
				gameTypeText.setText("任选5");
				break;
			case 6:
				gameTypeText.setText("任选6");
				break;
			case 7:
				gameTypeText.setText("任选7");
				break;
			case 8:
				gameTypeText.setText("任选8");
				break;
			case 9:
				gameTypeText.setText("前二组选");
				break;
			case 10:
				gameTypeText.setText("前三组选");
				break;
			case 11:
				gameTypeText.setText("前二直选");
				break;
			case 12:
				gameTypeText.setText("前三直选");
				break;
            case 102:
            	gameTypeText.setText("任二(胆拖)");
            	break;
            case 103:
            	gameTypeText.setText("任三(胆拖)");
            	break;
            case 104:
            	gameTypeText.setText("任四(胆拖)");
            	break;
            case 105:
            	gameTypeText.setText("任五(胆拖)");
            	break;
            case 106:
            	gameTypeText.setText("任六(胆拖)");
            	break;
            case 107:
            	gameTypeText.setText("任七(胆拖)");
            	break;
            case 108:
            	gameTypeText.setText("任八(胆拖)");
            	break;
            case 109:
            	gameTypeText.setText("前二组选(胆拖)");
            	break;
            case 1010:
            	gameTypeText.setText("前三组选(胆拖)");
            	break;
            default:
				break;
			}
		}
	}

	// 11选5(普通,复式,单式)
	public final void submitEleven5Order(String redStr,int type){
		// Builds an 11选5 buy item from redStr, whose layout depends on type. Type 11 expects two
		// space-separated groups joined by "-", type 12 expects three such groups, and every other
		// type expects one space-separated group. A missing group makes the array index throw. A
		// doubled space yields an empty token that Integer.valueOf rejects.
		List<LotteryBuyItem> buyList=new ArrayList<LotteryBuyItem>();
    	LotteryBuyItem lotteryBuyItem=new LotteryBuyItem();
    	lotteryBuyItem.redballs=new ArrayList<Integer>();
    	lotteryBuyItem.redtwoballs=new ArrayList<Integer>();
    	lotteryBuyItem.otherballs=new ArrayList<Integer>();
		// Example for type 11: "01 02-03 04" gives redballs [1, 2] and redtwoballs [3, 4].
		// Integer.valueOf drops the leading zeros.
		if (type==11) {
			String[] red=redStr.split("-");
			String[] redA=red[0].split(" ");
			String[] redB=red[1].split(" ");
			
			for (int i = 0; i < redA.length; i++) {
				lotteryBuyItem.redballs.add(Integer.valueOf(redA[i]));
			}
			for (int i = 0; i < redB.length; i++) {
				lotteryBuyItem.redtwoballs.add(Integer.valueOf(redB[i]));
			}
			
		} else if (type==12){
			String[] red=redStr.split("-");
			String[] redA=red[0].split(" ");
			String[] redB=red[1].split(" ");
			String[] redC=red[2].split(" ");
			
			for (int i = 0; i < redA.length; i++) {
				lotteryBuyItem.redballs.add(Integer.valueOf(redA[i]));
			}
			for (int i = 0; i < redB.length; i++) {
				lotteryBuyItem.redtwoballs.add(Integer.valueOf(redB[i]));
			}
			for (int i = 0; i < redC.length; i++) {
				lotteryBuyItem.otherballs.add(Integer.valueOf(redC[i]));
			}
			
		}else {
			String[] red=redStr.split(" ");
			for (int i = 0; i < red.length; i++) {
				lotteryBuyItem.redballs.add(Integer.valueOf(red[i]));
			}
		}
		
		lotteryBuyItem.game_code=56;
		lotteryBuyItem.game_type=type;
		// All three layouts get the "DS" flag here, however many numbers were parsed.
		lotteryBuyItem.GameFlag="DS";
		// The bet count comes from the order's money and multiple. The text before the first "."
		// is the whole amount, which is divided by 2 and then by the multiple using integer
		// division. Example: money "12.00" and mult "2" give 12 / 2 / 2 = 3. A multiple of "0"
		// throws ArithmeticException.
		int money = Integer.parseInt(((MyLotteryInfo) lotteryInfos.get(0)).money.split("\\.")[0]);
		int mult=Integer.parseInt(((MyLotteryInfo) lotteryInfos.get(0)).mult);
		lotteryBuyItem.zhushu=money/2/mult;
		buyList.add(lotteryBuyItem);
		
		// The intent carries no extras, so the bet, play type and game code travel only in these
		// static fields, which are set before the activity starts. finish() then removes this
		// screen, so going back skips it.
		MyApplication.pendingLotteryBets=buyList;
		MyApplication.lotteryPlayType=type;
		MyApplication.lotteryGameCode = 56;
		Intent intent=new Intent();
		intent.setClass(currentActivity, LotteryBuyListActivity.class);
		startActivity(intent);
		finish();
	}
	
	// 十一选五胆拖
	public final void submitEleven5DanTuoOrder(String redStr, int type) {
		// Splits on "$", escaped because split takes a regular expression in which a bare $ is an
		// anchor. Example: "01 02$03 04 05" gives redballs [1, 2] from the part before "$" and
		// redtwoballs [3, 4, 5] from the part after it. Unlike the plain path, this one does not
		// create otherballs.
		String[] reds = redStr.split("\\$");
		String[] redA = reds[0].split(" ");
		String[] redB = reds[1].split(" ");

		List<LotteryBuyItem> buyList = new ArrayList<LotteryBuyItem>();
		LotteryBuyItem lotteryBuyItem = new LotteryBuyItem();
		lotteryBuyItem.redballs = new ArrayList<Integer>();
		lotteryBuyItem.redtwoballs = new ArrayList<Integer>();

		for (int i = 0; i < redA.length; i++) {
			lotteryBuyItem.redballs.add(Integer.valueOf(redA[i]));
		}
		for (int i = 0; i < redB.length; i++) {
			lotteryBuyItem.redtwoballs.add(Integer.valueOf(redB[i]));
		}

		lotteryBuyItem.game_code = 56;
		lotteryBuyItem.game_type = type;
		lotteryBuyItem.GameFlag = "DT";
		// Same money-based bet count as submitEleven5Order, so the same multiple and format rules
		// apply.
		int money = Integer.parseInt(((MyLotteryInfo) lotteryInfos.get(0)).money.split("\\.")[0]);
		int mult = Integer.parseInt(((MyLotteryInfo) lotteryInfos.get(0)).mult);
		lotteryBuyItem.zhushu = money / 2 / mult;
		buyList.add(lotteryBuyItem);

		MyApplication.pendingLotteryBets = buyList;
		MyApplication.lotteryPlayType = type;
		MyApplication.lotteryGameCode = 56;
		Intent intent = new Intent();
		intent.setClass(currentActivity, LotteryBuyListActivity.class);
		startActivity(intent);
		finish();
	}
	
	// 大乐透 (普通，复式，单式)
	public final void submitDaLeTouOrder(String numList) {
		// Expects two zones joined by "-", each space-separated. Example: "01 02 03 04 05 06-07
		// 08" gives six redballs and two blueballs. The bet count comes from CombinationUtil using
		// only the two zone sizes, not the money field.
		String[] list = numList.split("-");
		String[] winNumList1 = list[0].split(" ");
		String[] winNumList2 = list[1].split(" ");

		List<LotteryBuyItem> buyList = new ArrayList<LotteryBuyItem>();

		LotteryBuyItem lotteryBuyItem = new LotteryBuyItem();
		lotteryBuyItem.redballs = new ArrayList<Integer>();
		lotteryBuyItem.blueballs = new ArrayList<Integer>();
		
		for (int i = 0; i < winNumList1.length; i++) {
			lotteryBuyItem.redballs.add(Integer.valueOf(winNumList1[i]));
		}
		for (int i = 0; i < winNumList2.length; i++) {
			lotteryBuyItem.blueballs.add(Integer.valueOf(winNumList2[i]));
		}
		lotteryBuyItem.zhushu=CombinationUtil.combinationFive(winNumList1.length, winNumList2.length);
		// A single ticket has at most 5 numbers in the first zone and 2 in the second and is
		// flagged "DS". Anything larger is a multiple ticket, "FS". For example, 6 reds + 2 blues
		// is FS.
		if (lotteryBuyItem.redballs.size()<=5&&lotteryBuyItem.blueballs.size()<=2) {
			lotteryBuyItem.GameFlag = "DS";
		}else {
			lotteryBuyItem.GameFlag = "FS";
		}
		buyList.add(lotteryBuyItem);
		
		// Sets game code 50 and play type 1, and opens DaLeTouListActivity instead of the generic
		// buy list.
		MyApplication.lotteryGameCode = 50;
		MyApplication.lotteryPlayType=1;
		MyApplication.lotteryGameCode=50;
		MyApplication.pendingLotteryBets = buyList;

		Intent intent = new Intent();
		intent.setClass(currentActivity, DaLeTouListActivity.class);
		startActivity(intent);
		finish();
	}
	// 大乐透胆拖
	public final void submitDaLeTouDanTuoOrder(String numList) {
		// Each zone is split on "$" into two parts, as in "A$B-AA$BB". Example: "01 02$03 04
		// 05-06$07 08" fills redballs [1, 2], redtwoballs [3, 4, 5], blueballs [6] and
		// bluetwoballs [7, 8]. Both zones need a "$", or index [1] throws.
		String[] list = numList.split("-");
		String[] winNumList1 = list[0].split("\\$");
		String[] winNumListA = winNumList1[0].split(" ");
		String[] winNumListB = winNumList1[1].split(" ");
		String[] winNumList2 = list[1].split("\\$");
		String[] winNumListAA = winNumList2[0].split(" ");
		String[] winNumListBB = winNumList2[1].split(" ");
		
		List<LotteryBuyItem> buyList = new ArrayList<LotteryBuyItem>();

		LotteryBuyItem lotteryBuyItem = new LotteryBuyItem();
		lotteryBuyItem.redballs = new ArrayList<Integer>();
		lotteryBuyItem.redtwoballs = new ArrayList<Integer>();
		
		lotteryBuyItem.blueballs = new ArrayList<Integer>();
		lotteryBuyItem.bluetwoballs = new ArrayList<Integer>();
		for (int i = 0; i < winNumListA.length; i++) {
			lotteryBuyItem.redballs.add(Integer.valueOf(winNumListA[i]));
		}
		for (int i = 0; i < winNumListB.length; i++) {
			lotteryBuyItem.redtwoballs.add(Integer.valueOf(winNumListB[i]));
		}
		
		for (int i = 0; i < winNumListAA.length; i++) {
			lotteryBuyItem.blueballs.add(Integer.valueOf(winNumListAA[i]));
		}
		for (int i = 0; i < winNumListBB.length; i++) {
			lotteryBuyItem.bluetwoballs.add(Integer.valueOf(winNumListBB[i]));
		}
		
		// The bet count comes from the four part sizes, which are 2, 3, 1 and 2 for the example
		// above. The flag is always "DT", and the shared play type is 2.
		lotteryBuyItem.zhushu=CombinationUtil.combinationMixedFour(winNumListA.length,winNumListB.length,winNumListAA.length,winNumListBB.length);
		lotteryBuyItem.GameFlag = "DT";
		buyList.add(lotteryBuyItem);

		MyApplication.lotteryGameCode = 50;
		MyApplication.lotteryPlayType=2;
		MyApplication.pendingLotteryBets = buyList;
		
		Intent intent = new Intent();
		intent.setClass(currentActivity, DaLeTouListActivity.class);
		startActivity(intent);
		finish();
	}
	
	// 双色球（复式，单式）,购彩篮列表
	public final void submitShuangSeQiuOrder(String numList) {
		// Same "-"-joined two-zone layout as 大乐透, but stored under game code 1 and opened in
		// LotteryBuyListActivity.
		String[] list = numList.split("-");
		String[] winNumList1 = list[0].split(" ");
		String[] winNumList2 = list[1].split(" ");
		List<LotteryBuyItem> buyList = new ArrayList<LotteryBuyItem>();

		LotteryBuyItem lotteryBuyItem = new LotteryBuyItem();
		lotteryBuyItem.redballs = new ArrayList<Integer>();
		lotteryBuyItem.blueballs = new ArrayList<Integer>();
		for (int i = 0; i < winNumList1.length; i++) {
			String key = "numList-" + winNumList1[i];
			lotteryBuyItem.redballs.add(Integer.valueOf(winNumList1[i]));
		}
		for (int i = 0; i < winNumList2.length; i++) {
			String key = "numList-" + winNumList2[i];
			lotteryBuyItem.blueballs.add(Integer.valueOf(winNumList2[i]));
		}
		lotteryBuyItem.game_code = 1;
		lotteryBuyItem.game_type = 1;
		lotteryBuyItem.zhushu=CombinationUtil.combinationSix(lotteryBuyItem.redballs.size(), lotteryBuyItem.blueballs.size());
		// Up to 6 front numbers and 1 back number gets the "DS" flag, and anything larger gets
		// "FS". Example: 7 reds with 1 blue, or 6 reds with 2 blues, is FS.
		if (lotteryBuyItem.redballs.size()<=6&&lotteryBuyItem.blueballs.size()<=1) {
			lotteryBuyItem.GameFlag = "DS";
		}else {
			lotteryBuyItem.GameFlag = "FS";
		}
		
		buyList.add(lotteryBuyItem);
		MyApplication.pendingLotteryBets = buyList;
		MyApplication.lotteryPlayType = 1;
		MyApplication.lotteryGameCode = 1;
		Intent intent = new Intent();
		intent.setClass(currentActivity, LotteryBuyListActivity.class);
		startActivity(intent);
		finish();
	}
	// 双色球胆拖
	public final void submitShuangSeQiuDanTuoOrder(String numList){
		// Only the front zone holds a "$", and the back zone after "-" is plain. Example: "01
		// 02$03 04 05 06 07-08 09" gives redballs [1, 2], redtwoballs [3, 4, 5, 6, 7] and
		// blueballs [8, 9]. The bet count comes from the three sizes 2, 5 and 2.
		String[] list=numList.split("-");
		String[] winNumList1=list[0].split("\\$");
		String[] winNumListA = winNumList1[0].split(" ");
		String[] winNumListB = winNumList1[1].split(" ");
		String[] winNumList2=list[1].split(" ");
		List<LotteryBuyItem> buyList = new ArrayList<LotteryBuyItem>();

    	LotteryBuyItem lotteryBuyItem=new LotteryBuyItem();
    	lotteryBuyItem.redballs=new ArrayList<Integer>();
    	lotteryBuyItem.redtwoballs=new ArrayList<Integer>();
    	lotteryBuyItem.blueballs=new ArrayList<Integer>();
    	for (int i = 0; i < winNumListA.length; i++) {
    		lotteryBuyItem.redballs.add(Integer.valueOf(winNumListA[i]));
    	}
    	for (int i = 0; i < winNumListB.length; i++) {
    		lotteryBuyItem.redtwoballs.add(Integer.valueOf(winNumListB[i]));
    	}
    	for (int i = 0; i < winNumList2.length; i++) {
    		lotteryBuyItem.blueballs.add(Integer.valueOf(winNumList2[i]));
    	}
    	lotteryBuyItem.game_code=1;
		lotteryBuyItem.game_type=1;
		lotteryBuyItem.zhushu=CombinationUtil.combinationMixedThree(winNumListA.length, winNumListB.length, winNumList2.length);
		lotteryBuyItem.GameFlag="DT";
		buyList.add(lotteryBuyItem);
		MyApplication.pendingLotteryBets = buyList;
		// The shared play type 2 marks the dan-tuo flow, while the item's own game_type is 1, as
		// in the plain method.
		MyApplication.lotteryPlayType = 2;
		MyApplication.lotteryGameCode = 1;
		Intent intent = new Intent();
		intent.setClass(currentActivity, LotteryBuyListActivity.class);
		startActivity(intent);
		finish();
	}		

	/**
	 * Lets other screens open this one by putting lotId under "lotid", the key onCreate reads.
	 * Pass "-1" only after MyApplication.lotOrder and MyApplication.lotteryInfo are set, because
	 * onCreate then reads them instead of sending a request.
	 */
	public static void start(Context context, String lotId) {
		Intent intent = new Intent(context, MyLotteryOrderActivity.class);
		intent.putExtra("lotid", lotId);
		context.startActivity(intent);

	}

}
