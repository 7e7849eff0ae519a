/*
 * Stand-in for the AMap location SDK's listener (obfuscated name "e"): the platform LocationListener
 * plus the call that hands over an AMapLocation.
 */
package com.amap.api.location;

import android.location.LocationListener;

public interface e extends LocationListener {
	void a(AMapLocation location);
}
