/*
 * Turns accelerometer readings into random picks on DaLeTouActivity: each event whose x, y or z
 * value exceeds 17 in magnitude calls randomPick.
 */
package com.zaldetec.very.wallet.lottery;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

final class ShakeListener3 implements SensorEventListener {
    final DaLeTouActivity activity;

    ShakeListener3(DaLeTouActivity daletouactivity) {
        activity = daletouactivity;
    }

    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public final void onSensorChanged(SensorEvent sensorevent) {
        int type = sensorevent.sensor.getType();
        float[] floats = sensorevent.values;
        // A strong movement on any axis counts as a shake
        if (type == Sensor.TYPE_ACCELEROMETER) {
            // Readings are in m/s² and include gravity, so a phone at rest reads about 9.8 and
            // stays below 17. Each event above the threshold triggers its own pick.
            if (Math.abs(floats[0]) > 17.0f || Math.abs(floats[1]) > 17.0f || Math.abs(floats[2]) > 17.0f) {
                activity.randomPick();
            }
        }
    }
}
