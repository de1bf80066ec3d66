/*
 * Shows a pay dialog for one order, fetches the user's balance, and then either pays from that
 * balance or sends the order to a recharge screen. The order and user come from the intent extras
 * and the current account in initBeforeView. Every onResume rebuilds the number format, fills the
 * view with zero balances and requests the balance; the reply arrives through the HttpCallback
 * methods as onSuccess with GET_ACCOUNT_TYPE. pay() compares the fee with that balance, and a
 * direct payment submits a request whose TOWA_URL_TYPE reply opens WapPayActivity. If the activity
 * is destroyed before pay() runs, the order is reported as failed.
 */
package com.jaldara.sdk.business.pay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.business.pay.report.OrderReporter;
import com.jaldara.sdk.core.app.MzwApplication;
import com.jaldara.sdk.core.util.AppConfig;
import com.jaldara.sdk.core.util.RequestParamsBuilder;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.general.base.TitleDialogActivity;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.manager.pay.constant.PayConstants;
import com.jaldara.sdk.manager.pay.PayFacade;
import com.jaldara.sdk.manager.pay.util.OrderConverter;
import com.jaldara.sdk.service.Order;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.UUID;

/**
 * 
 * 支付界面
 *
 */
@SuppressLint("HandlerLeak")
public class PayFloatGetRemainActivity extends TitleDialogActivity implements
		HttpCallback {

	@ViewInject(id = R.id.mzw_sdk_paydialog_producetname)
	private TextView mzw_sdk_paydialog_productname;

	@ViewInject(id = R.id.mzw_sdk_paydialog_producetprice)
	private TextView mzw_sdk_paydialog_productprice;

	@ViewInject(id = R.id.mzw_sdk_paydialog_mzbremain)
	private TextView mzw_sdk_paydialog_goldaccount;

	@ViewInject(id = R.id.mzw_sdk_paydialog_voucher)
	private TextView mzw_sdk_paydialog_voucher;

	@ViewInject(id = R.id.mzw_sdk_paydialog_chargeno)
	private TextView mzw_sdk_paydialog_chargeno;

	@ViewInject(id = R.id.mzw_sdk_paydialog_paybutton)
	Button mzw_sdk_paydialog_paybutton;

	@ViewInject(id = R.id.olsdk_pay_appicon)
	private ImageView olsdk_pay_usericon;

	/**
	 * Extras bundle of the launching intent; pay() refills it with the updated order and forwards
	 * it to PayMainActivity.
	 */
	private Bundle datas = null;

	private Order mOrder = null;

	private User mUser = null;

	/**
	 * Balance from the last GET_ACCOUNT_TYPE reply. It stays 0 until that reply arrives, so
	 * pressing pay earlier treats any positive fee as a shortfall of the whole fee.
	 */
	private double account = 0.00;

	/**
	 * Built in onResume; refreshPayView and pay() both depend on it being set first.
	 */
	private DecimalFormat df = null;

	private Intent intent = null;

	/**
	 * Starts true and only pay() clears it, so onDestroy reports a failure exactly when the dialog
	 * closes without pay() being called.
	 */
	private boolean finishedFlag = true;

	@Override
	public void setView() {
		TAG = PayFloatGetRemainActivity.class.getSimpleName();
		// The content layout is chosen before delegating to super.setView().
		setContentLayout(R.layout.olsdk_pay_floatdialog);
		super.setView();
	}

	@Override
	public void initBeforeView() {
		// 提取参数
		datas = getIntent().getExtras();
		mOrder = OrderConverter.fromBundle(datas);
		mUser = AccountManager.getCurrentUser();
	}

	@Override
	public void initView() {
		setTitle(getString(R.string.mzw_sdk_pay_float_title_01));
		hidenTitleBack();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Two decimals are shown only when the configured app key matches the bundled app_key
		// resource and debug is on; otherwise fees are shown as whole numbers, e.g. 3.75 prints as
		// "3.75" or as "4".
		if (getString(R.string.app_key).equals(AppConfig.getAppKey(this)) && AppConfig.isDebug(this)) {
			df = new DecimalFormat("##.##");
		} else {
			df = new DecimalFormat("0");
		}
		showLoadingDialog(R.string.olsdk_pay_dialog_mzbremain_loading);
		// Balance and voucher show 0 until the balance request answers.
		refreshPayView();
		PayFacade.payWithAccount(this, mUser, this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back asks the application to finish all its activities before the default key
			// handling runs.
			MzwApplication.getInstance().finishAllActivities();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 刷新界面
	 */
	private void refreshPayView() {
		olsdk_pay_usericon.setImageDrawable(AppConfig.getAppIcon(this));
		mzw_sdk_paydialog_productname.setText(getString(
				R.string.olsdk_pay_product_payname, mOrder.getProductName()));
		mzw_sdk_paydialog_productprice.setText(Html.fromHtml(getString(
				R.string.olsdk_pay_product_price, df.format(mOrder.getGameTotalFee()))));

		mzw_sdk_paydialog_goldaccount.setText(Html.fromHtml(getString(
				R.string.olsdk_pay_mzw_remain, df.format(0L))));

		mzw_sdk_paydialog_voucher.setText(Html.fromHtml(getString(
				R.string.olsdk_pay_mzw_voucher, df.format(0L))));

		mzw_sdk_paydialog_chargeno.setText(Html.fromHtml(getString(
				R.string.olsdk_pay_product_userno, mUser.getUsername())));

		mzw_sdk_paydialog_paybutton
				.setOnClickListener(new PayFloatGetRemainClickListener(this));
	}

	/**
	 * 支付处理
	 */
	final void pay() {
		// Cleared first, so leaving through either branch below does not report a failure in
		// onDestroy.
		finishedFlag = false;
		// If the balance falls short, the exact difference is rounded up in df's pattern, so with
		// the "0" pattern a gap of 3.4 is charged as 4, and the order goes on to the recharge
		// screen.
		if (mOrder.getGameTotalFee() > account) {
			// A clone is used so the display format in df keeps its default rounding mode.
			DecimalFormat upFormat = (DecimalFormat) df.clone();
			upFormat.setRoundingMode(RoundingMode.CEILING);
			// BigDecimal keeps the difference exact: for a fee of 10.0 and a balance of 6.6,
			// double subtraction gives 3.4000000000000004, which CEILING with "##.##" would turn
			// into 3.41, whereas BigDecimal gives 3.4.
			mOrder.setChargeMoney(Double.parseDouble(upFormat.format(BigDecimal.valueOf(mOrder.getGameTotalFee())
					.subtract(BigDecimal.valueOf(account)))));
			intent = new Intent(this, PayMainActivity.class);
			datas.putString("intent_flag", "game_charge");
			OrderConverter.fillBundle(mOrder, datas);
			intent.putExtras(datas);
			startActivity(intent);
			finish();
		} else if (mOrder.getGameTotalFee() <= account) {
			// 余额足够，直接用账户支付
			mOrder.setOrderId(UUID.randomUUID().toString().replace("-", ""));
			try {
				requestMzwPay();
			} catch (Exception e) {
				e.printStackTrace();
				// A failure while building or submitting the request makes the button clickable
				// again so the user can retry.
				mzw_sdk_paydialog_paybutton.setClickable(true);
			}
		}
	}

	/**
	 * 提交账户支付请求
	 */
	private void requestMzwPay() {
		HashMap<String, String> params = RequestParamsBuilder
				.buildCommonParams();
		// 接口参数
		params.put("type", "mzw_pay");
		params.put("extern",
				mOrder.getExtern() == null ? "0000" : mOrder.getExtern());
		params.put("productid", mOrder.getProductId());
		params.put("uid", mUser.getUserid());
		params.put("username", mUser.getUsername());
		params.put("appkey", AppConfig.getAppKey(getContext()));
		params.put("orderid", mOrder.getOrderId());
		params.put("amount", String.valueOf(mOrder.getAmount()));
		params.put("game_total_fee", String.valueOf(mOrder.getGameTotalFee()));
		params.put("productname", mOrder.getProductName());
		params.put("productdesc", mOrder.getProductDesc());
		params.put("token", mUser.getAccesstoken());
		// 提交网络
		PayFacade.submitPay(this, params, this);

	}

	@Override
	public void onSuccess(String requestFlag, Bundle retData) {
		if (PayConstants.GET_ACCOUNT_TYPE.equals(requestFlag)) {
			// 取得用户的账号信息
			account = retData.getDouble(PayConstants.ACCOUNT_DOUBLE);
			mzw_sdk_paydialog_goldaccount.setText(Html.fromHtml(getString(
					R.string.olsdk_pay_mzw_remain, retData.get(PayConstants.ACCOUNT_REMAIN))));

			mzw_sdk_paydialog_voucher.setText(Html.fromHtml(getString(
					R.string.olsdk_pay_mzw_voucher, retData.get(PayConstants.ACCOUNT_VOUCHER))));
			// An exactly equal balance counts as enough, matching the test in pay().
			if (account >= mOrder.getGameTotalFee()) {
				setTitle(getString(R.string.mzw_sdk_pay_float_title_01));
				mzw_sdk_paydialog_paybutton.setText(Html.fromHtml(getString(
						R.string.olsdk_custom_str, "直接支付")));
			} else {
				setTitle(getString(R.string.mzw_sdk_pay_float_title_02));
				mzw_sdk_paydialog_paybutton.setText(Html.fromHtml(getString(
						R.string.olsdk_custom_str, "充值并支付")));
			}
		} else if (PayConstants.TOWA_URL_TYPE.equals(requestFlag)) {
			// The order fields are added to the reply bundle so WapPayActivity receives both the
			// reply data and the order.
			OrderConverter.fillBundle(mOrder, retData);
			intent = new Intent(this, WapPayActivity.class);
			intent.putExtras(retData);
			startActivity(intent);
			finish();
		}
	}

	@Override
	public void onFailure(String requestFlag, String exceptionCode,
			String exceptionMsg) {
		showToast(exceptionMsg);
		// Both failure and cancel make the pay button clickable again.
		mzw_sdk_paydialog_paybutton.setClickable(true);
	}

	@Override
	public void onCancel(String requestFlag) {
		mzw_sdk_paydialog_paybutton.setClickable(true);

	}

	@Override
	public void onStart(String requestFlag) {

	}

	@Override
	public void onFinish(String requestFlag) {
		// Runs for every request, so the loading dialog shown in onResume is hidden once the
		// balance request ends.
		hidenLoadingDialog();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (finishedFlag) {
			OrderReporter.reportFailure(mOrder);
		}
	}

}
