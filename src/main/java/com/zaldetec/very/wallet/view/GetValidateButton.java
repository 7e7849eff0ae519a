/*
 * Inflates get_validate_view into a compound control that counts down after a verification-code
 * request. startCountdown disables the view, hides the title, resets the count to 60, and
 * schedules a CountdownTask on a new Timer to fire every second after a one-second delay.
 * onTimerTick either decrements the count and posts message -1000 to the CountdownHandler, or
 * drops the handler once stopCountdown has set stopped. stopCountdown re-enables the view and
 * cancels the timer.
 */
package com.zaldetec.very.wallet.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldetec.very.wallet.R;

import java.util.Timer;

/**
 * 获取验证码按钮
 * 
 * @file GetValidateButton.java 
 * @see java.util.Timer
 *
 */
public class GetValidateButton extends LinearLayout {

    private Timer        timer;
    TextView             titleText;
    TextView             secondText;
    /**
     * Static, so every instance shares one count, and starting any button resets it to 60 for all
     * of them.
     */
    static int           countdown;
    Handler              handler;
    boolean              stopped;

    public GetValidateButton(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.get_validate_view, null);
        addView(layout);
        initViews();
    }

    public GetValidateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.get_validate_view, null);
        addView(layout);
        initViews();
    }

    private void initViews() {

        secondText = (TextView) findViewById(R.id.second_tv);
        titleText = (TextView) findViewById(R.id.title_tv);
    }

    // Called once per second by the timer task; releases the handler after stopping
    static void onTimerTick(GetValidateButton button) {
        if (button.stopped) {
            button.handler = null;
        } else {
            countdown--;
            button.handler.sendEmptyMessage(-1000);
        }
    }

    public final synchronized void startCountdown() {
        setEnabled(false);
        titleText.setVisibility(View.GONE);
        // Cleared before scheduling; a leftover true would make the first tick drop the handler
        // instead of counting.
        stopped = false;
        handler = new CountdownHandler(this);

        secondText.setText("");
        countdown = 60;
        // A new Timer is made on every start because a cancelled Timer rejects further schedule
        // calls with IllegalStateException.
        timer = new Timer();
        CountdownTask countdownTask = new CountdownTask(this);
        timer.schedule(countdownTask, 1000, 1000);
    }

    public final void stopCountdown() {
        setEnabled(true);
        stopped = true;
        // timer is null until startCountdown has run, so this must not be called first.
        timer.cancel();
    }
}
