/*
 * Base for payment pages that load the payment context and start a payment. onCreate takes the
 * "data" bundle from the launching intent, reads the serialized "order" and the int "type", and
 * fetches the current user. With no user, it shows a not-logged-in toast and opens the auto-login
 * page. pay() gives the order a new id, builds the handler from its class through createHandler,
 * and passes it the activity, order, user, listener and extra data.
 */
package com.jaldara.sdk.pay.page;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.jaldara.libs.function.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.R;
import com.jaldara.sdk.general.page.PageUtils;
import com.jaldara.sdk.login.AutoLoginPage;
import com.jaldara.sdk.pay.domain.MzwOrder;
import com.jaldara.sdk.pay.module.PayHandler;
import com.jaldara.sdk.pay.module.PayListener;
import com.jaldara.sdk.ucenter.title.AbstractTitleActivityPage;

import java.util.UUID;

/**
 *   支付页面容器 
 */
public abstract class AbstractPayPage extends AbstractTitleActivityPage {

	/**   用户. */
	protected User mUser ;
	
	/**  订单. */
	protected MzwOrder mOrder ;
	
	/**  传递数据. */
	protected Bundle mDatas ;
	
	protected int mPayType ;
	
	protected boolean isNothingToDo = true ;//是否什么都没做

	public AbstractPayPage(Activity activity) {
		super(activity);
	}

	@Override
	public void onCreate(Bundle data) {
		super.onCreate(data);
		mDatas = getIntent().getBundleExtra("data");
		mOrder = (MzwOrder) mDatas.getSerializable("order") ;
		mPayType = mDatas.getInt("type") ;
		mUser = AccountManager.getUser() ;
		if(mUser == null){
			Toast.makeText(activity, R.string.olsdk_tips_unlogin, Toast.LENGTH_LONG).show();
			PageUtils.startPage(activity, AutoLoginPage.class);
		}
	}
	
	/**
	 * 请求支付接口 
	 * @param clazz  PayHandler子类
	 * @param datas   传递给PayHandler接口的附加内容
	 * @param payListener   支付侦听器
	 */
	protected void pay(Class<? extends PayHandler> clazz,Object datas, final PayListener payListener ){
		try {
			// Each call replaces the order id with a random UUID minus its four hyphens, leaving
			// 32 hex characters, so a repeated attempt gets a new id.
			mOrder.setOrderid(UUID.randomUUID().toString().replace("-", ""));
			System.out.println(mOrder.getOrderid());
			PayHandler handler = createHandler(clazz) ;
			handler.pay(activity,mOrder,mUser, payListener,datas);
		} catch (Throwable e) {
			e.printStackTrace() ;
			payListener.onPayError(-1, mOrder);
		}
	}
	
	/**
	 *   创建支付方式处理器
	 * @param clazz
	 * @return
	 */
	protected  PayHandler createHandler(Class<? extends PayHandler> clazz){
		try {
			// Needs an accessible no-argument constructor; reflection errors are rethrown
			// unchecked.
			return clazz.newInstance() ;
		}catch (Exception e) {
			throw new RuntimeException(e) ;
		}
	}
	

}
