/*
 * Receives an app update check's parsed result, or a failure message.
 */
package com.jaldara.sdk.business.update;

import com.jaldara.sdk.business.update.common.UpdateCheckResult;

public interface AppUpdateCallback {

	/**
	 * 请求正常返回的结果
	 */
	void onResult(UpdateCheckResult result);

	/**
	 * 请求异常的描述
	 */
	void onError(String message);
}
