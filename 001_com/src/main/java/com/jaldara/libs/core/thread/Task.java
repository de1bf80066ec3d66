package com.jaldara.libs.core.thread;

import android.text.TextUtils;

import com.jaldara.libs.core.logger.Logger;
import com.jaldara.libs.core.logger.LoggerConfig;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Background work run on shared thread pools keyed by poolKey. Results, progress and failures
 * reach the listener through the static handler.
 */
@LoggerConfig(tag = "mzw_task")
public abstract class Task<Params, Progress, Result> {
	// if the current status is executor's status(waiting to be pushed into the
	// work queue)
	volatile Task.Status status = Task.Status.PENDING;

	// add uniqueId
	String taskId;

	// create thread pool successful use the id to get pool
	String poolKey;

	/**
	 * 用来指定当taskQueue满了之后，扩展出来的线程数。
	 */
	private static int maxPoolSize = 128;
	/**
	 * 设置为10， 表示空闲10秒的线程，则被Kill掉
	 */
	private static int keepAliveSeconds = 10;

	private final static Map<String, ThreadPoolExecutor> executors = new HashMap<String, ThreadPoolExecutor>();

	/**
	 * Pending futures of each pool, keyed by task id
	 */
	static final Map<String, Hashtable<String, FutureTask>> pendingFutures = new HashMap<String, Hashtable<String, FutureTask>>();

	/**
	 * Task的回调
	 */
	private TaskListener<Progress, Result> listener;
	/**
	 * Use for async executing the worker callable in the future
	 */
	private final FutureTask<Result> future;
	/**
	 * Use for executing task in thread pool
	 */
	private final ParamsCallable<Params, Result> worker;

	/**
	 * Leaves poolKey unset and creates no pool. execute2 needs a pool registered under poolKey.
	 */
	public Task(String poolKey) {
		worker = new TaskCallable<Params, Result>(this, poolKey);
		future = new TaskFuture<Result>(this, worker, poolKey);
	}

	/**
	 * 
	 * @param poolSize
	 *            线程池大小
	 * @param poolKey
	 *            线程池key
	 */
	public Task(int poolSize, String poolKey) {
		this(poolKey);
		this.poolKey = poolKey;
		// The first task with a key creates the pool. Later tasks reuse it, and their poolSize is
		// ignored.
		if (executors.get(poolKey) == null) {
			Logger.getLogger(this).debug("mTaskPoolKey------------------------------" + poolKey);
			Hashtable<String, FutureTask> pendingList = new Hashtable<String, FutureTask>();
			// Extra threads start only once 10 tasks are queued, up to 128. With poolSize 2, the
			// 13th concurrent task starts a third thread. Beyond 138, execute throws
			// RejectedExecutionException. Extra threads die after 10 idle seconds.
			LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<Runnable>(10);
			executors.put(poolKey, new ThreadPoolExecutor(poolSize, maxPoolSize, keepAliveSeconds, TimeUnit.SECONDS, queue, new TaskThreadFactory()));
			queues.put(poolKey, queue);
			pendingFutures.put(poolKey, pendingList);
		}
	}

	/**
	 * Override this method to perform a computation on a background thread. The
	 * specified parameters are the parameters passed to
	 * {@link com.jaldara.libs.core.thread.Task#execute2(Object...)} by the caller of this task.
	 * <p>
	 * This method can call {@link Task#publishProgress(String,Object...)} to publish updates through the
	 * handler.
	 * 
	 * @param params
	 *            The parameters of the task.
	 * 
	 * @return A result, defined by the subclass of this task.
	 */
	protected abstract Result doInBackground(Params... params) throws Exception;

	public void setListener(TaskListener<Progress, Result> listener) {
		this.listener = listener;
	}

	/**
	 * Notifies the listener before the task is handed to the thread pool.
	 */
	protected final void notifyPreExecute() {
		if (null != listener) {
			listener.onPreExecute();
		}
	}

