/*
 * Payment screen that loads the pay channels for an order, shows the order and notice details, and
 * hands the chosen channel to Alipay, UnionPay, a WeChat plugin, Heepay or a WAP page.
 * initBusiness builds the Order from the launch extras and calls PayManager.getPayMenu with this
 * activity as the HttpCallback; onSuccess then branches on the action string ("PAY_MENU",
 * "PAY_BINDCARD", "PAY_PAY", "PAY_TOWAPURL"). The menu response sets firstPayChannel and
 * lastChannel, which refreshPayInfo and the param builders read, so they only work after PAY_MENU
 * succeeds. Plug-in results come back through onActivityResult, which records the order as paid or
 * failed via PayCancelHandler.
 */
package com.jaldara.sdk.business.pay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.heepay.plugin.api.HeepayPlugin;
import com.ipaynow.wechatpay.plugin.api.WechatPayPlugin;
import com.jaldara.sdk.R;
import com.jaldara.sdk.business.feedback.FeedBackActivity;
import com.jaldara.sdk.business.pay.adapter.PayTypeAdapter;
import com.jaldara.sdk.business.pay.util.PayCancelHandler;
import com.jaldara.sdk.business.pay.util.PayExitHandler;
import com.jaldara.sdk.business.pay.util.PayOrderHelper;
import com.jaldara.sdk.business.pay.util.PayTypeHelper;
import com.jaldara.sdk.business.pay.domain.AdapterItemBindCard;
import com.jaldara.sdk.business.pay.domain.AdapterItemPayType;
import com.jaldara.sdk.business.pay.domain.RequestBindCard;
import com.jaldara.sdk.business.pay.domain.ResponseBindCardApi;
import com.jaldara.sdk.core.analytics.AnalyticsHelper;
import com.jaldara.sdk.core.app.MzwApplication;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.util.AppInfoUtils;
import com.jaldara.sdk.general.view.util.DisplayUtils;
import com.jaldara.sdk.core.util.ParamBuilder;
import com.jaldara.sdk.general.base.TitleDialogActivity;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.general.view.views.MarqueeTextView;
import com.jaldara.sdk.general.view.views.ScrollViewChildGridView;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.manager.pay.PayManager;
import com.jaldara.sdk.manager.pay.domain.PayTypesData;
import com.jaldara.sdk.manager.pay.order.OrderConverter;
import com.jaldara.sdk.service.Order;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

/**
 * InflateParams covers createBindCardView, which inflates rows with a null root.
 */
@SuppressLint({"InflateParams","HandlerLeak"}) 
public class PayForGlodActivity extends TitleDialogActivity implements View.OnClickListener,HttpCallback {

	// Reused for each WapPayActivity launch in the PAY_TOWAPURL branch of onSuccess.
	Intent intent = null;
	// The bind-card row currently shown as checked; refreshBindCards points it at the first row
	// each time the list is rebuilt.
	View mCheckCardView;
	// Built from the launch extras in initBusiness; every param builder and result handler
	// dereferences it, so it must be set before any request goes out.
	Order mOrder;
	// Current account from AccountManager; its username and userid go into every payment param
	// map.
	private User mUser;
	
	// Fallback channel picked from the menu response; refreshPayInfo reads its name, icon and id,
	// so it must be non-null before that call.
	AdapterItemPayType lastChannel;
	
	@ViewInject(id = R.id.mzw_sdk_id_goldpay_appicon)
	private ImageView mzw_sdk_id_goldpay_appicon;
	
	/****公告信息部分****/
	@ViewInject(id = R.id.mzw_sdk_id_goldpay_notice_content)
	 RelativeLayout mzw_sdk_id_goldpay_notice_content;
	@ViewInject(id = R.id.mzw_sdk_id_goldpay_notice_inform_close)
	private ImageView mzw_sdk_id_goldpay_notice_inform_close;
	@ViewInject(id = R.id.mzw_sdk_id_goldpay_notice_text)
	private MarqueeTextView mzw_sdk_id_goldpay_notice_text;
	/****公告信息部分****/

