/*
 * Builds the message-list request: every entry of the given Parmers becomes a request parameter,
 * the call goes to the user-action URL, and the reply is handled by a MsgListHandler that also
 * gets the "userid" entry for its stored-maximum key.
 */
package com.jaldara.sdk.manager.msg.request;

import android.app.Activity;

import com.jaldara.sdk.core.http.RequestParams;
import com.jaldara.sdk.core.http.ApiUrls;
import com.jaldara.sdk.core.http.HttpHelper;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.manager.ucenter.domain.Parmers;

/**
 * 信息数据请求
 */
public class MsgRequest {

    /**
     * 获取消息列表
     *
     * @param o        所在界面
     * @param callback 接收结果
     */
    public void fetchMessages(Activity o, Parmers parmers, HttpCallback callback) {
        String userid = parmers.get("userid");
        RequestParams requestParams = new RequestParams(parmers.getAll());
        HttpHelper.sendWithHandler(ApiUrls.userActionUrl, requestParams, new MsgListHandler(this, callback, userid));

    }
}