	/**
	 * Notifies the listener of the result after the background computation
	 * finishes.
	 * 
	 * @param result
	 *            The result from {@link #doInBackground}, or null if the task
	 *            was cancelled.
	 */
	protected final void notifyResult(Result result) {
		if (null != listener) {
			listener.onResult(result);
		}
	}

	/**
	 * Notifies the listener of the values passed to
	 * {@link #publishProgress(String, Object...)}.
	 * 
	 * @param values
	 *            The values indicating progress.
	 * 
	 * @see #publishProgress(String, Object...)
	 */
	protected final void notifyProgress(Progress... values) {
		if (null != listener) {
			listener.onProgress(values);
		}
	}

	/**
	 * Notifies the listener that the task was cancelled.
	 * 
	 * @see #isCancelled()
	 */
	protected final void notifyCancelled() {
		if (null != listener) {
			listener.onCancelled();
		}

	}

	/**
	 * Invoked through the handler if some exception occurred.<br>
	 * There are three kind of failed type.<br>
	 * {@link Task.TaskFailed#NORMAL}-normal exception occured,
	 * {@link Task.TaskFailed#HTTPTIMEOUT}- http request time out,
	 * <p>
	 * {@link Task.TaskFailed#NONENETWORK}- have no network
	 * 
	 * @param type
	 *            task failed type
	 */
	protected final void notifyFailed(Task.TaskFailed type) {
		if (null != listener) {
			listener.onFailed(type);
		}
	}

	/**
	 * This method can be invoked from
	 * {@link #doInBackground(Object[])} to publish updates
	 * while the background computation is still running. Each
	 * call to this method triggers the execution of
	 * {@link #notifyProgress(Object...)} through the handler.
	 * 
	 * @param values
	 *            The progress values to publish.
	 * 
	 * @see #notifyProgress(Object...)
	 * @see #doInBackground(Object[])
	 */
	final public void publishProgress(String id, Progress... values) {
		// Posted through the handler, so notifyProgress runs on the handler's thread, not the pool
		// thread.
		handler.obtainMessage(TaskConstants.MESSAGE_POST_PROGRESS, new TaskMessage<Progress>(id, this, values)).sendToTarget();
	}

	final void finish(Result result) {
		// A cancelled task passes null to onResult.
		notifyResult(isCancelled() ? null : result);

		status = Task.Status.FINISHED;
	}

	@SuppressWarnings("rawtypes")
	final static TaskHandler handler = new TaskHandler();
	/**
	 * need be synchronized
	 */
	@SuppressWarnings({ "rawtypes" })
	private final static Map<String, BlockingQueue> queues = new HashMap<String, BlockingQueue>();

	final public Task execute2(Params... params) {
		// RUNNING and FINISHED are rejected. UNEXPECTED passes this check.
		if (status != Task.Status.PENDING) {
			switch (status) {
			case RUNNING:
				throw new IllegalStateException("Cannot execute task:" + " the task is already running.");
			case FINISHED:
				throw new IllegalStateException("Cannot execute task:" + " the task has already been executed "
						+ "(a task can be executed only once)");
			}
		}
		// Defaults to the hex of nanoTime. It keys this task's future in pendingFutures until the
		// handler removes it.
		if (TextUtils.isEmpty(taskId)) {
			taskId = Long.toHexString(System.nanoTime());
		}
		status = Task.Status.RUNNING;
		pendingFutures.get(poolKey).put(taskId, future);
		Logger.getLogger(Task.this).info("execute");
		// Runs on the calling thread, before the task is queued.
		notifyPreExecute();
		// Params must be set before the future is queued so that call() sees them.
		worker.params = params;
		executors.get(poolKey).execute(future);
		return this;
	}

	public final boolean isCancelled() {
		// Read from the future, so cancelling it through pendingFutures shows here too.
		return future.isCancelled();
	}

	public enum Status {
		PENDING, RUNNING, FINISHED, UNEXPECTED
	}

	public enum TaskFailed {
		HTTPTIMEOUT, NORMAL, NONENETWORK
	}
}
