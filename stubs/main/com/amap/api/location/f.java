/*
 * Stand-in for the AMap location SDK's client (obfuscated name "f"). The phone's position is the device,
 * so the fix comes from a setting: the system property "amap.fix" as "lat,lng,city[,district[,road[,number]]]"
 * (the start and the tests set a default city). Without it every request reports status 12 (no fix).
 * a(provider, interval, listener) takes the listener, a() starts: the fix is handed over on the main thread,
 * again every interval when it is positive, until b().
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class f {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private e listener;
	private long interval;
	private final Runnable report = new Runnable() {
		@Override
		public void run() {
			e target = listener;
			if (target == null) {
				return;
			}
			target.a(currentFix());
			if (interval > 0) {
				handler.postDelayed(this, interval);
			}
		}
	};

	private f() {
	}

	public static f a(Context context) {
		return new f();
	}

	/**
	 * The provider argument is ignored, and the position always comes from the amap.fix setting
	 * rather than from network or satellite positioning.
	 */
	public void a(String provider, long interval, e listener) {
		this.listener = listener;
		this.interval = interval;
	}

	public void a() {
		handler.removeCallbacks(report);
		handler.post(report);
	}

	public void b() {
		listener = null;
		handler.removeCallbacks(report);
	}

	static AMapLocation currentFix() {
		String setting = System.getProperty("amap.fix");
		if (setting == null || setting.trim().length() == 0) {
			return new AMapLocation(12, 0, 0, "", "", "", "");
		}
		String[] parts = setting.split(",", -1);
		try {
			return new AMapLocation(0, Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
					parts.length > 2 ? parts[2] : "", parts.length > 3 ? parts[3] : "",
					parts.length > 4 ? parts[4] : "", parts.length > 5 ? parts[5] : "");
		} catch (RuntimeException ex) {
			return new AMapLocation(12, 0, 0, "", "", "", "");
		}
	}
}
