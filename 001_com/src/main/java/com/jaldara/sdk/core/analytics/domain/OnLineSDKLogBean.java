/*
 * Base for the online log records. The constructor hands sessionId to BaseLogBean, while the
 * tagged sessionId field here is set only by setSessionId.
 */
package com.jaldara.sdk.core.analytics.domain;

import com.jaldara.libs.function.analytics.annotation.LogEvent;
import com.jaldara.libs.function.analytics.domain.BaseLogBean;

public class OnLineSDKLogBean extends BaseLogBean{
    @LogEvent(1)
    private String sessionId;
    
    public OnLineSDKLogBean(String sessionId) {
        super(sessionId);
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

}
