package com.jaldara.sdk.manager.ucenter.api;

import android.content.Context;

import com.jaldara.sdk.core.http.RequestCallback;
import com.jaldara.sdk.manager.ucenter.domain.Parmers;

/**
 * Asynchronous account calls. Results are delivered through the RequestCallback passed to each
 * method.
 */
public interface AccountApi {
	void fetchUserInfo(String uid, RequestCallback callback);
	
	/**
	 * The value of infotype says how the server should read user.
	 */
	void verifyUser(String user, String infotype, RequestCallback callback);

	/**
	 * Same check as verifyUser, with a verification code added.
	 */
	void verifyUserWithCode(String user, String infotype, String code, RequestCallback callback);
	
	void fetchChannels(RequestCallback callback);
	
	void submitAccountInfo(Context context, Parmers parmers, RequestCallback callback);

	void checkAccount(Context context, Parmers parmers, RequestCallback callback);
}
