package com.jaldara.libs.core.thread;

/**
 * 
 * Task的回调.
 * 
 */
public interface TaskListener<Progress,Result> {
	
	/**
	 * This method is called before task start
	 */
	public void onPreExecute();

	/**
	 * This method is called when task is cancelled
	 */
	public void onCancelled();
 
	/**
	 * This method is called with the result of the task
	 * @param result
	 *            the result, or null if the task was cancelled
	 */
	public void onResult(Result result);

	/**
	 * This method is called when task failed
	 * @param taskFailed 
	 */
	public void onFailed(Task.TaskFailed taskFailed);

	/**
	 * This method is called while background computation is execute
	 * @param values
	 */
	public void onProgress(Progress ... values);


	
}
