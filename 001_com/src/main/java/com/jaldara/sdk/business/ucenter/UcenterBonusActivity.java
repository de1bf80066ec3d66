/*
 * Shows the user's coupons and E-cards in two tabs over one frame and loads both lists through
 * PayManager.getBonusList. setView binds the views, clears the new-coupon marker through initData,
 * starts the list request and creates an empty fragment list. The tabs get their fragments only
 * when onSuccess receives PAY_GETBONUS: processBonusData sets each card's type, used and expired
 * flags and its validity text, then both fragments are built, the first tab is shown and the
 * labels get their counts. Tab clicks switch fragments and recolor the two labels.
 */
package com.jaldara.sdk.business.ucenter;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.business.ucenter.domain.AdapterItemBonus;
import com.jaldara.sdk.core.app.MzwApplication;
import com.jaldara.sdk.core.config.AppConfig;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.util.PrefsHelper;
import com.jaldara.sdk.general.base.TitleDialogActivity;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.manager.pay.PayManager;
import com.jaldara.sdk.manager.pay.domain.PayBonusData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

@SuppressLint({"ResourceAsColor","NewApi","SimpleDateFormat"})
public class UcenterBonusActivity extends TitleDialogActivity implements View.OnClickListener, HttpCallback {
	
	private LinearLayout mzw_sdk_id_bonus, mzw_sdk_id_ek;
	private FrameLayout mzw_sdk_id_bonus_fl;
	private ImageView mzw_sdk_id_titledialog_titleclose_image, mzw_sdk_id_titledialog_titleback_image;
	private TextView olsdk_titleview_title_tv, mzw_sdk_id_tv_bonus, mzw_sdk_id_tv_ek;
	
	private User user;
	
	// Stays empty until the list response arrives, so a tab click before then commits a
	// transaction that changes nothing.
	private ArrayList<Fragment> fragments;
	// bonusCards feeds tab 0 and eCards feeds tab 1; both come from the PAY_GETBONUS response.
	private ArrayList<AdapterItemBonus> bonusCards, canUsedBonus, usedBonus, expireBonus, eCards;
	private int idx;
	
	private Intent intent;
	
	@Override
	public void setView() {
		TAG = UcenterBonusActivity.class.getSimpleName();
		setContentView(R.layout.olsdk_bonus_layout);
		mzw_sdk_id_bonus_fl = (FrameLayout) findViewById(R.id.mzw_sdk_id_bonus_fl);
		mzw_sdk_id_bonus = (LinearLayout) findViewById(R.id.mzw_sdk_id_bonus);
		mzw_sdk_id_ek = (LinearLayout) findViewById(R.id.mzw_sdk_id_ek);
		mzw_sdk_id_titledialog_titleclose_image = (ImageView) findViewById(R.id.mzw_sdk_id_titledialog_titleclose_image);
		olsdk_titleview_title_tv = (TextView) findView(R.id.olsdk_titleview_title_tv);
		mzw_sdk_id_tv_bonus = (TextView) findView(R.id.mzw_sdk_id_tv_bonus);
		mzw_sdk_id_tv_ek = (TextView) findView(R.id.mzw_sdk_id_tv_ek);
		mzw_sdk_id_titledialog_titleback_image = (ImageView) findViewById(R.id.mzw_sdk_id_titledialog_titleback_image);
		
		mzw_sdk_id_bonus.setOnClickListener(this);
		mzw_sdk_id_ek.setOnClickListener(this);
		mzw_sdk_id_titledialog_titleclose_image.setOnClickListener(this);
		mzw_sdk_id_titledialog_titleback_image.setOnClickListener(this);
		
		olsdk_titleview_title_tv.setText(getString(R.string.olsdk_ucenter_bonus));
		idx = this.getIntent().getIntExtra("pageIndex", 0);
		initData();
		// onSuccess acts only on the PAY_GETBONUS key, and onFailure does nothing.
		PayManager.getBonusList(UcenterBonusActivity.this, "32", UcenterBonusActivity.this);
		
		fragments = new ArrayList<Fragment>();
		
		// The initial label colors match tab 0, which onSuccess shows first.
		mzw_sdk_id_tv_bonus.setTextColor(getResources().getColor(R.color.mzw_sdk_color_eb5f66));
		mzw_sdk_id_tv_ek.setTextColor(getResources().getColor(R.color.mzw_sdk_color_a9a9a9));
	}

