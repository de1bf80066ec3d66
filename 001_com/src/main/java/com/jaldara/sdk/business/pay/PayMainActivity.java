/*
 * Runs the checkout screen: it reads an Order from the launch Intent, asks PayManager for the pay
 * menu, and from the PAY_MENU reply fills in red-packet and voucher counts, the game-coin
 * deduction, a spend-tier reward hint, a timed notice banner and a grid of pay channels. The
 * amount to charge is kept in initTruePay, which initAccount, the weal checkbox listener and the
 * red-packet and voucher results in onActivityResult recompute from productPrice, userAccount and
 * selectBonus. preTruePay holds the figure before a bonus is taken off. Pressing pay gives the
 * order a fresh id and then either submits a coin-only order or builds request parameters for the
 * chosen channel. The HttpCallback replies route on to the Alipay, UnionPay, WeChat-plugin, Heepay
 * or WAP pages, and the results come back through onSuccess or onActivityResult, which mark the
 * order paid or failed through PayCancelHandler.
 */
package com.jaldara.sdk.business.pay;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.heepay.plugin.api.HeepayPlugin;
import com.ipaynow.wechatpay.plugin.api.WechatPayPlugin;
import com.jaldara.sdk.business.feedback.FeedBackActivity;
import com.jaldara.sdk.business.pay.adapter.PayTypeAdapter;
import com.jaldara.sdk.business.pay.domain.AdapterItemBindCard;
import com.jaldara.sdk.business.pay.domain.AdapterItemBonusRate;
import com.jaldara.sdk.business.pay.domain.AdapterItemPayType;
import com.jaldara.sdk.business.pay.domain.RequestBindCard;
import com.jaldara.sdk.business.pay.domain.ResponseBindCardApi;
import com.jaldara.sdk.business.pay.util.PayCancelHandler;
import com.jaldara.sdk.business.pay.util.PayExitHandler;
import com.jaldara.sdk.business.pay.util.PayOrderHelper;
import com.jaldara.sdk.business.pay.util.PayTypeHelper;
import com.jaldara.sdk.business.ucenter.domain.AdapterItemBonus;
import com.jaldara.sdk.core.analytics.AnalyticsHelper;
import com.jaldara.sdk.core.app.MzwApplication;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.util.AppInfoUtils;
import com.jaldara.sdk.general.view.util.DisplayUtils;
import com.jaldara.sdk.core.util.DeviceStore;
import com.jaldara.sdk.core.util.ParamBuilder;
import com.jaldara.sdk.core.util.PrefsHelper;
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
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import com.jaldara.sdk.R;

/**
 * 支付总入口
 */
public class PayMainActivity extends TitleDialogActivity implements OnClickListener, HttpCallback {

	/** 红包数量 */
	@ViewInject(id = R.id.mzw_sdk_id_paymain_bonus_count)
	private TextView mzw_sdk_id_paymain_bonus_count;

	/** 代金券数量 */
	@ViewInject(id = R.id.mzw_sdk_id_paymain_ecards_count)
	private TextView mzw_sdk_id_paymain_ecards_count;

	/** 选择红包 */
	@ViewInject(id = R.id.mzw_sdk_id_paymain_bonus_content)
	private RelativeLayout mzw_sdk_id_paymain_bonus_content;

	/** 选择代金券 */
	@ViewInject(id = R.id.mzw_sdk_id_paymain_ecards_content)
	private RelativeLayout mzw_sdk_id_paymain_ecards_content;

	/** 充点游戏币 */
	@ViewInject(id = R.id.mzw_sdk_id_paymain_gold_content)
	private RelativeLayout mzw_sdk_id_paymain_gold_content;
	
	/**
	 * Product name label; initProduct fills it from the order's product name through an HTML
	 * string resource.
	 */
	@ViewInject(id = R.id.mzw_sdk_id_paymain_productname)
	private TextView mzw_sdk_id_paymain_productname;

	/**
	 * Price label; initProduct shows productPrice formatted with df, and later discounts do not
	 * change it.
	 */
	@ViewInject(id = R.id.mzw_sdk_id_paymain_productprice)
	private TextView mzw_sdk_id_paymain_productprice;


	/** 游戏币兑换 */
	@ViewInject(id = R.id.mzw_sdk_id_paymain_gold_desc)
	private TextView mzw_sdk_id_paymain_gold_desc;

	/** 红包描述 */
	@ViewInject(id = R.id.mzw_sdk_id_paymain_bonus_desc)
	private TextView mzw_sdk_id_paymain_bonus_desc;

	/** 代金券描述 */
	@ViewInject(id = R.id.mzw_sdk_id_paymain_ecards_desc)
	private TextView mzw_sdk_id_paymain_ecards_desc;
	
	/** 分割图1 */
	@ViewInject(id = R.id.mzw_sdk_id_paymain_bonus_split)
	private View mzw_sdk_id_paymain_bonus_split;

	/** 分割图2 */
	@ViewInject(id = R.id.mzw_sdk_id_paymain_ecards_split)
	private View mzw_sdk_id_paymain_ecards_split;

	/** 分割图3 */
	@ViewInject(id = R.id.mzw_sdk_id_paymain_gold_split)
	private View mzw_sdk_id_paymain_gold_split;

	/** 隐藏切换菜单 */
	@ViewInject(id = R.id.mzw_sdk_id_paymain_paytype_content)
	private RelativeLayout mzw_sdk_id_paymain_paytype_content;

	/** 充值方式 */
	@ViewInject(id = R.id.mzw_sdk_id_paymain_paytype_typename)
	TextView mzw_sdk_id_paymain_paytype_typename;

	/** 充值图标 */
	@ViewInject(id = R.id.mzw_sdk_id_paymain_paytype_typeicon)
	ImageView mzw_sdk_id_paymain_paytype_typeicon;

	/** 支持方式调节 */
	@ViewInject(id = R.id.mzw_sdk_id_paymain_paytype_clickswitch)
	ImageView mzw_sdk_id_paymain_paytype_clickswitch;

	/** 支付方式选择 */
	@ViewInject(id = R.id.mzw_sdk_id_paymain_paytype_gridview)
	ScrollViewChildGridView mzw_sdk_id_paymain_paytype_gridview;

	/** 绑卡列表 */
	@ViewInject(id = R.id.mzw_sdk_id_paymain_paytype_bindcontent)
	ViewGroup mzw_sdk_id_paymain_paytype_bindcontent;

	/** 绑卡列表 */
	@ViewInject(id = R.id.mzw_sdk_id_paymain_paytype_bindcards)
	private ViewGroup mzw_sdk_id_paymain_paytype_bindcards;

	/** 绑卡 */
	@ViewInject(id = R.id.mzw_sdk_id_paymain_paytype_bindcards_add)
	private View mzw_sdk_id_paymain_paytype_bindcards_add;

	/** 选中的卡的 */
	@ViewInject(id = R.id.mzw_sdk_id_paymain_paytype_bankcard_default)
	View mzw_sdk_id_paymain_paytype_bankcard_default;

	/**
	 * Line showing the amount still to charge. initAccount, initMenu and the red-packet and
	 * voucher result branches rewrite it with df.format(initTruePay) after each recompute.
	 */
	@ViewInject(id = R.id.mzw_sdk_id_paymain_opt_ordermoney)
	private TextView mzw_sdk_id_paymain_opt_ordermoney;

	/** 当前福利 */
	@ViewInject(id = R.id.mzw_sdk_id_paymain_opt_currentweal)
	private TextView mzw_sdk_id_paymain_opt_currentweal;

	/** 支付按钮 */
	@ViewInject(id = R.id.mzw_sdk_id_paymain_paybtn)
	private Button mzw_sdk_id_paymain_paybtn;

	/** 下一福利 */
	@ViewInject(id = R.id.mzw_sdk_id_paymain_weal_desc)
	private TextView mzw_sdk_id_paymain_weal_desc;

	/** 下一福利 内容 */
	@ViewInject(id = R.id.mzw_sdk_id_paymain_weal_content)
	private RelativeLayout mzw_sdk_id_paymain_weal_content;

	/**
	 * Divider under the pay-type area. It is shown while the grid or the default bound-card row is
	 * open and hidden when the grid closes on a channel without bound cards.
	 */
	@ViewInject(id = R.id.mzw_sdk_id_paymain_weal_split)
	View mzw_sdk_id_paymain_weal_split;

	/**
	 * Weal checkbox. Clicking weal_content toggles it too. While it is checked, payRequest and
	 * getPayParams store wealNextValue as the order account instead of initTruePay.
	 */
	@ViewInject(id = R.id.mzw_sdk_id_paymain_weal_checkbox)
	private CheckBox mzw_sdk_id_paymain_weal_checkbox;

	/** 支付菜单 */
	PayTypeAdapter adapter;

	/**
	 * Notice banner container. initNotice makes it visible only when the current time falls inside
	 * the notice window.
	 */
	@ViewInject(id = R.id.mzw_sdk_id_paymain_notice_content)
	RelativeLayout mzw_sdk_id_paymain_notice_content;

	/**
	 * Close icon of the notice banner; initNotice attaches a MainNoticeCloseListener to it.
	 */
	@ViewInject(id = R.id.mzw_sdk_id_paymain_notice_inform_close)
	private ImageView mzw_sdk_id_paymain_notice_inform_close;

	/**
	 * Scrolling text of the notice banner, set from the pay-menu notice text.
	 */
	@ViewInject(id = R.id.mzw_sdk_id_paymain_notice_text)
	private MarqueeTextView mzw_sdk_id_paymain_notice_text;

	/**
	 * Feedback link; initProduct underlines it and onClick opens FeedBackActivity.
	 */
	@ViewInject(id = R.id.mzw_sdk_id_paymain_feedback)
	private TextView mzw_sdk_id_paymain_feedback;

