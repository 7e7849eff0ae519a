/*
 * Lets the user pick numbers 1 to 11 in up to three grids under one of twelve play types, keeping
 * note count and price labels current. The isSelect flags of each grid's eleven BallInfo objects
 * are the source of truth; updateSelectedNumbers copies them into the selected lists and counts
 * notes by combinations for play types 0 to 9 or by a product of grid counts for 10 and 11.
 * selectPlayType sets redCount, which randomPick reads to decide how many grids to fill. A
 * one-second timer runs from onCreate to onDestroy, and the accelerometer listener only between
 * onResume and onPause.
 */
package com.zaldetec.very.wallet.lottery;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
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
import com.zaldetec.very.wallet.util.RandomNumbers;
import com.zaldetec.very.wallet.view.MyGridView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;

public class FiveOfElevenActivity extends BaseActivity {
    BallGvAdapter adapterOne;
    BallGvAdapter adapterThr;
    BallGvAdapter adapterTwo;
    /**
     * Selected numbers per grid in ascending order, rebuilt from the flags by
     * updateSelectedNumbers and emptied by clearSelection.
     */
    ArrayList<Integer> selectedOne = new ArrayList<>();
    ArrayList<Integer> selectedThr = new ArrayList<>();
    ArrayList<Integer> selectedTwo = new ArrayList<>();
    /**
     * Eleven BallInfo each, filled in onCreate and shown by the matching adapter.
     */
    List ballsOne = new ArrayList();
    List ballsThr = new ArrayList();
    List ballsTwo = new ArrayList();
    Button buyButton;
    Button clearButton;
    /**
     * Set in onCreate to the first entries of rowLayouts and dividerViews.
     */
    LinearLayout selectedRow;
    View selectedDivider;
    LinearLayout rowLayout0;
    LinearLayout rowLayout1;
    LinearLayout rowLayout2;
    LinearLayout rowLayout3;
    LinearLayout rowLayout4;
    LinearLayout rowLayout5;
    LinearLayout rowLayout6;
    LinearLayout rowLayout7;
    LinearLayout rowLayout8;
    LinearLayout rowLayout9;
    LinearLayout rowLayout10;
    LinearLayout rowLayout11;
    LinearLayout rowLayout12;
    View divider1;
    View divider2;
    View divider3;
    View divider4;
    View divider5;
    View divider6;
    View divider7;
    View divider8;
    View divider9;
    View divider10;
    View divider11;
    View divider12;

    // 随机摇动 start
    private SensorManager sensorManager;
    private ShakeListener sensorListener;
    // 随机摇动 end

    Date endTime;
    MyGridView oneGrid;
    MyGridView twoGrid;
    MyGridView thrGrid;
    TextView descText;
    View gridLine;
    View gridLine2;
    String lotteryName;
    Timer refreshTimer;
    Date startTime;
    TextView timeText;
    TextView totalCountText;
    TextView totalMoneyText;
    /**
     * Hold rows 1 to 12 and dividers 1 to 12 in order, so index i maps to layout i+1; rowLayout0
     * is left out and instead supplies the twelve tab children.
     */
    List rowLayouts = new ArrayList();
    List dividerViews = new ArrayList();
    /**
     * Set by selectPlayType; randomPick treats redCount 11 and 12 as the two- and three-grid
     * types.
     */
    int blueCount = 2;
    /**
     * Last computed note count; kept unchanged when a count finds the selection too small.
     */
    int noteCount = 0;
    /**
     * 0 to 11, choosing the counting rule in updateSelectedNumbers; starts at 0, the two-number
     * combination.
     */
    int playType = 0;
    int redCount = 2;
    int tick;
    /**
     * True only while the last count found enough numbers for the current play type; cleared by
     * clearSelection.
     */
    boolean valid = false;
    public Handler handler = new CountdownHandler(this);
    private ResponseCallback httpCallback = new LotteryInfoCallback(this);