	/****订单信息******/
	@ViewInject(id = R.id.mzw_sdk_id_goldpay_opt_ordermoney)
	private TextView mzw_sdk_id_goldpay_opt_ordermoney;
	@ViewInject(id = R.id.mzw_sdk_id_goldpay_productname)
	private TextView mzw_sdk_id_goldpay_productname;
	@ViewInject(id = R.id.mzw_sdk_id_goldpay_productprice)
	private TextView mzw_sdk_id_goldpay_productprice;
	@ViewInject(id = R.id.mzw_sdk_id_goldpay_opt_paybtn)
	private Button mzw_sdk_id_goldpay_opt_paybtn;
	@ViewInject(clickMethod = "onClick", id = R.id.mzw_sdk_id_goldpay_feedback)
	private TextView mzw_sdk_id_goldpay_feedback;

	/******支付方式******/
	@ViewInject(id = R.id.mzw_sdk_id_goldpay_paytype_content)
	private RelativeLayout mzw_sdk_id_goldpay_paytype_content;
	@ViewInject(id = R.id.mzw_sdk_id_goldpay_paytype_typename)
	TextView mzw_sdk_id_goldpay_paytype_typename;
	@ViewInject(id = R.id.mzw_sdk_id_goldpay_paytype_typeicon)
	ImageView mzw_sdk_id_goldpay_paytype_typeicon;
	@ViewInject(id = R.id.mzw_sdk_id_goldpay_paytype_clickswitch)
	ImageView mzw_sdk_id_goldpay_paytype_clickswitch;
	@ViewInject(id = R.id.mzw_sdk_id_goldpay_paytype_gridview)
	ScrollViewChildGridView mzw_sdk_id_goldpay_paytype_gridview;
	// Recreated on each PAY_MENU response, with lastChannel passed as the initial selection.
	PayTypeAdapter adapter;

	@ViewInject(id = R.id.mzw_sdk_id_goldpay_paytype_bankcard_default)
	View mzw_sdk_id_goldpay_paytype_bankcard_default;
	@ViewInject(id = R.id.mzw_sdk_id_goldpay_paytype_bindcontent)
	ViewGroup mzw_sdk_id_goldpay_paytype_bindcontent;
	@ViewInject(id = R.id.mzw_sdk_id_goldpay_paytype_bindcards)
	private ViewGroup mzw_sdk_id_goldpay_paytype_bindcards;
	@ViewInject(id = R.id.mzw_sdk_id_goldpay_paytype_bindcards_add)
	private View mzw_sdk_id_goldpay_paytype_bindcards_add;
	
	// Replaced on each PAY_BINDCARD response; null or empty makes refreshBindCards hide the whole
	// card area.
	List<AdapterItemBindCard> bindCards;
	
	/**
	 *已选中的支付渠道
	 */
	AdapterItemPayType selectedChannel;
	
	private Bundle datas;
	
	// Initialised in setView; payWithWechat registers this activity as the result receiver, and
	// onActivityResult's respCode branch handles the result.
	private WechatPayPlugin weChatPlugin;

