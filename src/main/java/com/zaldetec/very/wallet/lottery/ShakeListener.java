/*
 * Accelerometer listener for FiveOfElevenActivity. It treats a strong reading on any axis as a
 * shake and asks the activity for a random pick sized by blueCount. Accuracy changes are ignored.
 */
package com.zaldetec.very.wallet.lottery;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

final class ShakeListener implements SensorEventListener {

    final FiveOfElevenActivity activity;

    ShakeListener(FiveOfElevenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        int sensorType = event.sensor.getType();
        float[] values = event.values;
        // A shake counts when any axis exceeds 17 m/s², well above gravity alone.
        if (sensorType == Sensor.TYPE_ACCELEROMETER && (Math.abs(values[0]) > 17.0f || Math.abs(values[1]) > 17.0f || Math.abs(values[2]) > 17.0f)) {
            // Each reading over the threshold triggers a pick, so a shake that spans several
            // sensor events calls randomPick several times.
            this.activity.randomPick(this.activity.blueCount);
        }
    }
}
