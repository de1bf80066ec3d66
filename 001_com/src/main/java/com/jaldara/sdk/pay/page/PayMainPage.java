/*
 * Lists the payment methods for an order and starts the chosen one. onCreate reads the order,
 * starts a new session id, loads the user and builds the Alipay processor. initView then calls
 * parsePaytypes, which splits the resource list into one default channel and the other enabled
 * channels. The default channel goes in a header row, and the others are shown through
 * PayMainAdapter. The header and the list rows all carry a PayChannel tag, and mClickListener
 * routes its key to payOrder. payOrder either runs Alipay in place or opens a card page for a
 * result. Visitor users get a dialog offering phone binding, and a hasresult receiver decides
 * whether onDestroy reports result 5.
 */
package com.jaldara.sdk.pay.page;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jaldara.libs.function.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.R;
import com.jaldara.sdk.analytics.AnalyticsHelper;
import com.jaldara.sdk.core.MzwSDKController;
import com.jaldara.sdk.core.SDKControllerCallback;
import com.jaldara.sdk.general.page.ActivityPage;
import com.jaldara.sdk.general.page.PageUtils;
import com.jaldara.sdk.general.views.SDKDiloagManager;
import com.jaldara.sdk.general.views.SDKLoadingDialog;
import com.jaldara.sdk.general.views.SDKTextDialog;
import com.jaldara.sdk.login.BindPhonePage;
import com.jaldara.sdk.pay.controller.PayResultProcessor;
import com.jaldara.sdk.pay.domain.MzwOrder;
import com.jaldara.sdk.pay.module.alipay.AlixPayHandler;
import com.jaldara.sdk.business.pay.domain.PayChannel;
import com.jaldara.sdk.pay.page.adapter.PayMainAdapter;
import com.jaldara.sdk.pay.utils.PayUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 支付选择页面
 * 
 */
public class PayMainPage extends AbstractPayPage {

	/** 支付宝支付处理方案 */
	private PayResultProcessor mAlixPayProcessor;
	/** 用户上次使用的支付方式 */
	private PayChannel mDefaultPayType;
	/** 支付选择的LIST */
	private List<PayChannel> mPayTypes;
	private TextView mDescView;
	/** 是否不存在上一次使用的支付方式 */
	private boolean mNoneDefault;
	private TextView mNameView;
	/** 上次使用的支付方式 */
	private TextView mLastPayView;
	/**
	 * Header row for the default channel; its tag is mDefaultPayType so the shared click listener
	 * can read its key.
	 */
	private View mLastView;
	private ImageView mIconView;
	private ListView mListView;
	/**
	 * Read from the data bundle in onCreate; every payment route passes this object on.
	 */
	private MzwOrder mOrder;
	private User mUser;
	private SDKTextDialog mVisitorDialog;
	private View mHeadView;
	protected SDKTextDialog mMsgDialog;
	protected SDKLoadingDialog mLoadingDialog;
	/**
	 * Set only by hasResultReceiver; there is no handoff flag here, so onDestroy reports result 5
	 * whenever no success broadcast arrived.
	 */
	private boolean hasPaySuccess;


	public PayMainPage(Activity activity) {
		super(activity);
		// Registered at construction so broadcasts are caught before onCreate; onDestroy
		// unregisters it.
		activity.registerReceiver(hasResultReceiver, new IntentFilter("com.muzhwian.sdk.hasresult"));
	}

	/**
	 * 当上次使用的支付方式点击的时候
	 * 
	 * @param view
	 */
	void onLastPayClick(View view) {
		// Logs the tap with the default channel key, then pays through the same route as a list
		// tap.
		AnalyticsHelper.getInstance(activity).payLog("203005", mOrder, mDefaultPayType.getKey(), "0", 0);
		payOrder(mDefaultPayType.getKey());
	}

