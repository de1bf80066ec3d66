/*
 * Shows the user's saved bank cards for a card payment channel and pays with the chosen card.
 * onCreate hides the saved-card area, builds the result processor, shows a loading dialog and asks
 * BankCardManager to load cards through mListener, whose callbacks post their view work back to
 * the UI thread. There mInitCardLayoutCommand fills the list and checks the first card. Tapping a
 * row moves the check by swapping mCheckCardView. onPay sends a BindCardRequest for that card, or
 * the bare pay type when none is checked. mPayListener hands every outcome to PayResultProcessor,
 * remembers the card on success, starts polling while the order is processing, and opens a verify
 * code dialog on error 201.
 */
package com.jaldara.sdk.pay.page;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.R;
import com.jaldara.sdk.general.views.SDKDiloagManager;
import com.jaldara.sdk.general.views.SDKLoadingDialog;
import com.jaldara.sdk.pay.controller.PayResultProcessor;
import com.jaldara.sdk.pay.domain.MzwOrder;
import com.jaldara.sdk.pay.module.PayListener;
import com.jaldara.sdk.pay.module.yeepay.BindCardRequest;
import com.jaldara.sdk.pay.module.yeepay.YeepayPayHandler;
import com.jaldara.sdk.pay.module.yeepay.YeepayVerifyCodeHandler;
import com.jaldara.sdk.pay.module.yeepay.cards.BankCardManager;
import com.jaldara.sdk.pay.module.yeepay.cards.YeepayCardLoadListener;
import com.jaldara.sdk.pay.module.yeepay.cards.YeepayLooper;
import com.jaldara.sdk.pay.query.YeePayCardBean;
import com.jaldara.sdk.pay.utils.PayUtils;
import com.jaldara.sdk.general.view.util.DisplayUtils;
import com.jaldara.sdk.utils.viewparse.ViewInject;

import java.util.List;

public class YeepayCardPayActivityPage extends AbstractOrderPayPage {

	@ViewInject(id = R.id.olsdk_pay_yeepay_cards)
	private ViewGroup mCardsLayout;

	@ViewInject(id = R.id.olsdk_pay_yeepay_bindedlayout)
	private ViewGroup mBindedLayout;

	@ViewInject(id = R.id.olsdk_pay_bankcard_add, clickMethod = "addCard")
	private View mAddView;

	private View mCheckCardView;
	private SDKLoadingDialog mLoadingDialog;
	private List<YeePayCardBean> mCards;

	private PayResultProcessor mPayResultProcessor;

	public YeepayCardPayActivityPage(Activity activity) {
		super(activity);

	}

	/**
	 * onLoaded and onError both post through runOnUiThread, so the views are only touched on the
	 * UI thread whichever thread delivers the load result.
	 */
	private YeepayCardLoadListener mListener = new YeepayCardLoadListener() {
		@Override
		public void onLoaded(List<YeePayCardBean> cards) {
			// The list is stored before the runnable is posted, so the runnable reads the cards
			// just loaded.
			YeepayCardPayActivityPage.this.mCards = cards;
			activity.runOnUiThread(mInitCardLayoutCommand);
		}

		@Override
		public int getPayType() {
			return mPayType;
		}

		@Override
		public User getUser() {
			return mUser;
		}

		@Override
		public Context getContext() {
			return activity;
		}

		@Override
		public void onError() {
			activity.runOnUiThread(mDismissDialogCommand);
		}
	};