    /**
     * Counts notes as C(m, n), m being the numbers picked in the first grid, by dividing the
     * falling product m(m-1)…(m-n+1) by n!. With 7 picks and n = 5 that is 2520 / 120 = 21 notes
     * and 42 in money. The division is exact, and with m at most 11 and n at most 8 the product
     * stays at or below 6,652,800, well inside int. With fewer than n picks it clears valid,
     * returns 0 and leaves the labels as they were.
     */
    private int countCombinations(int n) {
        int m = this.selectedOne.size();
        if (m < n) {
            this.valid = false;
            return 0;
        }
        this.valid = true;
        int upnum = 1;
        int downnum = 1;
        for (int i = m; i > m - n; i--) {
            upnum *= i;
        }
        for (int i2 = 1; i2 <= n; i2++) {
            downnum *= i2;
        }
        this.noteCount = upnum / downnum;
        this.totalCountText.setText("共" + this.noteCount + "注");
        this.totalMoneyText.setText("共" + (this.noteCount * 2) + "元");
        return upnum / downnum;
    }

    /**
     * Counts positional bets: isTwoBalls uses the first two grids, otherwise all three, and each
     * used grid needs at least one pick. The note count is the product of the grid sizes, e.g. 3
     * and 2 picks give 6 notes and 12 in money for play type 10. Labels are written only for play
     * types 10 and 11; for any other type it returns the noteCount left from the last count.
     */
    private int countSelectedBets(boolean isTwoBalls) {
        int count = 0;
        int m1 = this.selectedOne.size();
        int m2 = this.selectedTwo.size();
        int m3 = this.selectedThr.size();
        if (isTwoBalls && (m1 == 0 || m2 == 0)) {
            this.valid = false;
        } else if (!isTwoBalls && (m1 == 0 || m2 == 0 || m3 == 0)) {
            this.valid = false;
        } else {
            this.valid = true;
            if (this.playType == 10) {
                this.noteCount = m1 * m2;
                this.totalCountText.setText("共" + this.noteCount + "注");
                this.totalMoneyText.setText("共" + (this.noteCount * 2) + "元");
            } else if (this.playType == 11) {
                this.noteCount = m1 * m2 * m3;
                this.totalCountText.setText("共" + this.noteCount + "注");
                this.totalMoneyText.setText("共" + (this.noteCount * 2) + "元");
            }
            count = this.noteCount;
        }
        return count;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, FiveOfElevenActivity.class));
    }

    /**
     * Deselects every ball in all three grids and resets the labels to 0. The ball lists must
     * already hold 11 entries each, as built in onCreate. The selected lists and valid are reset
     * too, so buying after a clear or a play switch cannot submit the previous numbers.
     */
    public final void clearSelection() {
        for (int i = 0; i < 11; i++) {
            ((BallInfo) this.ballsOne.get(i)).isSelect = false;
            ((BallInfo) this.ballsTwo.get(i)).isSelect = false;
            ((BallInfo) this.ballsThr.get(i)).isSelect = false;
        }
        this.selectedOne.clear();
        this.selectedTwo.clear();
        this.selectedThr.clear();
        this.valid = false;
        this.adapterOne.notifyDataSetChanged();
        this.adapterTwo.notifyDataSetChanged();
        this.adapterThr.notifyDataSetChanged();
        this.totalCountText.setText("共0注");
        this.totalMoneyText.setText("共0元");
    }

    /**
     * Shows the second grid and first line for type 10, both extra grids and lines for type 11,
     * and only the first grid otherwise. The hint matches the minimum countCombinations needs:
     * type 3 asks for 5 numbers, 7 for 1, 8 for 2, 9 for 3.
     */
    public final void showBallGrids(int type) {
        if (type == 10) {
            this.twoGrid.setVisibility(View.VISIBLE);
            this.thrGrid.setVisibility(View.GONE);
            this.gridLine.setVisibility(View.VISIBLE);
            this.gridLine2.setVisibility(View.GONE);
        } else if (type == 11) {
            this.twoGrid.setVisibility(View.VISIBLE);
            this.thrGrid.setVisibility(View.VISIBLE);
            this.gridLine.setVisibility(View.VISIBLE);
            this.gridLine2.setVisibility(View.VISIBLE);
        } else {
            this.twoGrid.setVisibility(View.GONE);
            this.thrGrid.setVisibility(View.GONE);
            this.gridLine.setVisibility(View.GONE);
            this.gridLine2.setVisibility(View.GONE);
        }
        if (type < 7) {
            this.descText.setText("至少选择" + (type + 2) + "个号码");
        } else if (type == 7) {
            this.descText.setText("至少选择1个号码");
        } else if (type == 8) {
            this.descText.setText("至少选择2个号码");
        } else if (type == 9) {
            this.descText.setText("至少选择3个号码");
        } else {
            this.descText.setText("每位至少选择1个号码");
        }
    }

    /**
     * Sets redCount and blueCount for a play type and returns redCount; an unknown type keeps the
     * previous values. For types 0 to 6 redCount equals the hint's minimum, type + 2.
     */
    public final int selectPlayType(int type) {
        switch (type) {
            case 0:
                this.redCount = 2;
                this.blueCount = 2;
                break;
            case 1:
                this.redCount = 3;
                this.blueCount = 3;
                break;
            case 2:
                this.redCount = 4;
                this.blueCount = 4;
                break;
            case 3:
                this.redCount = 5;
                this.blueCount = 5;
                break;
            case 4:
                this.redCount = 6;
                this.blueCount = 6;
                break;
            case 5:
                this.redCount = 7;
                this.blueCount = 7;
                break;
            case 6:
                this.redCount = 8;
                this.blueCount = 8;
                break;
            case 7:
                this.redCount = 1;
                this.blueCount = 1;
                break;
            case 8:
                this.redCount = 9;
                this.blueCount = 2;
                break;
            case 9:
                this.redCount = 10;
                this.blueCount = 3;
                break;
            case 10:
                this.redCount = 11;
                this.blueCount = 1;
                break;
            case 11:
                this.redCount = 12;
                this.blueCount = 1;
                break;
        }
        return this.redCount;
    }

    // Picks again while two positions start with the same number
    public final void randomPick(int count) {
        // Each array must hold at least count values from 1 to 11, since each is used as num - 1
        // to index a grid, so count must lie between 1 and 11.
        int[] oneNum = RandomNumbers.randomDistinct(count, 11);
        int[] twoNum = RandomNumbers.randomDistinct(count, 11);
        int[] thrNum = RandomNumbers.randomDistinct(count, 11);
        // Clearing first also empties the selected lists, so only this pick's flags remain.
        clearSelection();
        for (int i = 0; i < count; i++) {
            ((BallInfo) this.ballsOne.get(oneNum[i] - 1)).isSelect = true;
        }
        // redCount 11 comes from play type 10 via selectPlayType, so the second grid is filled
        // too.
        if (this.redCount == 11) {
            for (int i2 = 0; i2 < count; i2++) {
                ((BallInfo) this.ballsTwo.get(twoNum[i2] - 1)).isSelect = true;
            }
            // Only the first entries are compared. The retry clears and refills the grids, and
            // this call then carries on with the flags the retry left.
            if (oneNum[0] == twoNum[0]) {
                randomPick(count);
            }
        }
        if (this.redCount == 12) {
            for (int i3 = 0; i3 < count; i3++) {
                ((BallInfo) this.ballsTwo.get(twoNum[i3] - 1)).isSelect = true;
            }
            for (int i4 = 0; i4 < count; i4++) {
                ((BallInfo) this.ballsThr.get(thrNum[i4] - 1)).isSelect = true;
            }
            // A match between any two of the three first entries triggers the retry.
            if (oneNum[0] == twoNum[0] || oneNum[0] == thrNum[0] || twoNum[0] == thrNum[0]) {
                randomPick(count);
            }
        }
        // Rebuilds the lists and labels from the flags before the grids redraw.
        updateSelectedNumbers();
        this.adapterOne.notifyDataSetChanged();
        this.adapterTwo.notifyDataSetChanged();
        this.adapterThr.notifyDataSetChanged();
    }

    /**
     * Flags are read in grid order and balls sit at index num - 1, so each list comes out
     * ascending.
     */
    public final void updateSelectedNumbers() {
        this.selectedOne.clear();
        this.selectedTwo.clear();
        this.selectedThr.clear();
        for (int i2 = 0; i2 < this.ballsOne.size(); i2++) {
            BallInfo b1 = (BallInfo) this.ballsOne.get(i2);
            if (b1.isSelect) {
                this.selectedOne.add(Integer.valueOf(b1.num));
            }
        }
        for (int i3 = 0; i3 < this.ballsTwo.size(); i3++) {
            BallInfo b3 = (BallInfo) this.ballsTwo.get(i3);
            if (b3.isSelect) {
                this.selectedTwo.add(Integer.valueOf(b3.num));
            }
        }
        for (int i4 = 0; i4 < this.ballsThr.size(); i4++) {
            BallInfo b5 = (BallInfo) this.ballsThr.get(i4);
            if (b5.isSelect) {
                this.selectedThr.add(Integer.valueOf(b5.num));
            }
        }
        // Play types below 7 need playType + 2 numbers, e.g. 0 needs 2 and 6 needs 8; types 7, 8
        // and 9 need 1, 2 and 3. Types outside 0 to 11 count nothing.
        if (this.playType < 7) {
            countCombinations(this.playType + 2);
        } else if (this.playType == 7) {
            countCombinations(1);
        } else if (this.playType == 8) {
            countCombinations(2);
        } else if (this.playType == 9) {
            countCombinations(3);
        } else if (this.playType == 10) {
            countSelectedBets(true);
        } else if (this.playType == 11) {
            countSelectedBets(false);
        }
    }

    @Override
    public void onCreate(Bundle saveBundle) {
        super.onCreate(saveBundle);
        inflateContentLayout(R.layout.five_eleven_layout);

        // rowLayout0 is the container whose first twelve children act as play-type tabs further
        // down.
        this.rowLayout0 = (LinearLayout) findViewById(R.id.layout);
        this.rowLayout1 = (LinearLayout) findViewById(R.id.layout1);
        this.rowLayout2 = (LinearLayout) findViewById(R.id.layout2);
        this.rowLayout3 = (LinearLayout) findViewById(R.id.layout3);
        this.rowLayout4 = (LinearLayout) findViewById(R.id.layout4);
        this.rowLayout5 = (LinearLayout) findViewById(R.id.layout5);
        this.rowLayout6 = (LinearLayout) findViewById(R.id.layout6);
        this.rowLayout7 = (LinearLayout) findViewById(R.id.layout7);
        this.rowLayout8 = (LinearLayout) findViewById(R.id.layout8);
        this.rowLayout9 = (LinearLayout) findViewById(R.id.layout9);
        this.rowLayout10 = (LinearLayout) findViewById(R.id.layout10);
        this.rowLayout11 = (LinearLayout) findViewById(R.id.layout11);
        this.rowLayout12 = (LinearLayout) findViewById(R.id.layout12);
        this.divider1 = findViewById(R.id.view1);
        this.divider2 = findViewById(R.id.view2);
        this.divider3 = findViewById(R.id.view3);
        this.divider4 = findViewById(R.id.view4);
        this.divider5 = findViewById(R.id.view5);
        this.divider6 = findViewById(R.id.view6);
        this.divider7 = findViewById(R.id.view7);
        this.divider8 = findViewById(R.id.view8);
        this.divider9 = findViewById(R.id.view9);
        this.divider10 = findViewById(R.id.view10);
        this.divider11 = findViewById(R.id.view11);
        this.divider12 = findViewById(R.id.view12);
        this.dividerViews.add(this.divider1);
        this.dividerViews.add(this.divider2);
        this.dividerViews.add(this.divider3);
        this.dividerViews.add(this.divider4);
        this.dividerViews.add(this.divider5);
        this.dividerViews.add(this.divider6);
        this.dividerViews.add(this.divider7);
        this.dividerViews.add(this.divider8);
        this.dividerViews.add(this.divider9);
        this.dividerViews.add(this.divider10);
        this.dividerViews.add(this.divider11);
        this.dividerViews.add(this.divider12);
        this.rowLayouts.add(this.rowLayout1);
        this.rowLayouts.add(this.rowLayout2);
        this.rowLayouts.add(this.rowLayout3);
        this.rowLayouts.add(this.rowLayout4);
        this.rowLayouts.add(this.rowLayout5);
        this.rowLayouts.add(this.rowLayout6);
        this.rowLayouts.add(this.rowLayout7);
        this.rowLayouts.add(this.rowLayout8);
        this.rowLayouts.add(this.rowLayout9);
        this.rowLayouts.add(this.rowLayout10);
        this.rowLayouts.add(this.rowLayout11);
        this.rowLayouts.add(this.rowLayout12);
        this.oneGrid = (MyGridView) findViewById(R.id.one_gv);
        this.twoGrid = (MyGridView) findViewById(R.id.two_gv);
        this.thrGrid = (MyGridView) findViewById(R.id.thr_gv);
        this.buyButton = (Button) findViewById(R.id.buy);
        this.clearButton = (Button) findViewById(R.id.clear);
        this.totalCountText = (TextView) findViewById(R.id.totalnumber);
        this.totalMoneyText = (TextView) findViewById(R.id.totalmoney);
        this.gridLine = findViewById(R.id.gvline);
        this.gridLine2 = findViewById(R.id.gvline2);
        this.timeText = (TextView) findViewById(R.id.time);
        this.descText = (TextView) findViewById(R.id.desc);
        // Start in the one-grid layout that fits the initial play type 0.
        this.twoGrid.setVisibility(View.GONE);
        this.thrGrid.setVisibility(View.GONE);
        this.gridLine.setVisibility(View.GONE);
        this.gridLine2.setVisibility(View.GONE);
        setTitleText("11选5");
        getRightButton().setText("规则");
        clearRightButtonBackground();
        this.selectedDivider = this.divider1;
        this.selectedRow = this.rowLayout1;
        getTitleTextView().setOnClickListener(new OpenDtClickListener(this));
        // setCompoundDrawables draws nothing for a drawable without bounds, so they are set from
        // its minimum size first.
        Drawable nav_up = getResources().getDrawable(R.drawable.icon_arrow_bottom);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        getTitleTextView().setCompoundDrawables(null, null, nav_up, null);
        getTitleTextView().setCompoundDrawablePadding(5);
        // Each grid holds balls numbered 1 to 11 at index num-1. randomPick and clearSelection rely
        // on this.
        for (int n = 0; n < 11; n++) {
            BallInfo ballInfo = new BallInfo();
            ballInfo.isSelect = false;
            ballInfo.num = n + 1;
            this.ballsOne.add(ballInfo);
        }
        for (int n2 = 0; n2 < 11; n2++) {
            BallInfo ballInfo2 = new BallInfo();
            ballInfo2.isSelect = false;
            ballInfo2.num = n2 + 1;
            this.ballsTwo.add(ballInfo2);
        }
        for (int n3 = 0; n3 < 11; n3++) {
            BallInfo ballInfo3 = new BallInfo();
            ballInfo3.isSelect = false;
            ballInfo3.num = n3 + 1;
            this.ballsThr.add(ballInfo3);
        }
        this.adapterOne = new BallGvAdapter(this.currentActivity, this.ballsOne, true);
        this.oneGrid.setAdapter(this.adapterOne);
        // A transparent selector hides the grid's default press highlight.
        this.oneGrid.setSelector(new ColorDrawable(0));
        this.oneGrid.setOnItemClickListener(new MainBallClickListener(this));
        this.adapterTwo = new BallGvAdapter(this.currentActivity, this.ballsTwo, true);
        this.twoGrid.setAdapter(this.adapterTwo);
        this.twoGrid.setSelector(new ColorDrawable(0));
        this.twoGrid.setOnItemClickListener(new SecondBallClickListener(this));
        this.adapterThr = new BallGvAdapter(this.currentActivity, this.ballsThr, true);
        this.thrGrid.setAdapter(this.adapterThr);
        this.thrGrid.setSelector(new ColorDrawable(0));
        this.thrGrid.setOnItemClickListener(new ThirdBallClickListener(this));
        // rowLayout0 must have at least twelve children or getChildAt returns null here; each
        // listener gets its tab index 0 to 11.
        for (int i = 0; i < 12; i++) {
            this.rowLayout0.getChildAt(i).setOnClickListener(new PeriodTabListener(this, i));
        }
        this.clearButton.setOnClickListener(new RefreshClickListener(this));
        this.buyButton.setOnClickListener(new BuyClickListener(this));
        // Set before the request so the label is not blank while it runs.
        this.timeText.setText("正在刷新彩票信息,请稍候...");
        LotteryApi.requestLotteryInfo(this.currentActivity, "56", this.httpCallback);
        // The timer runs on its own thread, first after one second and then every second, until
        // onDestroy cancels it.
        this.refreshTimer = new Timer();
        CountdownTask timerTask = new CountdownTask(this);

        this.refreshTimer.schedule(timerTask, 1000, 1000);

        // Only created here; it is attached to the accelerometer in onResume.
        this.sensorListener = new ShakeListener(this);

    }

    @Override
    protected void onPause() {
        // Unregistering here stops shake events while the screen is not in front; sensorManager is
        // set in onResume, which always runs before onPause.
        this.sensorManager.unregisterListener(this.sensorListener);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the countdown task so it no longer runs once the activity is destroyed.
        this.refreshTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched on each resume; "sensor" is the value of Context.SENSOR_SERVICE.
        this.sensorManager = (SensorManager) getSystemService("sensor");
        this.sensorManager.registerListener(this.sensorListener, this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
    }
}