	// 秒级时间戳转为 yyyy.MM.dd
	private static String formatDate(String time) {
		// The value is multiplied by 1000 because Date takes milliseconds. Long.valueOf throws
		// NumberFormatException on a null or non-numeric string, and the output uses the default
		// time zone.
		SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
		Date date = new Date(Long.valueOf(time) * 1000);
		return format.format(date);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.mzw_sdk_id_bonus:
				showFragment(0);
				mzw_sdk_id_tv_bonus.setTextColor(getResources().getColor(R.color.mzw_sdk_color_eb5f66));
				mzw_sdk_id_tv_ek.setTextColor(getResources().getColor(R.color.mzw_sdk_color_a9a9a9));
				break;
			case R.id.mzw_sdk_id_ek:
				showFragment(1);
				mzw_sdk_id_tv_bonus.setTextColor(getResources().getColor(R.color.mzw_sdk_color_a9a9a9));
				mzw_sdk_id_tv_ek.setTextColor(getResources().getColor(R.color.mzw_sdk_color_eb5f66));
				break;
			case R.id.mzw_sdk_id_titledialog_titleclose_image:
				MzwApplication.getInstance().finishAllActivities();
				break;
			case R.id.mzw_sdk_id_titledialog_titleback_image:
				// The back arrow goes through onBackPressed, while close finishes all activities
				// through the application singleton.
				onBackPressed();
				break;
		}
	}
	
	// Clears the new-coupon marker, both in memory and in prefs ("bonusfile"/"bonus" = "1"), and
	// broadcasts com.jaldara.bonus so other views can update their badge.
	private void initData() {
		user = AccountManager.getCurrentUser();
		AppConfig.hasNewBonus = false;
		PrefsHelper.savePrefString(this, "bonusfile", "bonus", "1");
		intent = this.getIntent();
		intent = new Intent();
		intent.setAction("com.jaldara.bonus");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		sendBroadcast(intent);
	}
	
	// The order sets the tab indices: 0 is BonusFragment with bonusCards and 1 is
	// BonusListFragment with eCards. This must run after processBonusData so that neither list is
	// null.
	public void addFragments() {
		fragments.add(BonusFragment.newInstance(bonusCards));
		fragments.add(BonusListFragment.newInstance(eCards));
	}
	
	// Shows the fragment at position, adding it to the bonus frame on first use, and hides every
	// other added fragment in a single commit.
	public void showFragment(int position) {
		FragmentTransaction transaction = this.getFragmentManager().beginTransaction();
		for (int i = 0; i < fragments.size(); i++) {
			Fragment fragment = fragments.get(i);
			if (i == position) {
				if (fragment.isAdded()) {
					transaction.show(fragment);
				} else {
					transaction.add(R.id.mzw_sdk_id_bonus_fl, fragment);
				}
			} else {
				if (fragment.isAdded()) {
					transaction.hide(fragment);
				}
			}
		}
		transaction.commit();
	}
	
	private void processBonusData(PayBonusData data) {
		// A null response keeps any earlier lists. Each list still null afterwards becomes an
		// empty list, so the loops and the size calls in onSuccess do not fail.
		if (data != null) {
			bonusCards = (ArrayList<AdapterItemBonus>) data.getData();
			eCards = (ArrayList<AdapterItemBonus>) data.getEcard();
		}
		if(bonusCards == null) {
			bonusCards = new ArrayList<AdapterItemBonus>();
		}
		
		if(eCards == null) {
			eCards = new ArrayList<AdapterItemBonus>();
		}
		// Coupons get card_type 0 (E-cards below get 1), and a remaining amount of zero marks a
		// card as used.
		for (int i = 0; i < bonusCards.size(); i++) {
			AdapterItemBonus bonus = bonusCards.get(i);
			bonus.setCard_type(0);
			if (bonus.getAmount_blance() == 0) {
				bonus.setHasUsed(true);
			} else {
				bonus.setHasUsed(false);
			}
			// Times are in seconds, so now is currentTimeMillis divided by 1000, and an end time
			// before now marks the card as expired. Example: etime 1000 with now 1500 is expired.
			if (Long.valueOf(bonus.getEtime()) < System.currentTimeMillis() / 1000) {
				bonus.setExpire(true);
			} else {
				bonus.setExpire(false);
			}
			String setime = formatDate(bonus.getStime()) + "-" + formatDate(bonus.getEtime());
			// When now lies within stime and etime inclusive, the text is "有效期至" plus the end
			// date; otherwise it is the two dates joined by "-". Example: stime 100 and etime 200
			// give the "有效期至" form at now 150 and the range form at now 250.
			if(Long.valueOf(bonus.getStime()) <= System.currentTimeMillis() / 1000 && Long.valueOf(bonus.getEtime()) >= System.currentTimeMillis() / 1000 ) {
				setime = "有效期至" + formatDate(bonus.getEtime());
			}else{
				setime = formatDate(bonus.getStime()) + "-" + formatDate(bonus.getEtime());
			}
			bonus.setSetime(setime);
		}
		for (int i = 0; i < eCards.size(); i++) {
			// The same marking is applied to E-cards, with card_type 1.
			AdapterItemBonus bonus = eCards.get(i);
			bonus.setCard_type(1);
			if (bonus.getAmount_blance() == 0) {
				bonus.setHasUsed(true);
			} else {
				bonus.setHasUsed(false);
			}
			if (Long.valueOf(bonus.getEtime()) < System.currentTimeMillis() / 1000) {
				bonus.setExpire(true);
			} else {
				bonus.setExpire(false);
			}
			String setime = formatDate(bonus.getStime()) + "-" + formatDate(bonus.getEtime());
			if(Long.valueOf(bonus.getStime()) <= System.currentTimeMillis() / 1000 && Long.valueOf(bonus.getEtime()) >= System.currentTimeMillis() / 1000 ) {
				setime = "有效期至" + formatDate(bonus.getEtime());
			}else{
				setime = formatDate(bonus.getStime()) + "-" + formatDate(bonus.getEtime());
			}
			bonus.setSetime(setime);
		}
	}
	
	// 通过广播打开帮助页面
	public void openHelp(String help_title, String help_act) {
		Intent intent = new Intent();
		// The receiver of com.jaldara.startactivity reads these extras. startflag "4" with
		// ucenter_flag "3" selects the help page.
		intent.putExtra("startflag", "4");
		intent.putExtra("ucenter_flag", "3");
		intent.putExtra("help_title", help_title);
		intent.putExtra("help_act", help_act);
		intent.setAction("com.jaldara.startactivity");
		sendBroadcast(intent);
	}

	@Override
	public void onStart(String param) {
		// Paired with onFinish, which hides this loading dialog.
		this.showLoadingDialog();
	}

	@Override
	public void onCancel(String param) {

	}

	@Override
	public void onSuccess(String param, Bundle bundle) {
		if ("PAY_GETBONUS".equals(param)) {
			// processBonusData must fill both lists before addFragments passes them on and before
			// the labels read their sizes. Example: 3 coupons and 0 E-cards give "卡券（3)" and
			// "E卡（0)".
			processBonusData((PayBonusData) bundle.get("bonus"));
			addFragments();
			showFragment(0);
			mzw_sdk_id_tv_bonus.setText("卡券（" + bonusCards.size() + ")");
			mzw_sdk_id_tv_ek.setText("E卡（" + eCards.size() + ")");
		}
	}

	// A failed request adds no fragments and leaves both labels without counts.
	@Override
	public void onFailure(String param, String errorCode, String errMsg) {

	}

	@Override
	public void onFinish(String param) {
		this.hidenLoadingDialog();
	}

}
