/*
 * Runs tasks asynchronously on one shared cached thread pool, which grows on demand and reuses
 * idle threads.
 */
package com.jaldara.sdk.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程
 * 
 */
public class ThreadHandler {

	private static ExecutorService EXECUTOR = Executors.newCachedThreadPool();

	public static void post(Runnable command) {
		EXECUTOR.execute(command);
	}

}
