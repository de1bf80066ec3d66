/*
 * Click handler for the exit dialog's confirm button. It reports a non-null order through
 * PayCancelHandler.markFailed, dismisses the dialog, shows the pay-failed toast and then finishes
 * all of the application's activities.
 */
package com.jaldara.sdk.business.pay.util;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.jaldara.sdk.R;
import com.jaldara.sdk.core.app.MzwApplication;
import com.jaldara.sdk.core.util.ToastUtils;
import com.jaldara.sdk.service.Order;

final class ExitConfirmListener implements View.OnClickListener {
	final Order order;
	final AlertDialog dialog;
	final Context context;
	
	ExitConfirmListener(Order order, AlertDialog dialog, Context context) {
		this.order = order;
		this.dialog = dialog;
		this.context = context;
	}
	
	@Override
	public void onClick(View v) {
		if(order!=null){//用户显示点击返回，认为是支付失败
			PayCancelHandler.markFailed(order);
		}
		dialog.dismiss();
		ToastUtils.showCustomToast(context,R.layout.mzw_toast_pay_failed);
		MzwApplication.getInstance().finishAllActivities();
	}
}
