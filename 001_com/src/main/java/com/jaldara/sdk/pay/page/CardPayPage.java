/*
 * Runs a card payment screen with two exclusive modes: typing a prepaid card's number, password
 * and amount, or ticking stored balance cards fetched by BalanceCardQuery. onCreate reads the
 * order and logged-in user, fills the card-type buttons from resource arrays picked by the
 * incoming type, then starts the balance query, whose result decides which mode opens first. Every
 * change of selection sends a price to payMoneyChangeListener, which compares it with the order
 * amount and updates the shortfall or change text and the pay buttons. The pay listener gathers
 * the chosen cards and card-type code into CardPayParams and hands them to pay with
 * CardPayHandler.
 */
package com.jaldara.sdk.pay.page;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.jaldara.libs.function.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.R;
import com.jaldara.sdk.general.page.PageUtils;
import com.jaldara.sdk.general.views.BlockEditText;
import com.jaldara.sdk.general.views.SDKLoadingDialog;
import com.jaldara.sdk.login.AutoLoginPage;
import com.jaldara.sdk.pay.controller.PayResultProcessor;
import com.jaldara.sdk.business.pay.domain.BalanceCard;
import com.jaldara.sdk.pay.domain.MzwOrder;
import com.jaldara.sdk.pay.module.PayListener;
import com.jaldara.sdk.pay.module.cardpay.BalanceCardQuery;
import com.jaldara.sdk.pay.module.cardpay.CardPayHandler;
import com.jaldara.sdk.pay.module.cardpay.CardPayLoadListener;
import com.jaldara.sdk.pay.module.cardpay.ICardPayPopChangeListener;
import com.jaldara.sdk.pay.module.cardpay.MzwPayListView;
import com.jaldara.sdk.pay.module.cardpay.MzwPayMoneyPopup;
import com.jaldara.sdk.pay.module.cardpay.OnPayMoneyChangeListener;
import com.jaldara.sdk.utils.MzwSDKUtils;
import com.jaldara.sdk.utils.viewparse.ViewInject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 卡支付页面
 *
 */
