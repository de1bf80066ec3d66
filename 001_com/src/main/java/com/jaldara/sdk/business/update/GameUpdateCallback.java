/*
 * Receives a game update check's result when an update applies, or a failure message.
 */
package com.jaldara.sdk.business.update;

import com.jaldara.sdk.business.update.common.GameUpdateResult;

public interface GameUpdateCallback {
	/**
	 * 请求正常返回的结果
	 */
	void onResult(GameUpdateResult result);

	/**
	 * 请求异常的描述
	 */
	void onError(String message);
}