	private Runnable mInitCardLayoutCommand = new Runnable() {
		@Override
		public void run() {
			try {
				if (mLoadingDialog != null) {
					mLoadingDialog.dismiss();
				}

				// A null or empty list hides the saved-card area and leaves mCheckCardView null,
				// so onPay falls back to paying by type alone.
				if ((mCards != null) && (mCards.size() > 0)) {
					// Clearing first keeps a repeated run from stacking duplicate rows.
					mCardsLayout.removeAllViews();
					mBindedLayout.setVisibility(View.VISIBLE);
					for (int i = 0; i < mCards.size(); i++) {
						YeePayCardBean card = mCards.get(i);
						View view = createCardView(card);
						mCardsLayout.addView(view);
						// Only index 0 is preselected: with three cards, the first starts checked
						// and the other two unchecked.
						if (i == 0) {
							mCheckCardView = view;
							collapseCheckBox(mCheckCardView, true);
						}
					}
				} else {
					mBindedLayout.setVisibility(View.GONE);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		private View createCardView(YeePayCardBean card) {
			View rootView = LayoutInflater.from(activity).inflate(R.layout.olsdk_pay_bankcard, null);
			inflateCardView(rootView, card);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// Ten dp is converted to pixels so the spacing follows screen density; the bottom
			// margin stays zero, so only the row below supplies the gap.
			int margin = DisplayUtils.dipToPx(activity, 10f);
			params.setMargins(margin, margin, margin, 0);
			rootView.setLayoutParams(params);
			return rootView;
		}

		private void inflateCardView(View view, YeePayCardBean card) {
			ImageView iconView = (ImageView) view.findViewById(R.id.olsdk_pay_card_icon);
			TextView nameView = (TextView) view.findViewById(R.id.olsdk_pay_card_name);
			TextView numberView = (TextView) view.findViewById(R.id.olsdk_pay_card_number);
			CheckBox checkbox = (CheckBox) view.findViewById(R.id.olsdk_pay_card_check);
			// The checkbox takes neither focus nor clicks, so a tap anywhere on the row reaches
			// mCheckboxClickListener and only code changes the check state.
			checkbox.setFocusable(false);
			checkbox.setClickable(false);
			view.setOnClickListener(mCheckboxClickListener);
			nameView.setText(card.getCard_name());
			numberView.setText(getResources().getString(R.string.olsdk_pay_card_number, card.getCard_last()));
			iconView.setImageResource(PayUtils.getBankIcon(card));
			// The card is kept as the row's tag; onPay and onPaySuccess read it back from
			// mCheckCardView.
			view.setTag(card);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The area stays hidden until the card list arrives, so an empty or failed load never
		// shows it.
		mBindedLayout.setVisibility(View.GONE);
		mPayResultProcessor = new PayResultProcessor(this, mPayType, mUser, mOrder, mPayType);

		try {
			// The dialog exists before loading starts, so either load callback has a dialog to
			// dismiss.
			showDialog();
			BankCardManager.loadCards(mListener, false);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adding a card ignores any checked row and passes only the pay type, the same parameter onPay
	 * uses when no card is checked.
	 */
	void addCard(View view) {
		pay(YeepayPayHandler.class, mPayType, mPayListener);
	}

	/**
	 * Acts as a radio group. Tapping the checked row does nothing; tapping another row unchecks
	 * the old one and checks the new one, so at most one row is checked.
	 */
	private View.OnClickListener mCheckboxClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			if (mCheckCardView != view) {
				if (mCheckCardView != null) {
					collapseCheckBox(mCheckCardView, false);
				}
				mCheckCardView = view;
				collapseCheckBox(mCheckCardView, true);
			}
		}
	};

	/**
	 * Sets the row's checkbox to the given state; it is used both to check and to uncheck.
	 */
	private void collapseCheckBox(View view, boolean checked) {
		CheckBox checkbox = (CheckBox) view.findViewById(R.id.olsdk_pay_card_check);
		checkbox.setChecked(checked);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.olsdk_pay_unioncard;
	}

	@Override
	protected int getTitleTextId() {
		// pay type 3 is the credit card channel
		return mPayType == 3 ? R.string.olsdk_pay_credit_title : R.string.olsdk_pay_union_title;
	}

	private void showDialog() {
		int loadingMsgId = R.string.olsdk_pay_loadingcard_union;
		if (mPayType == 3) {
			loadingMsgId = R.string.olsdk_pay_loadingcard_credit;
		}

		mLoadingDialog = SDKDiloagManager.showLoadingDialog(activity, loadingMsgId);

		mLoadingDialog.show();
	}

	private Runnable mDismissDialogCommand = new Runnable() {
		@Override
		public void run() {
			if (mLoadingDialog != null) {
				mLoadingDialog.dismiss();
			}
		}
	};

	@Override
	public void onPay(View view) {
		// 绑定卡的支付
		Object param = mPayType;
		if (mCheckCardView != null) {
			YeePayCardBean card = (YeePayCardBean) mCheckCardView.getTag();
			BindCardRequest req = new BindCardRequest(mPayType, card);
			param = req;
		}
		pay(YeepayPayHandler.class, param, mPayListener);

	}

	private PayListener mPayListener = new PayListener() {
		@Override
		public void onPaySuccess(MzwOrder order) {
			// The chosen card is saved as the last card for this user and pay type; nothing is
			// saved when no card was checked.
			if (mCheckCardView != null) {
				YeePayCardBean card = (YeePayCardBean) mCheckCardView.getTag();
				BankCardManager.saveLastCards(mUser, mPayType, card);
			}
			mPayResultProcessor.onPaySuccess(order);

			// The looper starts only after the result processor has handled the success, and only
			// for orders still marked as processing.
			if (order.isProcessing()) {
				YeepayLooper looper = new YeepayLooper(mPayType, mUser, activity);
				looper.loop();

			}
		}

		@Override
		public void onPayPrepare() {
			mPayResultProcessor.onPayPrepare();
		}

		@Override
		public void onPayError(int error, MzwOrder order) {

			// 201: a verify code is required to continue
			if (error == 201) {
				// The loading dialog is closed before the verify code dialog opens; the handler
				// gets mPayListener, so its outcome returns through these same callbacks.
				mPayResultProcessor.dimissLoadingDialog();
				new YeepayVerifyCodeHandler(YeepayCardPayActivityPage.this, order, mPayListener, mUser).showVerifyCodeDialog();
			} else {
				mPayResultProcessor.onPayError(error, order);
			}

		}

		@Override
		public void onPayCanceled(MzwOrder order) {
			mPayResultProcessor.onPayCanceled(order);

		}
	};
}
