/*
 * Lists a user's coupons or e-cards during payment and returns the chosen one to the caller.
 * initBeforeView reads the "bundle" extra: type, count, opener, price, previous choice and card
 * list. initBusiness sets up the footer and listeners, then showBonusList marks each card's state,
 * merges usable cards into a list held by MzwApplication and binds BonusAdapter. That shared list
 * is appended to only while its "filled" flag is unset, so reopening the page reuses it without
 * adding duplicates. returnSelectedBonus sends the pick back under a result code that depends on
 * showType.
 */
package com.jaldara.sdk.business.pay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.business.ucenter.domain.AdapterItemBonus;
import com.jaldara.sdk.core.app.MzwApplication;
import com.jaldara.sdk.core.config.AppConfig;
import com.jaldara.sdk.core.util.AppInfoUtils;
import com.jaldara.sdk.core.util.PrefsHelper;
import com.jaldara.sdk.general.base.TitleDialogActivity;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.manager.account.domain.User;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressLint({ "ResourceAsColor", "NewApi", "SimpleDateFormat" })
public class PayBonusActivity extends TitleDialogActivity {

	// Result code for a coupon choice; 151 below is used when showType is 0 (e-card).
	private static final int UCENTER_BONUS_RESULTCODE = 153;

	private static final int UCENTER_ECARDS_RESULTCODE = 151;

	private int bonusCount = 0;// 可用优惠券的个数

	double productPrice = 0;// 商品的价格

	String pre_act = "";// 上一个activity的名称

	private String title = "";

	int showType = 1;// 0 表示E卡 ；1 表示优惠券

	private String textuse;

	List<AdapterItemBonus> bonusList;

	BonusAdapter mAdapter;

	private String mBonusCountText = "";

	DecimalFormat df = null;

	// When true, returnSelectedBonus returns selectBonusBean, otherwise lastSelectBonusBean;
	// returnSelectedBonus resets it to false.
	boolean clickItem = false;

	private boolean flag = false;

	private Intent intent;

	private User user;

	private String userid;

	private String clickLs;

	private int selectPosition;

	private List<AdapterItemBonus> bonusListBundle;

	private List<AdapterItemBonus> ekListBundle;

	AdapterItemBonus lastSelectBonusBean;

	AdapterItemBonus selectBonusBean;

	@ViewInject(id = R.id.mzw_sdk_id_bonus_head_content)
	private RelativeLayout mBonusTitleContent;

	@ViewInject(id = R.id.mzw_sdk_id_bonus_count)
	private TextView mBonusCountTextView;

	@ViewInject(id = R.id.mzw_sdk_id_bonus_help)
	private TextView bonus_help;

	@ViewInject(id = R.id.mzw_sdk_id_bonus_control_list)
	ListView mBonusListView;

	@ViewInject(id = R.id.mzw_sdk_id_nobonus_container)
	private RelativeLayout no_bonus;

	@ViewInject(id = R.id.mzw_sdk_id_hasbonus_container)
	private RelativeLayout has_bonus;

	@ViewInject(id = R.id.mzw_sdk_id_bonus_confirm_switch)
	private Button switchButton;

	// Takes epoch seconds as a decimal string, multiplies by 1000 for milliseconds and formats the
	// result as yyyy.MM.dd in the default time zone; a non-numeric string throws
	// NumberFormatException.
	public static String formatDate(String time) {

		java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat(
				"yyyy.MM.dd");
		return sdf.format(new Date(Long.valueOf(time) * 1000));

	}

