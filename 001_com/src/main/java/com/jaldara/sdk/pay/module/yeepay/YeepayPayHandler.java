/*
 * Carries out a payment for one order against the yeepay2 server endpoints, choosing one of three
 * routes from the runtime type of the last argument to pay. A String is taken as an SMS verify
 * code and posted to the confirm endpoint, and a BindCardRequest posts the card token to the
 * bind-pay endpoint. Anything else is cast to Integer and opens a signed WAP page in
 * WapPayActivityPage. pay stores the order, listener, activity and user in fields that getParams
 * and the inner PayRequestListener read later, so pay must run before either of them.
 */
package com.jaldara.sdk.pay.module.yeepay;

import com.jaldara.sdk.core.http.ApiUrls;
import com.jaldara.sdk.core.util.ParamBuilder;
import android.app.Activity;
import android.os.Bundle;

import com.jaldara.libs.base.datainterface.BaseLoadListener;
import com.jaldara.libs.base.datainterface.IDao;
import com.jaldara.libs.base.datainterface.impl.BasicGetDao;
import com.jaldara.libs.base.datainterface.impl.DigestUtils;
import com.jaldara.libs.base.datainterface.impl.support.Result;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.libs.base.datainterface.BaseResponseResult;
import com.jaldara.sdk.general.page.PageUtils;
import com.jaldara.sdk.pay.domain.MzwOrder;
import com.jaldara.sdk.pay.module.PayHandler;
import com.jaldara.sdk.pay.module.PayListener;
import com.jaldara.sdk.pay.module.alipay.AlixHelper;
import com.jaldara.sdk.pay.page.WapPayActivityPage;
import com.jaldara.sdk.pay.query.YeePayCardBean;
import com.jaldara.sdk.utils.MzwSDKUtils;

import java.util.HashMap;

/**
 * 
 * 易宝
 *
 */
public class YeepayPayHandler implements PayHandler{

	/**
	 * This is replaced on each confirm or bind request, and PayRequestListener reads the parsed
	 * reply from whichever dao this field holds when the reply arrives.
	 */
	private BasicGetDao<BaseResponseResult> mDao;
	
	private MzwOrder mOrder;
	
	private PayListener mPayListener;
	
	private Activity mActivity;
	
	private User mUser;
	
	private YeePayCardBean mCard;

	@Override
	public void pay(Activity activity, MzwOrder order, User user,
			PayListener l, Object s) {
		this.mOrder = order;
		this.mPayListener = l;
		this.mActivity = activity;
		this.mUser = user;
		
		// Prepare is signalled before dispatch, so a failure in any route still comes after a
		// prepare callback.
		this.mPayListener.onPayPrepare();
		
		try{
			if(s instanceof String){
				//短信确认
				confirmPay(activity, order, s);
			}else {
				//2 储蓄卡 3 信用卡 银行卡的支付类型
				if(s instanceof BindCardRequest){
					bindPay(s);
				}else{
					// Any other value goes to wapPay, which casts it to Integer; a null or
					// non-Integer value throws there and is handled by the catch below.
					wapPay(s);
				}
			}
		}catch(Exception e){
			e.printStackTrace();
			// Any exception raised during dispatch, including a failed cast, is reported as code
			// -1.
			mPayListener.onPayError(-1, order);
		}
	}
	
	/**
	 * Posts only the order id, the verify code and the access token on top of the device info;
	 * these are put after putAll, so they override device keys with the same name.
	 */
	private void confirmPay(Activity activity, MzwOrder order,
			Object s) {
		String verifycode = (String)s;
		mDao = new BasicGetDao<BaseResponseResult>(ApiUrls.onHost("https://sdk.gamesdk.example/pay/yeepay2/confirm_trade.php"),BaseResponseResult.class);
		
		HashMap<String, String> params2 = ParamBuilder.getDeviceInfo();
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.putAll(params2);
		map.put("orderid", order.getOrderid());
		map.put("verifycode", verifycode);
		map.put("accesstoken", mUser.getAccesstoken());
		
		mDao.putAllParams(map);
		
		mDao.registerListener(new PayRequestListener());
		mDao.asyncDoAPI();
	}

	@Override
	public boolean isSupportFastPayment(int paymentType, MzwOrder mOrder,
			User mUser) {
		return true;
	}
	
