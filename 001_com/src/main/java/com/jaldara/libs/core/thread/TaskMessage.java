/*
 * Carries a task, key and payload array to TaskHandler.
 */
package com.jaldara.libs.core.thread;

class TaskMessage<Data> {
	final String key;
	final Task task;
	final Data[] data;

	TaskMessage(String key, Task task, Data... data) {
		this.task = task;
		this.data = data;
		this.key = key;
	}
}
