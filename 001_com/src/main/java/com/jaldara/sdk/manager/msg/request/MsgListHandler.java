/*
 * Handles the JSON-array reply of the message-list request. It parses the reply into message beans
 * and compares their highest id with a per-user value kept in shared preferences. It then hands
 * the list to the callback in a Bundle under "msg_list". When the fetched maximum is larger, the
 * stored value is replaced and the global debugMode flag on MzwApplication is set. Lifecycle
 * events go to the same callback.
 */
package com.jaldara.sdk.manager.msg.request;

import android.os.Bundle;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.jaldara.sdk.core.util.StringUtils;
import com.jaldara.sdk.core.app.MzwApplication;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.util.SharedPrefs;
import com.jaldara.sdk.manager.msg.MsgIds;
import com.jaldara.sdk.manager.msg.domain.MsgBean;
import com.jaldara.sdk.manager.msg.domain.MsgBeanData;

import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;

/**
 * 获取消息列表处理
 */
class MsgListHandler extends JsonHttpResponseHandler {

    private final HttpCallback callback;

    /**
     * 当前登录用户的id
     */
    private final String userId;


    /**
     * The MsgRequest argument is not kept; only the callback and the user id that keys the stored
     * maximum are.
     */
    MsgListHandler(MsgRequest msgRequest, HttpCallback callback, String userId) {
        this.callback = callback;
        this.userId = userId;
    }

    /**
     * 当把解析ok后，获取了成功后，然后进行消息数据处理，如果数据中的最大消息id大于保存的则进行覆盖
     */
    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
        super.onSuccess(statusCode, headers, response);

        final List<MsgBean> msgBeans = com.alibaba.fastjson.JSONArray.parseArray(response.toString(), MsgBean.class);

        MsgBeanData msgBeanData = new MsgBeanData();
        msgBeanData.setMsgBeans(msgBeans);

        // The preference file is "msg_" plus the user id, so each user tracks separately; a
        // missing or empty value counts as 0.
        String userId_maxId = SharedPrefs.getPref("msg_" + userId, "MSG_MAX_ID");

        int local_max_id = 0;
        if (!StringUtils.isEmpty(userId_maxId)) {
            local_max_id = Integer.valueOf(userId_maxId);
        }

        int max_id = MsgIds.getMaxMsgId(msgBeans);

        // Example: stored 12 and fetched ids 5 and 15 give max 15, so "15" is saved and the flag
        // set; a fetched maximum of 12 or less changes nothing.
        if (local_max_id < max_id) {
            SharedPrefs.putPref("msg_" + userId, "MSG_MAX_ID", String.valueOf(max_id));
            MzwApplication.debugMode = true; //设置为有新消息
        }


        Bundle bundle = new Bundle();
        bundle.putSerializable("msg_list", msgBeanData);
        callback.onSuccess("URL_MSG_GETLIST", bundle);
    }

    @Override
    public void onCancel() {
        super.onCancel();
        // Start, success, cancel and finish all report "URL_MSG_GETLIST"; callers matching on the
        // tag see the same name.
        callback.onCancel("URL_MSG_GETLIST");
    }

    @Override
    public void onFinish() {
        super.onFinish();
        callback.onFinish("URL_MSG_GETLIST");
    }

    @Override
    public void onStart() {
        super.onStart();
        callback.onStart("URL_MSG_GETLIST");
    }

}
