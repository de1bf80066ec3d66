/*
 * Hosts the password-retrieval tab pager. The intent supplies a start tab index and a username,
 * and the pager is filled by RetrievePwdPagerAdapter and linked to a PagerSlidingTabStrip. The
 * hosted fragments read the username back through getUsername. setView installs the layout and the
 * context, and initView then sets the title and builds the pager.
 */
package com.jaldara.sdk.business.login;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;

import com.jaldara.sdk.R;
import com.jaldara.sdk.general.base.TitleDialogFragmentActivity;
import com.astuetz.PagerSlidingTabStrip;
import com.jaldara.sdk.general.view.util.DisplayUtils;
import com.jaldara.sdk.general.view.viewparse.ViewInject;

public class LoginRetrievePwdByQuestionActivity extends TitleDialogFragmentActivity {

	private RetrievePwdPagerAdapter adapter;
	@ViewInject(id = R.id.olsdk_base_pager_pager)
	ViewPager olsdk_base_pager_pager;
	@ViewInject(id = R.id.olsdk_base_pager_pstab)
	private PagerSlidingTabStrip olsdk_base_pager_pstab;
	/**
	 * Start tab index; stays 0 when the intent carries no "idx" extra.
	 */
	int idx = 0;

	/**
	 * Replaced in initBeforeView. getStringExtra yields null when the extra is absent, so this can
	 * become null.
	 */
	private String username = "";
	private Context mContext;

	private void initPager() {
		// Clears the pager's child views before the new adapter is attached.
		olsdk_base_pager_pager.removeAllViews();
		olsdk_base_pager_pager.setOffscreenPageLimit(0);
		adapter = new RetrievePwdPagerAdapter(this, getSupportFragmentManager());
		olsdk_base_pager_pager.setAdapter(adapter);
		olsdk_base_pager_pstab.setViewPager(olsdk_base_pager_pager);

		// 2 dp in pixels, truncated by the cast; at density 2.0 this is 4 px.
		final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
		olsdk_base_pager_pager.setPageMargin(pageMargin);

		olsdk_base_pager_pstab.setShouldExpand(true);
		olsdk_base_pager_pstab.setIndicatorColor(getResources().getColor(R.color.olsdk_button_bg_normal));

		olsdk_base_pager_pstab.setIndicatorHeight(DisplayUtils.dipToPx(mContext, 1.0F));
		olsdk_base_pager_pstab.setTextSize(DisplayUtils.dipToPx(mContext, 28.0F));

		// The start page (idx) is selected by RetrievePwdByQuestionPagerRunnable 10 ms later on this
		// thread's looper, not inline.
		new Handler().postDelayed(new RetrievePwdByQuestionPagerRunnable(this), 10L);
	}

	/**
	 * Read by the tab fragments in their setView to prefill the account field.
	 */
	public String getUsername() {
		return username;
	}

	@Override
	public void initBeforeView() {
		idx = getIntent().getIntExtra("idx", 0);
		username = getIntent().getStringExtra("username");
	}

	@Override
	public void initBusiness() {

	}

	@Override
	public void initView() {
		setTitle(getString(R.string.mzw_sdk_id_title_findpwd));
		initPager();
	}

	@Override
	public void setView() {
		super.TAG = LoginRetrievePwdByQuestionActivity.class.getSimpleName();
		setContentLayout(R.layout.olsdk_activity_base_pager);
		super.setView();
		// initPager passes mContext to DisplayUtils.dipToPx, so mContext must be assigned before
		// initPager runs.
		mContext = LoginRetrievePwdByQuestionActivity.this;
	}

}