	// Works on the incoming list, with null treated as empty, but displays the application-wide
	// list for the current showType.
	@SuppressLint("StringFormatMatches")
	private void showBonusList(List<AdapterItemBonus> bonus) {
		// 处理优惠券可用数据
		if (bonus == null) {
			bonus = new ArrayList<AdapterItemBonus>();
		}
		if (showType == 1) {
			bonusList = MzwApplication.getInstance().getBonusList();
		} else {
			bonusList = MzwApplication.getInstance().getECardList();
		}

		for (int i = 0; i < bonus.size(); i++) {

			AdapterItemBonus bean = bonus.get(i);

			// A zero balance marks the card used up. Otherwise, when a price is known, the card is
			// usable only if its minimum spend is at most the price, e.g. minimum 50 with price 30
			// gives false. With price 0 the usable flag is left untouched.
			if (bean.getAmount_blance() == 0.00) {
				bean.setHasUsed(true);
			} else {
				bean.setHasUsed(false);
				if (productPrice > 0) {
					if (bean.getCard_lessspend() <= productPrice) {
						bean.setUsed(true);
					} else {
						bean.setUsed(false);
					}
				}
			}
			// Times are compared in seconds: an end time before now marks the card expired.
			if (Long.valueOf(bean.getEtime()) < System.currentTimeMillis()
					/ 1000) {
				bean.setExpire(true);
			} else {
				bean.setExpire(false);
			}
			// While now lies between start and end, the label is "有效期至" plus the end date; outside
			// that window it shows the full start-end range.
			if (Long.valueOf(bean.getStime()) <= System.currentTimeMillis()
					/ 1000
					&& Long.valueOf(bean.getEtime()) >= System
							.currentTimeMillis() / 1000) {
				bean.setSetime("有效期至" + formatDate(bean.getEtime()));
			} else {
				bean.setSetime(formatDate(bean.getStime()) + "-"
						+ formatDate(bean.getEtime()));
			}

			// Only unexpired cards with balance left are added, and only while the shared list has
			// not yet been filled.
			if (!bean.isExpire() && !bean.isHasUsed()) {
				if (showType == 1) {
					if (!MzwApplication.getInstance().isBonusListFilled()) {
						bonusList.add(bean);
					}
				} else {
					if (!MzwApplication.getInstance().isECardListFilled()) {
						bonusList.add(bean);
					}
				}
			}

		}

		if (bonusList.size() > 0) {
			no_bonus.setVisibility(View.GONE);
			has_bonus.setVisibility(View.VISIBLE);

			// With a non-negative count, the headline embeds bonusCount.
			if (bonusCount >= 0) {
				if (showType == 1) {
					mBonusCountText = getString(
							R.string.mzw_sdk_usebonus_available_bonus_main,
							bonusCount);
				} else {
					mBonusCountText = getString(
							R.string.mzw_sdk_usebonus_available_ecard_main,
							bonusCount);
				}
			} else {
				if (showType == 1) {
					mBonusCountText = getResources().getString(
							R.string.mzw_sdk_usebonus_available_bonus);
				} else {
					mBonusCountText = getResources().getString(
							R.string.mzw_sdk_usebonus_available_ecard);
				}
			}
			// The previous choice's order number, or "0" when there is none, is passed to the
			// adapter alongside the list.
			mAdapter = new BonusAdapter(this, bonusList,
					lastSelectBonusBean == null ? "0" : lastSelectBonusBean
							.getOrder_no());
			mBonusListView.setAdapter(mAdapter);
			if (showType == 1) {
				MzwApplication.getInstance().setBonusListFilled(true);
			} else {
				MzwApplication.getInstance().setECardListFilled(true);
			}

			// Must run after the adapter is set, since it reads items through the ListView's
			// adapter and notifies mAdapter.
			moveSelectedBonusToTop();
		} else {
			mBonusCountText = getResources().getString(
					R.string.mzw_sdk_usebonus_available_bonus);
			no_bonus.setVisibility(View.VISIBLE);
			has_bonus.setVisibility(View.GONE);
		}

		mBonusCountTextView.setText(Html.fromHtml(mBonusCountText));
	}

	private void readIntentArgs() {
		intent = getIntent();
		Bundle bundle = intent.getBundleExtra("bundle");
		bonusCount = bundle.getInt("canuse_count", 0);
		pre_act = bundle.getString("pre_act");
		// A missing "bonustitle" defaults to 0, the e-card mode, and the card list is read from
		// "bonus_list" or "ek_list" accordingly.
		showType = bundle.getInt("bonustitle", 0);
		textuse = bundle.getString("text");

		title = showType == 1 ? "使用优惠券" : "使用E卡";

		lastSelectBonusBean = (AdapterItemBonus) bundle.getSerializable(
				"bonus_bean");

		// Keeps the field's 0 when no price is passed, which skips the minimum-spend check in
		// showBonusList.
		productPrice = bundle.getDouble("produce_price", productPrice);
		if (showType == 1) {
			bonusListBundle = (ArrayList<AdapterItemBonus>) bundle
					.getSerializable("bonus_list");
		} else {
			ekListBundle = (ArrayList<AdapterItemBonus>) bundle
					.getSerializable("ek_list");
		}
	}

