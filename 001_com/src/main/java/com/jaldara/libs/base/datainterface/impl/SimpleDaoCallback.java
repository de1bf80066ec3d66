package com.jaldara.libs.base.datainterface.impl;

import com.jaldara.libs.core.thread.Task;
import com.jaldara.libs.core.thread.TaskListener;

/**
 * Forwards task lifecycle events to the SimpleDao hooks and closes every failure, result or
 * cancellation with onFinish; progress is ignored.
 */
class SimpleDaoCallback implements TaskListener<Long, Void> {
    final SimpleDao dao;

    SimpleDaoCallback(SimpleDao dao0) {
        dao = dao0;
    }

    @Override
    public void onPreExecute() {
        dao.onStart();
    }

    @Override
    public void onProgress(Long... values) {
    }

    @Override
    public void onFailed(Task.TaskFailed failed) {
        // A retry started in onFailed still gets onFinish for the attempt that failed.
        dao.onFailed(failed);
        dao.onFinish();
    }

    @Override
    public void onResult(Void result) {
        dao.onComplete();
        dao.onFinish();
    }

    @Override
    public void onCancelled() {
        dao.onFinish();
    }
}
