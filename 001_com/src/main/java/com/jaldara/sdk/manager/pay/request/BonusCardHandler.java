/*
 * Turns the reply to a bonus card request into a Bundle for the caller's HttpCallback, with every
 * event tagged "PAY_GETBONUCARD". The reply is parsed into CheckGiftData. Start, cancel, finish
 * and failure are passed to the superclass first and then forwarded.
 */
package com.jaldara.sdk.manager.pay.request;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.http.InitRequest;
import com.jaldara.sdk.manager.pay.domain.CheckGiftData;

import org.json.JSONObject;

class BonusCardHandler extends InitRequest {

	final PayServiceImpl owner;
	final HttpCallback callback;

	BonusCardHandler(PayServiceImpl impl, HttpCallback callback) {
		this.owner = impl;
		this.callback = callback;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		callback.onStart("PAY_GETBONUCARD");
	}
 
    @Override
    public void onSuccess(final JSONObject response) {
        super.onSuccess(response);
        try {
        	// If the parse returns null, nothing reaches the callback. Any exception here is
        	// swallowed, so such a reply produces neither a success nor a failure.
        	CheckGiftData giftData = JSON.parseObject(response.toString(), CheckGiftData.class);
        	if(giftData!=null){
        		if("1".equals(giftData.getSuccess()) && giftData.getData() != null){
        			// The caller reads three keys: "bonus" as a double, "result", and "gifturl",
        			// which carries the data block's background value.
        			Bundle data = new Bundle();
        			data.putDouble("bonus", giftData.getData().getBonus());
        			data.putString("result", giftData.getData().getResult());
        			data.putString("gifturl", giftData.getData().getBackground());
        			callback.onSuccess("PAY_GETBONUCARD", data);
        		}else{
        			// A success flag other than "1", or no data block, goes through this class's own
        			// onFailure, so the caller receives a failure with a fixed message.
        			onFailure("", "服务器异常，请重试！");
        		}
        	}
        } catch (Exception e) {
		}
    }
    
    @Override
    public void onFailure(final String error, final String result) {
        super.onFailure(error, result);
        callback.onFailure("PAY_GETBONUCARD", error, result);
    }

    @Override
    public void onCancel() {
        super.onCancel();
        callback.onCancel("PAY_GETBONUCARD");
    }

    @Override
    public void onFinish() {
        super.onFinish();
        callback.onFinish("PAY_GETBONUCARD");
    }
}
