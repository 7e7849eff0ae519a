/*
 * Runs the standard Da Le Tou pick screen: a grid of 35 red balls and a grid of 12 blue balls,
 * each ball a BallInfo whose isSelect flag the grid listeners and randomPick toggle.
 * updateBetCount reads those flags into the selected-number lists and, when at least 5 reds and 2
 * blues are chosen, shows the bet count C(reds,5)·C(blues,2) and its cost at 2 per bet. getBetCode
 * turns the lists filled by the last count into an order string, so a count must run before it. A
 * shake listener is registered on the accelerometer in onResume and removed in onPause.
 */
package com.zaldetec.very.wallet.lottery;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.adapter.BallGvAdapter;
import com.zaldetec.very.wallet.base.BaseActivity;
import com.zaldetec.very.wallet.entity.BallInfo;
import com.zaldetec.very.wallet.util.RandomNumbers;
import com.zaldetec.very.wallet.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class DaLeTouActivity extends BaseActivity {

    MyGridView redGridView;
    MyGridView blueGridView;
    /**
     * Ball number n sits at index n-1 in both lists, which randomPick relies on when it maps drawn
     * numbers to balls.
     */
    List redBalls = new ArrayList<>();
    List blueBalls = new ArrayList<>();
    BallGvAdapter redAdapter;
    BallGvAdapter blueAdapter;
    /**
     * Filled only by updateBetCount, in ascending ball order, because the scan runs by index.
     */
    ArrayList selectedReds = new ArrayList();
    ArrayList selectedBlues = new ArrayList();
    TextView totalNumberText;
    TextView totalMoneyText;
    /**
     * Changed only when a count finds a valid selection; an invalid count leaves the previous
     * value.
     */
    int totalBets = 0;
    Button buyButton;
    Button clearButton;

    boolean hasValidSelection = false;

    public static void start(Context context) {
        Intent intent = new Intent(context, DaLeTouActivity.class);
        context.startActivity(intent);
    }

    // 机选
    public final void randomPick() {
        // The -1 below treats each drawn value as a ball number starting at 1, turning it into a
        // list index: 5 values for the 35 reds and 2 for the 12 blues.
        int redbals []=RandomNumbers.randomDistinct(5,35);
        int blueBal[]=RandomNumbers.randomDistinct(2,12);

        // Clearing first stops earlier manual picks from adding to the random ones; the adapters
        // are notified here and again after the new marks.
        clearSelection();
            for (int j = 0; j < 5; j++) {
                ((BallInfo) redBalls.get(redbals[j]-1)).isSelect = true;
            }
            for (int j = 0; j < 2; j++) {
                ((BallInfo) blueBalls.get(blueBal[j]-1)).isSelect = true;
            }

            // Exactly 5 reds and 2 blues always count as C(5,5)·C(2,2) = 1 bet, shown as "共1注" and
            // "共2元".
            updateBetCount();
            redAdapter.notifyDataSetChanged();
            blueAdapter.notifyDataSetChanged();

    }

    // 清除
    public final void clearSelection() {
        // The fixed bounds 35 and 12 match the list sizes built in onCreate; calling this before
        // onCreate fills the lists would fail on get().
        for (int mm = 0; mm < 35; mm++) {
            ((BallInfo) redBalls.get(mm)).isSelect = false;
        }
        for (int mm = 0; mm < 12; mm++) {
            ((BallInfo) blueBalls.get(mm)).isSelect = false;
        }

        redAdapter.notifyDataSetChanged();
        blueAdapter.notifyDataSetChanged();

        // Only the visible totals are reset here. totalBets, hasValidSelection and the
        // selected-number lists keep their last values until updateBetCount runs again.
        totalNumberText.setText("共0注");
        totalMoneyText.setText("共0元");
    }

    // 计算注数
    public final void updateBetCount() {
        // Both lists are rebuilt from scratch, so a ball that is no longer selected drops out.
        selectedReds.clear();
        for (int i = 0; i < redBalls.size(); i++) {
            BallInfo ball = (BallInfo) redBalls.get(i);
            if (ball.isSelect) {
                selectedReds.add(ball.num);
            }
        }
        selectedBlues.clear();
        for (int i = 0; i < blueBalls.size(); i++) {
            BallInfo ball = (BallInfo) blueBalls.get(i);
            if (ball.isSelect) {
                selectedBlues.add(ball.num);
            }
        }

        // Below 5 reds or 2 blues, only the flag is cleared; totalBets and the totals text keep
        // their previous values.
        if (selectedReds.size() >= 5 && selectedBlues.size() >= 2) {
            int red_t = selectedReds.size();
            int blue_t = selectedBlues.size();
            int red_number, blue_number;
            int total = 1;
            // The falling product red_t·(red_t-1)···(red_t-4), divided by 5! = 120, gives
            // C(red_t,5). For example, 7 reds give 7·6·5·4·3 = 2520, and 2520/120 = 21. Even the
            // largest case, 35·34·33·32·31 = 38,955,840, fits in an int.
            for (int k = red_t; k > red_t - 5; k--) {
                total *= k;
            }
            int total2 = 1;
            for (int k = 1; k <= 5; k++) {
                total2 *= k;
            }

            red_number = total / total2;

            total = 1;
            // blue_t·(blue_t-1)/2 = C(blue_t,2); for example, 3 blues give 6/2 = 3. With the 7
            // reds above, that makes 21·3 = 63 bets costing 126.
            for (int k = blue_t; k > blue_t - 2; k--) {
                total *= k;
            }
            blue_number = total / 2;

            Log.e("niu", "red_number-" + red_number + "blue_number-" + blue_number);
            Log.e("niu", "red_number*blue_number-" + red_number * blue_number);
            totalBets = red_number * blue_number;
            totalNumberText.setText("共" + totalBets + "注");
            totalMoneyText.setText("共" + totalBets * 2 + "元");
            hasValidSelection = true;
        } else {
            hasValidSelection = false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContentLayout(R.layout.daletou_layout);

        redGridView = (MyGridView) findViewById(R.id.commonred_gv1);
        blueGridView = (MyGridView) findViewById(R.id.commonblue_gv1);
        buyButton = (Button) findViewById(R.id.buy);
        clearButton = (Button) findViewById(R.id.clear);
        totalNumberText = (TextView) findViewById(R.id.totalnumber);
        totalMoneyText = (TextView) findViewById(R.id.totalmoney);

        setTitleText("大乐透");
        getRightButton().setText("规则");
        clearRightButtonBackground();

        // Tapping the title switches to the dan-tuo variant.
        getTitleTextView().setOnClickListener(new OpenDaLeTouDTClickListener(this));

        Drawable drawable = getResources().getDrawable(R.drawable.icon_arrow_bottom);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable
                .getMinimumHeight());
        getTitleTextView().setCompoundDrawables(null, null, drawable, null);
        getTitleTextView().setCompoundDrawablePadding(5);

        // Red balls get numbers 1 to 35, in index order.
        for (int i = 0; i < 35; i++) {
            BallInfo ball = new BallInfo();
            ball.isSelect = false;
            ball.num = i + 1;
            redBalls.add(ball);
        }
        redAdapter = new BallGvAdapter(currentActivity, redBalls, true);
        redGridView.setAdapter(redAdapter);
        redGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // 计算注数
        redGridView.setOnItemClickListener(new DaLeTouRedBallClickListener(this));

        for (int i = 0; i < 12; i++) {
            BallInfo ball = new BallInfo();
            ball.num = i + 1;
            blueBalls.add(ball);
        }

        blueAdapter = new BallGvAdapter(currentActivity, blueBalls, false);
        blueGridView.setAdapter(blueAdapter);
        blueGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        blueGridView.setOnItemClickListener(new DaLeTouBlueBallClickListener(this));

        // 清空选择
        clearButton.setOnClickListener(new DaLeTouClickListener(this));

        // 马上购买
        // Recounts, then hands the selection to the Da Le Tou cart.
        buyButton.setOnClickListener(new DaLeTouSubmitClickListener(this));

        // Built here but attached to the accelerometer only in onResume.
        shakeListener = new ShakeListener3(this);
    }

    /**
     * Format: red numbers joined by commas, then "|", then blue numbers. Example:
     * "1,5,9,20,33|2,11". Built from the lists filled by the last updateBetCount call.
     */
    String getBetCode() {
        // Joins the numbers with "+=" string concatenation; with both lists empty the result is
        // just "|".
        String code = "";
        for (int i = 0; i < selectedReds.size(); i++) {
            if (i > 0) {
                code += ",";
            }

            code += selectedReds.get(i);
        }
        code += "|";
        for (int i = 0; i < selectedBlues.size(); i++) {
            if (i > 0) {
                code += ",";
            }

            code += selectedBlues.get(i);
        }
        return code;
    }

    /**
     * 摇一摇
     */
    private ShakeListener3 shakeListener;
    private SensorManager sensorManager;

    @Override
    protected void onPause() {
        // sensorManager is assigned in onResume, which the lifecycle always runs before onPause,
        // so it is set by the time this line runs.
        sensorManager.unregisterListener(shakeListener);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The SensorManager is fetched again on every resume, and the listener registered here is
        // removed in onPause.
        sensorManager = (SensorManager) getSystemService(currentActivity.SENSOR_SERVICE);
        sensorManager.registerListener(shakeListener,
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);
    }

}
