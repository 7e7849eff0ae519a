/*
 * Each run of this timer task, on the Timer's own thread, calls GetValidateButton.onTimerTick for
 * its button.
 */
package com.zaldetec.very.wallet.view;

import java.util.TimerTask;

final class CountdownTask extends TimerTask {
	final GetValidateButton button;

	CountdownTask(GetValidateButton button) {
		super();
		this.button = button;
	}

	@Override
	public void run() {
		GetValidateButton.onTimerTick(button);
	}
}
