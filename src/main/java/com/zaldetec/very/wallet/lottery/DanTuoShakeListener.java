package com.zaldetec.very.wallet.lottery;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * On a hard shake of the accelerometer, calls the activity's randomPick.
 */
final class DanTuoShakeListener implements SensorEventListener {
    final ShSQDanTuoActivity activity;

    DanTuoShakeListener(ShSQDanTuoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int i) {}

    @Override
    public final void onSensorChanged(SensorEvent event) {
        Sensor sensor = event.sensor;
        float[] values = event.values;
        // A single axis above 17 m/s² counts as a shake, well beyond gravity alone.
        if (sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            if (Math.abs(values[0]) > 17.0f || Math.abs(values[1]) > 17.0f || Math.abs(values[2]) > 17.0f) {
                this.activity.randomPick();
            }
        }
    }
}