	/****渲染一张绑定好的银行卡*****/
	private View createBindCardView(final AdapterItemBindCard card) {
		// Inflated with a null root, so the parent's layout params are not applied and are set
		// explicitly below.
		View bindCardView = LayoutInflater
				.from(PayForGlodActivity.this)
				.inflate(R.layout.mzw_sdk_fragment_item_paytype_bindcard, null);
		bindCardView(bindCardView, card);
		// Fixed 50dp row height converted to pixels for the current display.
		int height = DisplayUtils.dipToPx(this, 50);
		bindCardView.setLayoutParams(new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, height));
		return bindCardView;
	}
	
	// Expects a row inflated from the bind-card layout; any other view has no such CheckBox and
	// the lookup would return null.
	void setCardChecked(View view, boolean checked) {
		CheckBox field = (CheckBox) view.findViewById(R.id.mzw_sdk_id_pay_card_checked);
		field.setChecked(checked);
	}
	
	private void bindCardView(View view, AdapterItemBindCard card) {
		ImageView icon = (ImageView) view.findViewById(R.id.mzw_sdk_id_fragment_paytype_item_bindcard_typeicon);
		TextView name = (TextView) view.findViewById(R.id.mzw_sdk_id_paytype_card_name);
		TextView last = (TextView) view.findViewById(R.id.mzw_sdk_id_paytype_card_last);

		// The box is made non-focusable and non-clickable so taps reach the row's
		// CardSelectListener instead of toggling the box; its state changes only via
		// setCardChecked.
		CheckBox check = (CheckBox) view.findViewById(R.id.mzw_sdk_id_pay_card_checked);
		check.setFocusable(false);
		check.setClickable(false);

		view.setOnClickListener(new CardSelectListener(PayForGlodActivity.this, card));

		name.setText(card.getCard_name());
		last.setText(getResources().getString(R.string.mzw_sdk_paytype_fragment_payinfo_bindcard_last,card.getCard_last()));
		icon.setImageResource(PayTypeHelper.getCardIcon(card));
		// The tag carries the card so a row's card can be read back from the view alone.
		view.setTag(card);
	}
	
	// Same fields as buildPayParams, but the type is fixed to "yeepay_bind_pay" and the bound
	// card's token is added; needs mOrder, mUser and firstPayChannel set.
	HashMap<String, String> buildBindCardParams(RequestBindCard bindCard) {
		HashMap<String, String> params = ParamBuilder.getDeviceInfo();
		params.put("channel", firstPayChannel);
		params.put("type", "yeepay_bind_pay");
		params.put("orderid", mOrder.getOrderid());
		params.put("username", mUser.getUsername());
		params.put("uid", mUser.getUserid());
		params.put("productname", mOrder.getProductname());
		params.put("productdesc",mOrder.getProductdesc());
		params.put("productid", mOrder.getProductid());
		params.put("amount", String.valueOf(mOrder.getAccount()));
		params.put("game_total_fee", String.valueOf(mOrder.getMoney()));
		params.put("token", bindCard.getCard().getToken());
		
		// When the order has no extern, "0000" is sent, so the key is always present with a
		// non-null value.
		params.put("extern", null == mOrder.getExtern() ? "0000": mOrder.getExtern());
		return params;
	}

	// Starts from ParamBuilder's device-info map and adds order and user fields; amount comes from
	// getAccount and game_total_fee from getMoney, both sent as strings.
	HashMap<String, String> buildPayParams(String type) {
		HashMap<String, String> params = ParamBuilder.getDeviceInfo();
		params.put("channel", firstPayChannel);
		params.put("type", type);
		params.put("orderid", mOrder.getOrderid());
		params.put("username", mUser.getUsername());
		params.put("uid", mUser.getUserid());
		params.put("productname", mOrder.getProductname());
		params.put("productdesc",mOrder.getProductdesc());
		params.put("productid", mOrder.getProductid());
		params.put("amount", String.valueOf(mOrder.getAccount()));
		params.put("game_total_fee", String.valueOf(mOrder.getMoney()));

		params.put("extern", null == mOrder.getExtern() ? "0000": mOrder.getExtern());
		return params;
	}
	
	// Created while the activity is constructed, so it is bound to the main looper; runnables
	// posted from the payment methods run on that thread.
	private Handler handler = new Handler();
	@Override
	public void initBusiness() {
		// The pattern comes from a string resource; refreshPayInfo formats every amount with df,
		// so this must run before the menu response arrives.
		df = AppInfoUtils.getDecimalFormat(PayForGlodActivity.this, getString(R.string.mzw_sdk_orderdecimalformat));
		datas = getIntent().getExtras();
		mOrder = OrderConverter.fromBundle(datas);
		mUser = AccountManager.getCurrentUser();
		mzw_sdk_id_goldpay_feedback.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		mzw_sdk_id_goldpay_feedback.getPaint().setAntiAlias(true);  
		mzw_sdk_id_goldpay_appicon.setImageDrawable(AppInfoUtils.getAppIcon(PayForGlodActivity.this));
		mzw_sdk_id_goldpay_paytype_bindcards_add.setOnClickListener(new PayConfirmClickListener(this));
		mzw_sdk_id_goldpay_paytype_content.setOnClickListener(new PayTypeToggleClickListener(this));
		
		//点击支付
		mzw_sdk_id_goldpay_opt_paybtn.setOnClickListener(new PayClickListener(this));
		// The dialog stays up until onFinish sees PAY_MENU or onFailure runs.
		showLoadingDialog();
		//初始化支付数据
		PayManager.getPayMenu(PayForGlodActivity.this,
				String.valueOf(mOrder.getAccount()),this);
	}

	/**
	 * 获得服务器下发的第一支付渠道
	 */
	String firstPayChannel = "";
	
	/**
	 * 请求绑卡列表
	 * @param paytype 支付类型
	 */
	final void requestYeepay(String paytype) {

		String card_last = "";

		if ("yeepay_credit".equals(paytype)) {
			card_last = "";
		} else if ("yeepay_debit".equals(paytype)) {
			card_last = "";

		}

		// The reply arrives in onSuccess as PAY_BINDCARD, which stores bindCards and calls
		// refreshBindCards.
		PayManager.getBindList(this, card_last, this);
	}

	/**
	 * 显示订单，余额，支付方式等信息
	 */
	private void refreshPayInfo() {
		// Resource strings go through Html.fromHtml so they can carry markup around the formatted
		// amount or name.
		mzw_sdk_id_goldpay_opt_ordermoney.setText(Html.fromHtml(getResources()
				.getString(R.string.mzw_sdk_paytype_fragment_payinfo_ordermoney,
						df.format(mOrder.getAccount()))));

		mzw_sdk_id_goldpay_productname.setText(Html.fromHtml(getResources()
				.getString(R.string.mzw_sdk_paytype_fragment_payinfo_productname,
						mOrder.getProductname())));

		mzw_sdk_id_goldpay_productprice.setText(Html.fromHtml(getString(
				R.string.mzw_sdk_paytype_fragment_payinfo_productprice,
				df.format(mOrder.getAccount()))));

		mzw_sdk_id_goldpay_paytype_typename.setText(Html.fromHtml(getResources()
				.getString(R.string.mzw_sdk_paytype_fragment_payinfo_typename,
						lastChannel.getName())));

		mzw_sdk_id_goldpay_paytype_typeicon.setImageResource(lastChannel
				.getTitleIcon());

		/* 判断是否请求绑卡列表 */
		if("yeepay_credit".equals(lastChannel.getId())||"yeepay_debit".equals(lastChannel.getId())){
			requestYeepay(lastChannel.getId());
		}
		
	}
	
	/**
	 * 刷新绑卡列表以及显示默认绑卡信息
	 */
	private void refreshBindCards() {
		// With cards: the first card fills the default summary, every card gets a row, the first
		// row is checked and the channel grid is hidden.
		if (bindCards != null && bindCards.size() > 0) {
			// 设置三角
			mzw_sdk_id_goldpay_paytype_clickswitch.setImageResource(R.drawable.mzw_sdk_icon_triganle_up);
			// 清空
			mzw_sdk_id_goldpay_paytype_bindcards.removeAllViews();
			showDefaultCard(bindCards.get(0));

			mzw_sdk_id_goldpay_paytype_bankcard_default.setVisibility(View.VISIBLE);

			for (int i = 0; i < bindCards.size(); i++) {
				View view = createBindCardView(bindCards.get(i));
				mzw_sdk_id_goldpay_paytype_bindcards.addView(view);

				if(i == 0) {
					mCheckCardView = view;
					setCardChecked(mCheckCardView, true);
				}
			}
			mzw_sdk_id_goldpay_paytype_gridview.setVisibility(View.GONE);
			mzw_sdk_id_goldpay_paytype_bankcard_default.setVisibility(View.VISIBLE);
		} else {
			mzw_sdk_id_goldpay_paytype_clickswitch.setImageResource(R.drawable.mzw_sdk_icon_triganle_up);
			mzw_sdk_id_goldpay_paytype_gridview.setVisibility(View.GONE);
			mzw_sdk_id_goldpay_paytype_bindcontent.setVisibility(View.GONE);
			mzw_sdk_id_goldpay_paytype_bankcard_default.setVisibility(View.GONE);
		}
		// Hidden in both branches, because this is the last step of the loading started before the
		// bind-list request.
		hidenLoadingDialog();
	}
	
	/**
	 * 显示预选信息
	 * @param card 默认显示的银行卡
	 */
	void showDefaultCard(AdapterItemBindCard card) {
		ImageView icon = (ImageView) mzw_sdk_id_goldpay_paytype_bankcard_default.findViewById(R.id.mzw_sdk_id_fragment_paytype_item_bindcard_typeicon);
		ImageView arrow = (ImageView) mzw_sdk_id_goldpay_paytype_bankcard_default.findViewById(R.id.mzw_sdk_id_fragment_paytype_item_bindcard_clicksawitch);
		TextView name = (TextView) mzw_sdk_id_goldpay_paytype_bankcard_default.findViewById(R.id.mzw_sdk_id_paytype_card_name);
		TextView last = (TextView) mzw_sdk_id_goldpay_paytype_bankcard_default.findViewById(R.id.mzw_sdk_id_paytype_card_last);
		name.setText(card.getCard_name());
		last.setText(getResources().getString(R.string.mzw_sdk_paytype_fragment_payinfo_bindcard_last,card.getCard_last()));
		icon.setImageResource(PayTypeHelper.getCardIcon(card));
		arrow.setImageResource(R.drawable.mzw_sdk_icon_triganle_up);
		// A new toggle listener is attached to the arrow on each call, replacing the earlier one.
		arrow.setOnClickListener(new BindContentToggleListener(this, arrow));
		mzw_sdk_id_goldpay_paytype_bankcard_default.setTag(card);
	}
	
	// The start and end times are parsed as seconds and scaled to milliseconds; e.g. stime "1000"
	// gives 1,000,000 ms.
	private void showNotice(String text,String stime,String etime){
		// parseLong throws NumberFormatException on a null or non-numeric string, which would
		// abort onSuccess after refreshPayInfo.
		long st = Long.parseLong(stime)*1000;
	    long et = Long.parseLong(etime)*1000;
	    long nt = System.currentTimeMillis();
	    // The window is inclusive at both ends; outside it the notice view's visibility is left
	    // unchanged.
	    if(nt>=st&&nt<=et){
	    	mzw_sdk_id_goldpay_notice_content.setVisibility(View.VISIBLE);
	    	mzw_sdk_id_goldpay_notice_text.setText(text);
	    }
	    // The close listener is attached whether or not the notice was shown.
	    mzw_sdk_id_goldpay_notice_inform_close.setOnClickListener( new GoldNoticeCloseListener(this));
	}

	private DecimalFormat df = null;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Hidden before the null check, so a plug-in that returns no data still clears the dialog
		// without marking the order.
		hidenLoadingDialog();
		if (data == null) {
			return;
		}
        /*
         * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
        */
		String str = data.getExtras().getString("pay_result");
		if(null != str) {
			handler.post(new EnableFlagRunnable(PayForGlodActivity.this));

			// Every UnionPay result is logged under the "uppay" channel before branching.
			AnalyticsHelper.getInstance().payLog("", str, mOrder, "uppay", 0);
			// Success refreshes user data, marks the order paid and opens PaySuccessActivity with
			// the order bundled; fail and cancel both mark it failed and differ only in the toast.
			if (str.equalsIgnoreCase("success")) {
				MzwApplication.getInstance().refreshUserData();
				PayCancelHandler.markPaid(mOrder);
				//银联支付成功发送相关数据
	            Intent it = new Intent(this, PaySuccessActivity.class);
				Bundle b = new Bundle();
				OrderConverter.toBundle(mOrder, b);
				it.putExtras(b);
				startActivity(it);
	        }else if (str.equalsIgnoreCase("fail")) {
	        	PayCancelHandler.markFailed(mOrder);
				showCustomToast(R.layout.mzw_sdk_toast_payfail);
	        } else if (str.equalsIgnoreCase("cancel")) {
	        	PayCancelHandler.markFailed(mOrder);
				showCustomToast(R.layout.mzw_sdk_toast_paycancel);
	        }
			return;
		}
		
		/*
		 * 微信支付逻辑处理流程
		 */
		String respCode = data.getExtras().getString("respCode");
		String errorCode = data.getExtras().getString("errorCode");
		String respMsg = data.getExtras().getString("respMsg");
		String result = "respCode-->" + respCode + ";errorCode-->"+errorCode+";respMsg-->"+respMsg;
		//统计微信支付结果
		AnalyticsHelper.getInstance().payLog("", result, mOrder, "wxpay", 0);
		
		StringBuilder sb = new StringBuilder();
		// "00" or "1" is treated as success, "02", "-1", "-2" or "0" as cancel (toast only, the
		// order is not marked), "01" as failure, and "03" or "-3" as an error that marks the order
		// failed; any other code gets only the log entry.
		if (respCode.equals("00")||respCode.equals("1")) { //成功
			MzwApplication.getInstance().refreshUserData();
			PayCancelHandler.markPaid(mOrder);
			//微信支付成功发送相关数据
            Intent it = new Intent(this, PaySuccessActivity.class);
			Bundle b = new Bundle();
			OrderConverter.toBundle(mOrder, b);
			it.putExtras(b);
			startActivity(it);
		} else if (respCode.equals("02")||respCode.equals("-1")||respCode.equals("-2")||respCode.equals("0")) {//取消支付
			showCustomToast(R.layout.mzw_sdk_toast_paycancel);
		} else if (respCode.equals("01")) {
			// The special toast is used only when respMsg exactly matches the resource text; any
			// other "01" message shows the generic fail toast.
			if (getString(R.string.mzw_sdk_wxpay_errcode_400002).equals(respMsg)) {
				showToast(R.string.mzw_sdk_wxpay_errcode_400002_toast);
			} else {
				showCustomToast(R.layout.mzw_sdk_toast_payfail);
			}
		} else if (respCode.equals("03")||respCode.equals("-3")){ //支付失败
			// The toast text is built from errorCode and respMsg as returned by the plug-in.
			sb.append("").append("\n");
			sb.append("").append(errorCode)
					.append("" + respMsg);
			showToast(sb.toString());
			PayCancelHandler.markFailed(mOrder);
		} 
	}

	@Override
	public void initView() {
		setTitle(getString(R.string.mzw_sdk_business_charge_title));
		// The back arrow is hidden, so the title's close action and the back key, both routed to
		// PayExitHandler, are the only exits.
		hidenTitleBack();
	}
	
	@Override
	public void onCancel(String tag) {

	}
	
	/**
	 * 调用支付宝SDK进行支付
	 */
	final void payWithAlipay() {
		try {
			handler.post(new HideFloatWindowRunnable(this));
			String orderInfo = PayOrderHelper.buildPayParams(PayForGlodActivity.this, mOrder);
			PayTask alipay = new PayTask(this);
			// The dialog is hidden before the blocking call so it is not left over the Alipay
			// screen.
			hidenLoadingDialog();
			Log.e("MZW_SDK_LOG_TAG", TAG + " aliversion->"+alipay.getVersion());
			String result = alipay.pay(orderInfo, true);
			handler.post(new ShowFlagRunnable(this));
			PayOrderHelper.handleResult(PayForGlodActivity.this, result, mOrder);
		} catch (Exception ex) {
			ex.printStackTrace();
			PayCancelHandler.markFailed(mOrder);
			showCustomToast(R.layout.mzw_sdk_toast_payfail);
		}
	}

	private void payWithWechat(String string) {
		weChatPlugin.setCallResultActivity(this).pay(string);
		
	}
	
	/**
	 * 调用汇付宝插件进行支付
	 */
	private void payWithHeepay(String string) {
		// Heepay is started only when both the sign and the order id are non-empty; otherwise
		// nothing happens and no message is shown.
		if (!TextUtils.isEmpty(string) && !TextUtils.isEmpty(mOrder.getOrderid())){
			HeepayPlugin.pay(PayForGlodActivity.this, string+""+mOrder.getOrderid()+",30");
		}
	}
	
	/**
	 * 按已选中的支付渠道提交支付请求
	 */
	final void requestPayment() {
		// selectedChannel must already be set, or getId throws.
		HashMap<String, String> params = ParamBuilder.getDeviceInfo();
		params.put("channel", firstPayChannel);
		params.put("type", selectedChannel.getId());
		params.put("orderid", mOrder.getOrderid());
		params.put("username", mUser.getUsername());
		params.put("uid", mUser.getUserid());
		params.put("productname", mOrder.getProductname());
		params.put("productdesc",mOrder.getProductdesc());
		params.put("productid", mOrder.getProductid());
		params.put("amount", String.valueOf(mOrder.getAccount()));
		params.put("game_total_fee", String.valueOf(mOrder.getMoney()));

		params.put("extern", null == mOrder.getExtern() ? "0000": mOrder.getExtern());
		PayManager.submitHeepayOrder(PayForGlodActivity.this, params, this);
	}
	
	void submitPay(HashMap<String, String> params) {
		mzw_sdk_id_goldpay_opt_paybtn.setClickable(false);
		PayManager.submitOrder(PayForGlodActivity.this,params, this);
		mzw_sdk_id_goldpay_opt_paybtn.setClickable(true);
	}

	@Override
	public void onFailure(String action, String errorCode, String errorDesc) {
		if ("PAY_PAY".equals(action)&&"".equals(errorCode)) {
		  AnalyticsHelper.getInstance().payLog("", errorDesc, mOrder, selectedChannel.getId(), 0);
		} else {
		  showToast(errorDesc);
		}
		hidenLoadingDialog();
	}

	@Override
	public void onFinish(String action) {
		// Only the menu request's finish hides the dialog here; other actions hide it in their own
		// paths.
		if ("PAY_MENU".equals(action)) {
			hidenLoadingDialog();
		}
	}

	@Override
	public void onStart(String w) {

	}

	// The UnionPay result returns through onActivityResult's pay_result branch.
	public void payWithUnionPay(String tn) {
		UPPayAssistEx.startPayByJAR(PayForGlodActivity.this,
                PayActivity.class, null, null, tn, "00");
		handler.post(new ReleaseLockRunnable(this));
	}

	@Override
	public void onBackPressed() {
		// Back goes through PayExitHandler with the order rather than closing the screen directly.
		PayExitHandler.show(this, mOrder);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onSuccess(String action, Bundle bundle) {
		// Order matters: firstPayChannel and lastChannel must be set before refreshPayInfo, which
		// reads lastChannel and may start the bind-card request.
		if("PAY_MENU".equals(action)){
			PayTypesData ptd = (PayTypesData) bundle.get("paytypes");
			this.firstPayChannel = ptd.getFirstPayChannel();
			
			// getGoldPayTypes filters the server channels for this screen; the same list backs
			// both the adapter and the item-click listener.
			List<AdapterItemPayType> items = PayTypeHelper.getGoldPayTypes(ptd.getPaytypes());
			lastChannel = PayTypeHelper.pickFallbackPayType(PayForGlodActivity.this,items);
			refreshPayInfo();
			showNotice(ptd.getNoticeText(), ptd.getNoticeStime(),ptd.getNoticeEtime());
			
			adapter = new PayTypeAdapter(items, PayForGlodActivity.this,lastChannel);
			mzw_sdk_id_goldpay_paytype_gridview.setAdapter(adapter);
			mzw_sdk_id_goldpay_paytype_gridview.setOnItemClickListener(new PayTypeItemClickListener(this, items));
		}else if("PAY_BINDCARD".equals(action)){
			ResponseBindCardApi response = (ResponseBindCardApi)bundle.get("cards");
			bindCards = response.getData();
			refreshBindCards();
		}else if("PAY_PAY".equals(action)){
			// Dispatches on the channel chosen before submission; a channel id matching none of
			// these branches gets no further action.
			if("alipay".equals(selectedChannel.getId())||"uppay".equals(selectedChannel.getId())){
				startChannelPay(bundle.getString(""));
			}else if("".equals(selectedChannel.getId())){
			   payWithWechat(bundle.getString("sign"));
			}else if("heepay_wx".equals(selectedChannel.getId())){
			   payWithHeepay(bundle.getString("sign"));
			}
			
		}else if("PAY_TOWAPURL".equals(action)){
			// The order is written into the server's response bundle, so WapPayActivity receives
			// both the server fields and the order fields in one set of extras.
			OrderConverter.toBundle(mOrder, bundle);
			intent = new Intent(PayForGlodActivity.this,
					WapPayActivity.class);
			intent.putExtras(bundle);
			startActivity(intent);
			hidenLoadingDialog();
		}
	}

	// Alipay is started on a PayThread, while UnionPay gets the sign string directly.
	private void startChannelPay(String sign) {
		if("alipay".equals(selectedChannel.getId())){
			new PayThread(PayForGlodActivity.this).start();
		}else if("uppay".equals(selectedChannel.getId())){
			payWithUnionPay(sign);
		}
	}

	@Override
	public void setView() {
		// TAG, the content layout and the WeChat plugin are set before super.setView runs.
		TAG = PayForGlodActivity.class.getSimpleName();
		setContentLayout(R.layout.mzw_sdk_frgament_pay_charge_forgold);
		weChatPlugin = WechatPayPlugin.getInstance().init(this);
		super.setView();
	}

	@Override
	public void titleClose() {
		PayExitHandler.show(this, mOrder);
	}

	@Override
	public void onClick(View v) {
		// Only the feedback link is handled; the ViewInject clickMethod on that field routes its
		// clicks here.
		switch (v.getId()) {
		case R.id.mzw_sdk_id_goldpay_feedback: 
			startActivity(new Intent(this, FeedBackActivity.class));
			break;
		}
	}

}
