package com.jaldara.libs.base.datainterface;

import com.jaldara.libs.base.datainterface.impl.support.Result;

/**
 * 页面代码使用的Dao监听: onPrepare/onComplete/onError 即 DaoCallback 的 onStart/onResult/onFailure
 */
public class BaseLoadListener extends DaoCallback {

	public void onPrepare() {
	}

	public void onComplete(IDao.ResultType resultType) {
	}

	public void onError(Result result) {
	}

	public void onCancel() {
	}

	@Override
	public final void onStart() {
		onPrepare();
	}

	@Override
	public final void onResult(IDao.ResultType type) {
		onComplete(type);
	}

	@Override
	public final void onFailure(Result result) {
		onError(result);
	}
}