public class CardPayPage extends AbstractPayPage implements View.OnClickListener,
		AdapterView.OnItemClickListener, ICardPayPopChangeListener {

	@ViewInject(id = R.id.olsdk_pay_card_scrollView)
	private ScrollView mScrollView;
	
	/**
	 * Hidden when payType is 4 and shown when it is 5, in initCardFrpBtns.
	 */
	@ViewInject(id = R.id.cardFrpSecondRow)
	private View secondRowLayout;

	@ViewInject(id = R.id.olsdk_pay_card_title_text)
	private TextView mCardPayTitle;

	// 充值卡充值
	@ViewInject(id = R.id.olsdk_pay_card_layout1)
	private View mChargeLayout;

	@ViewInject(clickMethod = "onClick", id = R.id.olsdk_pay_card_title1)
	private View mChargeCardTitle1;

	@ViewInject(id = R.id.olsdk_pay_card_title1_checkbox)
	private CheckBox mTitle1CheckBox;

	@ViewInject(id = R.id.olsdk_pay_card_cardNum)
	private BlockEditText mPayCardNum;

	@ViewInject(id = R.id.olsdk_pay_card_cardPwd)
	private BlockEditText mPayCardPwd;

	@ViewInject(clickMethod = "onClick", id = R.id.moneyPopBtn)
	private Button mPopBtn;

	@ViewInject(id = R.id.olsdk_pay_card_choose_type1)
	private Button mChoose_type1;
	@ViewInject(id = R.id.olsdk_pay_card_choose_type2)
	private Button mChoose_type2;
	@ViewInject(id = R.id.olsdk_pay_card_choose_type3)
	private Button mChoose_type3;
	@ViewInject(id = R.id.olsdk_pay_card_choose_type4)
	private Button mChoose_type4;
	@ViewInject(id = R.id.olsdk_pay_card_choose_type5)
	private Button mChoose_type5;
	@ViewInject(id = R.id.olsdk_pay_card_choose_type6)
	private Button mChoose_type6;
	

	@ViewInject(id = R.id.olsdk_pay_card_seletct_money)
	private TextView chargeCardPriceSelector;

	private MzwPayMoneyPopup chargeCardPricewindow; // 充值卡充值金额选择pop

	// 充值卡充值
	private Map<String, String> mCardNameMap;
	
	/**
	 * Maps each labelled type button to its code; the button click listener walks this map so that
	 * the tapped button is the one left selected.
	 */
	private Map<Button, String> mCardFrpBtnsMap;

	/**
	 * Code of the chosen card type; initCardFrpBtns sets it to the first code, and onPay refuses
	 * to pay while it is empty.
	 */
	private String mCurrentChargeFrpId = "";

	/**
	 * Whole-yuan amount of the current selection; in balance mode it is the truncated total of
	 * ticked cards, which getView compares with mOrderPrice.
	 */
	private int currentPrice;

	// 余额支付

	@ViewInject(id = R.id.olsdk_pay_card_layout2)
	private View mBalanceLayout;

	@ViewInject(clickMethod = "onClick", id = R.id.olsdk_pay_card_title2)
	private View mChargeCardTitle2;

	@ViewInject(id = R.id.olsdk_pay_card_title2_checkbox)
	private CheckBox mTitle2CheckBox;

	@ViewInject(id = R.id.olsdk_pay_card_balance_listView)
	private MzwPayListView mBalanceListView;

	@ViewInject(id = R.id.olsdk_pay_card_balance_info)
	private TextView mBalanceInfo;

	@ViewInject(id = R.id.olsdk_pay_card_balance_info_start)
	private TextView mBalanceInfoStart;

	@ViewInject(id = R.id.olsdk_pay_card_balance_info_end)
	private TextView mBalanceInfoEnd;

	// 公用支付按钮
	@ViewInject(id = R.id.olsdk_pay_btn)
	private Button mPayBtn;

	/**
	 * Shown while the selected amount is below the order amount and hidden once it is covered, by
	 * payMoneyChangeListener.
	 */
	@ViewInject(id = R.id.fake_olsdk_pay_btn)
	private Button mFakePayBtn;

	// 信息
	@ViewInject(id = R.id.olsdk_pay_usericon)
	private ImageView mIconView;

	@ViewInject(id = R.id.olsdk_pay_username)
	private TextView mNameView;

	@ViewInject(id = R.id.olsdk_pay_orderinfo_product)
	private TextView mProductView;

	@ViewInject(id = R.id.olsdk_pay_orderinfo_money)
	private TextView mMoneyView;

	@ViewInject(id = R.id.olsdk_pay_orderinfo_desc)
	private TextView mDescView;

	private SDKLoadingDialog mLoadingDialog;

	private MzwOrder mOrder;
	/**
	 * Copied from the order in initIntent and used as the target that every selected amount is
	 * measured against.
	 */
	private float mOrderPrice;
	private User mUser;
	/**
	 * Read from the bundle key "type"; the values 4 and 5 pick the card-type arrays in
	 * initCardFrpBtns and the page titles in initViews.
	 */
	private int payType;
	private PayListener mPayResultProcessor;


	public CardPayPage(Activity activity) {
		super(activity);

	}

	/**
	 * Order matters: initIntent fills payType, the order and the user that initViews and
	 * initDemoData read, and initBalanceCards runs last because its callbacks may hide layouts set
	 * up before. Without a user it returns after initIntent, so no view is filled.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int layout = R.layout.olsdk_pay_card;
		initContentView(layout);
		initIntent();
		if (mUser == null) {
			return;
		}
		initViews();
		initDemoData();
		initBalanceCards();
	}

	private void initIntent() {
		// The calling page must pass a bundle under "data" holding a serializable "order" and an
		// int "type".
		Bundle data = getIntent().getBundleExtra("data");
		mOrder = (MzwOrder) data.getSerializable("order");
		mOrderPrice = mOrder.getMoney();
		mUser = AccountManager.getUser();
		// The result processor receives the user and order read just above.
		mPayResultProcessor = new PayResultProcessor(this, mPayType, mUser, mOrder, 0);

		payType = data.getInt("type");
		// With no user the login page is started and onCreate stops after initIntent.
		if (mUser == null) {
			Toast.makeText(activity, R.string.olsdk_tips_unlogin,
					Toast.LENGTH_LONG).show();
			PageUtils.startPage(activity, AutoLoginPage.class);
		}
	}

	/**
	 * The six type buttons are listed in a fixed order so that initCardFrpBtns can pair button i
	 * with entry i of the resource arrays.
	 */
	private void initViews() {
		
		List<Button> cardFrpBtnList = new ArrayList<>();
		cardFrpBtnList.add(mChoose_type1);
		cardFrpBtnList.add(mChoose_type2);
		cardFrpBtnList.add(mChoose_type3);
		cardFrpBtnList.add(mChoose_type4);
		cardFrpBtnList.add(mChoose_type5);
		cardFrpBtnList.add(mChoose_type6);
		initCardFrpBtns(secondRowLayout,cardFrpBtnList);

		// 初始化充值卡充值金额选择
		chargeCardPricewindow = new MzwPayMoneyPopup(this);
		// The popup was built with this page as its listener, so a picked amount comes back
		// through onChange.
		chargeCardPricewindow.onPopInitView(activity);
		// 初始化输入框placeholder
		mPayCardNum.setHint(R.string.olsdk_pay_rechangecard_cardNum_text);
		mPayCardNum.setWidgetMargin(getResources().getDimensionPixelSize(
				R.dimen.olsdk_pay_edittext_hint_margin));
		mPayCardPwd.setHint(R.string.olsdk_pay_rechangercard_cardPwd_text);
		mPayCardPwd.setWidgetMargin(getResources().getDimensionPixelSize(
				R.dimen.olsdk_pay_edittext_hint_margin));

		// 初始化标题选择部分
		mChoose_type1.setSelected(true); // 默认选中第一个卡种
		// Each layout's tag holds its title checkbox, which titleClick reads to flip the checkbox
		// state.
		mChargeLayout.setTag(mTitle1CheckBox);
		mBalanceLayout.setTag(mTitle2CheckBox);

		// 初始化余额支付ListView
		mBalanceListView.setOnItemClickListener(this);

		// 初始化ScrollView
		mScrollView.smoothScrollTo(0, 0);

		// 支付按钮
		mPayBtn.setOnClickListener(onPay);		
		setShowUCenter(false);
		// Type 4 gets one title string, and every other type gets the other, both for the bar
		// title and the in-page title.
		if (payType == 4) {
			setTitleText(R.string.olsdk_pay_yeepay_rechangecard_title_text);
			mCardPayTitle
					.setText(R.string.olsdk_pay_yeepay_rechangecard_title_text);
		} else {
			setTitleText(R.string.olsdk_pay_yeepay_gamecard_title_text);
			mCardPayTitle.setText(R.string.olsdk_pay_yeepay_gamecard_title_text);
		}

	}

	/**
	 * 初始化DEMO 数据
	 */
	private void initDemoData() {
		// Fills the order summary; the amount is cast to int before formatting, so an order of
		// 12.9 shows as 12.
		int userNameId = R.string.olsdk_pay_alixpay_userName_text;
		int productId = R.string.olsdk_pay_alixpay_product_text;
		int descId = R.string.olsdk_pay_alixpay_productDesc_text;

		mMoneyView
				.setText(Html
						.fromHtml(getResources().getString(
								R.string.olsdk_pay_alixpay_amount_text,
								(int) mOrder.getMoney())));

		mProductView.setText(getResources().getString(productId,
				mOrder.getProductname()));

		// A description that is empty or the literal text "null" is shown as the none string.
		if (TextUtils.isEmpty(mOrder.getProductdesc())
				|| mOrder.getProductdesc().equals("null")) {
			mDescView.setText(getResources().getString(descId,
					getResources().getString(R.string.olsdk_general_none)));
		} else {
			mDescView.setText(getResources().getString(descId,
					mOrder.getProductdesc()));
		}

		Drawable drawable = MzwSDKUtils.getAppIcon(activity);
		mIconView.setImageDrawable(drawable);
		mNameView.setText(getResources().getString(userNameId,
				mUser.getUsername()));
		// currentPrice is still 0 here, so for a positive order the summary first shows the full
		// order amount as the shortfall, e.g. 30.0 for an order of 30.
		payMoneyChangeListener.onPriceChange(currentPrice);
	}


	/**
	 * Labels come from one array and codes from its paired code array; index i ties button i,
	 * label i and code i together, and both maps are rebuilt each call. The default code is the
	 * first entry, matching the first button selected in initViews, and the arrays may not have
	 * more than six entries.
	 */
	private void initCardFrpBtns(View secondRowLayout,List<Button> list) {
		String frpIdArrayString[] = null;
		String frpCodeArrayString[] = null;
		mCardFrpBtnsMap = new HashMap<>();
		mCardNameMap = new HashMap<>();
		// 根据支付类型初始化卡种按钮
		if (payType == 4) {
			secondRowLayout.setVisibility(View.GONE);
			frpIdArrayString = getResources().getStringArray(R.array.frpId_creditCard);
			frpCodeArrayString = getResources().getStringArray(R.array.frpId_creditCard_code);
			mCurrentChargeFrpId = frpCodeArrayString[0];
		} else if (payType == 5) {
			secondRowLayout.setVisibility(View.VISIBLE);
			frpIdArrayString = getResources().getStringArray(R.array.frpId_dianka);
			frpCodeArrayString = getResources().getStringArray(R.array.frpId_dianka_code);
			mCurrentChargeFrpId = frpCodeArrayString[0];
		}
		for (int i = 0; i < frpIdArrayString.length; i++) {
			list.get(i).setText(frpIdArrayString[i]);
			list.get(i).setTag(frpCodeArrayString[i]);
			list.get(i).setOnClickListener(mFrpBtnCheckedListener);
			mCardFrpBtnsMap.put(list.get(i), frpCodeArrayString[i]);
			mCardNameMap.put(frpCodeArrayString[i], frpIdArrayString[i]);
		}
		
	}
	/**
	 * Selects each button whose code equals the tapped button's tag and deselects the rest,
	 * storing the matching code as the current type.
	 */
	private View.OnClickListener mFrpBtnCheckedListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			String frpCode = (String)v.getTag();
			Set<Button> btns = mCardFrpBtnsMap.keySet();
			for (Button button : btns) {
				String code = mCardFrpBtnsMap.get(button);
				if(code.equals(frpCode)){
					button.setSelected(true);
					mCurrentChargeFrpId = code;
				}else{
					button.setSelected(false);
				}
			}
		}
	};
	
	/**
	 * Toggles one layout; opening it closes the other, but closing it leaves the other hidden, so
	 * both sections can be collapsed at once.
	 */
	private void titleClick(View currentLayout, View anotherLayout) {

		CheckBox currentTitleCheckbox = (CheckBox) currentLayout.getTag();

		if (currentLayout.isShown()) {
			currentLayout.setVisibility(View.GONE);
			currentTitleCheckbox.setSelected(false);
		} else {
			currentLayout.setVisibility(View.VISIBLE);
			anotherLayout.setVisibility(View.GONE);
			currentTitleCheckbox.setSelected(true);
		}
	}

	/**
	 * The query callbacks decide the starting mode: an error or an empty list keeps card entry
	 * with a price of 5 and hides the balance title and layout, while a non-empty list switches to
	 * balance mode, hides card entry and resets the price to 0.
	 */
	private void initBalanceCards() {

		BalanceCardQuery.query(activity, payType, new CardPayLoadListener() {

			@Override
			public void onLoadStart() {

				showLoadingDialog();
			}

			@Override
			public void onLoadError() {

				dismissLoadingDialog();
				// The assignment inside the call both stores 5 in currentPrice and reports it.
				payMoneyChangeListener.onPriceChange(currentPrice = 5);
				mChargeCardTitle2.setVisibility(View.GONE);
				mBalanceLayout.setVisibility(View.GONE);
			}

			@SuppressWarnings("unchecked")
			@Override
			public void onLoadEnd(Object result) {

				dismissLoadingDialog();
				List<BalanceCard> balanceList = (List<BalanceCard>) result;
				if (balanceList == null || balanceList.size() == 0) {

					payMoneyChangeListener.onPriceChange(currentPrice = 5);
					mChargeCardTitle2.setVisibility(View.GONE);
					mBalanceLayout.setVisibility(View.GONE);
				} else {
					currentPrice = 0;
					// Marks balance mode so onPay collects ticked cards instead of reading the
					// card inputs.
					isBalancePayType = true;
					mBalanceLayout.setVisibility(View.VISIBLE);
					mChargeLayout.setVisibility(View.GONE);
					BalanceCardsAdapter adapter = new BalanceCardsAdapter(
							balanceList);
					mBalanceListView.setAdapter(adapter);

				}
			}
		});
	}

	private String currentBalanceFrpId = "";

	/**
	 * Unticks every balance card, clears the chosen code, redraws the list and reports a price of
	 * 0. Any exception is caught and printed, which lets the card-entry title call this even when
	 * the query failed and no balance adapter was ever set.
	 */
	private void cleanBalanceItemSelect() {

		try {
			BalanceCardsAdapter adapter = (BalanceCardsAdapter) mBalanceListView
					.getAdapter();
			currentPrice = 0;
			for (int i = 0; i < adapter.getCount(); i++) {
				BalanceCard b = (BalanceCard) adapter.getItem(i);
				if (b.isSelected()) {
					b.setSelected(false);
				}
			}
			if (currentPrice == 0) {

				currentBalanceFrpId = "";
			}
			adapter.notifyDataSetChanged();
			payMoneyChangeListener.onPriceChange(currentPrice);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Maps a lowercase code to its drawable; an unknown code gives 0.
	 */
	private int getFrpIcon(String frpId) {
		int iconId = 0;

		if (frpId.equals("szx")) {
			iconId = R.drawable.szx;
		} else if (frpId.equals("unicom")) {
			iconId = R.drawable.unicom;
		} else if (frpId.equals("telecom")) {
			iconId = R.drawable.telecom;
		} else if (frpId.equals("qqcard")) {
			iconId = R.drawable.qqcard;
		} else if (frpId.equals("wanmei")) {
			iconId = R.drawable.wanmei;
		} else if (frpId.equals("zhengtu")) {
			iconId = R.drawable.zhengtu;
		} else if (frpId.equals("netease")) {
			iconId = R.drawable.netease;
		} else if (frpId.equals("sndacard")) {
			iconId = R.drawable.sndacard;
		} else if (frpId.equals("junnet")) {
			iconId = R.drawable.junnet;
		}

		return iconId;
	}

	/**
	 * 切换支付模式及弹出金额选择
	 *
	 */
	@Override
	public void onClick(View v) {

		// Both title views and their checkboxes share cases, so a tap on either toggles the same
		// section.
		switch (v.getId()) {
		case R.id.olsdk_pay_card_title1_checkbox:
		case R.id.olsdk_pay_card_title1:
			titleClick(mChargeLayout, mBalanceLayout);
			currentPrice = 0;

			if (mChargeLayout.isShown()) {
				isBalancePayType = false;
				cleanBalanceItemSelect();

				// The price is parsed back from the selector text by removing the yuan string; any
				// other leftover character makes Integer.valueOf throw NumberFormatException.
				currentPrice = Integer.valueOf(chargeCardPriceSelector.getText()
						.toString().replace(
								getResources().getString(
										R.string.olsdk_pay_yuan_text), ""));
			}
			payMoneyChangeListener.onPriceChange(currentPrice);
			break;
		case R.id.olsdk_pay_card_title2:
		case R.id.olsdk_pay_card_title2_checkbox:
			currentPrice = 0;
			// Opening the balance section turns on balance mode; closing it clears the ticked
			// cards instead.
			if (!mBalanceLayout.isShown()) {

				isBalancePayType = true;
			} else {
				cleanBalanceItemSelect();
			}
			titleClick(mBalanceLayout, mChargeLayout);
			payMoneyChangeListener.onPriceChange(currentPrice);
			break;
		case R.id.moneyPopBtn:
			// Shows the amount popup centred over the page content.
			chargeCardPricewindow.onPopShowAtLocation(getContentView(),
					Gravity.CENTER, 0, 0);
			break;
		default:
			break;
		}
	}

	/**
	 * 充值卡金额改变
	 */
	@Override
	public void onChange(String text) {

		// The popup text must be a plain integer; the label is rebuilt as number plus yuan sign,
		// the form parsed back in onClick.
		currentPrice = Integer.valueOf(text);
		chargeCardPriceSelector.setText(currentPrice + "元");
		chargeCardPricewindow.onPopDismiss();
		payMoneyChangeListener.onPriceChange(currentPrice);
	}

	/**
	 * 余额卡选择
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// The clicked row's holder carries its card in the checkbox tag, set in getView.
		ViewHolder holder = (ViewHolder) view.getTag();
		BalanceCard bean = (BalanceCard) holder.cardCheckbox.getTag();

		// A card can be ticked only when none is ticked yet or it has the same code as the ticked
		// ones, so every ticked card shares one code. Otherwise the card is unticked, which for a
		// card of another code leaves it as it was.
		if (!bean.isSelected()
				&& (currentBalanceFrpId.equals("") || bean.getFrpid().equals(
						currentBalanceFrpId))) {

			currentBalanceFrpId = bean.getFrpid();
			bean.setSelected(true);
			holder.cardCheckbox.setImageResource(R.drawable.mzw_sdk_pay_yue_check);
		} else {
			bean.setSelected(false);
			holder.cardCheckbox.setImageResource(R.drawable.mzw_sdk_pay_yue_uncheck);
		}

		BalanceCardsAdapter adapter = (BalanceCardsAdapter) mBalanceListView
				.getAdapter();

		float total = 0;
		// The total is recomputed from all ticked cards instead of being adjusted step by step.
		// It is summed as a float so fractional amounts are kept: 10.5 + 10.5 gives 21.
		for (int i = 0; i < adapter.getCount(); i++) {
			BalanceCard b = (BalanceCard) adapter.getItem(i);
			if (b.isSelected()) {
				total += Float.valueOf(b.getCardamt());
			}
		}
		// Truncated to whole yuan for getView's cover check, e.g. 21.5 becomes 21, while the
		// listener below receives the untruncated total.
		currentPrice = (int) total;

		// With nothing ticked the chosen code is cleared, so cards of any code may be picked next.
		if (total == 0) {
			currentBalanceFrpId = "";
		}
		adapter.notifyDataSetChanged();
		payMoneyChangeListener.onPriceChange(total);
	}

	/**
	 * ListView的数据适配器
	 *
	 */
	public class BalanceCardsAdapter extends BaseAdapter {

		private List<BalanceCard> balanceCards;
		private int layoutId;

		public BalanceCardsAdapter(List<BalanceCard> balanceCards) {

			this.balanceCards = balanceCards;
			this.layoutId = R.layout.olsdk_pay_card_balance_item;
		}

		@Override
		public int getCount() {

			// A null or empty list both count as 0 rows.
			return balanceCards == null || balanceCards.size() == 0 ? 0
					: balanceCards.size();
		}

		@Override
		public Object getItem(int position) {

			return balanceCards.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(layoutId, null);
				holder = new ViewHolder();
				holder.cardIcon = (ImageView) convertView.findViewById(R.id.olsdk_pay_card_icon);
				holder.balanceCardType = (TextView) convertView
						.findViewById(R.id.olsdk_pay_card_cardType);
				holder.cardAmt = (TextView) convertView
						.findViewById(R.id.yueNum);

				holder.fakeOverlay = convertView
						.findViewById(R.id.fake_overlay);

				holder.cardCheckbox = (ImageView) convertView
						.findViewById(R.id.yueSelectImage);
				holder.pastTime = (TextView) convertView
						.findViewById(R.id.balanceCardPastTime);
				convertView.setTag(holder);
			} else {
				// Recycled rows reuse the holder stored in their tag instead of looking the child
				// views up again.
				holder = (ViewHolder) convertView.getTag();
			}

			BalanceCard bean = balanceCards.get(position);
			holder.cardAmt.setText(balanceCards.get(position).getCardamt()
					+ getResources().getString(R.string.olsdk_pay_yuan_text));

			
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			// The expiry is parsed as a millisecond timestamp string and formatted in the device's
			// default time zone; a non-numeric value makes Long.valueOf throw.
			String dateString = formatter.format(Long.valueOf(bean.getExpires()));
			holder.pastTime.setText(dateString + getResources().getString(R.string.olsdk_pay_pass_due));

			if (bean.isSelected()) {
				holder.cardCheckbox.setImageResource(R.drawable.mzw_sdk_pay_yue_check);
			} else {
				holder.cardCheckbox.setImageResource(R.drawable.mzw_sdk_pay_yue_uncheck);
			}

			String frpId = bean.getFrpid();
			String  cardName = mCardNameMap.get(frpId);
			holder.balanceCardType.setText(cardName
					+ getResources().getString(
									R.string.olsdk_pay_yeepay_rechangecard_balance_text));
			holder.balanceCardType.setText(cardName+getResources().getString(R.string.olsdk_pay_yeepay_balance_text));
			
			
			// The code is lowercased before the icon lookup, so upper-case codes from the server
			// still match.
			holder.cardIcon.setImageResource(getFrpIcon(frpId.toLowerCase()));

			// Once a code is chosen, rows of other codes get the cover view; with no code chosen
			// every row is uncovered.
			if (bean.getFrpid().equals(currentBalanceFrpId)) {

				holder.fakeOverlay.setVisibility(View.GONE);
				convertView.setFocusable(false);
			} else {
				if (currentBalanceFrpId.equals("")) {

					holder.fakeOverlay.setVisibility(View.GONE);
					convertView.setFocusable(false);
				} else {
					holder.fakeOverlay.setVisibility(View.VISIBLE);
					convertView.setFocusable(true);
				}
			}
			// When the ticked total already reaches the order amount, every unticked row is
			// covered, e.g. order 30 with 20 and 10 ticked covers the rest.
			if (currentPrice >= mOrderPrice && !bean.isSelected()) {

				holder.fakeOverlay.setVisibility(View.VISIBLE);
				convertView.setFocusable(true);
			}
			// Lets onItemClick read the card for this row.
			holder.cardCheckbox.setTag(bean);
			return convertView;
		}

	}

	private boolean isBalancePayType;

	/**
	 * Compares the selected amount with the order: price 50 against 30 shows the change text with
	 * 20.0, and price 20 shows the not-enough text with 10.0. The differ value is printed with
	 * float formatting, so it always carries a decimal part.
	 */
	OnPayMoneyChangeListener payMoneyChangeListener = new OnPayMoneyChangeListener() {

		@Override
		public void onPriceChange(float price) {

			float differ;
			if (price >= mOrderPrice) {
				differ = price - mOrderPrice;
				mPayBtn.setFocusable(false);
				mFakePayBtn.setVisibility(View.GONE);

				mBalanceInfoStart
						.setText(getResources()
								.getString(R.string.olsdk_pay_money_back));
				mBalanceInfo.setText(differ + "");
				mBalanceInfoEnd.setText(getResources().getString(
						R.string.olsdk_pay_yuan_text));
			} else {
				differ = mOrderPrice - price;
				mPayBtn.setFocusable(true);

				mFakePayBtn.setVisibility(View.VISIBLE);
				mBalanceInfoStart.setText(getResources().getString(
						R.string.olsdk_pay_not_enough));
				mBalanceInfo.setText(differ + "");
				mBalanceInfoEnd.setText(getResources().getString(
						R.string.olsdk_pay_yuan_text));
			}
		}
	};

	/**
	 * Caches one row's child views, stored as the row's tag.
	 */
	public class ViewHolder {
		
		TextView balanceCardType;
		TextView cardAmt;
		TextView pastTime;
		ImageView cardCheckbox;
		ImageView cardIcon;
		View fakeOverlay;
	}

	/**
	 * The dialog is built once on first use and reused for later shows.
	 */
	private void showLoadingDialog() {

		if (mLoadingDialog == null) {

			mLoadingDialog = new SDKLoadingDialog();
			mLoadingDialog.setShowLeftButton(false);
			mLoadingDialog.setShowRightButton(false);
			mLoadingDialog.setText(R.string.olsdk_pay_dialog_wap_loading);
			mLoadingDialog.build(activity);
		}
		mLoadingDialog.show();
	}

	/**
	 * Tolerates being called before any dialog was built.
	 */
	private void dismissLoadingDialog() {

		if (mLoadingDialog != null) {

			mLoadingDialog.dismiss();
		}
	}

	/**
	 * 卡支付参数
	 *
	 */
	public class CardPayParams {

		/**
		 * Carries the pay type, the cards to charge and the card-type code from onPay to pay.
		 */
		private int payType;
		private List<BalanceCard> cards;
		private String frpId;

		public int getPayType() {
			return payType;
		}

		public void setPayType(int payType) {
			this.payType = payType;
		}

		public List<BalanceCard> getCards() {
			return cards;
		}

		public void setCards(List<BalanceCard> cards) {
			this.cards = cards;
		}

		public String getFrpId() {
			return frpId;
		}

		public void setFrpId(String frpId) {
			this.frpId = frpId;
		}

	}

	/**
	 * In card mode it checks the chosen code, card number and password, then wraps them with
	 * currentPrice as amount in one new BalanceCard. In balance mode it collects the ticked cards,
	 * and the code becomes the last ticked card's code, the same for all of them by the rule in
	 * onItemClick.
	 */
	View.OnClickListener onPay = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// 获取输入框内容
			String chargeCardNo;
			String chargeCardPwd;
			String fripId = "";
			List<BalanceCard> payCards = new ArrayList<BalanceCard>();
			if (!isBalancePayType) {

				chargeCardNo = mPayCardNum.getText().toString();
				chargeCardPwd = mPayCardPwd.getText().toString();

				// 判断充值卡是否合法
				if (mCurrentChargeFrpId.equals("")) {
					Toast.makeText(
							activity,
							getResources().getString(
									R.string.olsdk_pay_dialog_fail_pick_frpid_text),
							Toast.LENGTH_SHORT).show();
					return;
				}
				// Numbers of seven characters or fewer are rejected, so eight characters is the
				// shortest accepted length.
				if (chargeCardNo.equals("") || chargeCardNo.length() <= 7) {
					Toast.makeText(
							activity,
							getResources().getString(
									R.string.olsdk_pay_rechangecard_cardNum_text),
							Toast.LENGTH_SHORT).show();
					return;
				} else if (chargeCardNo.equals("") || chargeCardPwd.length() <= 7) {
					Toast.makeText(
							activity,
							getResources().getString(
									R.string.olsdk_pay_rechangercard_cardPwd_text),
							Toast.LENGTH_SHORT).show();
					return;
				} else {
					fripId = mCurrentChargeFrpId;
					BalanceCard infoBean = new BalanceCard();
					infoBean.setCardamt(currentPrice + "");
					infoBean.setCardno(chargeCardNo);
					infoBean.setCardpwd(chargeCardPwd);
					payCards.add(infoBean);
				}
			} else {
				Adapter adapter = mBalanceListView.getAdapter();
				for (int i = 0; i < adapter.getCount(); i++) {
					BalanceCard bean = (BalanceCard) adapter.getItem(i);
					// If no card is ticked, payCards stays empty and the code stays empty.
					if (bean.isSelected()) {

						payCards.add(bean);
						fripId = bean.getFrpid();
					}
				}

			}
			CardPayParams params = new CardPayParams();
			params.setCards(payCards);
			params.setFrpId(fripId);
			params.setPayType(payType);
			// Hands the handler class, the built params and the result processor from initIntent
			// to pay.
			pay(CardPayHandler.class, params, mPayResultProcessor);

		}
	};
}
