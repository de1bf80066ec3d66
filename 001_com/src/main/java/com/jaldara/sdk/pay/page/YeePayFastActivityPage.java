/*
 * Quick-pay screen for a bank card the user has already bound with Yeepay. It shows the order's
 * product and amount and the first stored card, then pays with the selected card through
 * YeepayPayHandler. Payment events go through mPayListener to PayResultProcessor, except code 201,
 * which opens a verify-code dialog that reuses the same listener. When there are no cards, or the
 * user chooses another method, the page hands the order to PayMainPage. A broadcast receiver is
 * registered in the constructor and unregistered in onDestroy, and it records a success so that
 * onDestroy reports result 5 only when neither a success nor a hand-off happened.
 */
package com.jaldara.sdk.pay.page;

import static com.jaldara.sdk.pay.utils.PayConstants.ACTION_HAS_RESULT;
import static com.jaldara.sdk.pay.utils.PayConstants.ACTION_HAS_RESULT_SUCCESS;
import static com.jaldara.sdk.pay.utils.PayConstants.CODE_ERROR_NEED_VERIFYCODE;
import static com.jaldara.sdk.pay.utils.PayConstants.EVENT_PAY_PAGE;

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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.analytics.AnalyticsHelper;
import com.jaldara.sdk.core.MzwSDKController;
import com.jaldara.sdk.core.SDKControllerCallback;
import com.jaldara.sdk.general.page.PageUtils;
import com.jaldara.sdk.general.views.SDKViewDialog;
import com.jaldara.sdk.pay.controller.PayResultProcessor;
import com.jaldara.sdk.pay.domain.MzwOrder;
import com.jaldara.sdk.pay.module.PayListener;
import com.jaldara.sdk.pay.module.yeepay.BindCardRequest;
import com.jaldara.sdk.pay.module.yeepay.YeepayPayHandler;
import com.jaldara.sdk.pay.module.yeepay.YeepayVerifyCodeHandler;
import com.jaldara.sdk.pay.module.yeepay.cards.BankCardManager;
import com.jaldara.sdk.pay.query.YeePayCardBean;
import com.jaldara.sdk.pay.utils.PayUtils;
import com.jaldara.sdk.utils.viewparse.AnnotationViewParser;
import com.jaldara.sdk.utils.viewparse.ViewInject;

import java.util.List;
import java.util.UUID;

public class YeePayFastActivityPage extends AbstractPayPage implements AdapterView.OnItemClickListener {

	@ViewInject(id = R.id.olsdk_pay_card_icon)
	private ImageView mCardIconView;

	@ViewInject(id = R.id.olsdk_pay_card_name)
	private TextView mNameView;

	@ViewInject(id = R.id.olsdk_pay_card_number)
	private TextView mNumberView;

	@ViewInject(id = R.id.olsdk_pay_card_arrow)
	private View mExpandView;

	@ViewInject(clickMethod = "onChoice", id = R.id.olsdk_pay_fastpayment_choice)
	private TextView mChoiceView;

	@ViewInject(clickMethod = "onPay", id = R.id.olsdk_pay_fastpayment_paybtn)
	private Button mPayButton;

	@ViewInject(clickMethod = "onClose", id = R.id.olsdk_pay_close)
	private View mCloseView;

	@ViewInject(id = R.id.olsdk_pay_orderinfo_product)
	private TextView mProductView;

	@ViewInject(id = R.id.olsdk_pay_orderinfo_money)
	private TextView mMoneyView;

	private List<YeePayCardBean> mCards;

	private PayResultProcessor mPayResultProcessor;

	private YeePayCardBean mCard;

	private SDKViewDialog mDialog;

	@ViewInject(clickMethod = "onExpand", id = R.id.olsdk_pay_fast_layout)
	private View fastCardLayout;

	private boolean hasPaySuccess;

