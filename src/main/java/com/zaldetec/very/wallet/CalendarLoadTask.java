/*
 * Runs on a ThreadPool worker: it builds the months synchronously, then sends 11 to the handler.
 */
package com.zaldetec.very.wallet;

/**
 * Builds the month grids off the main thread, then asks the handler (what 11) to show the list
 * scrolled to scrollOffset; the grids' messages are queued before it.
 */
final class CalendarLoadTask implements Runnable {
	final CalendarActivity activity;

	CalendarLoadTask(CalendarActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// run is called directly, not on a new thread, so building is finished before the message
		// below is sent.
		new CalendarMonthBuilder(activity).run();
		activity.handler.sendEmptyMessage(11);
	}
}
