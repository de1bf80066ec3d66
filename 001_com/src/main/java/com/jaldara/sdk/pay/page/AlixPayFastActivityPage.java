/*
 * Shows a one-tap Alipay checkout for the current order, with links to switch to the full payment
 * chooser or to close. The constructor registers a receiver for the hasresult broadcast, and it
 * sets hasPaySuccess when an intent carries a non-empty success extra. onCreate binds the views,
 * starts a new payment session id and builds the result processor used by the pay button. When the
 * page is destroyed, the SDK callback gets result 5 for the order unless a success broadcast
 * arrived or the user moved on to PayMainPage. The receiver is unregistered at the same time.
 */
package com.jaldara.sdk.pay.page;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.analytics.AnalyticsHelper;
import com.jaldara.sdk.core.MzwSDKController;
import com.jaldara.sdk.core.SDKControllerCallback;
import com.jaldara.sdk.general.page.PageUtils;
import com.jaldara.sdk.pay.controller.PayResultProcessor;
import com.jaldara.sdk.pay.module.PayListener;
import com.jaldara.sdk.pay.module.alipay.AlixPayHandler;
import com.jaldara.sdk.pay.utils.PayUtils;
import com.jaldara.sdk.utils.viewparse.AnnotationViewParser;
import com.jaldara.sdk.utils.viewparse.ViewInject;

import java.util.UUID;

/**
 * 支付宝快速支付
 * 
 */
public class AlixPayFastActivityPage extends AbstractPayPage {

	/** 显示卡的图片 */
	@ViewInject(id = R.id.olsdk_pay_card_icon)
	private ImageView mCardIconView;
	/** 显示卡的名称 */
	@ViewInject(id = R.id.olsdk_pay_card_name)
	private TextView mNameView;
	/** 选择其他支付方式 */
	@ViewInject(clickMethod = "onChoice", id = R.id.olsdk_pay_fastpayment_choice)
	private TextView mChoiceView;
	/** 显示卡号 */
	@ViewInject(id = R.id.olsdk_pay_card_number)
	private TextView mNumberView;
	/** 支付 */
	@ViewInject(clickMethod = "onPay", id = R.id.olsdk_pay_fastpayment_paybtn)
	private Button mPayButton;
	/** 支付成功后结果处理 */
	private PayListener mPayResultProcessor;
	/** 支付内容描述 */
	@ViewInject(id = R.id.olsdk_pay_orderinfo_product)
	private TextView mProductView;
	/** 支付金额 */
	@ViewInject(id = R.id.olsdk_pay_orderinfo_money)
	private TextView mMoneyView;
	/** 关闭 */
	@ViewInject(clickMethod = "onClose", id = R.id.olsdk_pay_close)
	private View mCloseView;
	/** 是否已经回调客户产品商 */
	private boolean alreadyCallback;

	/**
	 * Set only by hasResultReceiver; onDestroy reads it to decide whether result 5 is reported.
	 */
	private boolean hasPaySuccess;


	public AlixPayFastActivityPage(Activity activity) {
		super(activity);
		// Registered in the constructor, before onCreate, so a result broadcast is caught for the
		// whole life of the page; onDestroy unregisters it.
		activity.registerReceiver(hasResultReceiver, new IntentFilter("com.muzhwian.sdk.hasresult"));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.olsdk_pay_fastpayment_alix);
		// Must follow setContentView: it fills the ViewInject fields and wires onChoice, onPay and
		// onClose by their clickMethod names, so the views used below exist only after this call.
		new AnnotationViewParser().parse(this);
		// A fresh random id each time the page opens, kept in a shared PayUtils field, so
		// whichever page ran onCreate last owns the session.
		PayUtils.SESSION = UUID.randomUUID().toString();
		// mPayType, mUser and mOrder come from AbstractPayPage; the processor is built once and
		// reused on every onPay tap.
		mPayResultProcessor = new PayResultProcessor(this, mPayType, mUser, mOrder, 1);
		// 显示支付内容与金额
		mProductView.setText(getResources().getString(R.string.olsdk_pay_alixpay_product_text, mOrder.getProductname()));
		mMoneyView.setText(Html.fromHtml(getResources().getString(R.string.olsdk_pay_alixpay_amount_text, mOrder.getMoney())));
		// 选择其他支付方式的文字加下划线
		mChoiceView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		mChoiceView.getPaint().setAntiAlias(true);

		AnalyticsHelper.getInstance(activity).payLog("203001", mOrder, 1, "0", 1);

		// Reset on every creation so that closing this page still reports a result unless the user
		// switches methods.
		alreadyCallback = false;
	}

	/**
	 * 选择快捷支付的时候，打开PayMainPage
	 * 
	 * @param view
	 */
	void onChoice(View view) {
		// Set before finish so onDestroy skips the result callback; PayMainPage, opened with the
		// same order, then takes over.
		alreadyCallback = true;
		Bundle datas = new Bundle();
		datas.putSerializable("order", mOrder);
		PageUtils.startPage(activity, PayMainPage.class, datas);
		finish();
	}

	/**
	 * 快捷支付
	 * 
	 * @param view
	 */
	void onPay(View view) {
		// Passes AlixPayHandler, the value from PayUtils.checkAlixService and the shared processor
		// to the inherited pay routine.
		pay(AlixPayHandler.class, PayUtils.checkAlixService(activity), mPayResultProcessor);
	}

	/**
	 * 不再使用生动关闭本页面
	 * 
	 * @param view
	 */
	void onClose(View view) {
		finish();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Reports result code 5 only when no success broadcast arrived and onChoice did not hand
		// the order on; the callback is looked up under -3.
		if (!hasPaySuccess && !alreadyCallback) {
			SDKControllerCallback callback = MzwSDKController.getCallback(-3);
			System.out.println("callback:" + (callback == null));
			callback.onResult(5, mOrder);
		}
		// unregisterReceiver throws if the receiver is not registered, so the call is wrapped and
		// any error is only printed.
		try {
			activity.unregisterReceiver(hasResultReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private BroadcastReceiver hasResultReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// A missing or empty success extra leaves hasPaySuccess unchanged, and nothing here
			// sets it back to false.
			if (!TextUtils.isEmpty(intent.getStringExtra("com.muzhwian.sdk.hasresult.success"))) {
				hasPaySuccess = true;
			}
			System.out.println("hasResultReceiver");
		}
	};

}
