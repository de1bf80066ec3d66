/*
 * Callback for user-center requests: action gets the request type and its content, and error gets
 * a Result.
 */
package com.jaldara.sdk.ucenter.activity;

import com.jaldara.libs.base.datainterface.impl.support.Result;

public interface IUserCenterImpl {
    public void action(String controllType,Object content);
    public void error(Result result);
    public void prepare();
}
