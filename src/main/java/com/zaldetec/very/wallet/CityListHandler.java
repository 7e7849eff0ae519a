package com.zaldetec.very.wallet;

import android.os.Handler;
import android.os.Message;

/**
 * Runs on the thread of its looper: what 0 and 10 show msg.obj as a toast, and what 1 and 11 (the
 * location lookup, request 1017) mark the city located and make the location row clickable.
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
            case 10:
                // msg.obj must be non-null for what 0, or toString throws.
                activity.showToast(msg.obj.toString());
                break;
            case 1:
            case 11:
                activity.cityLocated = true;
                activity.layoutPoi.setClickable(true);
                break;
            default:
                break;
        }
    }
}
