package com.jaldara.libs.function.analytics.analyticer.impl;

import android.util.Log;

import com.jaldara.libs.base.datainterface.IDao;
import com.jaldara.libs.base.datainterface.BaseResponseResult;
import com.jaldara.libs.base.datainterface.DaoCallback;
import com.jaldara.libs.base.datainterface.impl.support.Result;
import com.jaldara.libs.function.analytics.processor.AnalyticsFileProcessor;

/**
 * Upload callback for one batch of analytics JSON. On a failed upload it writes the batch back
 * through the file processor, but only when append is set.
 */
class PostListener extends DaoCallback {

	final MzwAnalytics analytics;
	private AnalyticsFileProcessor fileProcessor;
	private String json;
	private boolean append;
	private String number;

	public PostListener(MzwAnalytics analytic,AnalyticsFileProcessor fileProcessor,String json,boolean append,String number){
		this.analytics = analytic;
		this.fileProcessor = fileProcessor;
		this.json = json;
		this.append = append;
		this.number = number;
	}
	
	@Override
	public void onStart() {
		
	}
	
	@Override
	public void onResult(IDao.ResultType resultType) {
		boolean error = true;
		try {
			// Success needs a non-null result whose getCode() returns 1. A null result, any other value
			// or an exception counts as failure and keeps error true.
			BaseResponseResult result = analytics.dao.getData();
			if (result != null && result.getCode() == 1) {
				error = false;
				Log.i("mzw_analytic","onSuccess:"+number);
				if(fileProcessor != null)
					fileProcessor.delete();
			}
		} catch (Exception e) {
			e.printStackTrace();
			error = true;
		}
		// keep the data for a later retry when the upload did not succeed
		if(error 
				&& append){
			Log.i("mzw_analytic","onError complete:"+number);
			fileProcessor.write(json);
		}
	}

	@Override
	public void onFailure(Result resultObj) {
		try {
			if(append)
				fileProcessor.write(json);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
}
