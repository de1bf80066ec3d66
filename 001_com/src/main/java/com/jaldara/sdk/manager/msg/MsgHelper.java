package com.jaldara.sdk.manager.msg;

import android.app.Activity;

import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.manager.msg.request.MsgRequest;
import com.jaldara.sdk.manager.ucenter.domain.Parmers;

/**
 * 消息查询Helper
 * <p>
 * 业务逻辑方便
 */
public class MsgHelper {

    /**
     * 获取消息列表
     *
     * @param o        所处界面
     * @param parmers  参数
     * @param callback 收信接口
     */
    public static void sendMsgList(Activity o, Parmers parmers, HttpCallback callback) {
        // Each call builds a new MsgRequest, so no state is shared between calls; the result
        // arrives on the callback, not as a return value.
        new MsgRequest().fetchMessages(o, parmers, callback);
    }
}