	/**
	 * Icon of the host app, loaded by initProduct through AppInfoUtils.getAppIcon.
	 */
	@ViewInject(id = R.id.mzw_sdk_id_paymain_appicon)
	private ImageView mzw_sdk_id_paymain_appicon;

	/** 距离下一级别的差值 */
	private double wealNextValue = 0;
	/**
	 * Filled by setWealShow: wealCurrentValue is the reward of the tier the pay amount is in,
	 * wealNextBonusValue is the reward shown for the next goal, and wealMoreValue is the target
	 * amount minus initTruePay.
	 */
	double wealCurrentValue, wealNextBonusValue, wealMoreValue;
	/** 福利描述 */
	private String wealDesc = "";

	/** 商品价格 **/
	double productPrice = 0;

	/** 账号中的余额 **/
	private double userAccount = 0;

	/** 账号中可以使用的余额（修改红包后有可能不同） **/
	private double canUserAccount = 0;

	/** 实际应该支付的金额 **/
	private double initTruePay = 0;

	/**
	 * initTruePay before a bonus is subtracted. initAccount copies initTruePay into it at the end,
	 * the bonus results reset it to the order money, and the checkbox listener subtracts the bonus
	 * from it.
	 */
	private double preTruePay = 0;

	/** 订单 **/
	Order mOrder;

	/**
	 * Intent extras this screen was started with; OrderConverter.fromBundle builds mOrder from
	 * them.
	 */
	private Bundle datas;

	/**
	 * Current account user; onResume uses its user id for the order query.
	 */
	private User mUser;

	/** 红包数量 */
	private int bonusCount = 0;

	/** 代金券数量 */
	private int eCardsCount = 0;

	/**
	 * Reused for each activity this screen starts; it holds the last Intent built.
	 */
	private Intent intent = null;

	/**
	 * Money formatter built from a pattern in string resources; every amount shown on screen goes
	 * through it except the bonus and voucher labels, which concatenate the raw double.
	 */
	private DecimalFormat df = null;

	/**
	 * Handler() binds to the looper of the thread that builds the activity, so callAlipay can post
	 * dialog changes from its worker thread onto the UI thread.
	 */
	private Handler handler = new Handler();

	/**
	 * WeChat API handle created in initBeforeView.
	 */
	private IWXAPI api;

	/**
	 * Red packets from the pay menu; onSuccess marks them card_type 0, and the list is passed
	 * whole to PayBonusActivity.
	 */
	private List<AdapterItemBonus> bonusList;

	/**
	 * Vouchers from the pay menu; onSuccess marks them card_type 1 and passes them to
	 * PayBonusActivity under "ek_list".
	 */
	private List<AdapterItemBonus> eCardsList;

	/**
	 * Spend tiers from the pay menu, in order. Its size, 1 to 5, picks the level that initWeal2
	 * passes to weal; the empty list from a null reply skips the tier step.
	 */
	private List<AdapterItemBonusRate> bonusRateList;

	/**
	 * Bound bank cards from the PAY_BINDCARD reply; adapterBindCards treats entry 0 as the default
	 * card.
	 */
	private List<AdapterItemBindCard> bindCards;

	/**
	 * onResume runs the stored-order query only while this is true.
	 */
	private boolean isCibWxPay = false;

	/**
	 * Channel value from the pay menu, sent as "channel" with every order request and to the card
	 * page.
	 */
	private String firstPayChannel = "";

	private boolean bonusresultflag = false;

	/**
	 * Payment plugin instance; initBeforeView initialises it and wxPay calls pay on it.
	 */
	private WechatPayPlugin weChatPlugin;

	/**
	 * Request and result codes for the coin top-up, voucher and red-packet screens. Each pair has
	 * the same value, and onActivityResult checks both before it applies a red-packet or voucher
	 * choice.
	 */
	private static final int CHARGE_GOLD_REQUESTCODE = 152; // 充值游戏币的requestcode

	private static final int CHARGE_GOLD_RESULTCODE = 152; // 充值游戏币的resultcode

	private static final int UCENTER_ECARDS_REQUESTCODE = 151;// 代金券的requestcode

	private static final int UCENTER_ECARDS_RESULTCODE = 151;// 代金券的resultcode

	private static final int UCENTER_BOUNDS_REQUESTCODE = 153;// 红包的requestcode

	private static final int UCENTER_BOUNDS_RESULTCODE = 153;// 红包的resultcode

	/**
	 * Public result code, not read inside this class.
	 */
	public static final int RESULTCODE = 0x1020;

	/**
	 * The one red packet or voucher in use, or null. isEcard decides whether its id goes out as
	 * "ecardid" or "cardid", and the other key is sent as "0".
	 */
	private AdapterItemBonus selectBonus;

	/**
	 * Channel picked in the grid. It stays null until a grid click, and the pay and toggle
	 * handlers fall back to lastChannel.
	 */
	AdapterItemPayType selectedChannel;

	/**
	 * Default channel chosen by PayTypeHelper.pickDefaultPayType from the visible pay types;
	 * initMenu and the adapter start from it.
	 */
	AdapterItemPayType lastChannel;

	/**
	 * Channel id captured when pay is pressed. The PAY_PAY reply routes on it, so it must be set
	 * before the request is sent.
	 */
	String selectedChannelId = "";

	/**
	 * Bound-card row whose tag supplies the card for a bind-card payment; adapterBindCards sets it
	 * to the first card's row.
	 */
	View mCheckCardView;


	/**
	 * Runs before the layout is set up. It reads the order and user and sets all three amounts to
	 * the product price until the PAY_MENU reply recomputes them.
	 */
	@Override
	public void initBeforeView() {
		//注册微信api 返回plugin
		weChatPlugin = WechatPayPlugin.getInstance().init(this);
		api = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(this, "");

		// The pattern comes from a string resource, so the decimal places shown depend on
		// resources.
		df = AppInfoUtils.getDecimalFormat(this, getString(R.string.mzw_sdk_orderdecimalformat));
		datas = getIntent().getExtras();
		// Every later step reads mOrder, so a launch Intent without order extras leaves nothing to
		// price.
		mOrder = OrderConverter.fromBundle(datas);
		mUser = AccountManager.getCurrentUser();
		// The three amounts start equal. For example, an order of 10 gives productPrice,
		// initTruePay and preTruePay all 10, and initAccount then lowers initTruePay once the
		// balance is known.
		productPrice = mOrder.getMoney();
		initTruePay = productPrice;
		preTruePay = productPrice;

		// Resets the stored "POSITION_ITEM" preference to 0 each time this screen starts.
		PrefsHelper.savePrefInt(getContext(), "", "POSITION_ITEM", 0);
	}

	/**
	 * Shows the loading dialog and asks for the pay menu with the current amount. The reply
	 * arrives in onSuccess as PAY_MENU, and onFinish hides the dialog for that key.
	 */
	@Override
	public void initBusiness() {
		showLoadingDialog();
		PayManager.getPayMenu(this, String.valueOf(initTruePay), this);
	}

	/**
	 * Sets TAG and the content layout before super.setView.
	 */
	@Override
	public void setView() {
		TAG = PayMainActivity.class.getSimpleName();
		setContentLayout(R.layout.mzw_sdk_activity_paymain);
		super.setView();
	}

	/**
	 * Fills the header with the app icon, product name and price, and underlines the feedback
	 * link.
	 */
	private void initProduct() {
		mzw_sdk_id_paymain_appicon.setImageDrawable(AppInfoUtils.getAppIcon(this));
		mzw_sdk_id_paymain_productname.setText(Html.fromHtml(getResources()
				.getString(R.string.mzw_sdk_paytype_fragment_payinfo_productname, mOrder.getProductname())));
		mzw_sdk_id_paymain_productprice.setText(Html.fromHtml(getString(
				R.string.mzw_sdk_paytype_fragment_payinfo_productprice, df.format(productPrice))));
		// 反馈链接加下划线
		mzw_sdk_id_paymain_feedback.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		// Anti-aliasing keeps the underlined feedback text smooth.
		mzw_sdk_id_paymain_feedback.getPaint().setAntiAlias(true);
	}

	/**
	 * Shows the voucher row with its count when the count is above 0 and hides the row and its
	 * divider otherwise. Passing 0 hides vouchers while a red packet is in use. The description is
	 * cleared so an old "-amount" label does not remain.
	 */
	private void initEcards(int ecardCount) {
		if (ecardCount <= 0) {
			mzw_sdk_id_paymain_ecards_split.setVisibility(View.GONE);
			mzw_sdk_id_paymain_ecards_content.setVisibility(View.GONE);
		} else {
			mzw_sdk_id_paymain_ecards_split.setVisibility(View.VISIBLE);
			mzw_sdk_id_paymain_ecards_content.setVisibility(View.VISIBLE);
			mzw_sdk_id_paymain_ecards_count.setVisibility(View.VISIBLE);
			mzw_sdk_id_paymain_ecards_count.setText(ecardCount + "");
			mzw_sdk_id_paymain_ecards_desc.setText("");
		}
	}

	/**
	 * Red-packet counterpart of initEcards. The red-packet row is hidden with a count of 0 once a
	 * voucher is chosen and restored with bonusCount when the choice is cleared.
	 */
	private void initBounds(int BoundsCount) {
		if (BoundsCount <= 0) {
			mzw_sdk_id_paymain_bonus_split.setVisibility(View.GONE);
			mzw_sdk_id_paymain_bonus_content.setVisibility(View.GONE);
		} else {
			mzw_sdk_id_paymain_bonus_split.setVisibility(View.VISIBLE);
			mzw_sdk_id_paymain_bonus_content.setVisibility(View.VISIBLE);
			mzw_sdk_id_paymain_bonus_count.setVisibility(View.VISIBLE);
			mzw_sdk_id_paymain_bonus_count.setText(BoundsCount + "");
			mzw_sdk_id_paymain_bonus_desc.setText("");
		}
	}


