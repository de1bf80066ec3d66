/*
 * Click log record that adds no fields and only passes sessionId to its parent's constructor.
 */
package com.jaldara.sdk.core.analytics.domain;

public class ClickSDKLogBean extends OnLineSDKLogBean{

    public ClickSDKLogBean(String sessionId){
        super(sessionId);
    }
}
