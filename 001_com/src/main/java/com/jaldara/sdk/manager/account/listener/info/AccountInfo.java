/*
 * Account details for a login result: a token with its expiresIn value, openId, userId and
 * nickname, added to the url and params inherited from UrlInfo. openId and nickname have setters
 * only, so nothing here reads them back.
 */
package com.jaldara.sdk.manager.account.listener.info;

/**
 * 用户账号信息
 * 
 * 
 */
public class AccountInfo extends UrlInfo {

    /**
	 * 腾讯登陆失效token
	 */
    private String accessToken;
    /**
	 * 腾讯登陆失效token对应时间
	 */
    private int expiresIn;
    /**
     * 微信平台标识
     */
    private String openId;

    /**
     * 用户标识id
     */
    private String userId;

    /**
     * 用户昵称
     */
    private String nickname;
    
    public String getAccessToken() {
        return accessToken;
    }

    public void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUserId() {
        return userId;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Returns 0 when setExpiresIn was never called.
     */
    public int getExpiresIn() {
        return expiresIn;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

}