	/**
	 * Recomputes the coin deduction and the amount to charge. With price 10: balance 12 gives
	 * canUserAccount 10 and initTruePay 0. Balance 3 and no bonus gives 3 and 7. Balance 3 and a
	 * bonus of 2 gives 10 − 3 − 2 = 5. A bonus is subtracted only in the partial-balance branch.
	 * The flag changes the result only for a negative balance: true keeps the full price, and
	 * false subtracts the negative balance.
	 */
	final void initAccount(boolean isShowNotify) {

		/**
		 * 如果游戏币大于 需要支付的金额
		 */
		if (userAccount >= productPrice) {
			canUserAccount = productPrice;
			initTruePay = 0d;
		} else {
			canUserAccount = userAccount;
			// BigDecimal built from Double.toString keeps decimal subtraction exact. In double
			// arithmetic 0.3 − 0.1 gives 0.19999999999999998, while the BigDecimal route gives
			// 0.2.
			BigDecimal pp = new BigDecimal(Double.valueOf(productPrice).toString());
			BigDecimal ua = new BigDecimal(Double.valueOf(userAccount).toString());
			if (!isShowNotify) {
				initTruePay = pp.subtract(ua).doubleValue();
			} else {
				if (canUserAccount > 0) {
					initTruePay = pp.subtract(ua).doubleValue();
				} else {
					initTruePay = productPrice;
				}
			}

			// 如果支付的金额 大于红包的金额
			BigDecimal payMoney = new BigDecimal(Double.valueOf(initTruePay).toString());
			if (selectBonus != null) {
				initTruePay = payMoney.subtract(new BigDecimal(Double.valueOf(selectBonus.getAmount_blance()).toString()))
						.doubleValue();

			}

		}

		// The coin row appears only when some coin is deducted. Its text is then "-amount", which
		// onClick reads to decide whether the row opens the top-up screen.
		if (canUserAccount > 0) {
			mzw_sdk_id_paymain_gold_desc.setText("-" + df.format(canUserAccount));
			mzw_sdk_id_paymain_gold_content.setVisibility(View.VISIBLE);
			mzw_sdk_id_paymain_gold_split.setVisibility(View.VISIBLE);
		} else {
			mzw_sdk_id_paymain_gold_desc.setText("");
			mzw_sdk_id_paymain_gold_content.setVisibility(View.GONE);
			mzw_sdk_id_paymain_gold_split.setVisibility(View.GONE);
		}

		// With nothing left to pay, the current-weal line and the weal row are hidden.
		if (initTruePay > 0) {
			mzw_sdk_id_paymain_opt_currentweal.setVisibility(View.VISIBLE);
			mzw_sdk_id_paymain_weal_content.setVisibility(View.VISIBLE);
		} else {
			mzw_sdk_id_paymain_opt_currentweal.setVisibility(View.GONE);
			mzw_sdk_id_paymain_weal_content.setVisibility(View.GONE);
		}
		// Snapshot of the result. The checkbox listener subtracts the bonus from this value.
		preTruePay = initTruePay;
		mzw_sdk_id_paymain_opt_ordermoney.setText(Html.fromHtml(getResources().getString(
				R.string.mzw_sdk_paytype_fragment_payinfo_ordermoney, df.format(initTruePay))));
	}



	/**
	 * The parameter hides the field of the same name. The weal row stays hidden when wealNextValue
	 * is 0, either because the top tier is reached or because no tier was applied, and also when
	 * nothing is left to pay. Otherwise it shows the text wealDesc holds.
	 */
	final void initWeal(double wealCurrentValue) {

		if (wealCurrentValue > 0) {
			mzw_sdk_id_paymain_opt_currentweal.setVisibility(View.VISIBLE);
			mzw_sdk_id_paymain_opt_currentweal.setText(Html.fromHtml(getResources().getString(
					R.string.mzw_sdk_paymain_currentweal, df.format(wealCurrentValue))));
		} else {
			mzw_sdk_id_paymain_opt_currentweal.setVisibility(View.GONE);
		}

		if (wealNextValue == 0) {
			mzw_sdk_id_paymain_weal_content.setVisibility(View.GONE);
		} else if (initTruePay == 0) {
			mzw_sdk_id_paymain_weal_content.setVisibility(View.GONE);
		} else {
			mzw_sdk_id_paymain_weal_content.setVisibility(View.VISIBLE);
		}

		mzw_sdk_id_paymain_weal_desc.setText(Html.fromHtml(getResources().getString(
				R.string.mzw_sdk_html_text, wealDesc)));
	}

	/**
	 * Maps the tier count to the index of the highest tier: 3 tiers call weal(2). A count of 0 or
	 * above 5 skips weal, so the earlier weal fields stay as they are before initWeal redraws
	 * them.
	 */
	private void initWeal2() {
		/**
		 * 处理福利,int level, double start, double end, double paieMOney,double
		 * payment
		 */
		if (bonusRateList != null) {
			switch (bonusRateList.size()) {

			case 1: {
				weal(0);
				break;
			}
			case 2: {
				weal(1);
				break;
			}

			case 3: {
				weal(2);
				break;
			}

			case 4: {
				weal(3);
				break;
			}

			case 5: {
				weal(4);
				break;
			}

			}

		}
		initWeal(wealCurrentValue);
	}

	/**
	 * The notice times arrive as seconds and are scaled to milliseconds; a start of 100 becomes
	 * 100000 ms. Both ends are inclusive. Long.parseLong throws on a null or non-numeric value, so
	 * the reply must carry numeric times. The close listener is attached even when the banner
	 * stays hidden.
	 */
	private void initNotice(String noticetext, String stime, String etime) {
		long startTime = Long.parseLong(stime) * 1000;
		long endTime = Long.parseLong(etime) * 1000;
		long currentTime = System.currentTimeMillis();

		if (currentTime >= startTime && currentTime <= endTime) {
			mzw_sdk_id_paymain_notice_content.setVisibility(View.VISIBLE);
			mzw_sdk_id_paymain_notice_text.setText(noticetext);
		}
		mzw_sdk_id_paymain_notice_inform_close.setOnClickListener(new MainNoticeCloseListener(this));
	}

	/**
	 * Shows lastChannel's name and icon and must run after lastChannel is assigned. For the two
	 * yeepay card channels it fetches bound cards, and adapterBindCards renders the reply.
	 */
	private void initMenu() {
		mzw_sdk_id_paymain_paytype_typename.setText(Html.fromHtml(getResources().getString(
				R.string.mzw_sdk_paytype_fragment_payinfo_typename, lastChannel.getName())));
		mzw_sdk_id_paymain_paytype_typeicon.setImageResource(lastChannel.getTitleIcon());

		if ("yeepay_credit".equals(lastChannel.getId()) || "yeepay_debit".equals(lastChannel.getId())) {
			getCardsRequest(lastChannel.getId());
		}
		mzw_sdk_id_paymain_opt_ordermoney.setText(Html.fromHtml(getResources().getString(
				R.string.mzw_sdk_paytype_fragment_payinfo_ordermoney, df.format(initTruePay))));
	}

	/**
	 * Chooses a card-type value for the credit or debit channel and requests the bound-card list.
	 * The reply comes back as PAY_BINDCARD in onSuccess.
	 */
	final void getCardsRequest(String payType) {

		String cardType = "";
		if ("yeepay_credit".equals(payType)) {
			cardType = "";
		} else if ("yeepay_debit".equals(payType)) {
			cardType = "";
		}
		PayManager.getBindList(this, cardType, this);

	}

	/**
	 * Renders the bound-card reply. With cards, it shows the first card in the default row,
	 * rebuilds the list with the first row checked and collapses the grid. Without cards, it hides
	 * the grid, the card list and the default row. Both branches end the loading dialog.
	 */
	private void adapterBindCards() {

		if (bindCards != null && bindCards.size() > 0) {

			mzw_sdk_id_paymain_paytype_clickswitch.setImageResource(R.drawable.mzw_sdk_drawable_paytype_deploy);
			mzw_sdk_id_paymain_paytype_bindcards.removeAllViews();

			// 默认选中的了卡
			inflateDefaultCardView(bindCards.get(0));
			mzw_sdk_id_paymain_paytype_bankcard_default.setVisibility(View.VISIBLE);

			// 已绑定支付，以及按钮
			for (int i = 0; i < bindCards.size(); i++) {
				View cardView = createCardView(bindCards.get(i));
				mzw_sdk_id_paymain_paytype_bindcards.addView(cardView);
				// The first card starts checked and becomes mCheckCardView, so pressing pay
				// without touching the list pays with card 0.
				if (i == 0) {
					mCheckCardView = cardView;
					collapseCheckBox(mCheckCardView, true);
				}
			}
			// The grid closes so the default card row takes its place under the menu header.
			mzw_sdk_id_paymain_paytype_gridview.setVisibility(View.GONE);
			mzw_sdk_id_paymain_weal_split.setVisibility(View.VISIBLE);
			mzw_sdk_id_paymain_paytype_bankcard_default.setVisibility(View.VISIBLE);
		} else {

			mzw_sdk_id_paymain_paytype_clickswitch.setImageResource(R.drawable.mzw_sdk_drawable_paytype_deploy);
			mzw_sdk_id_paymain_paytype_gridview.setVisibility(View.GONE);
			mzw_sdk_id_paymain_paytype_bindcontent.setVisibility(View.GONE);
			mzw_sdk_id_paymain_paytype_bankcard_default.setVisibility(View.GONE);
		}

		hidenLoadingDialog();

	}

	/**
	 * Sets the checkbox inside a card row; the view must contain olsdk_pay_card_check.
	 */
	final void collapseCheckBox(View view, boolean ifckeced) {
		CheckBox cb = (CheckBox) view.findViewById(R.id.olsdk_pay_card_check);
		cb.setChecked(ifckeced);
	}

