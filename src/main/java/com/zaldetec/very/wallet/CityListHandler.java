package com.zaldetec.very.wallet;

import android.os.Handler;
import android.os.Message;

/**
 * Runs on the thread of its looper: what 0 shows msg.obj as a toast, and what 1 marks the city
 * located and makes the location row clickable.
 */
final class CityListHandler extends Handler {
    final CityListActivity activity;

    CityListHandler(CityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // msg.obj must be non-null for what 0, or toString throws.
                activity.showToast(msg.obj.toString());
                break;
            case 1:
                activity.cityLocated = true;
                activity.layoutPoi.setClickable(true);
                break;
            default:
                break;
        }
    }
}
