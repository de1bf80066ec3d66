/*
 * Declares six account operations. Two of them take a Context and a Parmers holding the request
 * fields, and the rest take plain strings. verifyUserWithCode differs from verifyUser only by its
 * extra code argument.
 */
package com.jaldara.sdk.manager.ucenter.api;

import android.content.Context;

import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.manager.ucenter.domain.Parmers;

/**
 * Asynchronous account calls. Results are delivered through the HttpCallback passed to each
 * method.
 */
public interface AccountApi {
	void fetchUserInfo(String uid, HttpCallback callback);
	
	void verifyUser(String user, String infotype, HttpCallback callback);

	void verifyUserWithCode(String user, String infotype, String code, HttpCallback callback);
	
	void fetchChannels(HttpCallback callback);
	
	void submitAccountInfo(Context context, Parmers parmers, HttpCallback callback);

	void checkAccount(Context context, Parmers parmers, HttpCallback callback);
}
