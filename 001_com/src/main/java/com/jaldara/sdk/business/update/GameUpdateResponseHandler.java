/*
 * Decides whether a game update response reaches the caller. It compares the first returned item
 * with the first locally matched package and forwards the result only when an update applies.
 */
package com.jaldara.sdk.business.update;

import android.content.pm.PackageInfo;

import com.jaldara.libs.base.datainterface.DaoCallback;
import com.jaldara.libs.base.datainterface.IDao;
import com.jaldara.libs.base.datainterface.impl.JsonDao;
import com.jaldara.libs.base.datainterface.impl.support.Result;
import com.jaldara.sdk.business.update.common.GameUpdateItem;
import com.jaldara.sdk.business.update.common.GameUpdateResult;

import java.util.List;

class GameUpdateResponseHandler extends DaoCallback {
	private final GameUpdateCallback resultCallback;
	private final JsonDao request;
	private final List installedPackages;

	GameUpdateResponseHandler(GameUpdateCallback resultCallback, JsonDao request, List installedPackages) {
		super();
		this.resultCallback = resultCallback;
		this.request = request;
		this.installedPackages = installedPackages;
	}

	@Override
	public void onResult(IDao.ResultType result) {

		// The request is kept so its parsed data can be read here. installedPackages is the
		// non-empty list that checkGameUpdate built.
		GameUpdateResult obj = (GameUpdateResult) request.getData();
		GameUpdateItem[] apps = obj.getItems();
		if (apps != null && apps.length > 0) {
			GameUpdateItem gameUpdate = apps[0];
			int onlineVersionCode = gameUpdate.getCode();
			// E.g. local 10 and online 12 forward the result, while 12 and 12 forward it only if
			// the update is forced. An empty item list produces no callback at all.
			int localVersionCode = ((PackageInfo) installedPackages.get(0)).versionCode;
			// 强制更新或线上版本更高时才回调
			if (gameUpdate.getForced() || localVersionCode < onlineVersionCode) {
				resultCallback.onResult(obj);
			}
		}
	}

	@Override
	public void onFailure(Result result) {
		resultCallback.onError(result.getMessage());
	}
}
