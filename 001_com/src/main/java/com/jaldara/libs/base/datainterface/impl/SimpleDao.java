/*
 * Base for HTTP requests that run on an HttpTask. execute signs the parameters when enabled and
 * fills the reused TaskRequest with this object as handler, and SimpleDaoCallback relays the
 * task's lifecycle into the on* hooks. Subclasses such as JsonDao read the response in onResponse,
 * using parseResult for header errors and decodeResponse for the body. onComplete then reports
 * through the DaoCallback set by setListener and fails on any non-zero code.
 */
package com.jaldara.libs.base.datainterface.impl;

import android.text.TextUtils;

import com.jaldara.libs.base.datainterface.DaoCallback;
import com.jaldara.libs.base.datainterface.IDao;
import com.jaldara.libs.base.datainterface.impl.support.Result;
import com.jaldara.libs.core.thread.ResponseHandler;
import com.jaldara.libs.core.thread.Task;
import com.jaldara.libs.core.thread.impl.HttpTask;
import com.jaldara.libs.core.thread.impl.TaskRequest;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public abstract class SimpleDao<T> implements IDao<T>, ResponseHandler {
    protected Task<TaskRequest, Long, Void> task;
    protected String responseText;

    protected Result result;
    protected String url;
    protected TaskRequest request;
    protected DaoCallback listener;
    private int retryCount = 0;
    private Map<String, Object> params;
    private boolean signEnabled;
    private boolean encrypted;

    public SimpleDao(String url) {
        this.url = url;
        request = new TaskRequest();
    }

    /**
     * Adds a signature under key only when signing is enabled and there are parameters; it covers
     * all other entries, as DigestUtils.sign builds it.
     */
    private void encryptParams() {
        if ((!this.signEnabled) || (this.params == null) || (this.params.size() == 0)) {
            return;
        }
        this.params.put("key", DigestUtils.sign(this.url, this.params));
    }

    /**
     * When encrypted is set, the UTF-8 text is Base64-decoded and passed through
     * DigestUtils.decodeBytes; otherwise the bytes are read as UTF-8.
     */
    public String decodeResponse(byte[] respone) throws UnsupportedEncodingException {
        return this.encrypted ? DigestUtils.decodeString(new String(respone, "UTF-8")) : new String(respone, "utf-8");
    }

    public void execute() {
        encryptParams();
        this.result = new Result();
        request.setParams(this.params);
        request.setHandler(this);
        request.setType(2);
        request.setUrl(this.url);
        // The task is always an HttpTask, since this class has no createTask hook.
        task = new HttpTask();
        task.setListener(new SimpleDaoCallback(this));
        task.execute2(request);
    }

    public void setListener(DaoCallback listener) {
        this.listener = listener;
    }

    protected void onFailed(Task.TaskFailed failed) {
        // Each remaining retry reruns execute, so the listener hears only the final failure.
        if (this.retryCount > 0) {
            this.retryCount -= 1;
            execute();
            return;
        }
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

    protected void setParams(Map<String, Object> params) {
        this.params = params;
    }

    /**
     * Replaces result with one built from the code and errormsg headers and returns true on a
     * non-zero code, so a code of 401 gives true; a non-numeric code throws NumberFormatException
     * from Integer.valueOf.
     */
    protected boolean parseResult(HashMap<String, String> headers) {
        String errcode = headers.get("code");
        String errmgs = headers.get("errormsg");
        result = new Result();
        if (!TextUtils.isEmpty(errcode)) {
            result.setCode(Integer.valueOf(errcode).intValue());
        }
        result.setMessage(errmgs);
        return (result.getCode() != 0);
    }

    protected void onStart() {
        if (this.listener != null)
            this.listener.onStart();
    }

    protected void onComplete() {
        if (this.listener != null) {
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
