package com.jaldara.sdk.business.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jaldara.sdk.core.app.MzwApplication;
import com.jaldara.sdk.core.config.AppConfig;
import com.jaldara.sdk.manager.pay.util.OrderConverter;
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
		OrderConverter.fillBundle(order, bundle);
		bundle.putString("intent_flag", "glod_charge");
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}

	public void onClick(View v) {

		Order order = new Order();
		order.setOrderId(UUID.randomUUID().toString().replace("-", ""));
		order.setProductName("金豆");
		order.setProductDesc("星光代币");
		order.setExtraAmount(0);
		if (Double.parseDouble(activity.chargeValue) % 10 == 0) {
			order.setMoney(Double.parseDouble(activity.chargeValue));
			startPayment(order);
		} else {
			activity.showToast("充值金额请输入10或10的倍数");
		}
	}
}
