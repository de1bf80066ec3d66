/*
 * Implements the account API by turning each call into an HTTP request to a remote endpoint. Each
 * method merges the common parameters from RequestParamsBuilder with call-specific keys, wraps
 * them in RequestParams and sends them through HttpHelper. The act and actfunction keys pick the
 * server action. Each response goes to a call-specific callback that gets this instance and the
 * caller's callback. Nothing is kept between calls.
 */
package com.jaldara.sdk.manager.ucenter.api.impl;

import android.content.Context;

import com.jaldara.sdk.core.http.RequestParams;
import com.jaldara.sdk.core.util.RequestParamsBuilder;
import com.jaldara.sdk.core.http.ApiUrls;
import com.jaldara.sdk.core.http.HttpHelper;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.manager.account.constant.AccountTypes;
import com.jaldara.sdk.manager.ucenter.api.AccountApi;
import com.jaldara.sdk.core.config.AppConfig;
import com.jaldara.sdk.manager.ucenter.domain.Parmers;

import java.util.Map;

public class UcenterRemote implements AccountApi{

	@Override
	public void checkAccount(Context context,Parmers params, HttpCallback callback) {
		// Puts the channel/index action into the caller's params before the common parameters are
		// added to them.
		params.put("act", "channel");
    	params.put("actfunction", "index");
		
		params.addAll(RequestParamsBuilder.buildCommonParams());
		RequestParams requestParams = new RequestParams(params.getAll());
		HttpHelper.sendGetRequest(AppConfig.UCENTER_URL, requestParams, new ChannelCheckCallback(this,callback));
		
	
	}
	
	@Override
	public void fetchChannels(final HttpCallback callback) {

	    	// Whatever the method name says, this request sends act notice with actfunction msg.
	    	// These keys are put after the common map is built.
	    	Map<String, String> map = RequestParamsBuilder.buildCommonParams();
	    	map.put("act", "notice");
	    	map.put("actfunction", "msg");
	    	
	    	RequestParams params = new RequestParams(map);
			HttpHelper.sendGetRequest(AppConfig.UCENTER_URL,params, new ShareCallback(this,callback));

	}

	@Override
	public void fetchUserInfo(String userid, final HttpCallback callback) {
		
		Map<String, String> map = RequestParamsBuilder.buildCommonParams();
		// Requests the getphonecode action at ApiUrls.userUrl and sends the userid argument under
		// the key number.
		map.put("act", "getphonecode");
    	map.put("number", userid);
    	
    	RequestParams params = new RequestParams(map);
		HttpHelper.sendGetRequest(ApiUrls.userUrl, params, new GetCheckCodeCallback(this, callback));
	
	}
	
	@Override
	public void verifyUser(String userid, String accessToken,
			HttpCallback callback) {
		
		Map<String, String> map = RequestParamsBuilder.buildCommonParams();
		map.put("act", "user");
		map.put("actfunction", "getuserinfo");
    	map.put("uid", userid);
    	map.put("accesstoken", accessToken);
    	
    	RequestParams params = new RequestParams(map);
		HttpHelper.sendGetRequest(AppConfig.UCENTER_URL, params, new GetUserInfoCallback(this, callback));
		
	}
	
	@Override
	public void verifyUserWithCode(String number, String verifycode,
			String pwd, HttpCallback callback) {
		
		// The reset-password account type goes to UserCheckCallback along with the caller's
		// callback.
		String acttype = AccountTypes.resetPwdType;
		
		Map<String, String> map = RequestParamsBuilder.buildCommonParams();
		map.put("act", "reset_pwd");
    	map.put("number", number);
    	map.put("verifycode", verifycode);
    	map.put("pwd", pwd);
    	
    	RequestParams params = new RequestParams(map);
		// Only this method sends a POST, through sendPostRetry, and only this one targets
		// PHONE_URL.
		HttpHelper.sendPostRetry(AppConfig.PHONE_URL, params, new UserCheckCallback(this, callback,acttype));
	}


	@Override
	public void submitAccountInfo(Context context, Parmers params, HttpCallback callback) {

		// Sends the caller's fields plus the common parameters to LOGIN_INFO_URL, with no act key
		// of its own.
		params.addAll(RequestParamsBuilder.buildCommonParams());
		RequestParams requestParams = new RequestParams(params.getAll());
		HttpHelper.sendGetRequest(AppConfig.LOGIN_INFO_URL, requestParams, new IconImgInfoCallback(this,callback));
		
	
	
	}

}