	private void initListeners() {
		selectPosition = PrefsHelper.getPrefInt(getContext(), "mzw_spf", "POSITION_ITEM", 0);

		if ("PayMainActivity".equals(pre_act)) {
			switchButton.setText("确定");
		}

		View row1 = (View) LayoutInflater.from(this).inflate(
				R.layout.mzw_sdk_bonus_page_bottom, null);
		// The footer is added here, before showBonusList sets the adapter, which older platform
		// versions require; isSelectable false keeps it from being clicked.
		mBonusListView.addFooterView(row1, null, false);

		bonus_help.setOnClickListener(new BonusHelpClickListener(this));

		mBonusListView.setOnItemClickListener(new BonusItemClickListener(
				this));

		switchButton.setOnClickListener(new BonusConfirmClickListener(
				this));

	}

	public void returnSelectedBonus() {

		Intent data = getIntent();
		// Falls back to the choice passed in when no row was picked.
		data.putExtra("bounds", !clickItem ? lastSelectBonusBean
				: selectBonusBean);
		if (showType == 0) {
			setResult(UCENTER_ECARDS_RESULTCODE, data);
		} else {

			setResult(UCENTER_BONUS_RESULTCODE, data);

		}

		clickItem = false;
		finish();
	}

	public void moveSelectedBonusToTop() {

		// Positions at or past the list size give no bean.
		AdapterItemBonus bean = selectPosition < bonusList.size()
				? (AdapterItemBonus) mBonusListView.getAdapter()
						.getItem(selectPosition) : null;

		if (!TextUtils.isEmpty(textuse)) {
			// A text of "未使用" resets the stored position to 0. Otherwise the stored row is moved
			// to the front, e.g. position 2 in [A, B, C, D] gives [C, A, B, D], unless it is
			// expired or the bonus order is locked.
			if (textuse.equals("未使用")) {
				PrefsHelper.savePrefInt(getContext(), "mzw_spf", "POSITION_ITEM", 0);
			} else {
				if (bean != null && !bean.isExpire() && !MzwApplication.getInstance().isBonusOrderLocked()) {
					bonusList.remove(selectPosition);
					bonusList.add(0, bean);
					mAdapter.notifyDataSetChanged();// 通知Adapter有了新的数据
				}
			}
		}
	}

	@Override
	public void initBeforeView() {
		readIntentArgs();
		df = AppInfoUtils.getDecimalFormat(this,
				getString(R.string.mzw_sdk_bonus_format));
		super.initBeforeView();
	}

	@Override
	public void initBusiness() {
		initListeners();
		if (showType == 1) {
			showBonusList(bonusListBundle);
		} else {
			showBonusList(ekListBundle);
		}
	}

	@Override
	public void initView() {
		setTitle(title);

		if ("PayMainActivity".equals(pre_act)) {
			hidenTitleClose();
		}
		super.initView();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Visiting this page clears the new-bonus flag, stores "1" under "bonus" and broadcasts
		// "com.jaldara.bonus". The intent field is reused for the broadcast, so it no longer holds
		// the start intent.
		AppConfig.hasNewBonus = false;
		PrefsHelper.savePrefString(this, "bonusfile", "bonus", "1");
		this.intent = new Intent();
		this.intent.setAction("com.jaldara.bonus");
		this.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		sendBroadcast(intent);
	}

	@Override
	public void setView() {
		TAG = PayBonusActivity.class.getSimpleName();
		setContentLayout(R.layout.mzw_sdk_payment_bonus_activity);
		super.setView();
	}

	@Override
	public void titleBack() {
		super.titleBack();
		// Records in MzwApplication that the page was closed, after the base back handling.
		MzwApplication.getInstance().setBonusPageClosed(true);
	}

}
