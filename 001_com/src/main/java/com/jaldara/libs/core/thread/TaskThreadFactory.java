/*
 * Creates the pool threads for every Task executor, logging a count that starts at 1 and is
 * incremented atomically so concurrent creations get distinct numbers.
 */
package com.jaldara.libs.core.thread;

import com.jaldara.libs.core.logger.Logger;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

class TaskThreadFactory implements ThreadFactory {

	private final AtomicInteger threadCount = new AtomicInteger(1);

 
	 @Override
	 public Thread newThread(final Runnable r) {
		 Logger.getLogger(TaskThreadFactory.this).debug("创建新线程" + threadCount.getAndIncrement());
	        return new Thread(r, "Task #");
	    }
}
