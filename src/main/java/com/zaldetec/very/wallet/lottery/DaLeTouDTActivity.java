/*
 * Runs the dan-tuo (banker and drag) variant of Da Le Tou, with four grids: dan reds and tuo reds
 * (35 balls each), and dan blues and tuo blues (12 balls each). Item-click listeners toggle
 * BallInfo.isSelect in those lists. updateBetCount reads all four into number lists, checks the
 * dan-tuo rules, and shows the bet count C(tuoReds, 5-danReds)·C(tuoBlues, 2-danBlues) at 2 per
 * bet. Shake detection is registered on the accelerometer in onResume and removed in onPause, and
 * a Vibrator is fetched in onCreate for use through this activity.
 */
package com.zaldetec.very.wallet.lottery;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.adapter.BallGvAdapter;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.entity.BallInfo;
import com.zaldetec.very.wallet.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class DaLeTouDTActivity extends BaseActivity {

    MyGridView redGridView, blueGridView, redTuoGridView, blueTuoGridView;
    List redBalls = new ArrayList<>();
    List redTuoBalls = new ArrayList<>();
    List blueBalls = new ArrayList<>();
    List blueTuoBalls = new ArrayList<>();

    BallGvAdapter redAdapter, blueAdapter, redTuoAdapter, blueTuoAdapter;

    /**
     * The four selected-number lists mirror the four ball lists and are rebuilt on every
     * updateBetCount call.
     */
    ArrayList selectedReds = new ArrayList();
    ArrayList selectedRedTuos = new ArrayList();
    ArrayList selectedBlues = new ArrayList();
    ArrayList selectedBlueTuos = new ArrayList();

    ImageView flagLogo;

    Button buyButton, clearButton;

    /**
     * True only when the selection passes both the presence checks and the dan limits in
     * updateBetCount.
     */
    boolean hasValidSelection = false;
    int totalBets = 0;

    ScrollView scrollView;
    TextView totalNumberText;
    TextView totalMoneyText;

    // 刷新胆码选区
    public final void refreshDanGrids() {

        // Only the two dan adapters are notified; the tuo grids are not redrawn by this method.
        redAdapter.notifyDataSetChanged();
        blueAdapter.notifyDataSetChanged();

    }

    // 计算注数
    public final void updateBetCount() {

        // All four lists are cleared first, so each count reflects only the current isSelect
        // flags.
        selectedReds.clear();
        selectedBlues.clear();
        selectedRedTuos.clear();
        selectedBlueTuos.clear();

        for (int i = 0; i < redBalls.size(); i++) {
            BallInfo ball = (BallInfo) redBalls.get(i);
            if (ball.isSelect) {
                selectedReds.add(ball.num);
            }
        }

        for (int i = 0; i < redTuoBalls.size(); i++) {
            BallInfo ball = (BallInfo) redTuoBalls.get(i);
            if (ball.isSelect) {
                selectedRedTuos.add(ball.num);
            }
        }

        for (int i = 0; i < blueBalls.size(); i++) {
            BallInfo ball = (BallInfo) blueBalls.get(i);
            if (ball.isSelect) {
                selectedBlues.add(ball.num);
            }
        }

        for (int i = 0; i < blueTuoBalls.size(); i++) {
            BallInfo ball = (BallInfo) blueTuoBalls.get(i);
            if (ball.isSelect) {
                selectedBlueTuos.add(ball.num);
            }
        }

        // Each of the four areas needs at least one ball, with at least 5 reds and at least 2
        // blues overall. For example, 2 dan reds plus 3 tuo reds gives 5, which passes.
        if (selectedBlues.size() > 0 && selectedBlueTuos.size() > 0
                && selectedReds.size() > 0 && selectedRedTuos.size() > 0
                && selectedRedTuos.size() + selectedReds.size() > 4
                && selectedBlueTuos.size() + selectedBlues.size() > 1) {
            hasValidSelection = true;
        } else {
            hasValidSelection = false;
        }

        if (hasValidSelection) {
            int red_t = selectedReds.size();
            int red_tuo = selectedRedTuos.size();
            int blue_t = selectedBlues.size();
            int blue_tuo = selectedBlueTuos.size();

            // At most 4 dan reds and 1 dan blue are allowed, so 5 dan reds fail here even though
            // they passed the check above. On this path and on the invalid path, totalBets and the
            // totals text keep their earlier values.
            if (red_t > 4 || blue_t > 1) {
                hasValidSelection = false;
            } else {
                int red_number, blue_number, total, total2;
                total = 1;
                // C(red_tuo, 5-red_t) is the falling product of 5-red_t terms divided by
                // (5-red_t)!. The check red_t + red_tuo > 4 keeps red_tuo ≥ 5-red_t, so no factor
                // reaches zero. For example, 2 dan reds and 6 tuo reds give 6·5·4 / 3! = 120/6 =
                // 20.
                for (int k = red_tuo; k > red_tuo - (5 - red_t); k--) {
                    total *= k;
                }
                total2 = 1;
                for (int k = 1; k <= 5 - red_t; k++) {
                    total2 *= k;
                }
                red_number = total / total2;
                total = 1;
                // blue_t is always exactly 1 here, because it must be above 0 and at most 1. So
                // this loop runs once, total2 stays 1, and blue_number equals blue_tuo. For
                // example, 3 tuo blues give 3, which with the 20 red combinations above makes 60
                // bets costing 120.
                for (int k = blue_tuo; k > blue_tuo - (2 - blue_t); k--) {
                    total *= k;
                }
                total2 = 1;
                for (int k = 1; k <= 2 - blue_t; k++) {
                    total2 *= k;
                }
                blue_number = total / total2;
                Log.e("niu", "red_number-" + red_number + "blue_number-" + blue_number);
                Log.e("niu", "red_number*blue_number-" + red_number * blue_number);

                totalBets = red_number * blue_number;
                totalNumberText.setText("共" + totalBets + "注");
                totalMoneyText.setText("共" + totalBets * 2 + "元");
            }
        }
    }

    /**
     * Null until onCreate fetches the system vibrator service.
     */
    Vibrator vibrator = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentLayout(R.layout.daletou_dt_layout);

        flagLogo = (ImageView) findViewById(R.id.flag_logo);
        redGridView = (MyGridView) findViewById(R.id.red_gv);
        blueGridView = (MyGridView) findViewById(R.id.blue_gv);
        redTuoGridView = (MyGridView) findViewById(R.id.redt_gv);
        blueTuoGridView = (MyGridView) findViewById(R.id.bluet_gv);
        buyButton = (Button) findViewById(R.id.buy);
        clearButton = (Button) findViewById(R.id.clear);
        totalNumberText = (TextView) findViewById(R.id.totalnumber);
        totalMoneyText = (TextView) findViewById(R.id.totalmoney);
        scrollView = (ScrollView) findViewById(R.id.scroll);

        setTitleText("胆拖大乐透");
        getRightButton().setText("规则");
        clearRightButtonBackground();

        getTitleTextView().setOnClickListener(new DaLeTouDtOpenListener(this));

        Drawable drawable = getResources().getDrawable(R.drawable.icon_arrow_bottom);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable
                .getMinimumHeight());
        getTitleTextView().setCompoundDrawables(null, null, drawable, null);
        getTitleTextView().setCompoundDrawablePadding(5);

        // Each grid gets its own BallInfo list numbered from 1 in index order, so a number can be
        // marked in the dan and tuo grids independently.
        for (int i = 0; i < 35; i++) {
            BallInfo ball = new BallInfo();
            ball.num = i + 1;
            redBalls.add(ball);
        }
        redAdapter = new BallGvAdapter(currentActivity, redBalls, true);
        redGridView.setAdapter(redAdapter);
        redGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        redGridView.setOnItemClickListener(new DanRedBallClickListener(this));

        for (int i = 0; i < 35; i++) {
            BallInfo ball = new BallInfo();
            ball.num = i + 1;
            redTuoBalls.add(ball);
        }
        redTuoAdapter = new BallGvAdapter(currentActivity, redTuoBalls, true);
        redTuoGridView.setAdapter(redTuoAdapter);
        redTuoGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        redTuoGridView.setOnItemClickListener(new TuoRedBallClickListener(this));

        for (int i = 0; i < 12; i++) {
            BallInfo ball = new BallInfo();
            ball.num = i + 1;
            blueBalls.add(ball);
        }
        blueAdapter = new BallGvAdapter(currentActivity, blueBalls, false);
        blueGridView.setAdapter(blueAdapter);
        blueGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        blueGridView.setOnItemClickListener(new DanBlueBallClickListener(this));

        for (int i = 0; i < 12; i++) {
            BallInfo ball = new BallInfo();
            ball.num = i + 1;
            blueTuoBalls.add(ball);
        }

        blueTuoAdapter = new BallGvAdapter(currentActivity, blueTuoBalls, false);
        blueTuoGridView.setAdapter(blueTuoAdapter);
        blueTuoGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        blueTuoGridView.setOnItemClickListener(new TuoBlueBallClickListener(this));

        // 马上购买
        buyButton.setOnClickListener(new SubmitClickListener2(this));

        // 清空选择
        clearButton.setOnClickListener(new ResetClickListener(this));

        // 摇一摇
        shakeListener = new DaLeTouDtShakeListener(this);

        // Looked up through currentActivity, the base-class activity reference, using the
        // inherited VIBRATOR_SERVICE constant.
        vibrator = (Vibrator) currentActivity.getSystemService(currentActivity.VIBRATOR_SERVICE);

    }

    /**
     * Created in onCreate, then attached to the accelerometer in onResume and removed in onPause.
     */
    private DaLeTouDtShakeListener shakeListener;
    private SensorManager sensorManager;

    @Override
    protected void onPause() {
        sensorManager.unregisterListener(shakeListener);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The SensorManager is fetched on each resume; onPause relies on it being set here first.
        sensorManager = (SensorManager) getSystemService(currentActivity.SENSOR_SERVICE);
        sensorManager.registerListener(shakeListener,
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);
    }

}