	private void wapPay(Object s) throws Exception{
		String url = null;
		// A value of 2 selects the debit page, and every other integer, such as 3, selects the
		// credit page.
		if((Integer)s == 2){//储蓄卡
			url = ApiUrls.onHost("https://sdk.gamesdk.example/pay/yeepay2/wap_debit.php");
		}else{
			url = ApiUrls.onHost("https://sdk.gamesdk.example/pay/yeepay2/wap_credit.php");
		}
		HashMap<String, Object> map = getParams();
		
		// The signature is computed over the bare URL and the parameter map before the query
		// string is built, and is then appended as the key parameter.
		String key = DigestUtils.sign(url,map);
		String param = AlixHelper.getWapParamString(map);
		param = param+"&key="+key;
		url = url+"?"+param;
		Bundle data = new Bundle();
		data.putString("url", url);
		data.putSerializable("order", mOrder);
		WapPayActivityPage.setPayListener(mPayListener);
		// The order is marked as processing before the page opens; the outcome reaches the caller
		// through the static listener set above, and the page is started with request code 1001.
		mOrder.setProcessing(true);
		PageUtils.startPageForResult(mActivity, WapPayActivityPage.class, data, 1001);
	}
	
	private void bindPay(Object s){
		BindCardRequest req = (BindCardRequest)s;
		mCard = req.getCard();
		
		mDao = new BasicGetDao<BaseResponseResult>(ApiUrls.onHost("https://sdk.gamesdk.example/pay/yeepay2/bind_pay.php"),BaseResponseResult.class);
		
		HashMap<String, Object> map = getParams();
		
		map.put("token", mCard.getToken());
		// A pay type of 3 is sent as type 4, and anything else is sent as 8.
		map.put("type", req.getPayType() == 3 ? 4:8);
		
		// Only the bind route turns this on; the confirm route leaves it at the dao's default.
		mDao.needVerifyKey(true);
		
		mDao.putAllParams(map);
		
		mDao.registerListener(new PayRequestListener());
		mDao.asyncDoAPI();
	}
	
	/**
	 * Builds the order and user parameters on top of the device info; it relies on pay having
	 * already set mOrder, mUser and mActivity.
	 */
	protected HashMap<String, Object> getParams(){
		HashMap<String, String> params2 = ParamBuilder.getDeviceInfo();
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.putAll(params2);
		map.put("orderid", mOrder.getOrderid());
		map.put("productname", mOrder.getProductname());
		map.put("productdesc", mOrder.getProductdesc());
		// In debug mode the amount is forced to "1" whatever the order's money is.
		if(MzwSDKUtils.isDebug(mActivity)){
			map.put("amount", "1");
		}else{
			map.put("amount", String.valueOf(mOrder.getMoney()));
		}
		map.put("uid", mUser.getUserid());
		map.put("productid", mOrder.getProductid());
		map.put("extern", mOrder.getExtern());
		map.put("username", mUser.getUsername());
		map.put("accesstoken", mUser.getAccesstoken());
		
		return map;
	}
	
	private class PayRequestListener extends BaseLoadListener{
		@Override
		public void onPrepare() {
			
		}
		@Override
		public void onCancel() {
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// A cancelled request is reported as code -1.
					mPayListener.onPayError(-1, mOrder);
				}
			});
		}
		@Override
		public void onError(Result r) {
			mActivity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					// With no parsed item the error code falls back to -1; otherwise the server's
					// code is passed through.
					BaseResponseResult item = mDao.getItem();
					if(item == null){
						mPayListener.onPayError(-1, mOrder);
					}else{
						mPayListener.onPayError(item.getCode(), mOrder);
					}
				}
			});
		}
		@Override
		public void onComplete(IDao.ResultType arg0) {
			mActivity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					BaseResponseResult item = mDao.getItem();
					try {
						// Code 0 means success; a null item throws here, the exception is caught,
						// and the error call below then reports -1.
						if(item.getCode() == 0){
							mPayListener.onPaySuccess(mOrder);
							return;
						}
					} catch (Throwable e) {
						e.printStackTrace();
					}
					mPayListener.onPayError(item == null ? -1 : item.getCode(), mOrder);
				}
			});
		}
		
	}

}