	/**
	 * Fills the default-card row with the name, last digits and bank icon of a card. It stores the
	 * card as the row's tag, which the pay button reads when no card row was picked.
	 */
	final void inflateDefaultCardView(AdapterItemBindCard bean) {
		ImageView biv = (ImageView) mzw_sdk_id_paymain_paytype_bankcard_default.findViewById(R.id.olsdk_pay_card_icon);
		ImageView biv_l = (ImageView) mzw_sdk_id_paymain_paytype_bankcard_default.findViewById(R.id.olsdk_bankcard_switch);
		TextView cn = (TextView) mzw_sdk_id_paymain_paytype_bankcard_default.findViewById(R.id.olsdk_pay_card_name);
		TextView cl = (TextView) mzw_sdk_id_paymain_paytype_bankcard_default.findViewById(R.id.olsdk_pay_card_number);
		cn.setText(bean.getCard_name());
		cl.setText(getResources().getString(R.string.mzw_sdk_paytype_fragment_payinfo_bindcard_last,
				bean.getCard_last()));
		biv.setImageResource(PayTypeHelper.getCardIcon(bean));
		biv_l.setImageResource(R.drawable.mzw_sdk_drawable_paytype_deploy);
		// The arrow on the default row gets a BindCardSelectListener that holds the arrow view.
		biv_l.setOnClickListener(new BindCardSelectListener(this, biv_l));

		mzw_sdk_id_paymain_paytype_bankcard_default.setTag(bean);
	}

