package com.jaldara.libs.base.datainterface.impl;

import com.jaldara.libs.core.thread.Task;
import com.jaldara.libs.core.thread.TaskCallback;

class SimpleDaoCallback implements TaskCallback<Long, Void> {
    final SimpleDao dao;

    SimpleDaoCallback(SimpleDao dao0) {
        dao = dao0;
    }

    @Override
    public void onStart() {
        dao.onStart();
    }

    @Override
    public void onProgress(Long... values) {
    }

    @Override
    public void onFailed(Task.TaskFailed failed) {
        dao.onFailed(failed);
    }

    @Override
    public void onComplete(Void result) {
        dao.onComplete();
    }

    @Override
    public void onFinish() {
        dao.onFinish();
    }
}
