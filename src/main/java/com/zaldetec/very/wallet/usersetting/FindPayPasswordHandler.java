/*
 * Handles results for the find pay password screen, and every message first hides the loading
 * view. What 0 shows the message text, what 1 shows a fixed text, and what 2 closes the screen and
 * shows the message text. Any other value only hides the loading view.
 */
package com.zaldetec.very.wallet.usersetting;

import android.os.Handler;
import android.os.Message;

final class FindPayPasswordHandler extends Handler {
	final FindPayPasswordActivity activity;

	FindPayPasswordHandler(FindPayPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		FindPayPasswordActivity.dismissLoading();
		switch (msg.what) {
		case 0:
			activity.showToast(msg.obj.toString());
			break;
		case 1:
			activity.showToast("\u9a8c\u8bc1\u7801\u5df2\u53d1\u81f3\u60a8\u7684\u90ae\u7bb1\uff0c\u8bf7\u67e5\u6536\u786e\u8ba4");
			break;
		case 2:
			activity.finish();
			activity.showToast(msg.obj.toString());
			break;
		default:
			break;
		}
	}
}
