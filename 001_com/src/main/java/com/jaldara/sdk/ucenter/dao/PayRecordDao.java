/*
 * Loads one page of pay records from the user center without blocking: start() builds a list
 * request from the stored parameters, device info, a page size of 32 and the page set by
 * setPageNum. On success it hands the request object to impl.action under controlType, and on
 * failure it passes the result to impl.error. Call setPageNum before start(); otherwise page 0 is
 * requested.
 */
package com.jaldara.sdk.ucenter.dao;

import com.jaldara.sdk.core.util.ParamBuilder;
import android.app.Activity;

import com.jaldara.libs.base.datainterface.BaseLoadListener;
import com.jaldara.libs.base.datainterface.IDao;
import com.jaldara.libs.base.datainterface.impl.ListGetDao;
import com.jaldara.libs.base.datainterface.impl.support.Result;
import com.jaldara.sdk.ucenter.activity.IUserCenterImpl;
import com.jaldara.sdk.ucenter.bean.Parmers;
import com.jaldara.sdk.business.ucenter.domain.UserPayRecordBean;

import java.util.List;

/**
 * 中心请求的Dao.
 * @filename:com.jaldara.sdk.ucenter.dao.PayRecordDao.java
 */
public class PayRecordDao extends AbstractUserCenterDao<UserPayRecordBean> {
	
	/**
	 * Page index for the next request; it changes only through setPageNum.
	 */
	private int pageNum = 0;
	
	public PayRecordDao(IUserCenterImpl impl, String controlType, Parmers parmers, Activity activity) {
		super(impl, controlType, parmers, activity);
	}

	/**
	 * 设置要请求第几页的数据.
	 * @param pageNum 第几页.
	 */
	public void setPageNum(int pageNum){
		this.pageNum = pageNum;
	}
	
	@Override
	public void start() {
		ListGetDao<List<UserPayRecordBean>, UserPayRecordBean> dao = new ListGetDao<List<UserPayRecordBean>, UserPayRecordBean>(Contants.UCENTER_URL){};
		// Device info is merged into the shared parmers before its contents are copied into the
		// request.
		parmers.addAll(ParamBuilder.getDeviceInfo());
		
		dao.putAllParams(parmers.getAll());
		
		dao.setPageSize(32);
		dao.setPageNum(pageNum);
		
		dao.registerListener(new BaseLoadListener(){

			@Override
			public void onComplete(IDao.ResultType resultType) {
				super.onComplete(resultType);
				// Passes the whole dao rather than a list, so the receiver reads the loaded
				// records from it.
				impl.action(controlType, dao);
			}

			@Override
			public void onError(Result result) {
				super.onError(result);
				impl.error(result);
			}

			@Override
			public void onPrepare() {
				super.onPrepare();
			}
			
		});
		
		// Returns at once; results arrive through the listener registered above.
		dao.asyncDoAPI();
	}
}
