/*
 * Base for an HTTP data request. execute signs the parameters when there are any, fills the
 * TaskRequest created once in the constructor, and starts a task with this object as response
 * handler. BaseDaoCallback relays the task's lifecycle into onStart, onFailed, onComplete and
 * onFinish. A subclass such as ImageDao picks the task through createTask and reads the body in
 * onResponse, and onComplete turns the Result code into onFailure or onResult on the DaoCallback
 * listener. responseText and result are reset on every execute.
 */
package com.jaldara.libs.base.datainterface.impl;

import com.jaldara.libs.base.datainterface.DaoCallback;
import com.jaldara.libs.base.datainterface.IDao;
import com.jaldara.libs.base.datainterface.impl.support.Result;
import com.jaldara.libs.core.thread.ResponseHandler;
import com.jaldara.libs.core.thread.Task;
import com.jaldara.libs.core.thread.impl.HttpTask;
import com.jaldara.libs.core.thread.impl.TaskRequest;

import java.util.Map;

public abstract class BaseDao<T> implements IDao<T>, ResponseHandler {
    protected String responseText;

    protected Result result;

    private int retryCount = 0;

    protected DaoCallback listener;

    protected Task<TaskRequest, Long, Void> task;

    private Map<String, Object> params;

    private boolean signEnabled = true;

    protected String url;
    protected TaskRequest request;

    public BaseDao(String url) {
        this.url = url;
        request = new TaskRequest();
    }

    public void execute() {
        // 空串总是匹配，因此始终调用 decryptParams
        if (this.url.contains("")) {
            decryptParams();
        } else {
            encryptParams();
        }
        this.responseText = null;
        this.result = new Result();
        request.setParams(this.params);
        request.setHandler(this);
        request.setType(1);
        request.setUrl(this.url);
        // When createTask returns non-null it is called a second time, so an override that builds
        // a new task on each call, as ImageDao does, hands over the second instance; overrides
        // should have no side effects.
        task = createTask() == null ? new HttpTask() : createTask();
        task.setListener(new BaseDaoCallback(this));
        task.execute2(request);
    }

    protected void onFailed(Task.TaskFailed failed) {
        // While retries remain, a failure restarts the whole request, which rebuilds result and
        // the task, and this attempt is not reported.
        if (this.retryCount > 0) {
            this.retryCount -= 1;
            execute();
            return;
        }
        // A failure kind not listed here leaves the code of the fresh Result unchanged before the
        // listener is told.
        switch (failed) {
            case HTTPTIMEOUT:
                this.result.setCode(Result.TIMEOUT);
                break;
            case NORMAL:
                this.result.setCode(Result.ERROR);
                break;
            case NONENETWORK:
                this.result.setCode(Result.NO_NETWORK);
        }
        if (this.listener != null)
            this.listener.onFailure(this.result);
    }

    protected Task<TaskRequest, Long, Void> createTask() {
        return null;
    }

    public void encryptParams() {
        if ((!this.signEnabled) || (this.params == null) || (this.params.size() == 0)) {
            return;
        }
        this.params.put("key", DigestUtils.sign(this.url, this.params));
    }

    public void decryptParams() {
        if ((!this.signEnabled) || (this.params == null) || (this.params.size() == 0)) {
            return;
        }
        this.params.put("key", DigestUtils.sign(this.url, this.params));

    }

    protected void onStart() {
        if (this.listener != null)
            this.listener.onStart();
    }

    protected void onComplete() {
        if (this.listener != null) {
            // Any non-zero code counts as failure; a null result is reported as success.
            if ((this.result != null) && (this.result.getCode() != 0)) {
                this.listener.onFailure(this.result);
            } else
                this.listener.onResult(IDao.ResultType.SUCCESS);
        }
    }

    protected void onFinish() {
        if (this.listener != null)
            this.listener.onFinish();
    }
}
