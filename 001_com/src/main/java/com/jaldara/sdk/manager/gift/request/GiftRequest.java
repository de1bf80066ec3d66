/*
 * Builds and sends the two gift requests. The list request merges common parameters into the
 * caller's Parmers and posts them with retry. The exchange request encodes the parameters into the
 * URL's query string. Each response goes to a matching callback class that reports back to the
 * caller's HttpCallback.
 */
package com.jaldara.sdk.manager.gift.request;

import android.app.Activity;

import com.jaldara.sdk.core.http.RequestParams;
import com.jaldara.sdk.core.util.AppInfoUtils;
import com.jaldara.sdk.core.http.ApiUrls;
import com.jaldara.sdk.core.http.HttpHelper;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.util.RequestParamsBuilder;
import com.jaldara.sdk.manager.ucenter.domain.Parmers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class GiftRequest {

    public void getGiftList(Activity activity, Parmers params, HttpCallback requestCallback) {
        // The user id is read before the common parameters are merged; GiftListCallback uses it to
        // key the stored maximum gift id.
        String userId = params.get("userid");
        params.addAll(RequestParamsBuilder.buildCommonParams());
        // For apps that isSpecialApp accepts, a fixed package name is added to the parameters.
        if (AppInfoUtils.isSpecialApp(activity)) {
            params.put("packagename", "com.netease.dhxy.mzw");
        }
        RequestParams reqParams = new RequestParams(params.getAll());
        HttpHelper.sendPostRetry(ApiUrls.getGiftUrl, reqParams, new GiftListCallback(this, requestCallback, userId));// 获取礼包
    }

    public void exchangeGiftCode(Activity activity, Parmers params, HttpCallback requestCallback) {
        RequestParams reqParams = new RequestParams(params.getAll());
        StringBuilder sb = new StringBuilder();
        sb.append(ApiUrls.gainGiftUrl).append("?");
        for (String s : reqParams.getUrlParams().keySet()) {
            String value = reqParams.getUrlParams().get(s);
            try {
                // Each value is URL-encoded as UTF-8, and a null value is sent as the text null.
                // Every pair ends with &, so note=a b becomes note=a+b&.
                sb.append(s).append("=").append(URLEncoder.encode(value == null ? "null" : value, "UTF-8")).append("&");
            } catch (UnsupportedEncodingException e) {
            }
        }
        // Drops the final & so the URL ends on a value; with no parameters the URL ends with ?
        // instead.
        if (sb.toString().endsWith("&")) {
            sb.deleteCharAt(sb.length() - 1);
        }
        HttpHelper.requestWithHandler(sb.toString(), new GiftCodeCallback(this, requestCallback));
    }

}
