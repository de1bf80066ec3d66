/*
 * Login log record that adds one @LogEvent field, accountId, which stays null unless setAccountId
 * is called after construction.
 */
package com.jaldara.sdk.core.analytics.domain;

import com.jaldara.libs.function.analytics.annotation.LogEvent;

public class LoginSDKLogBean extends OnLineSDKLogBean{

    @LogEvent(0)
    private String accountId;
    
    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }
    
    public LoginSDKLogBean(String sessionId){
        super(sessionId);
    }
  
}
