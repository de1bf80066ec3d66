/*
 * Init log record that adds appId, channel and sdkVersion, each tagged with a @LogEvent number.
 * The constructor only forwards sessionId, so these three fields stay null until their setters
 * run.
 */
package com.jaldara.sdk.core.analytics.domain;

import com.jaldara.libs.function.analytics.annotation.LogEvent;

public class InitSDKLogBean extends OnLineSDKLogBean {

    @LogEvent(0)
    private String appId;
    @LogEvent(1)
    private String channel;
    @LogEvent(2)
    private String sdkVersion;
    
    public void setAppId(String appId) {
        this.appId = appId;
    }
    public void setChannel(String channel) {
        this.channel = channel;
    }
    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }
    public InitSDKLogBean(String sessionId) {
        super(sessionId);
    }
    
    
    

}