	/**
	 * Sets hasPaySuccess only when the broadcast carries a non-empty ACTION_HAS_RESULT_SUCCESS
	 * extra; a broadcast without that extra leaves the flag unchanged.
	 */
	private BroadcastReceiver hasResultReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (!TextUtils.isEmpty(intent.getStringExtra(ACTION_HAS_RESULT_SUCCESS)))
				hasPaySuccess = true;
			System.out.println("hasResultReceiver");
		}
	};

	/**
	 * Routes every outcome of a payment attempt to mPayResultProcessor; it is also passed to the
	 * verify-code handler so that a retry reports through the same path.
	 */
	private PayListener mPayListener = new PayListener() {
		@Override
		public void onPaySuccess(MzwOrder order) {
			mPayResultProcessor.onPaySuccess(order);
		}

		@Override
		public void onPayPrepare() {
			mPayResultProcessor.onPayPrepare();
		}

		@Override
		public void onPayError(int code, MzwOrder order) {
			if (code == CODE_ERROR_NEED_VERIFYCODE) {
				// Hides the loading dialog first so that only the verify-code dialog is shown
				// while the user enters the code.
				mPayResultProcessor.dimissLoadingDialog();
				new YeepayVerifyCodeHandler(YeePayFastActivityPage.this, order, mPayListener, mUser).showVerifyCodeDialog();
			} else {
				mPayResultProcessor.onPayError(code, order);
			}
		}

		@Override
		public void onPayCanceled(MzwOrder order) {
			mPayResultProcessor.onPayCanceled(order);
		}
	};

	/**
	 * Set when the page hands off to PayMainPage, so that onDestroy does not report a result for
	 * an order that another page now owns.
	 */
	private boolean alreadyCallback;

	public YeePayFastActivityPage(Activity activity) {
		super(activity);
		// Registered in the constructor, before onCreate, so a result broadcast sent at any point
		// in the page's life is caught; onDestroy undoes this.
		activity.registerReceiver(hasResultReceiver, new IntentFilter(ACTION_HAS_RESULT));
	}

	@Override
	public void onCreate(Bundle data) {
		super.onCreate(data);
		// Gives PayUtils.SESSION a new random session id every time this page is created.
		PayUtils.SESSION = UUID.randomUUID().toString();
		setContentView(R.layout.olsdk_pay_fastpayment_yeepay);
		// Fills the @ViewInject fields and binds their click methods; every view field stays null
		// until this runs, so the lines below depend on it.
		new AnnotationViewParser().parse(this);
		mPayResultProcessor = new PayResultProcessor(this, mPayType, mUser, mOrder, 1);
		// 初始化订单信息
		mProductView.setText(getResources().getString(R.string.olsdk_pay_alixpay_product_text, mOrder.getProductname()));
		mMoneyView.setText(Html.fromHtml(getResources().getString(R.string.olsdk_pay_alixpay_amount_text, mOrder.getMoney())));
		// 初始化其他信息
		mExpandView.setVisibility(View.GONE);
		mCards = BankCardManager.loadCards(mPayType, mUser);
		// A null or empty card list means there is nothing to quick-pay with, so the order is
		// forwarded to the main pay page and this page closes.
		if (mCards == null || mCards.size() == 0) {
			alreadyCallback = true;
			PageUtils.startPayMainPage(this, mOrder);
			finish();
		} else {
			// The first stored card is selected by default, and a later item click can replace it.
			mCard = mCards.get(0);
			showCard();
		}
		AnalyticsHelper.getInstance(activity).payLog(EVENT_PAY_PAGE, mOrder, mPayType, "0", 1);
		mChoiceView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		mChoiceView.getPaint().setAntiAlias(true);
	}

	private void showCard() {
		mCardIconView.setImageResource(PayUtils.getBankIcon(mCard));
		mNameView.setText(mCard.getCard_name());
		mNumberView.setText(getResources().getString(R.string.olsdk_pay_fast_lastno, mCard.getCard_last()));
	}

	/**
	 * Sends the order to PayMainPage under the "order" key and closes this page, so the user can
	 * pick another payment method.
	 */
	void onChoice(View view) {
		alreadyCallback = true;
		Bundle datas = new Bundle();
		datas.putSerializable("order", mOrder);
		PageUtils.startPage(activity, PayMainPage.class, datas);
		finish();
	}

	void onPay(View view) {
		// Pays with whichever card is selected at the time of the click: the default card or the
		// card chosen last through onItemClick.
		pay(YeepayPayHandler.class, new BindCardRequest(mPayType, mCard), mPayListener);
	}

	void onClose(View view) {
		finish();
	}

	void onExpand(View view) {
		if (mCards != null) {
			mCards.size();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The card is taken from the clicked view's tag, not looked up in mCards by position, so
		// each row's tag must hold its YeePayCardBean.
		mCard = (YeePayCardBean) view.getTag();
		showCard();
		if (mDialog != null) {
			mDialog.dismiss();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Reports result 5 to controller callback -3 only when no success broadcast arrived and
		// the page did not hand off to PayMainPage.
		if (!hasPaySuccess) {
			if (!alreadyCallback) {
				SDKControllerCallback callback = MzwSDKController.getCallback(-3);
				System.out.println("callback:" + (callback == null));
				callback.onResult(5, mOrder);
			}
		}
		// Unregistering throws if the receiver is not registered, so the exception is caught to
		// let destruction finish.
		try {
			activity.unregisterReceiver(hasResultReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
