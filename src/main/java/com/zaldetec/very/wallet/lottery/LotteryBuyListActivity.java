/*
 * Holds the bet list for one lottery game before payment. onCreate takes the game from
 * MyApplication.lotteryGameCode and binds a game-specific adapter to betItems. onResume then moves
 * bets waiting in MyApplication.pendingLotteryBets into betItems, first emptying the list when the
 * game or play type differs from the previous visit. Each change to betItems is followed by
 * updateBetCount, which refreshes the rows and the total. buildBetInfo later packs the counts and
 * a JSON code list into a BetInfo; the code list is built per item through buildCodeJson,
 * buildCode and buildCodeString.
 */
package com.zaldetec.very.wallet.lottery;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.adapter.ElevenFiveAdapter;
import com.zaldetec.very.wallet.adapter.ShSQAdapter;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.entity.BetInfo;
import com.zaldetec.very.wallet.entity.LotteryBuyItem;
import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.util.PennyPrefs;
import com.zaldetec.very.wallet.util.RandomNumbers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 彩种购买列表Activity
 */
public class LotteryBuyListActivity extends BaseActivity {

    List singleList = new ArrayList();

    /**
     * Bets shown in the list and the only data that updateBetCount and buildCodeJson read; it is
     * handed to the adapter in onCreate.
     */
    List<LotteryBuyItem> betItems = new ArrayList<LotteryBuyItem>();
    List multipleList = new ArrayList();
    List danList = new ArrayList();
    List tuoList = new ArrayList();
    List otherList = new ArrayList();

    // 记录购买列表所有的注数
    int totalAmount = 0;

    ListView lotteryListView;
    BaseAdapter betAdapter;

    Button selectSelfButton;
    Button clearButton;
    Button jixuanButton;
    Button payButton;

    EditText multipleEdit;
    EditText issueEdit;

    TextView totalText;

    ImageView zhuihaoImage;
    LinearLayout zhuihaoLayout;

    boolean loggedIn = false;

    String lotteryName;
    String issueNumber;
    String betRemark;

    int defaultCount = 1;
    /**
     * Both issueCount and multiple multiply into totalAmount in updateBetCount, so a 0 in either
     * makes the whole total 0.
     */
    int issueCount = 1;
    int redCount = 0;
    int blueCount = 0;
    int multiple = 1;

    // 彩种代码
    int gameCode = 56;
    // 玩法代码
    int gameType = 2;

    // 1代表追中即停按钮选中，0代表追中即停按钮没被选中
    int stopAfterBonus = 0;

    /**
     * Passed to whichever bet adapter onCreate creates.
     */
    public Handler handler = new BuyListHandler(this);

    ResponseCallback responseListener = new BuyOrderCallback(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        inflateContentLayout(R.layout.lottery_buycommon_layout);
        // Pans the window instead of resizing it when the keyboard opens, so the focused multiple
        // or issue field stays visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // 读取当前彩种
        gameCode = MyApplication.lotteryGameCode;

        lotteryListView = (ListView) findViewById(R.id.cai_lv);
        selectSelfButton = (Button) findViewById(R.id.select_self);
        totalText = (TextView) findViewById(R.id.total);
        clearButton = (Button) findViewById(R.id.clear_btn);
        jixuanButton = (Button) findViewById(R.id.jixuan_btn);
        payButton = (Button) findViewById(R.id.pay);

        multipleEdit = (EditText) findViewById(R.id.beishu);
        issueEdit = (EditText) findViewById(R.id.qishu);

        zhuihaoImage = (ImageView) findViewById(R.id.zhuihao);
        zhuihaoLayout = (LinearLayout) findViewById(R.id.zhuihaolayout);

        // Only codes 1 and 56 get an adapter here; code 50 only sets a title, and any other code
        // sets neither.
        if (gameCode == 1) {
            this.setTitleText("双色球");
            betAdapter = new ShSQAdapter(currentActivity, betItems, handler);
            lotteryListView.setAdapter(betAdapter);
        }
        else if (gameCode == 56) {
            this.setTitleText("11选5");
            betAdapter = new ElevenFiveAdapter(currentActivity, betItems, handler);
            lotteryListView.setAdapter(betAdapter);
        }
        else if (gameCode == 50) {
            this.setTitleText("大乐透");
        }

        getRightButton().setText("规则");
        clearRightButtonBackground();
        // The follow-up betting row starts hidden.
        zhuihaoLayout.setVisibility(View.GONE);

        selectSelfButton.setOnClickListener(new PlayTypeClickListener(this));
        clearButton.setOnClickListener(new ClearSelectionClickListener(this));
        jixuanButton.setOnClickListener(new RandomPickClickListener(this));
        payButton.setOnClickListener(new SubmitClickListener(this));
        issueEdit.addTextChangedListener(new MultipleCountWatcher(this));
        multipleEdit.addTextChangedListener(new IssueCountWatcher(this));
        zhuihaoImage.setOnClickListener(new ChaseToggleClickListener(this));
    }

