/*
 * Turns the reply to request code 1029 into a Message for the about screen's responseHandler. The
 * result is either what 0 with a text to show, or what 1 after the version fields have been copied
 * onto the activity. Those fields are written before the message is sent, so the handler finds
 * them already set. Any other code is ignored.
 */
package com.zaldetec.very.wallet.usersetting;

import android.os.Message;

import com.zaldetec.very.wallet.http.ResponseCallback;

import org.json.JSONObject;

final class AboutVersionCallback implements ResponseCallback {
    final AboutActivity activity;

    AboutVersionCallback(final AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(final String httpradom, final int optcode) {
        switch (optcode) {
            case 1029:
                // A null httpradom counts as a failed connection. A body that is not JSON, or that
                // lacks res or msg, ends in the catch, which also sends what 0 with a fixed text.
                if (httpradom == null) {
                    final Message msg = new Message();
                    msg.what = 0;
                    msg.obj = "\u8fde\u63a5\u5931\u8d25!";
                    this.activity.responseHandler.sendMessage(msg);
                    return;
                }
                try {
                    final JSONObject jsonobj = new JSONObject(httpradom);
                    final String res = jsonobj.getString("res");
                    String msgtmp = jsonobj.getString("msg");
                    final Message msg2 = new Message();
                    JSONObject arg2;
                    if (res.equals("200")) {
                        // On res 200 the extra object must be present. optJSONObject returns null
                        // otherwise, the next line throws, and the catch reports the failure.
                        // optInt and optString give 0 or an empty text for missing keys.
                        arg2 = jsonobj.optJSONObject("extra");
                        this.activity.latestCode = arg2.optInt("ver");
                        this.activity.checkedCode = arg2.optInt("force");
                        this.activity.checkedName = arg2.optString("url");
                        this.activity.versionLabel = arg2.optString("prompt");
                        msg2.what = 1;
                    } else {
                        // Any res other than 200 passes the server's msg through as the text to
                        // show.
                        msg2.obj = msgtmp;
                        msg2.what = 0;
                    }
                    this.activity.responseHandler.sendMessage(msg2);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    final Message msg = new Message();
                    msg.obj = "\u7f51\u7edc\u8fde\u63a5\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u4f60\u7684\u7f51\u7edc\u8fde\u63a5";
                    msg.what = 0;
                    this.activity.responseHandler.sendMessage(msg);
                    return;
                }
            default:
        }
    }
}
