/*
 * Handles the outcome of one payment for a page. Each outcome logs an analytics event for the
 * order given at construction and drives the dialogs through PayMsgCommand. It also reports to the
 * SDK callback registered under -3 and sends the "hasresult" broadcast. Success also saves the pay
 * type as the user's default and opens the success page.
 */
package com.jaldara.sdk.pay.controller;

import android.app.Activity;
import android.content.Intent;

import com.jaldara.libs.core.logger.Logger;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.analytics.AnalyticsHelper;
import com.jaldara.sdk.core.MzwSDKController;
import com.jaldara.sdk.core.SDKControllerCallback;
import com.jaldara.sdk.general.page.ActivityPage;
import com.jaldara.sdk.general.page.PageUtils;
import com.jaldara.sdk.pay.domain.MzwOrder;
import com.jaldara.sdk.pay.module.PayListener;
import com.jaldara.sdk.pay.utils.PayUtils;

import java.lang.reflect.Field;

/**
 * 支付结果处理器
 * 
 */
public class PayResultProcessor implements PayListener {

	private ActivityPage mPage;

	private PayMsgCommand mCommand;

	private int mPayType;

	private User mUser;

	private MzwOrder mOrder;

	private int mAutoPay;

	public PayResultProcessor(ActivityPage page, int payType, User user,
			MzwOrder order, int autoPay) {
		this.mPage = page;
		this.mPayType = payType;
		this.mUser = user;
		this.mOrder = order;
		this.mAutoPay = autoPay;
		Activity activity = (Activity) page.getContext();
		// The page's context must be an Activity, because PayMsgCommand posts to its UI thread.
		mCommand = new PayMsgCommand(activity);
	}

	/**
	 * 支付成功
	 */
	public void onPaySuccess(MzwOrder order) {
		// Analytics failures are caught so they never stop the result handling that follows.
		try {
			AnalyticsHelper.getInstance(mPage.getContext()).payLog(
					"203003", mOrder, mPayType,
					"0", mAutoPay);
		} catch (Exception e) {
			e.printStackTrace();
		}
		mCommand.success();

		PayUtils.saveDefaultPayType(mPayType, mUser);
		PageUtils.startPaySuccessPage(mPage, order);
		// The callback codes are 1 for success, 0 for error and 4 for cancel.
		callback(1, order);

		// The same broadcast action is sent after success, error and cancel; success carries the
		// extra the pay pages check, so they report no "closed" result afterwards.
		Intent intent = new Intent("com.muzhwian.sdk.hasresult");
		intent.putExtra("com.muzhwian.sdk.hasresult.success", "1");
		mPage.getContext().sendBroadcast(intent);
	}

	/**
	 * 支付失败
	 */
	public void onPayError(int code, MzwOrder order) {
		try {
			AnalyticsHelper.getInstance(mPage.getContext()).payLog(
					"203004", mOrder, mPayType,
					code + "", mAutoPay);
		} catch (Exception e) {
			e.printStackTrace();
		}
		mCommand.error();
		callback(0, order);

		Intent intent = new Intent("com.muzhwian.sdk.hasresult");
		mPage.getContext().sendBroadcast(intent);
	}

	/**
	 * 关闭等待对话框(需要手机验证码)
	 */
	public void dimissLoadingDialog() {
		// Sends VERIFYCODE, which closes the loading dialog and shows no message.
		mCommand.verify();
	}

	@Override
	public void onPayPrepare() {
		mCommand.loading();
		try {
			AnalyticsHelper.getInstance(mPage.getContext()).payLog(
					"203002", mOrder, mPayType,
					"0", mAutoPay);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void callback(int code, MzwOrder order) {
		// If no callback is registered under -3, the result is shown only in the UI.
		SDKControllerCallback callback = MzwSDKController
				.getCallback(-3);
		if (callback != null) {
			callback.onResult(code, convertOrder(order));
		}
	}

	/**
	 * Builds a fresh MzwOrder by class name and copies seven fields into it by reflection, so the
	 * caller gets a new object rather than the order used here. Any failure while creating the
	 * object returns null. A single field that fails is only logged by setField and keeps its
	 * default value.
	 */
	private Object convertOrder(MzwOrder order) {
		Object o = null;
		try {
			Class<?> c = Class.forName("com.jaldara.sdk.pay.domain.MzwOrder");
			o = c.newInstance();
			this.setField(o, "extern", order.getExtern());
			this.setField(o, "orderid", order.getOrderid());
			this.setField(o, "productname", order.getProductname());
			this.setField(o, "productdesc", order.getProductdesc());
			this.setField(o, "productid", order.getProductid());
			// Which setField overload runs depends on the declared return type of getMoney.
			this.setField(o, "money", order.getMoney());
			this.setField(o, "accountname", order.getAccountname());
		} catch (Throwable e) {
			e.printStackTrace();
			o = null;
		}
		return o;
	}

	private void setField(Object obj, String fieldname, String value) {
		try {
			// getDeclaredField finds only fields declared on the object's own class, not inherited
			// ones.
			Field field = obj.getClass().getDeclaredField(fieldname);
			field.setAccessible(true);
			field.set(obj, value);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	private void setField(Object obj, String fieldname, int value) {
		try {
			Field field = obj.getClass().getDeclaredField(fieldname);
			field.setAccessible(true);
			field.setInt(obj, value);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPayCanceled(MzwOrder order) {
		Logger.getLogger("mzw_sdk_pay").i("canceled");
		try {
			AnalyticsHelper.getInstance(mPage.getContext()).payLog(
					"203006", mOrder, mPayType, "",
					mAutoPay);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Cancel reuses the error command, so the same failure message dialog appears as for a
		// payment error.
		mCommand.error();
		callback(4, order);

		Intent intent = new Intent("com.muzhwian.sdk.hasresult");
		mPage.getContext().sendBroadcast(intent);

	}

}