    /**
     * 计算注数
     */
    public final void updateBetCount() {
        // Rows are refreshed before the total so the list and the text agree.
        betAdapter.notifyDataSetChanged();

        // An empty list gives 0 bets and 0 yuan.
        int amount = 0;
        for (int i = 0; i < betItems.size(); i++) {
            LotteryBuyItem item = betItems.get(i);
            amount += item.zhushu;
        }
        // Each bet costs 2; items of 1 and 6 bets with 2 issues and multiple 3 give 7 × 2 × 3 =
        // 42, shown as 共42注  84元.
        totalAmount = amount * issueCount * multiple;
        totalText.setText("共" + totalAmount + "注  " + totalAmount * 2 + "元");
    }

    /**
     * 机选
     */
    public final void randomPick() {
        // Random pick only runs when gameCode is 1 and gameType is 1; every other play type,
        // including the 11-choose-5 game, only shows a toast.
        if (gameCode == 1 && gameType == 1) {// 双色球
            // Only the first six values of reds and the first of blues are read below, so
            // randomDistinct must return at least that many.
            int[] reds = RandomNumbers.randomDistinct(6, 33);
            int[] blues = RandomNumbers.randomDistinct(1, 16);

            LotteryBuyItem item = new LotteryBuyItem();
            List<Integer> red = new ArrayList<Integer>();
            for (int i = 0; i < 6; i++) {
                red.add(reds[i]);
            }
            item.redballs = red;
            List<Integer> blue = new ArrayList<Integer>();
            blue.add(blues[0]);
            item.blueballs = blue;
            // 一注
            item.zhushu = 1;
            // The DS flag makes buildCodeJson encode this pick as a single bet in the
            // red-dash-blue form.
            item.GameFlag = "DS";
            betItems.add(item);
            // Recounting right away keeps totalAmount, which buildBetInfo reads, in step with the
            // new pick.
            updateBetCount();
        }
        else {
            showToast("该玩法不支持机选");
        }
    }

    /**
     * 封装投注信息
     */
    public final BetInfo buildBetInfo() {
        // Copies the current state without recomputing it: betNumber is whatever the last
        // updateBetCount left. Call that method after any change to the list, issues or multiple,
        // before building.
        BetInfo info = new BetInfo();
        info.game_code = gameCode;
        info.game_type = gameType;
        info.amount = multiple;
        info.betNumber = totalAmount;
        info.issuse_num = issueCount;
        // Sent as the string "0" or "1".
        info.stop_after_bonus = stopAfterBonus + "";
        // JSON array text with one object per bet item.
        info.code_list = buildCodeJson(gameCode);
        String codeListLog = "info.code_list-" + info.code_list;
        return info;
    }

