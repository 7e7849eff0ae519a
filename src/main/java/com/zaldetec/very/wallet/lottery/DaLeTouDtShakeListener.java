package com.zaldetec.very.wallet.lottery;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

final class DaLeTouDtShakeListener implements SensorEventListener{
	final DaLeTouDTActivity activity;
	DaLeTouDtShakeListener(DaLeTouDTActivity activity){this.activity =activity;}
	
	@Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy) {

	}
	
	@Override
	public final void onSensorChanged(SensorEvent e) {

        int sensorType = e.sensor.getType();

        float[] values = e.values;

        if (sensorType == Sensor.TYPE_ACCELEROMETER) {

            // Any axis above 17 m/s², which is well beyond gravity at about 9.8, counts as a shake
            // and triggers refreshDanGrids.
            if (Math.abs(values[0]) > 17 || Math.abs(values[1]) > 17
                    || Math.abs(values[2]) > 17) {
            	activity.refreshDanGrids();

            }
        }
    }
}