	/**
	 * 不同支付方式开始调用本页面
	 * 
	 * @param payType 支付方式
	 */
	private void payOrder(int payType) {
		Class<? extends ActivityPage> clazz = null;
		Bundle datas = new Bundle();
		datas.putInt("type", payType);
		// Key 1 runs Alipay here and returns; keys 2 and 3 open YeepayCardPayActivityPage, and 4
		// and 5 open CardPayPage, each with the order and key in the bundle.
		switch (payType) {
		case 1:
			alixPay();
			return;
		case 2:
		case 3:
			clazz = YeepayCardPayActivityPage.class;
			break;
		case 4:
		case 5:
			clazz = CardPayPage.class;
			break;
		default:
			break;
		}
		datas.putSerializable("order", mOrder);
		datas.putInt("type", payType);
		// Request code 1001 is matched in onActivityResult, where RESULT_OK from the opened page
		// closes this chooser as well.
		PageUtils.startPageForResult(activity, clazz, datas, 1001);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other result, such as backing out of the card page, leaves the chooser open so
		// another method can be picked.
		if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
			finish();
		}
	}

	/**
	 * 支付宝支付
	 */
	private void alixPay() {
		// Always passes true as the pay flag, whereas the fast Alipay page computes it with
		// PayUtils.checkAlixService.
		pay(AlixPayHandler.class, true, mAlixPayProcessor);
	}

	/**
	 * 加载数据
	 */
	private void initView() {
		// title设置
		setShowUCenter(true);
		setTitleText(R.string.olsdk_pay_choice_title);
		// 中部是可以使用的渠道，所以采用ListView进行担当
		mListView = (ListView) LayoutInflater.from(activity).inflate(R.layout.olsdk_pay_main, null);
		// The whole content area is the ListView; the default channel is attached to it as a
		// header row below.
		initContentView(mListView);
		// 由于头部比较特殊，所以我们将他写成独立的View
		parsePaytypes();
		mHeadView = LayoutInflater.from(activity).inflate(R.layout.olsdk_pay_main_headview, null);
		mIconView = (ImageView) mHeadView.findViewById(R.id.olsdk_pay_default_icon);
		mNameView = (TextView) mHeadView.findViewById(R.id.olsdk_pay_default_name);
		mDescView = (TextView) mHeadView.findViewById(R.id.olsdk_pay_default_desc);
		mLastPayView = (TextView) mHeadView.findViewById(R.id.olsdk_pay_lastPay_text);
		mLastView = mHeadView.findViewById(R.id.olsdk_pay_main_last);
		mLastView.setTag(mDefaultPayType);
		mLastView.setOnClickListener(mClickListener);
		// With no saved default, only the label changes to the recommend text; the channel shown
		// is the one getRecommendType picked.
		if (mNoneDefault) {
			mLastPayView.setText(R.string.olsdk_pay_type_recommend);
		}
		mIconView.setImageResource(mDefaultPayType.getIcon());
		mNameView.setText(mDefaultPayType.getName());
		mDescView.setText(getDescId());
		PayMainAdapter adapter = new PayMainAdapter(mPayTypes, activity, mClickListener);
		// Added before setAdapter, which older Android versions require for header views.
		mListView.addHeaderView(mHeadView);
		mListView.setAdapter(adapter);
	}

	/**
	 * 用来监听上次使用的付款方式与下面的listview的事件监听
	 */
	private View.OnClickListener mClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			isNothingToDo = false;
			Object tag = v.getTag();
			// Views without a tag are ignored; a tagged view must hold a PayChannel or the cast
			// fails.
			if (tag != null) {
				PayChannel payType = (PayChannel) tag;
				payOrder(payType.getKey());
			}
		}
	};

	@Override
	public void onCreate(Bundle data) {
		super.onCreate(data);
		// The order arrives as a Serializable under "order" in the "data" bundle, the same key the
		// fast Alipay page's onChoice uses.
		Bundle datas = getIntent().getBundleExtra("data");
		PayUtils.SESSION = UUID.randomUUID().toString();
		mOrder = (MzwOrder) datas.getSerializable("order");
		AnalyticsHelper.getInstance(activity).payLog("203001", mOrder, 0, "0", 0);
		mUser = AccountManager.getUser();
		// Built with channel key 1, the Alipay key that payOrder sends to alixPay.
		mAlixPayProcessor = new PayResultProcessor(this, 1, mUser, mOrder, 0);
		initView();
		// Shown after initView, so the channel list is already in place behind the dialog.
		if (mUser.isVisitor()) {
			showVisitorDialog();
		}
	}

	private void showVisitorDialog() {
		// Cancel and dismiss both go to dismissVisitorDialog and close the page; only the register
		// button leads on, to BindPhonePage.
		mVisitorDialog = SDKDiloagManager.showMsgDialog(this, R.string.olsdk_login_touristsLogin_dialog_message_text, new VisitorLeftClickListener(), new VisitorRightClickListener(),
				R.string.olsdk_login_dialog_cancel_button_text, R.string.olsdk_login_dialog_register_button_text, new VisitorDimissListener());
	}

	private void dismissVisitorDialog() {
		if (mVisitorDialog != null) {
			mVisitorDialog.dismiss();
		}
		// finish runs even when the dialog is already gone, so closing the visitor dialog in any
		// way ends the payment page.
		finish();
	}

	private int getDescId() {
		// Keys outside 1 to 5 keep -1, since the switch has no default branch.
		int descId = -1;
		switch (mDefaultPayType.getKey()) {
		case 1:// 支付宝
			descId = R.string.olsdk_pay_unipay_quickPay_prompt_alixpay;
			break;
		case 2:// 银联支付
			descId = R.string.olsdk_pay_unipay_quickPay_prompt_unioncard;
			break;
		case 3:// 银联信用卡
			descId = R.string.olsdk_pay_unipay_quickPay_prompt_creditcard;
			break;
		case 4:// 充值卡
			descId = R.string.olsdk_pay_unipay_quickPay_prompt_chargecard;
			break;
		case 5:
			descId = R.string.olsdk_pay_unipay_quickPay_prompt_petcard;
			break;

		}
		return descId;
	}

	/**
	 * 分析支付方式。
	 */
	private void parsePaytypes() {
		mPayTypes = new ArrayList<PayChannel>();
		final List<Integer> okChannels = MzwSDKController.getChannels();
		// -1 means no payment method was saved for this user.
		final int defaultPayType = PayUtils.getDefaultPayType(mUser);
		int defaultType = defaultPayType;
		// 如果发生没有上次使用的支付方式，则推荐使用
		if (defaultType == -1) {
			defaultType = getRecommendType();
			mNoneDefault = true;
		}
		// Each entry has the form key#name, e.g. 2#name gives key 2 and that display name; a
		// missing # or a non-numeric key throws while the page is built.
		String[] types = getResources().getStringArray(R.array.olsdk_pay_payType_text);
		for (String type : types) {
			String[] array = type.split("#");
			Integer key = Integer.valueOf(array[0]);
			PayChannel payType = new PayChannel();
			payType.setKey(key);
			payType.setName(array[1]);
			payType.setIcon(getPayIcon(key));
			// The default channel goes only to the header and is kept even if okChannels lacks it,
			// while other keys must be enabled; e.g. default 2 with channels [1, 2, 4] puts 2 in
			// the header and 1 and 4 in the list.
			if (key == defaultType) {
				mDefaultPayType = payType;
			} else if (okChannels != null && okChannels.contains(key)) {
				mPayTypes.add(payType);
			}
		}
	}

	/**
	 * 推荐使用支付方式
	 * 
	 * @return
	 */
	private int getRecommendType() {
		// Preference is 2, then 3, then 1; e.g. channels [4, 1] give 1, and a null list or [5]
		// falls back to 2.
		int type = 2;
		final List<Integer> okChannels = MzwSDKController.getChannels();
		if (okChannels != null) {
			if (okChannels.contains(2)) {
				type = 2;
			} else if (okChannels.contains(3)) {
				type = 3;
			} else if (okChannels.contains(1)) {
				type = 1;
			}
		}
		return type;
	}

	private int getPayIcon(int key) {
		// Keys outside 1 to 5 return -1.
		int resId = -1;
		switch (key) {
		case 1:
			resId = R.drawable.olsdk_pay_alixpay_con;
			break;
		case 2:
			resId = R.drawable.olsdk_pay_unipay_con;
			break;
		case 3:
			resId = R.drawable.olsdk_pay_visa_con;
			break;
		case 4:
			resId = R.drawable.olsdk_pay_yeepay_rechargecard_icon;
			break;
		case 5:
			resId = R.drawable.olsdk_pay_yeepay_card_icon;
			break;
		}
		return resId;
	}

	private class VisitorLeftClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {

			dismissVisitorDialog();
		}

	};

	private class VisitorDimissListener implements DialogInterface.OnDismissListener {

		@Override
		public void onDismiss(DialogInterface dialog) {
			dismissVisitorDialog();
		}

	};

	private class VisitorRightClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// The broadcast has no success extra, so the hasresult receivers shown here leave
			// hasPaySuccess false.
			Intent intent = new Intent("com.muzhwian.sdk.hasresult");

			getContext().sendBroadcast(intent);
			// 去绑定手机
			mVisitorDialog.dismiss();
			// No success is recorded, so this page's onDestroy still reports result 5 as the
			// bind-phone page opens.
			finish();
			PageUtils.startPage(activity, BindPhonePage.class);

		}

	};

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Result 5 goes to the callback registered under -3, the same code the fast Alipay page
		// reports.
		if (!hasPaySuccess) {
			SDKControllerCallback callback = MzwSDKController.getCallback(-3);
			callback.onResult(5, mOrder);
		}
		try {
			activity.unregisterReceiver(hasResultReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private BroadcastReceiver hasResultReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// A missing or empty success extra leaves the flag unchanged, and nothing here resets
			// it once it is true.
			if (!TextUtils.isEmpty(intent.getStringExtra("com.muzhwian.sdk.hasresult.success"))) {
				hasPaySuccess = true;
			}
			System.out.println("hasResultReceiver");
		}
	};
}
