package com.jaldara.libs.base.datainterface.impl;

import com.jaldara.libs.core.thread.Task;
import com.jaldara.libs.core.thread.TaskListener;

/**
 * Adapts task lifecycle events to the BaseDao hooks, ending every failure, result and cancellation
 * with onFinish and ignoring progress.
 */
class BaseDaoCallback implements TaskListener<Long, Void> {
    final BaseDao dao;

    BaseDaoCallback(BaseDao dao0) {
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
        // When onFailed starts a retry, onFinish still fires for the failed attempt while the new
        // run proceeds.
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
