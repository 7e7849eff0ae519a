/*
 * Test screen that writes one line of text from a location callback into a TextView. The four
 * android.location listener callbacks are empty, and only a(AMapLocation) updates the view. The
 * object held in locationClient is obtained in onCreate, and b() is called on it in onDestroy.
 */
package com.zaldetec.very.wallet.notuse;

import android.location.Location;
import android.os.Bundle;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.e;
import com.amap.api.location.f;
import com.zaldetec.very.wallet.R;
import com.zaldetec.very.wallet.base.BaseActivity;

public class TestLBSActivity extends BaseActivity implements e {
    private f locationClient;
    private TextView locationView;

    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public final void a(AMapLocation location) {
        // Nothing is shown for a null location or when location.a().a() is not 0. Otherwise the
        // text is c(), e(), h() and g() joined with no separator, and any null part appears as
        // "null".
        if (location != null && location.a().a() == 0) {
            Double geoLat = Double.valueOf(location.getLatitude());
            Double geoLng = Double.valueOf(location.getLongitude());
            StringBuffer sb = new StringBuffer();
            sb.append(String.valueOf(location.c()) + location.e() + location.h() + location.g());
            locationView.setText(sb.toString());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.inflateContentLayout(R.layout.activity_test_lbs);
        locationView = (TextView) findViewById(R.id.tv);

        this.locationClient = f.a(this);
        this.locationClient.a("lbs", 10000L, this);
        this.locationClient.a();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Relies on onCreate having assigned locationClient; b() runs after the superclass
        // teardown.
        this.locationClient.b();
    }
}
