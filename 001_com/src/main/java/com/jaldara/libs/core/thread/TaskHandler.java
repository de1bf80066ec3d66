/*
 * Bound to the main looper, so every listener callback from the task pools runs on the UI thread
 * in the order messages were posted.
 */
package com.jaldara.libs.core.thread;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.jaldara.libs.core.logger.Logger;

import java.util.Hashtable;

// Dispatches task results, progress, cancellation and failures to the task's listener
@SuppressWarnings({ "rawtypes", "unchecked" })
class TaskHandler extends Handler {
	TaskHandler() {
		super(Looper.getMainLooper());
	}

	// Runs on the main thread. Every terminal message removes the task's pending
	// future before notifying. Progress leaves it in place.
	@SuppressWarnings({})
	@Override
	public void handleMessage(Message msg) {
		// Failure and cancel messages carry no payload, so data is read only for results and
		// progress.
		TaskMessage result = (TaskMessage) msg.obj;
		Logger.getLogger(this).info("handler:" + msg.what);
		switch (msg.what) {

		case TaskConstants.MESSAGE_POST_RESULT:
			// Removing by pool key and task id drops the future that execute2 stored, so it no
			// longer counts as pending.
			Task.pendingFutures.get(((Task) result.task).poolKey).remove(((Task) result.task).taskId);
			// data[0] is the single result TaskFuture wrapped; finish passes null instead if the
			// future was cancelled, then marks the task FINISHED.
			result.task.finish(result.data[0]);
			break;
		case TaskConstants.MESSAGE_POST_PROGRESS:
			result.task.notifyProgress(result.data);
			break;
		case TaskConstants.MESSAGE_POST_CANCEL:
			Task.pendingFutures.get(((Task) result.task).poolKey).remove(((Task) result.task).taskId);
			result.task.notifyCancelled();
			break;
		case TaskConstants.MESSAGE_HTTP_TIMEOUT:
			Task.pendingFutures.get(((Task) result.task).poolKey).remove(((Task) result.task).taskId);
			result.task.notifyFailed(Task.TaskFailed.HTTPTIMEOUT);
			break;
		case TaskConstants.MESSAGE_NORMAL:
			Task.pendingFutures.get(((Task) result.task).poolKey).remove(((Task) result.task).taskId);
			result.task.notifyFailed(Task.TaskFailed.NORMAL);
			break;
		case TaskConstants.MESSAGE_NONENETWORK:
			Task.pendingFutures.get(((Task) result.task).poolKey).remove(((Task) result.task).taskId);
			result.task.notifyFailed(Task.TaskFailed.NONENETWORK);
			break;
		default:
			break;
		}
	}
}
