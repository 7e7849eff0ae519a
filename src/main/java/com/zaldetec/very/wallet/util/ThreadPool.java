/*
 * Holds one static executor shared for background tasks, with 5 core threads and up to 100
 * threads. Idle extra threads are kept for 10000 seconds, and threads are named by
 * NamedThreadFactory.
 */
package com.zaldetec.very.wallet.util;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPool {
	private static int corePoolSize = 5;
	private static int maximumPoolSize = 100;
	private static int keepAliveTime = 10000;
	/**
	 * Once 5 threads are busy, tasks wait in this queue of 10. Extra threads start only when it is
	 * full. Beyond 100 threads and 10 queued tasks, execute throws RejectedExecutionException
	 * under the default abort policy.
	 */
	private static BlockingQueue workQueue = new ArrayBlockingQueue(10);
	private static ThreadFactory threadFactory = new NamedThreadFactory();
	private static ThreadPoolExecutor executor = new ThreadPoolExecutor(corePoolSize,
		 maximumPoolSize,
		 keepAliveTime,
		 TimeUnit.SECONDS,
		 workQueue,
		 threadFactory);
	public static void execute(Runnable runnable) {
		executor.execute(runnable);
	}
}
