/*
 * Holds the list of pending lottery bets for game code 50, keeps the note and price totals in step
 * with it, and submits all of them as one bet request. onResume moves new bets from
 * MyApplication.pendingLotteryBets into bets, which the adapter also displays, and first clears
 * the list when the play type switches family. updateBetCount recomputes totalNotes from the bets,
 * issueNumber and betAmount. placeBet reuses totalNotes for the money field, so the shown and sent
 * prices agree. formatAnteCode turns each bet's balls into the code string inside the request's
 * code_list JSON array.
 */
package com.zaldetec.very.wallet.lottery;

import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldetec.very.wallet.MyApplication;
import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.adapter.DaLeTouAdapter;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.entity.LotteryBuyItem;
import com.zaldetec.very.wallet.http.LoginRequest;
import com.zaldetec.very.wallet.http.ResponseCallback;
import com.zaldetec.very.wallet.util.PennyPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DaLeTouListActivity extends BaseActivity {
    List tickets = new ArrayList();
    /**
     * Shared by reference with the adapter built in onCreate, so adding or clearing here changes
     * what the list shows once notifyDataSetChanged runs; each element is a LotteryBuyItem.
     */
    List bets = new ArrayList();
    List history = new ArrayList();
    List pending = new ArrayList();
    List extras = new ArrayList();
    List others = new ArrayList();
    /**
     * Notes across all bets, issues and multiples, set only by updateBetCount and read by placeBet
     * for the money field.
     */
    int totalNotes = 0;
    boolean loggedIn = false;
    int multiple = 1;
    int issueNumber = 1;
    int pendingCount = 0;
    int offset = 0;
    int betAmount = 1;
    int gameCode = 50;
    /**
     * 1 or 3 under play type 1 and 2 or 4 under play type 2; types 1 and 2 cost 2 per note, the
     * others 3.
     */
    int gameType = 1;
    DaLeTouAdapter adapter;
    ListView betList;
    Button selectSelfButton;
    TextView totalText;
    Button clearButton;
    Button continueButton;
    Button payButton;
    EditText multipleEdit;
    EditText issueCountEdit;
    ImageView zhuijiaView;
    String gameName;
    String issueTime;
    String uuid;
    /**
     * Given to the adapter in onCreate so list items can message the activity.
     */
    public Handler handler = new DaLeTouListHandler(this);
    /**
     * Receives the response to the request sent by placeBet.
     */
    ResponseCallback httpCallback = new DaLeTouListResponseListener(this);

    @Override
    protected void onResume() {
        // Relies on onCreate having set adapter, totalText and zhuijiaView, since the icon reset
        // and updateBetCount use them.
        super.onResume();
        new LotteryBuyItem();
        // Play type 1 keeps bets only in types 1 and 3; arriving from type 2 or 4 drops the old
        // bets and resets the icon, so one request never mixes families. For example, gameType 4
        // with play type 1 clears bets and becomes 1.
        if (MyApplication.lotteryGameCode == 50 && MyApplication.lotteryPlayType == 1) {
            if (this.gameType == 2 || this.gameType == 4) {
                this.bets.clear();
                this.zhuijiaView.setImageResource(R.drawable.icon_zhuijia_no);
            }
            this.gameCode = 50;
            // Within the family the 追加 state (3) is kept, so the price follows the icon.
            this.gameType = this.gameType == 3 ? 3 : 1;
            this.bets.addAll(MyApplication.pendingLotteryBets);
            // Cleared after copying so a later resume does not add the same bets twice.
            MyApplication.pendingLotteryBets.clear();
            updateBetCount();
        } else if (MyApplication.lotteryGameCode == 50 && MyApplication.lotteryPlayType == 2) {
            if (this.gameType == 1 || this.gameType == 3) {
                this.bets.clear();
                this.zhuijiaView.setImageResource(R.drawable.icon_zhuijia_no);
            }
            this.gameCode = 50;
            this.gameType = this.gameType == 4 ? 4 : 2;
            this.bets.addAll(MyApplication.pendingLotteryBets);
            MyApplication.pendingLotteryBets.clear();
            updateBetCount();
        }
        // Read on every resume with false as default, so a login made on another screen is seen on
        // return.
        this.loggedIn = PennyPrefs.getBoolean(this.currentActivity, "user_islogin", Boolean.valueOf(false));
    }

    // Red balls, "-", blue balls; for dan-tuo bets (type 3) the parts of each colour are split by "$"
    static String formatAnteCode(int gameType, LotteryBuyItem bet) {
        StringBuffer codeBuffer = new StringBuffer();
        // Types 1 and 2 share one layout. Numbers are joined by single spaces without padding,
        // e.g. red 1, 5, 12 and blue 3 give "1 5 12-3".
        if (gameType != 3) {
            for (int i = 0; i < bet.redballs.size(); i++) {
                int ball = ((Integer) bet.redballs.get(i)).intValue();
                codeBuffer.append(ball + "");
                if (i != bet.redballs.size() - 1) {
                    codeBuffer.append(" ");
                }
            }
            codeBuffer.append("-");
            for (int i2 = 0; i2 < bet.blueballs.size(); i2++) {
                int ball2 = ((Integer) bet.blueballs.get(i2)).intValue();
                codeBuffer.append(ball2 + "");
                if (i2 != bet.blueballs.size() - 1) {
                    codeBuffer.append(" ");
                }
            }
            String str = "codes-" + codeBuffer.toString() + "--" + codeBuffer.toString();
        } else {
            // Dan-tuo layout is redballs $ redtwoballs - blueballs $ bluetwoballs; red 1 2, redtwo
            // 5 6 7, blue 3 and bluetwo 8 give "1 2$5 6 7-3$8". An empty list leaves nothing
            // between its separators.
            for (int i3 = 0; i3 < bet.redballs.size(); i3++) {
                int ball3 = ((Integer) bet.redballs.get(i3)).intValue();
                codeBuffer.append(ball3 + "");
                if (i3 != bet.redballs.size() - 1) {
                    codeBuffer.append(" ");
                }
            }
            codeBuffer.append("$");
            for (int i4 = 0; i4 < bet.redtwoballs.size(); i4++) {
                int ball4 = ((Integer) bet.redtwoballs.get(i4)).intValue();
                codeBuffer.append(ball4 + "");
                if (i4 != bet.redtwoballs.size() - 1) {
                    codeBuffer.append(" ");
                }
            }
            codeBuffer.append("-");
            for (int i5 = 0; i5 < bet.blueballs.size(); i5++) {
                int ball5 = ((Integer) bet.blueballs.get(i5)).intValue();
                codeBuffer.append(ball5 + "");
                if (i5 != bet.blueballs.size() - 1) {
                    codeBuffer.append(" ");
                }
            }
            codeBuffer.append("$");
            for (int i6 = 0; i6 < bet.bluetwoballs.size(); i6++) {
                int ball6 = ((Integer) bet.bluetwoballs.get(i6)).intValue();
                codeBuffer.append(ball6 + "");
                if (i6 != bet.bluetwoballs.size() - 1) {
                    codeBuffer.append(" ");
                }
            }
            String str2 = "codes-" + codeBuffer.toString() + "--" + codeBuffer.toString();
        }
        return codeBuffer.toString();
    }

    // Builds the bet request from the current bet list and sends it
    static void placeBet(DaLeTouListActivity activity) {
        // params is replaced on every call, so no key from an earlier request is carried over.
        activity.params = new HashMap<>();
        activity.params.put("uuid", activity.uuid);
        activity.params.put("game_code", new StringBuilder(String.valueOf(activity.gameCode)).toString());
        activity.params.put("game_type", new StringBuilder(String.valueOf(activity.gameType)).toString());
        // The per-note price must match the one updateBetCount shows: 2 for types 1 and 2, and 3
        // otherwise. For example, 30 notes send "60" in type 1 and "90" in type 4.
        if (activity.gameType != 1 && activity.gameType != 2) {
            activity.params.put("money", "" + activity.totalNotes * 3);
        } else {
            activity.params.put("money", "" + activity.totalNotes * 2);
        }
        // betAmount goes as amount and issueNumber as issuse_number, the same two factors
        // updateBetCount multiplied into totalNotes.
        activity.params.put("amount", "" + activity.betAmount);
        activity.params.put("issuse_number", "" + activity.issueNumber);
        activity.params.put("stop_after_bonus", "1");
        activity.params.put("debug", "test");
        StringBuffer codeList = new StringBuffer();
        codeList.append("[");
        // Builds the JSON array text by hand: one object per bet, comma-separated, in list order,
        // which is the order sent.
        for (int i = 0; i < activity.bets.size(); i++) {
            LotteryBuyItem bet = (LotteryBuyItem) activity.bets.get(i);
            JSONObject object = new JSONObject();
            new String();
            try {
                // GameFlag must be non-null or equals throws NullPointerException. DS maps to
                // format type 1 and FS to 2, which format alike; any other flag is sent as DT with
                // IsDan 1 and the $ layout.
                if (bet.GameFlag.equals("DS")) {
                    object.put("GameType", "DS");
                    object.put("IsDan", "0");
                    object.put("AnteCode", formatAnteCode(1, bet));
                } else if (bet.GameFlag.equals("FS")) {
                    object.put("GameType", "FS");
                    object.put("IsDan", "0");
                    object.put("AnteCode", formatAnteCode(2, bet));
                } else {
                    object.put("GameType", "DT");
                    object.put("IsDan", "1");
                    object.put("AnteCode", formatAnteCode(3, bet));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            codeList.append(object.toString());
            if (i != activity.bets.size() - 1) {
                codeList.append(",");
            }
        }
        codeList.append("]");
        String str = "-sb-" + codeList.toString();
        // The array goes into params as its text, not as nested JSON.
        activity.params.put("code_list", codeList.toString());
        LoginRequest.request(activity.currentActivity, "https://api.example/wallet/lottery/general-bet-one/",
                activity.httpCallback, 1046, activity.params, true);
    }

    /**
     * Refreshes the list and recomputes totalNotes as issueNumber × summed zhushu × betAmount. For
     * bets of 1 and 5 notes with issueNumber 2 and betAmount 3, totalNotes is 2 × 6 × 3 = 36,
     * shown with a price of 72 in types 1 and 2 and 108 otherwise. An empty list gives 0.
     */
    public final void updateBetCount() {
        this.adapter.notifyDataSetChanged();
        int totalCode = 0;
        for (int i = 0; i < this.bets.size(); i++) {
            totalCode += ((LotteryBuyItem) this.bets.get(i)).zhushu;
        }
        this.totalNotes = this.issueNumber * totalCode * this.betAmount;
        if (this.gameType == 1 || this.gameType == 2) {
            this.totalText.setText("\u5171" + this.totalNotes + "\u6ce8  " + (this.totalNotes * 2) + "\u5143");
        } else {
            this.totalText.setText("\u5171" + this.totalNotes + "\u6ce8  " + (this.totalNotes * 3) + "\u5143");
        }
    }

    @Override
    public void onCreate(Bundle saveBundle) {
        super.onCreate(saveBundle);
        inflateContentLayout(R.layout.daletou_list_layout);
        // Pan mode keeps the focused multiple or issue-count field visible above the keyboard
        // without resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        this.betList = (ListView) findViewById(R.id.cai_lv);
        this.selectSelfButton = (Button) findViewById(R.id.select_self);
        this.totalText = (TextView) findViewById(R.id.total);
        this.clearButton = (Button) findViewById(R.id.clear_btn);
        this.continueButton = (Button) findViewById(R.id.jixuan_btn);
        this.payButton = (Button) findViewById(R.id.pay);
        this.multipleEdit = (EditText) findViewById(R.id.beishu);
        this.issueCountEdit = (EditText) findViewById(R.id.qishu);
        this.zhuijiaView = (ImageView) findViewById(R.id.zhuijia);
        setTitleText("\u5927\u4e50\u900f");
        getRightButton().setText("\u89c4\u5219");
        clearRightButtonBackground();
        // The adapter holds this.bets itself, so later changes to the list reach it without a new
        // adapter.
        this.adapter = new DaLeTouAdapter(this.currentActivity, this.bets, this.handler);
        this.betList.setAdapter(this.adapter);
        this.selectSelfButton.setOnClickListener(new DaLeTouListNavigateListener(this));
        this.clearButton.setOnClickListener(new DaLeTouListClearListener(this));
        this.continueButton.setOnClickListener(new DaLeTouListQuickPickListener(this));
        this.payButton.setOnClickListener(new DaLeTouListBuyListener(this));
        // Both watchers update fields used by updateBetCount, so the totals follow every edit.
        this.issueCountEdit.addTextChangedListener(new DaLeTouListMultipleWatcher(this));
        this.multipleEdit.addTextChangedListener(new DaLeTouListTimesWatcher(this));
        this.zhuijiaView.setOnClickListener(new ZhuiJiaToggleListener(this));
    }
}
