/*
 * Sends a single user-center request whose reply is parsed as SDKResultText, merging device info
 * into the shared parameters first and routing every outcome through UserCenterLoadListener to
 * impl.
 */
package com.jaldara.sdk.ucenter.dao;

import com.jaldara.sdk.core.util.ParamBuilder;
import android.app.Activity;

import com.jaldara.libs.base.datainterface.impl.BasicGetDao;
import com.jaldara.sdk.domain.SDKResultText;
import com.jaldara.sdk.ucenter.activity.IUserCenterImpl;
import com.jaldara.sdk.ucenter.bean.Parmers;

/**
 * 中心请求的Dao.
 * @filename:com.jaldara.sdk.ucenter.dao.UserCenterDao.java
 */
public class UserCenterDao extends AbstractUserCenterDao<SDKResultText> {

	public UserCenterDao(IUserCenterImpl impl, String controlType,
			Parmers parmers, Activity activity) {
		super(impl, controlType, parmers, activity);
	}

	@Override
	public void start() {
		BasicGetDao<SDKResultText> dao = new BasicGetDao<SDKResultText>(Contants.UCENTER_URL, SDKResultText.class);
		parmers.addAll(ParamBuilder.getDeviceInfo());
		
		dao.putAllParams(parmers.getAll());
		
		// The listener is registered before asyncDoAPI starts the call, so it is in place for the
		// request's events.
		dao.registerListener(new UserCenterLoadListener(dao));
		dao.asyncDoAPI();
	}
}
