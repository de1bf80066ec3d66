/*
 * Builds a gold-bean order from the activity's chargeValue and only sends it on when the amount is
 * a multiple of 10; otherwise it shows a toast. startPayment closes all open activities, parks a
 * GlodChargeResultCallback in AppConfig.payCallback and sends the order to PayMainActivity in a
 * Bundle tagged with intent_flag "glod_charge".
 */
package com.jaldara.sdk.business.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jaldara.sdk.core.app.MzwApplication;
import com.jaldara.sdk.core.config.AppConfig;
import com.jaldara.sdk.manager.pay.order.OrderConverter;
import com.jaldara.sdk.service.Order;

import java.util.UUID;

class GlodChargeOrderClickListener implements View.OnClickListener {

	final GlodChargeActivity activity;

	GlodChargeOrderClickListener(GlodChargeActivity activity) {
		this.activity = activity;
	}

	public void startPayment(Order order) {
		MzwApplication.getInstance().finishAllActivities();
		Intent intent = new Intent(activity,PayMainActivity.class);
		Bundle bundle = new Bundle();
		
		// 在支付的 Activity 中处理支付回调
		/** 做一个回调的临时存储 */
		
		AppConfig.payCallback = new GlodChargeResultCallback(this, activity);
		OrderConverter.toBundle(order, bundle);
		bundle.putString("intent_flag", "glod_charge");
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}

	public void onClick(View v) {

		Order order = new Order();
		// The id is a random UUID with its dashes removed, so it is 32 hex characters.
		order.setOrderid(UUID.randomUUID().toString().replace("-", ""));
		order.setProductname("金豆");
		order.setProductdesc("星光代币");
		order.setMoney(0);
		// The check works on the parsed amount: "30" passes, while "25" leaves 5 and shows the
		// toast. The amount goes into the account field, and money stays 0.
		if (Double.parseDouble(activity.chargeValue) % 10 == 0) {
			order.setAccount(Double.parseDouble(activity.chargeValue));
			startPayment(order);
		} else {
			activity.showToast("充值金额请输入10或10的倍数");
		}
	}
}
