/*
 * Request whose body becomes a typed object. Header errors from parseResult skip the body;
 * otherwise the bytes are decoded to text, which is used as is for String or parsed with Gson into
 * the given class.
 */
package com.jaldara.libs.base.datainterface.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.jaldara.libs.core.thread.impl.TaskRequest;

import java.util.HashMap;
import java.util.Map;

public class JsonDao<T> extends SimpleDao<T> {
    private T parsed;

    private Class<T> type;

    public JsonDao(String url, Class<T> type) {
        super(url);
        this.type = type;
    }

    @Override
    public void onResponse(TaskRequest request, HashMap<String, String> headers) {
        // A body decode failure sets 100091; empty text or a parse error sets 100092.
        if (!parseResult(headers)) {
            try {
                responseText = decodeResponse(request.getResponseBytes());
            } catch (Throwable e) {
                e.printStackTrace();
                this.result.setCode(100091);
            }
            if (!TextUtils.isEmpty(responseText)) {
                try {
                    if (this.type.equals(String.class)) {
                        parsed = (T) responseText;
                    } else {
                        if (this.type != null) {
                            parsed = new Gson().fromJson(responseText, this.type);
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    this.result.setCode(100092);
                }
            } else {
                this.result.setCode(100092);
            }
        }
    }

    @Override
    public void setParams(Map<String, Object> params) {
        super.setParams(params);
    }

    /**
     * Returns the last parsed value, which is not cleared when a later run fails.
     */
    public T getData() {
        return this.parsed;
    }
}
