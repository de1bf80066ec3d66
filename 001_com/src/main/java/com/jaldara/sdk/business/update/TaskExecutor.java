/*
 * Runs tasks on one shared cached thread pool, which creates threads as needed and reuses idle
 * ones.
 */
package com.jaldara.sdk.business.update;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池执行器
 *
 */
public class TaskExecutor {
	
	private static ExecutorService executor = Executors.newCachedThreadPool();
	
	public static void execute(Runnable runnable) {
		executor.execute(runnable);
	}

}
