package com.zaldetec.very.wallet.notuse;

/**
 * 广告条自动滚动线程
 */
final class MainAutoScrollThread extends Thread {
		final MainActivity mainActivity;

		MainAutoScrollThread(MainActivity mainActivity) {
			this.mainActivity = mainActivity;
		}

		@Override
		public final void run() {
			super.run();
			// The visible flag is checked once per cycle, so the thread ends up to one
			// switchInterval after it turns false.
			while (mainActivity.visible) {
				try {
					sleep(mainActivity.switchInterval);
					// Wraps around to 0 after the last banner, or when the index is at or past
					// the end of the list (including an empty list).
					if (mainActivity.currentIndex < mainActivity.banners
							.size() - 1) {
						mainActivity.currentIndex++;
					} else {
						mainActivity.currentIndex = 0;
					}
					mainActivity.bannerHandler.sendEmptyMessage(0);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// Message 1 is sent once, when the loop ends.
			mainActivity.bannerHandler.sendEmptyMessage(1);
		}
}
