/*
 * Base for user-center requests. Subclasses build and launch a request from the shared parameters
 * in start(). The inner listener relays the request's lifecycle to the IUserCenterImpl callback:
 * prepare before loading, action with the control type and the finished dao on success, and error
 * with a possibly rewritten message on failure.
 */
package com.jaldara.sdk.ucenter.dao;

import android.app.Activity;
import android.widget.Toast;

import com.jaldara.libs.base.datainterface.BaseLoadListener;
import com.jaldara.libs.base.datainterface.IDao;
import com.jaldara.libs.base.datainterface.impl.AbstractGetDao;
import com.jaldara.libs.base.datainterface.impl.support.Result;
import com.jaldara.sdk.ucenter.activity.IUserCenterImpl;
import com.jaldara.sdk.ucenter.bean.Parmers;

/**
 * UCenter请求Dao的基类.
 * @filename:com.jaldara.sdk.ucenter.dao.AbstractUserCenterDao.java
 */
public abstract class AbstractUserCenterDao<T> {

	protected IUserCenterImpl impl;
	protected String controlType;
	protected Parmers parmers;
	protected Activity activity;
	
	public AbstractUserCenterDao(IUserCenterImpl impl,String controlType,Parmers parmers,Activity activity){
		this.impl = impl;
		this.controlType = controlType;
		this.parmers = parmers;
		this.activity = activity;
	}
	
	/**
	 * 开始请求.
	 */
	public abstract void start();
	
	/**
	 * 请求的回调接口.
	 * @filename:com.jaldara.sdk.ucenter.dao.AbstractUserCenterDao.java
	 */
	protected class UserCenterLoadListener extends BaseLoadListener{

		private AbstractGetDao<T> dao;
		
		public UserCenterLoadListener(AbstractGetDao<T> dao) {
			this.dao = dao;
		}
		
		@Override
		public void onComplete(IDao.ResultType resultType) {
			super.onComplete(resultType);
			// Only the getcheckcode control type shows a success toast, and it appears before
			// impl.action runs.
			if(controlType.equals("getcheckcode")){
				Toast.makeText(activity, "验证码发送成功", Toast.LENGTH_LONG).show();
			}
			impl.action(controlType, dao);
		}

		@Override
		public void onError(Result result) {
			super.onError(result);
			// Timeout and no-network codes get their own messages, replacing the errmsg the result
			// carried; other codes pass through unchanged.
			if(result.getCode() == Result.HTTPTIMEOUT){
				result.setErrmsg("网络连接超时");
			}
			if(result.getCode() == Result.NONENETWORK){
				result.setErrmsg("暂无网络");
			}
			impl.error(result);
		}

		@Override
		public void onPrepare() {
			super.onPrepare();
			impl.prepare();
		}
	}
	
}
