/*
 * Lifecycle listener for data requests whose hooks are all empty, so subclasses override only the
 * events they need.
 */
package com.jaldara.libs.base.datainterface;

import com.jaldara.libs.base.datainterface.impl.support.Result;

public class DaoCallback {

    public void onStart() {

    }

    public void onResult(IDao.ResultType type) {

    }

    public void onFailure(Result result) {

    }

    public void onFinish() {

    }
}
