package com.jaldara.libs.function.account.listener;

import android.os.Bundle;

/**
 * 账号请求的监听: onComplete的Bundle带"user"(User), onException的带"result"(Result), 代码109时还带"info"(AccountInfo)
 */
public interface IAccountListener {
	void onPrepare();

	void onComplete(Bundle values);

	void onException(Bundle values);

	void onCancel();
}
