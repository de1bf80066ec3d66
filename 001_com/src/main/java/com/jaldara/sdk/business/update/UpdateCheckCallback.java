/*
 * Bridges a JsonDao request to an AppUpdateCallback: on success it reads the parsed
 * UpdateCheckResult from the DAO and forwards it only when the detail is forced or newer than the
 * installed version; on failure it passes the failure message to onError.
 */
package com.jaldara.sdk.business.update;

import android.content.pm.PackageInfo;

import com.jaldara.libs.base.datainterface.DaoCallback;
import com.jaldara.libs.base.datainterface.IDao.ResultType;
import com.jaldara.libs.base.datainterface.impl.JsonDao;
import com.jaldara.libs.base.datainterface.impl.support.Result;
import com.jaldara.sdk.business.update.common.UpdateCheckResult;
import com.jaldara.sdk.business.update.common.UpdateInfo;

import java.util.List;

/**
 * 回调处理数据
 */
class UpdateCheckCallback extends DaoCallback {
    private final AppUpdateCallback listener;
    private final JsonDao source;
    /**
     * Raw list whose first element must be a PackageInfo; its versionCode is the installed
     * version.
     */
    private final List installedPackages;

    UpdateCheckCallback(AppUpdateCallback listener, JsonDao source, List installedPackages) {
        this.listener = listener;
        this.source = source;
        this.installedPackages = installedPackages;
    }

    @Override
    public void onResult(ResultType resultType) {

        UpdateCheckResult updateCheckResult = (UpdateCheckResult) source.getData();

        // With no detail the listener receives neither onResult nor onError.
        UpdateInfo updateInfo = updateCheckResult.getDetail();
        // 只有详情不为空才做判断
        if (updateInfo != null) {
            // The version must parse as an integer; for example "12" against installed versionCode
            // 10 is forwarded, while "10" against 10 is forwarded only if forced is 1.
            int newVersion = Integer.valueOf(updateInfo.getVersion());
            int oldVersion = ((PackageInfo) installedPackages.get(0)).versionCode;

            // 强制升级或有可升级版本
            if (updateInfo.getForced() == 1 || oldVersion < newVersion) {
                listener.onResult(updateCheckResult);
            }
        }
    }

    @Override
    public void onFailure(Result result) {
        listener.onError(result.getMessage());
    }
}