    /**
     * 生成AnteCode
     */
    private static String buildCode(int gameKind, LotteryBuyItem betItem, int playtype) {
        // buildCodeJson passes the bet form as gameKind (1 single, 2 multiple, 3 dan-tuo) and the
        // game code as playtype. The switch therefore picks the format by game: 1 builds the
        // red-blue string here, 56 delegates to buildCodeString, and any other game yields an
        // empty string.
        String result = "";
        switch (playtype) {
            case 1: {
                // 双色球
                StringBuffer buffer = new StringBuffer();
                // Single and multiple share one format: space-separated reds, a dash, then the
                // blues. Reds 3 8 12 20 27 33 with blue 5 give "3 8 12 20 27 33-5".
                if (gameKind != 3) {
                    for (int i = 0; i < betItem.redballs.size(); i++) {
                        int redBall = (Integer) betItem.redballs.get(i);
                        buffer.append(redBall + "");
                        // No separator follows the last number of a group.
                        if (i != betItem.redballs.size() - 1) {
                            buffer.append(" ");
                        }
                    }
                    buffer.append("-");
                    for (int i = 0; i < betItem.blueballs.size(); i++) {
                        int blueball = (Integer) betItem.blueballs.get(i);
                        buffer.append(blueball + "");
                        if (i != betItem.blueballs.size() - 1) {
                            buffer.append(" ");
                        }
                    }
                    String AnteCode = "codes-" + buffer.toString() + "--" + buffer.toString();
                }
                else {
                    // Dan-tuo puts redballs as the dan part, then "$", then redtwoballs as the tuo
                    // part, then the dash and the blues. This gives, for example, "2 7$11 15 22
                    // 30-9".
                    for (int i = 0; i < betItem.redballs.size(); i++) {
                        int redBall = (Integer) betItem.redballs.get(i);
                        buffer.append(redBall + "");
                        if (i != betItem.redballs.size() - 1) {
                            buffer.append(" ");
                        }
                    }
                    buffer.append("$");
                    for (int i = 0; i < betItem.redtwoballs.size(); i++) {
                        int redball = (Integer) betItem.redtwoballs.get(i);
                        buffer.append(redball + "");
                        if (i != betItem.redtwoballs.size() - 1) {
                            buffer.append(" ");
                        }
                    }
                    buffer.append("-");
                    for (int i = 0; i < betItem.blueballs.size(); i++) {
                        int blueball = (Integer) betItem.blueballs.get(i);
                        buffer.append(blueball + "");
                        if (i != betItem.blueballs.size() - 1) {
                            buffer.append(" ");
                        }
                    }
                    String AnteCode = "codes-" + buffer.toString() + "--" + buffer.toString();
                }

                // Only the buffer text is returned.
                result = buffer.toString();
            }
                break;
            case 56: {
                // 11选5AnteCode
                result = buildCodeString(gameKind, betItem);
            }
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Builds the 11-choose-5 code string. redtwoballs and otherballs must be non-null even when
     * empty, because their sizes are always read in the non-dan-tuo path.
     */
    private static String buildCodeString(int gameKind, LotteryBuyItem betItem) {
        StringBuffer buffer = new StringBuffer();
        // 单式或复式
        if (gameKind != 3) {
            for (int i = 0; i < betItem.redballs.size(); i++) {
                int redball = (Integer) betItem.redballs.get(i);
                buffer.append(redball + "");
                if (i != betItem.redballs.size() - 1) {
                    buffer.append(" ");
                }
            }
            // A dash goes only before a non-empty group. [1, 5, 8] with both other groups empty
            // gives "1 5 8"; adding redtwoballs [2, 4] gives "1 5 8-2 4".
            if (betItem.redtwoballs.size() > 0)
                buffer.append("-");
            for (int i = 0; i < betItem.redtwoballs.size(); i++) {
                int doubleball = (Integer) betItem.redtwoballs.get(i);
                buffer.append(doubleball + "");
                if (i != betItem.redtwoballs.size() - 1) {
                    buffer.append(" ");
                }
            }
            if (betItem.otherballs.size() > 0)
                buffer.append("-");
            for (int i = 0; i < betItem.otherballs.size(); i++) {
                int otherball = (Integer) betItem.otherballs.get(i);
                buffer.append(otherball + "");
                if (i != betItem.otherballs.size() - 1) {
                    buffer.append(" ");
                }
            }
            String AnteCode = "codes-ds - " + buffer.toString();
        }
        else {
            // 胆拖
            for (int i = 0; i < betItem.redballs.size(); i++) {
                int danball = (Integer) betItem.redballs.get(i);
                buffer.append(danball + "");
                if (i != betItem.redballs.size() - 1) {
                    buffer.append(" ");
                }
            }
            // Dan numbers, "$", then tuo numbers, with no further group. Dan [3] with tuo [1, 6,
            // 9] gives "3$1 6 9".
            buffer.append("$");
            for (int i = 0; i < betItem.redtwoballs.size(); i++) {
                int tuoball = (Integer) betItem.redtwoballs.get(i);
                buffer.append(tuoball + "");
                if (i != betItem.redtwoballs.size() - 1) {
                    buffer.append(" ");
                }
            }

            String AnteCode = "codes-DT-" + buffer.toString() + "--" + buffer.toString();
        }
        return buffer.toString();
    }

    /**
     * Joins one JSON object per item with commas inside brackets, so an empty list gives "[]".
     * Here gameKind is the game code, forwarded to buildCode as its last argument.
     */
    private String buildCodeJson(int gameKind) {
        String result = "";
        StringBuffer buffer = new StringBuffer();
        buffer.append("[");
        for (int i = 0; i < betItems.size(); i++) {
            LotteryBuyItem item = betItems.get(i);
            JSONObject object = new JSONObject();
            String jsonStr = new String();
            try {
                // 单式
                if (item.GameFlag.equals("DS")) {
                    object.put("GameType", "DS");
                    object.put("IsDan", "0");
                    object.put("AnteCode", buildCode(1, item, gameKind));
                }
                // 复式
                else if (item.GameFlag.equals("FS")) {
                    object.put("GameType", "FS");
                    object.put("IsDan", "0");
                    object.put("AnteCode", buildCode(2, item, gameKind));

                }
                // 胆拖
                else {
                    object.put("GameType", "DT");
                    object.put("IsDan", "1");
                    object.put("AnteCode", buildCode(3, item, gameKind));
                }
            } catch (JSONException e) {
                // A failing put is only logged, and the object is still appended with the fields
                // it already has.
                e.printStackTrace();
            }
            jsonStr = object.toString();
            buffer.append(jsonStr);
            if (i != betItems.size() - 1) {
                buffer.append(",");
            }
        }
        buffer.append("]");
        result = buffer.toString();
        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();
        LotteryBuyItem item = new LotteryBuyItem();

        String gameCodeLog = "MyApplication.game_code" + MyApplication.lotteryGameCode;
        // Both game-56 branches do the same work and are split at play type 100. A play type of
        // exactly 100 matches neither branch, so the list is left unchanged.
        if (MyApplication.lotteryGameCode == 56 && MyApplication.lotteryPlayType < 100) {
            // 清空集合中所有元素
            if (gameCode != 56) {
                // The list is emptied when the game or play type changed since the last visit, so
                // bets of different play types never mix. Otherwise new bets are appended to those
                // already present.
                betItems.clear();
            }
            if (gameType != MyApplication.lotteryPlayType) {
                betItems.clear();
            }
            gameCode = 56;
            gameType = MyApplication.lotteryPlayType;
            betItems.addAll(MyApplication.pendingLotteryBets);
            // Clearing the shared queue after copying stops the next onResume from adding the same
            // bets again.
            MyApplication.pendingLotteryBets.clear();
            updateBetCount();
        }
        else if (MyApplication.lotteryGameCode == 56 && MyApplication.lotteryPlayType > 100) {
            // 清空集合中所有元素
            if (gameCode != 56) {
                betItems.clear();
            }
            if (gameType != MyApplication.lotteryPlayType) {
                betItems.clear();
            }
            gameCode = 56;
            gameType = MyApplication.lotteryPlayType;
            betItems.addAll(MyApplication.pendingLotteryBets);
            MyApplication.pendingLotteryBets.clear();
            updateBetCount();
        }

        // Game 1 is handled for play types 1 and 2 only; any other combination leaves betItems and
        // the total as they were.
        if (MyApplication.lotteryGameCode == 1 && MyApplication.lotteryPlayType == 1) {
            if (gameCode != 1) {
                betItems.clear();
            }
            else if (gameType != 1) {
                betItems.clear();
            }
            gameCode = 1;
            gameType = 1;
            betItems.addAll(MyApplication.pendingLotteryBets);
            MyApplication.pendingLotteryBets.clear();
            updateBetCount();
        }
        else if (MyApplication.lotteryGameCode == 1 && MyApplication.lotteryPlayType == 2) {
            if (gameCode != 1) {
                betItems.clear();
            }
            else if (gameType != 2) {
                betItems.clear();
            }
            gameCode = 1;
            gameType = 2;
            betItems.addAll(MyApplication.pendingLotteryBets);
            MyApplication.pendingLotteryBets.clear();
            updateBetCount();
        }
        // Login state is reread from preferences on every resume and is false when unset.
        loggedIn = PennyPrefs.getBoolean(currentActivity, "user_islogin", false);
    }

}
