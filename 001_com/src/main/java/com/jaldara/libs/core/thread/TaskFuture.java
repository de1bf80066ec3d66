/*
 * Wraps the task's callable so that, once it completes or is cancelled, the outcome is posted to
 * the main-thread handler.
 */
package com.jaldara.libs.core.thread;

import com.jaldara.libs.core.logger.Logger;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

class TaskFuture<Result> extends FutureTask<Result> {
	final Task task;
	private String key;

	@SuppressWarnings("unchecked")
	public TaskFuture(Task task, @SuppressWarnings("rawtypes") Callable callable, String taskId) {
		super(callable);
		this.task = task;
		this.key = taskId;
	}

	@SuppressWarnings({ "unchecked" })
	@Override
	protected void done() {
		super.done();
		Result result = null;
		// TaskCallable has already posted a failure message, so posting a result too would notify
		// the listener twice.
		if (task.status == Task.Status.UNEXPECTED) {
			return;
		}
		try {
			// get does not block here because done runs only after the future has completed.
			result = get();
		} catch (InterruptedException e) {
			Logger.getLogger(this).info(e.getMessage());
		} catch (ExecutionException e) {
			// TaskCallable catches every Exception, so this path is reached only by an Error
			// thrown from call.
			throw new RuntimeException("An error occured while executing doInBackground()", e.getCause());
		} catch (CancellationException e) {
			Task.handler.obtainMessage(TaskConstants.MESSAGE_POST_CANCEL, new TaskMessage(key, task, null)).sendToTarget();
			return;
		} catch (Throwable e) {
			throw new RuntimeException("An error occured while executing doInBackground()", e);
		}
		task.handler.obtainMessage(TaskConstants.MESSAGE_POST_RESULT, new TaskMessage<Result>(key, task, result)).sendToTarget();

	}
}
