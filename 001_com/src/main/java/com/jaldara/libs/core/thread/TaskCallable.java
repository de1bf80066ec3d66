/*
 * Runs the task's doInBackground on a pool thread at background priority and turns each failure
 * into a handler message. It marks the task UNEXPECTED so TaskFuture posts no result afterwards.
 */
package com.jaldara.libs.core.thread;

import com.jaldara.libs.core.http.HttpError;

import org.apache.http.conn.ConnectTimeoutException;

class TaskCallable<Params, Result> extends ParamsCallable<Params, Result> {
	final Task task;
	private String key;

	public TaskCallable(Task task, String taskId) {
		this.task = task;
		this.key = taskId;
	}

	@Override
	public Result call() {
		Result result = null;
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
		try {
			result = (Result) task.doInBackground(this.params);
		} catch (ConnectTimeoutException e) {
			Task.handler.obtainMessage(TaskConstants.MESSAGE_HTTP_TIMEOUT, new TaskMessage(key, task, null)).sendToTarget();
			task.status = Task.Status.UNEXPECTED;
		} catch (HttpError e) {
			Task.handler.obtainMessage(TaskConstants.MESSAGE_NONENETWORK, new TaskMessage(key, task, null)).sendToTarget();
			task.status = Task.Status.UNEXPECTED;
		} catch (Exception e) {
			Task.handler.obtainMessage(TaskConstants.MESSAGE_NORMAL, new TaskMessage(key, task, null)).sendToTarget();
			task.status = Task.Status.UNEXPECTED;
		}
		return result;
	}
}
