/*
 * Finds the largest numeric id in a message list, starting from 0, so an empty list or all
 * non-positive ids give 0.
 */
package com.jaldara.sdk.manager.msg;

import com.jaldara.sdk.manager.msg.domain.MsgBean;

import java.util.List;

public class MsgIds {

    public static int getMaxMsgId(List<MsgBean> alist) {

        int result = 0;
        for (MsgBean bean : alist) {
            int current = Integer.valueOf(bean.getId());
            if (current > result) {
                result = current;
            }
        }

        return result;
    }
}
