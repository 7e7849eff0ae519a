/*
 * Watches accelerometer events for the common pick screen and calls randomPick whenever any axis
 * exceeds 17 m/s² in magnitude. Each qualifying event makes its own call, so a shake spread over
 * several events makes several picks; readings (18, 2, 9) trigger one, (16, 16, 16) do not.
 */
package com.zaldetec.very.wallet.lottery;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * On a hard shake of the accelerometer, calls the activity's randomPick.
 */
final class ShakeListener2 implements SensorEventListener {
    final ShSQCommonActivity activity;

    ShakeListener2(ShSQCommonActivity shSQCommonActivity) {
        this.activity = shSQCommonActivity;
    }

    public final void onAccuracyChanged(Sensor sensor, int i) {}

    public final void onSensorChanged(SensorEvent sensorEvent) {
        Sensor sensor = sensorEvent.sensor;
        float[] fArr = sensorEvent.values;
        // Other sensor events are ignored.
        if (sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
            return;
        }
        if (Math.abs(fArr[0]) > 17.0f || Math.abs(fArr[1]) > 17.0f || Math.abs(fArr[2]) > 17.0f) {
            this.activity.randomPick();
        }
    }
}
