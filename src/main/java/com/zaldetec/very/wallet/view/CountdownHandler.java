/*
 * On messages with code -1000, updates a GetValidateButton's countdown text from the shared static
 * countdown value, unless the button is stopped.
 */
package com.zaldetec.very.wallet.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class CountdownHandler extends Handler {
	final GetValidateButton button;

	CountdownHandler(GetValidateButton button) {
		super();
		this.button = button;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case -1000:
			if (!button.stopped) {
				// At zero the countdown is stopped, the seconds text is cleared and the title is
				// shown again. Otherwise the text shows the number followed by 秒.
				if (GetValidateButton.countdown == 0) {
					button.stopCountdown();
					button.secondText.setText("");
					button.titleText.setVisibility(View.VISIBLE);
					break;
				}
				button.secondText.setText(new StringBuilder(String.valueOf(GetValidateButton.countdown)).append("秒").toString());
			}
			break;
		default:
			break;
		}
	}
}