	/**
	 * Builds one bound-card row. The height is 50 dp converted to pixels; at a density of 2.0 that
	 * is 100 px.
	 */
	private View createCardView(AdapterItemBindCard bean) {
		View itemView = LayoutInflater.from(this).inflate(R.layout.mzw_sdk_item_paytype_bindcard, null);
		inflateCardView(itemView, bean);
		int h = DisplayUtils.dipToPx(this, 50f);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, h);
		itemView.setLayoutParams(params);
		return itemView;
	}

	/**
	 * The checkbox is neither focusable nor clickable, so a tap on the row reaches
	 * CardItemListener rather than toggling the box alone.
	 */
	private void inflateCardView(View itemView, AdapterItemBindCard bean) {

		ImageView img = (ImageView) itemView.findViewById(R.id.olsdk_pay_card_icon);
		TextView cn = (TextView) itemView.findViewById(R.id.olsdk_pay_card_name);
		TextView cl = (TextView) itemView.findViewById(R.id.olsdk_pay_card_number);
		CheckBox keepCard = (CheckBox) itemView.findViewById(R.id.olsdk_pay_card_check);
		keepCard.setFocusable(false);
		keepCard.setClickable(false);
		itemView.setOnClickListener(new CardItemListener(this, bean));
		cn.setText(bean.getCard_name());
		cl.setText(getResources().getString(R.string.mzw_sdk_paytype_fragment_payinfo_bindcard_last,
				bean.getCard_last()));
		img.setImageResource(PayTypeHelper.getCardIcon(bean));
		// The card is kept as the row's tag; when this row becomes mCheckCardView, the pay button
		// reads its token from that tag.
		itemView.setTag(bean);

	}

	/**
	 * Routes the clickable rows and the pay button to onClick and reacts to the weal checkbox.
	 */
	private void initBindListeners() {
		mzw_sdk_id_paymain_bonus_content.setOnClickListener(this);
		mzw_sdk_id_paymain_ecards_content.setOnClickListener(this);
		mzw_sdk_id_paymain_gold_content.setOnClickListener(this);
		// init bind box
		mzw_sdk_id_paymain_paytype_bindcards_add.setOnClickListener(this);
		mzw_sdk_id_paymain_paytype_content.setOnClickListener(this);
		mzw_sdk_id_paymain_paybtn.setOnClickListener(this);
		mzw_sdk_id_paymain_weal_content.setOnClickListener(this);
		mzw_sdk_id_paymain_weal_checkbox.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

				// 关闭红包 则实付价格变成原始价格。打开红包则需要减去红包价格
				if (!isChecked) {
					if (selectBonus != null) {
						initTruePay = new BigDecimal(Double.valueOf(preTruePay).toString()).subtract(
								new BigDecimal(Double.valueOf(selectBonus.getAmount_blance()).toString())).doubleValue();
						initTruePay = preTruePay;
					}
				} else {
					// With the box checked, the bonus comes off preTruePay; preTruePay 8 and a
					// bonus of 3 give 5. A balance that covers the rest moves it all to coins.
					if (selectBonus != null) {
						initTruePay = new BigDecimal(Double.valueOf(preTruePay).toString()).subtract(
								new BigDecimal(Double.valueOf(selectBonus.getAmount_blance()).toString())).doubleValue();
					}

					// 判断账号中余额
					if (userAccount >= initTruePay) {
						canUserAccount = initTruePay;
						initTruePay = 0d;
					}
				}
				initWeal(isChecked ? wealCurrentValue : wealCurrentValue);
				// initAccount(false) recomputes from productPrice, userAccount and selectBonus and
				// overwrites initTruePay, canUserAccount, preTruePay and the order-money text set
				// above.
				initAccount(false);
			}
		});
		mzw_sdk_id_paymain_feedback.setOnClickListener(this);
	}

	/**
	 * Sets the title, hides the back control, fills the product header and attaches the listeners.
	 * The pay data arrives later through initBusiness.
	 */
	@Override
	public void initView() {
		setTitle(getString(R.string.mzw_sdk_paymain_title));
		hidenTitleBack();
		initProduct();
		initBindListeners();
	}

	/**
	 * One click handler for the feedback link, weal row, pay button, bonus and voucher rows, coin
	 * row, pay-type header and add-card row, chosen by view id.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.mzw_sdk_id_paymain_feedback:
			startActivity(new Intent(this, FeedBackActivity.class));
			break;
		case R.id.mzw_sdk_id_paymain_weal_content:
			// A tap on the row flips the checkbox, which runs its change listener.
			mzw_sdk_id_paymain_weal_checkbox.setChecked(!mzw_sdk_id_paymain_weal_checkbox.isChecked());
			break;
		case R.id.mzw_sdk_id_paymain_paybtn: {

			// Shows the loading dialog, then gives the order a fresh id from a random UUID with
			// its four dashes stripped, 36 characters down to 32, so each press submits a new
			// order id.
			showLoadingDialog();

			/* 初始化order订单号 */
			mOrder.setOrderid(UUID.randomUUID().toString().replace("-", ""));

			Log.i("MZW_SDK_LOG_TAG", TAG + " orderInfo:" + mOrder);

			// When coins and bonus cover the whole price, no outside channel is needed and goldPay
			// submits the order straight away.
			if (initTruePay <= 0) {
				goldPay();
				return;
			}

			// With no grid pick yet, the default channel is used and also saved as the last pay
			// type.
			if (selectedChannel == null) {
				selectedChannel = lastChannel;
			}
			// 如果选中了，则按照规则保存上次支付方式
			PayTypeHelper.savePayType(PayMainActivity.this, selectedChannel);

			String payType = selectedChannel == null ? "alipay" : selectedChannel.getId();

			selectedChannelId = selectedChannel.getId();

			// These channels submit through payRequest. The reply arrives as PAY_PAY and is routed
			// by selectedChannelId.
			if (TextUtils.equals("alipay", payType) || TextUtils.equals("uppay", payType) || TextUtils.equals("", payType)
					|| TextUtils.equals("heepay_wx", payType)) {
				payRequest(selectedChannelId);
			} else if (TextUtils.equals("yeepay_credit", payType) || TextUtils.equals("yeepay_debit", payType)) {

				// With bound cards, the payment uses the checked card's tag. The default row
				// stands in when no row is set, and RequestBindCard gets 2 for credit or 1 for
				// debit.
				if (bindCards != null && bindCards.size() != 0) {
					if (mCheckCardView == null) {
						mCheckCardView = mzw_sdk_id_paymain_paytype_bankcard_default;
					}
					AdapterItemBindCard c = (AdapterItemBindCard) mCheckCardView.getTag();
					wapPay(getBindPayParams(new RequestBindCard(payType.equals("yeepay_credit") ? 2 : 1, c)));

					return;
				}
				wapPay(getPayParams(selectedChannelId));
			} else if (TextUtils.equals("tenpay", payType)) {
				wapPay(getPayParams(selectedChannelId));
			} else if (TextUtils.equals("yeepay_card_mobile", payType) || TextUtils.equals("yeepay_card_game", payType)) {

				int card_type = TextUtils.equals("yeepay_card_mobile", payType) ? 4 : 5;

				Bundle cardbundle = new Bundle();
				cardbundle.putInt("type", card_type);

				if (selectBonus != null) {
					if (selectBonus.isEcard()) {
						cardbundle.putString("card_id", "0");
						cardbundle.putString("ecard_id", selectBonus.getId());
					} else {
						cardbundle.putString("card_id", selectBonus.getId());
						cardbundle.putString("ecard_id", "0");
					}

				} else {

					cardbundle.putString("card_id", "0");
					cardbundle.putString("ecard_id", "0");
				}

				cardbundle.putString("firstpay_channel", firstPayChannel);

				OrderConverter.toBundle(mOrder, cardbundle);
				intent = new Intent(PayMainActivity.this, CardPaySelecteActivity.class);
				intent.putExtras(cardbundle);
				startActivity(intent);
				hidenLoadingDialog();
			}
			break;
		}

		// Opens PayBonusActivity in red-packet mode with title flag 1, the current selection, the
		// order money, the usable count and the list. The choice returns under
		// UCENTER_BOUNDS_REQUESTCODE.
		case R.id.mzw_sdk_id_paymain_bonus_content:

			intent = new Intent(this, PayBonusActivity.class);
			Bundle bonusbundle = new Bundle();
			bonusbundle.putString("", "PayMainActivity"); // 来源标识
			bonusbundle.putInt("bonustitle", 1);
			bonusbundle.putSerializable("bonus_bean", selectBonus);
			bonusbundle.putDouble("produce_price", mOrder.getMoney());
			bonusbundle.putInt("canuse_count", bonusCount);
			bonusbundle.putSerializable("bonus_list", (ArrayList<AdapterItemBonus>) bonusList);
			bonusbundle.putString("text", mzw_sdk_id_paymain_bonus_desc.getText().toString().trim());
			intent.putExtra("bundle", bonusbundle);
			startActivityForResult(intent, UCENTER_BOUNDS_REQUESTCODE);
			break;

		// Voucher counterpart with title flag 0 and the list under "ek_list"; the choice returns
		// under UCENTER_ECARDS_REQUESTCODE.
		case R.id.mzw_sdk_id_paymain_ecards_content:

			intent = new Intent(this, PayBonusActivity.class);
			Bundle dai = new Bundle();
			dai.putString("", "PayMainActivity");
			dai.putInt("bonustitle", 0);
			dai.putSerializable("bonus_bean", selectBonus);
			dai.putDouble("produce_price", mOrder.getMoney());
			dai.putInt("canuse_count", eCardsCount);
			dai.putSerializable("ek_list", (ArrayList<AdapterItemBonus>) eCardsList);
			dai.putString("text", mzw_sdk_id_paymain_ecards_desc.getText().toString().trim());
			intent.putExtra("bundle", dai);
			startActivityForResult(intent, UCENTER_ECARDS_REQUESTCODE);
			break;

		// The top-up screen opens only while the coin label is empty, which initAccount leaves
		// when no coin is deducted. Its result is ignored in onActivityResult.
		case R.id.mzw_sdk_id_paymain_gold_content:

			if ("".equals(mzw_sdk_id_paymain_gold_desc.getText().toString())) {

				intent = new Intent(this, GlodChargeActivity.class);
				intent.putExtra("", "PayMainActivity");
				startActivityForResult(intent, CHARGE_GOLD_REQUESTCODE);
			}

			break;

		// Toggles the pay-type grid. Opening it hides the default card row; closing it brings that
		// row back only for a yeepay card channel that has bound cards.
		case R.id.mzw_sdk_id_paymain_paytype_content:
			if (mzw_sdk_id_paymain_paytype_gridview.getVisibility() == View.GONE) {
				mzw_sdk_id_paymain_paytype_clickswitch.setImageResource(R.drawable.mzw_sdk_drawable_paytype_retract);
				mzw_sdk_id_paymain_paytype_bankcard_default.setVisibility(View.GONE);
				mzw_sdk_id_paymain_paytype_gridview.setVisibility(View.VISIBLE);
				mzw_sdk_id_paymain_weal_split.setVisibility(View.VISIBLE);
			} else if (mzw_sdk_id_paymain_paytype_gridview.getVisibility() == View.VISIBLE) {

				mzw_sdk_id_paymain_paytype_gridview.setVisibility(View.GONE);
				mzw_sdk_id_paymain_paytype_clickswitch.setImageResource(R.drawable.mzw_sdk_drawable_paytype_deploy);
				if (selectedChannel == null) {
					selectedChannel = lastChannel;
				}

				String payType = selectedChannel == null ? "alipay" : selectedChannel.getId();

				if ((TextUtils.equals("yeepay_credit", payType) || TextUtils.equals("yeepay_debit", payType))
						&& (bindCards != null && bindCards.size() > 0)) {
					mzw_sdk_id_paymain_paytype_bankcard_default.setVisibility(View.VISIBLE);
				} else {
					mzw_sdk_id_paymain_weal_split.setVisibility(View.GONE);
				}
			}

			break;

		// Adds a card by paying through a plain WAP order on the selected channel. It builds a new
		// order id first, as the pay button does.
		case R.id.mzw_sdk_id_paymain_paytype_bindcards_add:
			/* 初始化order订单号 */
			mOrder.setOrderid(UUID.randomUUID().toString().replace("-", ""));
			Log.i("MZW_SDK_LOG_TAG", TAG + " orderInfo:" + mOrder);
			if (selectedChannel == null) {
				selectedChannel = lastChannel;
			}
			wapPay(getPayParams(selectedChannel == null ? "alipay" : selectedChannel.getId()));

			break;
		}

	}

	/**
	 * Builds the order request for the channels handled by submitHeepayOrder. It also sets the
	 * order's account field, which later pages read from mOrder.
	 */
	private void payRequest(final String payType) {
		HashMap<String, String> params = ParamBuilder.getDeviceInfo();
		params.put("channel", firstPayChannel);
		params.put("type", payType);
		params.put("orderid", mOrder.getOrderid());
		params.put("productname", mOrder.getProductname());
		params.put("productdesc", mOrder.getProductdesc());
		params.put("productid", mOrder.getProductid());

		// A checked weal box stores wealNextValue, the next tier's threshold, as the order
		// account; otherwise the amount to charge is stored.
		if (mzw_sdk_id_paymain_weal_checkbox.isChecked()) {
			mOrder.setAccount(wealNextValue);
		} else {
			mOrder.setAccount(initTruePay);
		}
		// The amount is sent as String.valueOf(double), so 7 becomes "7.0".
		params.put("amount", String.valueOf(initTruePay));

		// At most one of cardid and ecardid carries a real id; the other, or both when nothing is
		// selected, is "0".
		if (selectBonus != null) {
			if (selectBonus.isEcard()) {
				params.put("cardid", "0");
				params.put("ecardid", selectBonus.getId());
			} else {
				params.put("cardid", selectBonus.getId());
				params.put("ecardid", "0");
			}

		} else {
			params.put("cardid", "0");
			params.put("ecardid", "0");
		}
		params.put("game_total_fee", String.valueOf(mOrder.getMoney()));
		// A null extern is sent as "0000".
		params.put("extern", mOrder.getExtern() == null ? "0000" : mOrder.getExtern());

		Log.e("MZW_SDK_LOG_TAG", params.toString());
		// The reply arrives as PAY_PAY in onSuccess or in onFailure, which hides the dialog.
		PayManager.submitHeepayOrder(PayMainActivity.this, params, this);
	}

	/**
	 * 支付
	 * 
	 * @param params
	 */
	void wapPay(HashMap<String, String> params) {
		mzw_sdk_id_paymain_paybtn.setClickable(false);
		PayManager.submitOrder(this, params, this);
		mzw_sdk_id_paymain_paybtn.setClickable(true);
	}

	/**
	 * Builds the plugin string from payInfo, the order id and ",30", and does nothing if either
	 * part is empty.
	 */
	private void callHeepayWeixin(String payInfo) {
		if (!TextUtils.isEmpty(payInfo) && !TextUtils.isEmpty(mOrder.getOrderid())) {
			HeepayPlugin.pay(this, payInfo + "" + mOrder.getOrderid() + ",30");
		}
	}

	/**
	 * Alipay runs on a new thread because PayTask.pay blocks until the Alipay flow ends. UnionPay
	 * starts from the calling thread and reports through onActivityResult.
	 */
	private void callPayPage(String payInfo) {


		if (TextUtils.equals("alipay", selectedChannelId)) {
			new Thread(new Runnable() {

				@Override
				public void run() {
					callAlipay();
				}
			}).start();
		} else if (TextUtils.equals("uppay", selectedChannelId)) {
			callUpPay(payInfo);
		}
	}

	/**
	 * Runs on the worker thread from callPayPage. Dialog changes are posted through handler to the
	 * UI thread. The blocking pay call returns a result string that PayOrderHelper.handleResult
	 * interprets for mOrder. Any exception marks the order failed and shows the failure toast.
	 */
	final void callAlipay() {
		try {
			handler.post(new Runnable() {

				@Override
				public void run() {
					showLoadingDialog();
				}
			});

			String orderInfo = PayOrderHelper.buildPayParams(PayMainActivity.this, mOrder);
			PayTask task = new PayTask(this);
			Log.e("MZW_SDK_LOG_TAG", TAG + " aliversion->" + task.getVersion());
			hidenLoadingDialog();
			// The second argument asks the Alipay SDK to show its own loading indicator while it
			// works.
			String result = task.pay(orderInfo, true);
			handler.post(new Runnable() {

				@Override
				public void run() {
					hidenLoadingDialog();
				}
			});

			PayOrderHelper.handleResult(PayMainActivity.this, result, mOrder);
		} catch (Exception e) {
			e.printStackTrace();
			PayCancelHandler.markFailed(mOrder);
			showCustomToast(R.layout.mzw_sdk_toast_payfail);
		}
	}

	/**
	 * 银联支付
	 * 
	 * @param payInfo
	 */
	public void callUpPay(String payInfo) {
		UPPayAssistEx.startPayByJAR(PayMainActivity.this, PayActivity.class, null, null, payInfo, "00");
		handler.post(new Runnable() {

			@Override
			public void run() {
				hidenLoadingDialog();
			}
		});

	}

	/**
	 * 充游戏币
	 */
	private void goldPay() {

		HashMap<String, String> params = ParamBuilder.getDeviceInfo();
		params.put("channel", firstPayChannel);
		params.put("type", "");
		params.put("extern", mOrder.getExtern() == null ? "0000" : mOrder.getExtern());
		params.put("productid", mOrder.getProductid());
		params.put("orderid", mOrder.getOrderid());
		params.put("amount", String.valueOf(initTruePay));
		params.put("game_total_fee", String.valueOf(mOrder.getMoney()));

		if (selectBonus != null) {
			if (selectBonus.isEcard()) {
				params.put("cardid", "0");
				params.put("ecardid", selectBonus.getId());
			} else {
				params.put("cardid", selectBonus.getId());
				params.put("ecardid", "0");
			}

		} else {
			params.put("cardid", "0");
			params.put("ecardid", "0");
		}
		params.put("productname", mOrder.getProductname());
		params.put("productdesc", mOrder.getProductdesc());

		PayManager.submitOrder(this, params, this);

	}

	/**
	 * Parameters for channels that go through submitOrder. Like payRequest, it writes the order
	 * account, and it takes the amount and the bonus ids from the current state.
	 */
	HashMap<String, String> getPayParams(String paytype) {
		HashMap<String, String> params = ParamBuilder.getDeviceInfo();
		params.put("channel", firstPayChannel);
		params.put("type", paytype);
		params.put("orderid", mOrder.getOrderid());
		params.put("productname", mOrder.getProductname());
		params.put("productdesc", mOrder.getProductdesc());
		params.put("productid", mOrder.getProductid());

		if (mzw_sdk_id_paymain_weal_checkbox.isChecked()) {
			// 交易金额为抵冲后的实际交易
			mOrder.setAccount(wealNextValue);
		} else {
			// 交易金额为抵冲后的实际交易
			mOrder.setAccount(initTruePay);
		}

		params.put("amount", String.valueOf(initTruePay));
		if (selectBonus != null) {
			if (selectBonus.isEcard()) {
				params.put("cardid", "0");
				params.put("ecardid", selectBonus.getId());
			} else {
				params.put("cardid", selectBonus.getId());
				params.put("ecardid", "0");
			}

		} else {
			params.put("cardid", "0");
			params.put("ecardid", "0");
		}
		params.put("game_total_fee", String.valueOf(mOrder.getMoney()));
		params.put("extern", mOrder.getExtern() == null ? "0000" : mOrder.getExtern());

		return params;
	}

	/**
	 * Parameters for paying with a bound card, sent with type "yeepay_bind_pay". It adds the card
	 * token and leaves the order account unchanged.
	 */
	private HashMap<String, String> getBindPayParams(RequestBindCard card) {
		HashMap<String, String> params = ParamBuilder.getDeviceInfo();
		params.put("channel", firstPayChannel);
		params.put("type", "yeepay_bind_pay");
		params.put("orderid", mOrder.getOrderid());
		params.put("productname", mOrder.getProductname());
		params.put("productdesc", mOrder.getProductdesc());
		params.put("productid", mOrder.getProductid());
		params.put("amount", String.valueOf(initTruePay));
		params.put("game_total_fee", String.valueOf(mOrder.getMoney()));

		if (selectBonus != null) {
			if (selectBonus.isEcard()) {
				params.put("cardid", "0");
				params.put("ecardid", selectBonus.getId());
			} else {
				params.put("cardid", selectBonus.getId());
				params.put("ecardid", "0");
			}

		} else {
			params.put("cardid", "0");
			params.put("ecardid", "0");
		}

		// RequestBindCard must wrap a card; a row tag without a card has no token to send.
		params.put("token", card.getCard().getToken());

		params.put("extern", mOrder.getExtern() == null ? "0000" : mOrder.getExtern());
		return params;
	}

	/**
	 * Stores one tier result: goal is the current reward, currentgoal the next threshold or 0 at
	 * the top, and nextbonus the next reward. wealMoreValue is mMoney − initTruePay. With
	 * initTruePay 30 and a next tier starting at 50 with reward 5, it becomes 20, and wealDesc
	 * joins the df-formatted 20 and 5.
	 */
	public void setWealShow(double goal, double currentgoal, double nextbonus, double mMoney) {

		BigDecimal was = new BigDecimal(Double.valueOf(initTruePay).toString());
		wealCurrentValue = goal;
		wealNextValue = currentgoal;
		wealNextBonusValue = nextbonus;
		wealMoreValue = new BigDecimal(Double.valueOf(mMoney).toString()).subtract(was).doubleValue();
		wealDesc = ("" + df.format(wealMoreValue) + "" + df.format(nextbonus));
	}

	/**
	 * Finds the tier holding initTruePay. level is the index of the highest tier, and r1 to r5 are
	 * read only up to it. Tiers [10–49.99 → 1] and [50–99.99 → 5] with initTruePay 30 give
	 * setWealShow(1, 50, 5, 50). A value in the gap between one tier's end and the next start,
	 * such as 49.995, reaches the last else, which sets only wealCurrentValue to 0.
	 */
	public void weal(int level) {

		// 只取当前级别存在的区间
		AdapterItemBonusRate r1 = bonusRateList.get(0);
		// Lower tiers stay null so the list is never indexed beyond its size.
		AdapterItemBonusRate r2 = level >= 1 ? bonusRateList.get(1) : null;
		AdapterItemBonusRate r3 = level >= 2 ? bonusRateList.get(2) : null;
		AdapterItemBonusRate r4 = level >= 3 ? bonusRateList.get(3) : null;
		AdapterItemBonusRate r5 = level >= 4 ? bonusRateList.get(4) : null;

		if (level == 0) {

			// 消费区间1
			if (initTruePay < r1.getL()) {
				setWealShow(0, r1.getL(), r1.getAmount(), r1.getL());
			} else if (initTruePay >= r1.getL()) {
				setWealShow(r1.getAmount(), 0, r1.getAmount(), r1.getR());
			} else {
				wealCurrentValue = 0;
			}

		} else if (level == 1) {
			// 消费区间2
			if (initTruePay < r1.getL()) {
				setWealShow(0, r1.getL(), r1.getAmount(), r1.getL());
			} else if (initTruePay >= r1.getL() && initTruePay <= r1.getR()) {
				setWealShow(r1.getAmount(), r2.getL(), r2.getAmount(), r2.getL());
			} else if (initTruePay >= r2.getL()) {
				setWealShow(r2.getAmount(), 0, r2.getAmount(), r2.getR());
			} else {
				wealCurrentValue = 0;
			}

		} else if (level == 2) {

			// 消费区间3
			if (initTruePay < r1.getL()) {
				setWealShow(0, r1.getL(), r1.getAmount(), r1.getL());
			} else if (initTruePay >= r1.getL() && initTruePay <= r1.getR()) {
				setWealShow(r1.getAmount(), r2.getL(), r2.getAmount(), r2.getL());
			} else if (initTruePay >= r2.getL() && initTruePay <= r2.getR()) {
				setWealShow(r2.getAmount(), r3.getL(), r3.getAmount(), r3.getL());
			} else if (initTruePay >= r3.getL()) {
				setWealShow(r3.getAmount(), 0, r3.getAmount(), r3.getR());
			} else {
				wealCurrentValue = 0;
			}

		} else if (level == 3) {

			// 消费区间4
			if (initTruePay < r1.getL()) {
				setWealShow(0, r1.getL(), r1.getAmount(), r1.getL());
			} else if (initTruePay >= r1.getL() && initTruePay <= r1.getR()) {
				setWealShow(r1.getAmount(), r2.getL(), r2.getAmount(), r2.getL());
			} else if (initTruePay >= r2.getL() && initTruePay <= r2.getR()) {
				setWealShow(r2.getAmount(), r3.getL(), r3.getAmount(), r3.getL());
			} else if (initTruePay >= r3.getL() && initTruePay <= r3.getR()) {
				setWealShow(r3.getAmount(), r4.getL(), r4.getAmount(), r4.getL());
			} else if (initTruePay >= r4.getL()) {
				setWealShow(r4.getAmount(), 0, r4.getAmount(), r4.getR());
			} else {
				wealCurrentValue = 0;
			}

		} else if (level == 4) {

			// 消费区间5
			if (initTruePay < r1.getL()) {
				setWealShow(0, r1.getL(), r1.getAmount(), r1.getL());
			} else if (initTruePay >= r1.getL() && initTruePay <= r1.getR()) {
				setWealShow(r1.getAmount(), r2.getL(), r2.getAmount(), r2.getL());
			} else if (initTruePay >= r2.getL() && initTruePay <= r2.getR()) {
				setWealShow(r2.getAmount(), r3.getL(), r3.getAmount(), r3.getL());
			} else if (initTruePay >= r3.getL() && initTruePay <= r3.getR()) {
				setWealShow(r3.getAmount(), r4.getL(), r4.getAmount(), r4.getL());
			} else if (initTruePay >= r4.getL() && initTruePay <= r4.getR()) {
				setWealShow(r4.getAmount(), r5.getL(), r5.getAmount(), r5.getL());
			} else if (initTruePay >= r5.getL()) {
				setWealShow(r5.getAmount(), 0, r5.getAmount(), r5.getR());
			} else {
				wealCurrentValue = 0;
			}

		}

	}

	/**
	 * 处理微信支付
	 * 
	 * @param sign
	 */
	private void wxPay(String sign) {
		weChatPlugin.setCallResultActivity(PayMainActivity.this).pay(sign);
	}

	/**
	 * Required by HttpCallback; nothing is done when a request starts.
	 */
	@Override
	public void onStart(String actionKey) {

	}

	/**
	 * Dispatches PayManager replies by actionKey: the pay menu, WAP redirect, bound cards, the
	 * order submit and the order query.
	 */
	@Override
	public void onSuccess(String actionKey, Bundle data) {

		/** 初始化支付菜单 **/
		if ("PAY_MENU".equals(actionKey)) {

			// The menu object arrives in the bundle under "paytypes".
			PayTypesData paydata = (PayTypesData) data.get("paytypes");

			// 支付优先级
			firstPayChannel = paydata.getFirstPayChannel();
			bonusRateList = paydata.getBonusRates();
			// A null list from the server becomes empty, so the counting loops and the bonus
			// screens get an empty list rather than null.
			if (bonusRateList == null) {
				bonusRateList = new ArrayList<AdapterItemBonusRate>();
			}

			bonusList = paydata.getBounsList();
			if (bonusList == null) {
				bonusList = new ArrayList<AdapterItemBonus>();

			}
			// A red packet counts as usable when its end time, in seconds, is after now; its
			// minimum spend is at most productPrice; and its balance is positive. Long.valueOf
			// throws on a non-numeric end time.
			bonusCount = 0;
			for (AdapterItemBonus aib : bonusList) {
				aib.setCard_type(0);
				long etime = Long.valueOf(aib.getEtime());
				if ((etime > (System.currentTimeMillis() / 1000)) && (aib.getCard_lessspend() <= productPrice)
						&& aib.getAmount_blance() > 0) {
					bonusCount++;
				}
			}

			eCardsList = paydata.getEcardList();
			if (eCardsList == null) {
				eCardsList = new ArrayList<AdapterItemBonus>();

			}
			eCardsCount = 0;
			for (AdapterItemBonus aib : eCardsList) {
				aib.setCard_type(1);
				long etime = Long.valueOf(aib.getEtime());
				// Vouchers count with the same time and balance tests but no minimum-spend check.
				if ((etime > (System.currentTimeMillis() / 1000)) && aib.getAmount_blance() > 0) {
					eCardsCount++;
				}
			}

			// 初始化红包个数
			initBounds(bonusCount);

			// 初始化代金券个数
			initEcards(eCardsCount);

			// 账户余额
			userAccount = paydata.getAmount();

			// 处理账户余额显示逻辑
			initAccount(false);

			// 处理福利
			initWeal2();

			// The notice fields are parsed as numbers inside initNotice, so missing times from the
			// server raise an exception here.
			initNotice(paydata.getNoticeText(), paydata.getNoticeStime(), paydata.getNoticeEtime());

			// Only visible pay types reach the grid, and the default is picked from them.
			final List<AdapterItemPayType> paytypesList = PayTypeHelper
					.getVisiblePayTypes(paydata.getPaytypes());

			// 获取支付方式
			lastChannel = PayTypeHelper.pickDefaultPayType(this, paytypesList);

			// initMenu needs lastChannel, so it must follow the line above.
			initMenu();

			adapter = new PayTypeAdapter(paytypesList, PayMainActivity.this, lastChannel);
			mzw_sdk_id_paymain_paytype_gridview.setAdapter(adapter);

			// A grid tap updates the header. For the yeepay card channels it clears old card rows
			// and refetches the bound cards; for others it closes the grid and the card area.
			mzw_sdk_id_paymain_paytype_gridview.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> view, View arg1, int position, long arg3) {
					selectedChannel = paytypesList.get(position);

					if (selectedChannel == null) {
						selectedChannel = lastChannel;
					}

					mzw_sdk_id_paymain_paytype_typename.setText(Html.fromHtml(getResources().getString(
							R.string.mzw_sdk_paytype_fragment_payinfo_typename, selectedChannel.getName())));
					mzw_sdk_id_paymain_paytype_typeicon.setImageResource(selectedChannel.getTitleIcon());

					if ("yeepay_credit".equals(selectedChannel.getId()) || "yeepay_debit".equals(selectedChannel.getId())) {
						mzw_sdk_id_paymain_paytype_bindcards.removeAllViews();
						getCardsRequest(selectedChannel.getId());
					} else {
						mzw_sdk_id_paymain_paytype_bindcontent.setVisibility(View.GONE);
						mzw_sdk_id_paymain_paytype_gridview.setVisibility(View.GONE);
						mzw_sdk_id_paymain_paytype_clickswitch.setImageResource(R.drawable.mzw_sdk_drawable_paytype_deploy);
					}
				}

			});

		} else if ("PAY_TOWAPURL".equals(actionKey)) {

			// WAP reply: the order is merged into the returned bundle and WapPayActivity opens
			// with it.
			OrderConverter.toBundle(mOrder, data);
			intent = new Intent(this, WapPayActivity.class);
			data.putString("request_type  ", "gold_pay");
			intent.putExtras(data);
			startActivity(intent);

			hidenLoadingDialog();

		} else if ("PAY_BINDCARD".equals(actionKey)) {
			// The bound-card list arrives as a ResponseBindCardApi under "cards".
			ResponseBindCardApi bc = (ResponseBindCardApi) data.get("cards");
			bindCards = bc.getData();
			adapterBindCards();

		} else if ("PAY_PAY".equals(actionKey)) {

			// The submit reply is routed by the channel captured at the pay press: Alipay and
			// UnionPay go to callPayPage, one channel goes to the plugin with the returned sign,
			// and heepay_wx opens a page using the sign as its URL.
			if (TextUtils.equals("alipay", selectedChannelId) || TextUtils.equals("uppay", selectedChannelId)) {
				callPayPage(data.getString(""));
				// Logs the Java thread id, the OS thread id and the process id.
				Log.e("MZW_SDK_LOG_TAG", "" + Thread.currentThread().getId() + "" + android.os.Process.myTid() + ""
						+ android.os.Process.myPid());
			} else if (TextUtils.equals("", selectedChannelId)) {
				String sign = data.getString("sign");
				wxPay(sign);

			} else if (TextUtils.equals("heepay_wx", selectedChannelId)) {
				String url = data.getString("sign");

				OrderConverter.toBundle(mOrder, data);
				startActivity(new Intent(this, HeepayWeiXinActivity.class).putExtras(data)
						.putExtra("title", getString(R.string.mzw_sdk_heepay_wx_title)).putExtra("url", url)
						.putExtra("orderid", mOrder.getOrderid()));

				hidenLoadingDialog();
			}
		} else if ("PAY_QUERYORDER".equals(actionKey)) {

			// status 1 marks the order paid, opens PaySuccessActivity and closes this screen. Any
			// other status clears the cached order entry and marks the order failed.
			int status = data.getInt("status");
			if (status == 1) {
				PayCancelHandler.markPaid(mOrder);
				Intent intent = new Intent(this, PaySuccessActivity.class);
				Bundle bd = new Bundle();
				OrderConverter.toBundle(mOrder, bd);
				intent.putExtras(bd);
				startActivity(intent);
				this.finish();
			} else {
				String cachekey = DeviceStore.getStoreKey(this);
				DeviceStore.writeStore(cachekey, "");
				PayCancelHandler.markFailed(mOrder);
				showCustomToast(R.layout.mzw_sdk_toast_payfail);
			}

			hidenLoadingDialog();
		}

	}

	/**
	 * One PAY_PAY error code is logged to analytics, and the other failures show their message.
	 * The dialog is hidden in both cases.
	 */
	@Override
	public void onFailure(String actionKey, String errorNo, String errorMsg) {
		if ("PAY_PAY".equals(actionKey) && "".equals(errorNo)) {
			AnalyticsHelper.getInstance().payLog("", errorMsg, mOrder, selectedChannel.getId(), 0);
		} else {
			showToast(errorMsg);
		}
		hidenLoadingDialog();
	}

	/**
	 * Only the pay-menu request closes its dialog here; the other requests hide theirs in
	 * onSuccess or onFailure.
	 */
	@Override
	public void onFinish(String actionKey) {
		if ("PAY_MENU".equals(actionKey)) {
			hidenLoadingDialog();
		}
	}

	/**
	 * Required by HttpCallback; cancellation needs no action here.
	 */
	@Override
	public void onCancel(String actionKey) {

	}

	/**
	 * Applies red-packet or voucher choices and handles results from the UnionPay and payment
	 * plugins, which arrive under other request codes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// The coin top-up result is received but not acted on.
		if (requestCode == CHARGE_GOLD_REQUESTCODE) {
			// 游戏币
		} else if (requestCode == UCENTER_ECARDS_REQUESTCODE) {
			// 代金券
			if (resultCode == UCENTER_ECARDS_RESULTCODE) {

				// The old selection is dropped first, so only the newly returned voucher or none
				// stays selected.
				if (selectBonus != null) {
					selectBonus = null;
				}
				// Unchecking fires the checkbox listener if the box was on, which reruns
				// initAccount without a bonus.
				mzw_sdk_id_paymain_weal_checkbox.setChecked(false);

				AdapterItemBonus bean = (AdapterItemBonus) data.getSerializableExtra("bounds");

				if (bean != null) {
					// A chosen voucher hides the red-packet row, so both cannot be used at once.
					initBounds(0);
					selectBonus = bean;

					double val = selectBonus.getAmount_blance();
					BigDecimal be = new BigDecimal(Double.valueOf(val).toString());
					// Voucher maths with price 10 and voucher 3: balance 0 charges 7. Balance 4
					// gives pzz 7, uses 4 coins and charges 3. Balance 8 uses 7 coins and charges
					// 0.
					preTruePay = mOrder.getMoney();
					if (preTruePay >= val) {
						// 判断账户余额
						if (userAccount <= 0) {

							BigDecimal ppr = new BigDecimal(Double.valueOf(preTruePay).toString());
							initTruePay = ppr.subtract(be).doubleValue();

						} else {
							BigDecimal ua = new BigDecimal(Double.valueOf(userAccount).toString());
							BigDecimal ppr = new BigDecimal(Double.valueOf(productPrice).toString());
							BigDecimal ab = new BigDecimal(Double.valueOf(val).toString());

							double pzz = ppr.subtract(ab).doubleValue();

							// 不能使用余额

							if (pzz > 0) {
								BigDecimal ph = new BigDecimal(Double.valueOf(pzz).toString());
								if (userAccount >= pzz) {
									canUserAccount = pzz;
									initTruePay = 0d;
								} else {
									canUserAccount = userAccount;
									initTruePay = ph.subtract(ua).doubleValue();
								}
							} else {
								// A voucher at or above the price clears everything and shows the
								// price as the voucher value; price 10 and voucher 15 show
								// "-10.0".
								canUserAccount = 0d;
								initTruePay = 0d;
								val = productPrice;
							}

						}
					} else {// 实际支付金额小于代金券金额
						BigDecimal ua = new BigDecimal(Double.valueOf(userAccount).toString());
						BigDecimal ppr = new BigDecimal(Double.valueOf(productPrice).toString());
						BigDecimal ab = new BigDecimal(Double.valueOf(val).toString());

						double pzz = ppr.subtract(ab).doubleValue();

						if (pzz > 0) {
							BigDecimal ph = new BigDecimal(Double.valueOf(pzz).toString());
							if (userAccount >= pzz) {
								canUserAccount = pzz;
								initTruePay = 0d;
							} else {
								canUserAccount = userAccount;
								initTruePay = ph.subtract(ua).doubleValue();
							}
						} else {
							canUserAccount = 0d;
							initTruePay = 0d;
							val = productPrice;
						}

					}

					// The label concatenates the raw double, so 3 shows as "-3.0" and does not go
					// through df.
					mzw_sdk_id_paymain_ecards_desc.setText("-" + val);

					// Same coin-row rule as in initAccount.
					if (canUserAccount > 0) {
						mzw_sdk_id_paymain_gold_desc.setText("-" + df.format(canUserAccount));
						mzw_sdk_id_paymain_gold_content.setVisibility(View.VISIBLE);
						mzw_sdk_id_paymain_gold_split.setVisibility(View.VISIBLE);
					} else {
						mzw_sdk_id_paymain_gold_desc.setText("");
						mzw_sdk_id_paymain_gold_content.setVisibility(View.GONE);
						mzw_sdk_id_paymain_gold_split.setVisibility(View.GONE);
					}

					mzw_sdk_id_paymain_opt_ordermoney.setText(Html.fromHtml(getResources().getString(
							R.string.mzw_sdk_paytype_fragment_payinfo_ordermoney, df.format(initTruePay))));

				} else {
					// 未选中红包、代金券
					initEcards(eCardsCount);
					initBounds(bonusCount);
					// 重置产品价格
					productPrice = mOrder.getMoney();
					// With no voucher chosen, both bonus rows and the price are restored and
					// initAccount recomputes.
					initAccount(false);
				}
				// The tier hint is recomputed from the new amount to charge.
				initWeal2();

			}

		} else if (requestCode == UCENTER_BOUNDS_REQUESTCODE) {
			// 红包
			if (resultCode == UCENTER_BOUNDS_RESULTCODE) {
				// Red-packet counterpart of the voucher branch, which hides the voucher row
				// instead.
				if (selectBonus != null) {
					selectBonus = null;
				}

				mzw_sdk_id_paymain_weal_checkbox.setChecked(false);
				AdapterItemBonus bean = (AdapterItemBonus) data.getSerializableExtra("bounds");
				if (bean != null) {
					initEcards(0);

					selectBonus = bean;
					double val = bean.getAmount_blance();
					BigDecimal be = new BigDecimal(Double.valueOf(val).toString());

					preTruePay = mOrder.getMoney();
					// Unlike the voucher branch, no clamp is applied when the packet exceeds the
					// price. Price 10, packet 12 and balance 0 give pzz −2, canUserAccount −2 and
					// initTruePay 0, so the coin row hides and the label shows "-12.0".
					if (preTruePay >= val) {

						// 判断账户余额
						if (userAccount <= 0) {
							BigDecimal ppr = new BigDecimal(Double.valueOf(preTruePay).toString());
							initTruePay = ppr.subtract(be).doubleValue();

						} else {
							BigDecimal ua = new BigDecimal(Double.valueOf(userAccount).toString());
							BigDecimal ppr = new BigDecimal(Double.valueOf(productPrice).toString());
							BigDecimal ab = new BigDecimal(Double.valueOf(val).toString());

							double pzz = ppr.subtract(ab).doubleValue();

							BigDecimal ph = new BigDecimal(Double.valueOf(pzz).toString());
							if (userAccount >= pzz) {
								canUserAccount = pzz;
								initTruePay = 0d;
							} else {
								canUserAccount = userAccount;
								initTruePay = ph.subtract(ua).doubleValue();
							}

						}
					} else {// 实际支付金额小于红包金额
						BigDecimal ua = new BigDecimal(Double.valueOf(userAccount).toString());
						BigDecimal ppr = new BigDecimal(Double.valueOf(productPrice).toString());
						BigDecimal ab = new BigDecimal(Double.valueOf(val).toString());

						double pzz = ppr.subtract(ab).doubleValue();

						BigDecimal ph = new BigDecimal(Double.valueOf(pzz).toString());
						if (userAccount >= pzz) {
							canUserAccount = pzz;
							initTruePay = 0d;
						} else {
							canUserAccount = userAccount;
							initTruePay = ph.subtract(ua).doubleValue();
						}

					}

					// The raw double is shown, as in the voucher branch.
					mzw_sdk_id_paymain_bonus_desc.setText("-" + val);

					if (canUserAccount > 0) {
						mzw_sdk_id_paymain_gold_desc.setText("-" + df.format(canUserAccount));
						mzw_sdk_id_paymain_gold_content.setVisibility(View.VISIBLE);
						mzw_sdk_id_paymain_gold_split.setVisibility(View.VISIBLE);
					} else {
						mzw_sdk_id_paymain_gold_desc.setText("");
						mzw_sdk_id_paymain_gold_content.setVisibility(View.GONE);
						mzw_sdk_id_paymain_gold_split.setVisibility(View.GONE);
					}

					mzw_sdk_id_paymain_opt_ordermoney.setText(Html.fromHtml(getResources().getString(
							R.string.mzw_sdk_paytype_fragment_payinfo_ordermoney, df.format(initTruePay))));

				} else {
					// 未选中红包、代金券
					initEcards(eCardsCount);
					initBounds(bonusCount);
					// 重置产品价格
					productPrice = mOrder.getMoney();
					initAccount(false);
				}
				// The tier hint is refreshed for the new amount.
				initWeal2();
			}

		} else {
			// Remaining request codes are payment-plugin results. Extras with "pay_result" come
			// from UnionPay; otherwise respCode, errorCode and respMsg are read.
			hidenLoadingDialog();
			if (data != null) {
				String str = data.getExtras().getString("pay_result");
				if (str != null) {
					handler.post(new Runnable() {

						@Override
						public void run() {
							hidenLoadingDialog();
						}
					});

					// Matched case-insensitively: success refreshes user data, marks the order
					// paid and opens the success page. fail and cancel mark it failed with
					// different toasts. Other values are only logged.
					AnalyticsHelper.getInstance().payLog("", str, mOrder, "uppay", 0);

					if (str.equalsIgnoreCase("success")) {
						MzwApplication.getInstance().refreshUserData();
						PayCancelHandler.markPaid(mOrder);
						Intent it = new Intent(PayMainActivity.this, PaySuccessActivity.class);
						Bundle bd = new Bundle();
						OrderConverter.toBundle(mOrder, bd);
						it.putExtras(bd);
						PayMainActivity.this.startActivity(it);
					} else if (str.equalsIgnoreCase("fail")) {
						PayCancelHandler.markFailed(mOrder);
						showCustomToast(R.layout.mzw_sdk_toast_payfail);
					} else if (str.equalsIgnoreCase("cancel")) {
						PayCancelHandler.markFailed(mOrder);
						showCustomToast(R.layout.mzw_sdk_toast_paycancel);
					}

				} else {
					String respCode = data.getExtras().getString("respCode");
					String errorCode = data.getExtras().getString("errorCode");
					String respMsg = data.getExtras().getString("respMsg");
					String logMessage = "respCode-->" + respCode + ";errorCode-->" + errorCode + ";respMsg-->"
							+ respMsg;
					Log.e("MZW_SDK_LOG_TAG", logMessage);
					AnalyticsHelper.getInstance().payLog("", logMessage, mOrder, "wxpay", 0);

					StringBuilder sb = new StringBuilder();
					// "00" or "1" count as success and take the same path as UnionPay success.
					if (respCode.equals("00") || respCode.equals("1")) {// 成功！
						MzwApplication.getInstance().refreshUserData();
						PayCancelHandler.markPaid(mOrder);
						Intent it = new Intent(PayMainActivity.this, PaySuccessActivity.class);
						Bundle bd = new Bundle();
						OrderConverter.toBundle(mOrder, bd);
						it.putExtras(bd);
						PayMainActivity.this.startActivity(it);
					} else if (respCode.equals("02") || respCode.equals("-1") || respCode.equals("-2")
							|| respCode.equals("0")) {// 取消支付
						PayCancelHandler.markFailed(mOrder);
						showCustomToast(R.layout.mzw_sdk_toast_paycancel);
					} else if (respCode.equals("01")) {// 中断支付
						if (getString(R.string.mzw_sdk_wxpay_errcode_400002).equals(respMsg)) {
							showToast(R.string.mzw_sdk_wxpay_errcode_400002_toast);
						} else {
							PayCancelHandler.markFailed(mOrder);
							showCustomToast(R.layout.mzw_sdk_toast_payfail);
						}
					} else if (respCode.equals("03")||respCode.equals("-3")) {// 支付失败
						sb.append("").append("\n");
						sb.append("").append(errorCode);
						sb.append("" + respMsg);
						showToast(sb.toString());
						PayCancelHandler.markFailed(mOrder);
					}
				}

			}
		}
	}

	/**
	 * Closing the title asks PayExitHandler to confirm the exit for this order instead of
	 * finishing directly.
	 */
	@Override
	public void titleClose() {
		PayExitHandler.show(PayMainActivity.this, mOrder);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * super.onBackPressed is not called, so back shows the same exit prompt and does not close the
	 * screen by itself.
	 */
	@Override
	public void onBackPressed() {
		PayExitHandler.show(PayMainActivity.this, mOrder);
	}

	/**
	 * When isCibWxPay is set, the order is reloaded from the JSON cached in DeviceStore and its
	 * status is queried. The reply arrives as PAY_QUERYORDER in onSuccess.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (isCibWxPay) {
			String cachekey = DeviceStore.getStoreKey(this);
			String value = DeviceStore.readStore(cachekey);
			mOrder = JSON.parseObject(value, Order.class);
			PayManager.queryCibWxOrder(this, mUser.getUserid(), mOrder.getOrderid(), this);
		}
	}
	
}
