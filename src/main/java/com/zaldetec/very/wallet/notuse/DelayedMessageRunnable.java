/*
 * Runs on a worker thread: it waits two seconds, then posts message 2 to the activity's handler so
 * the pull-to-refresh is finished on the handler's thread.
 */
package com.zaldetec.very.wallet.notuse;

final class DelayedMessageRunnable implements Runnable {

	final DelayedRefreshListener listener;
	
	DelayedMessageRunnable(DelayedRefreshListener listener) {
		super();
		this.listener = listener;
	}
	
	@Override
	public void run() {
		try {
			// The 2000 ms wait can be interrupted early; the interruption is only logged and the
			// message is still sent.
			Thread.sleep(2000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		listener.activity.handler.sendEmptyMessage(2); // 发送"刷新列表"类型消息通知Handler
	}
}
