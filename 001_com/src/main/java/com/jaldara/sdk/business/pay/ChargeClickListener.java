/*
 * Starts a charge from the charge screen. onClick builds an Order with a fresh id, checks the
 * amount in chargeValue and passes it on. startPayment then installs a ChargeCallback as the
 * global AppConfig pay callback before opening PayForGlodActivity, with the order and the
 * "glod_charge" flag in the extras.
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
import com.jaldara.sdk.R;

/**
 * 充值界面的内容被点击后监听器
 */
class ChargeClickListener implements View.OnClickListener {
	/**
	 * 外部Activity
	 */
	final GlodChargeActivity activity;

	/**
	 * 构造
	 * 
	 * @param activity
	 *            外部Activity
	 */
	ChargeClickListener(GlodChargeActivity activity) {
		this.activity = activity;
	}

	/**
	 * 跳转到支付页面
	 * 
	 * @param order
	 *            订单信息
	 */
	public void startPayment(Order order) {
		MzwApplication.getInstance().onStartPay();
		Intent intent = new Intent(activity, PayForGlodActivity.class);
		Bundle bundle = new Bundle();
		AppConfig.payCallback = new ChargeCallback(this);
		OrderConverter.toBundle(order, bundle);
		bundle.putString("intent_flag", "glod_charge");
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		Order order = new Order();
		// A UUID without its four dashes gives a 32-character hex id.
		order.setOrderid(UUID.randomUUID().toString().replace("-", ""));
		order.setProductname(activity.getString(R.string.mzw_sdk_gold_productname));
		order.setProductdesc("拇指玩代币");
		order.setMoney(0.0);
		if (activity.chargeValue.equals("0")) {
			activity.showToast("充值金额最低为1元，请重新输入");
			return;
		}
		// Amounts must be multiples of ten. "25" leaves 5 and shows a toast. "30" leaves 0 and is
		// sent as account 30.0, while money stays 0.0.
		if (Double.parseDouble(activity.chargeValue) % 10 != 0) {
			activity.showToast(R.string.mzw_sdk_goldcharge_multiple_of_ten);
		} else {
			order.setAccount(Double.parseDouble(activity.chargeValue));
			startPayment(order);
		}

	}

}
