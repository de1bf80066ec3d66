package com.jaldara.sdk.business.login;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jaldara.sdk.R;

/**
 * 密保找回密码的两页：第0页按账号，第1页按手机号
 */
class RetrievePwdPagerAdapter extends FragmentPagerAdapter {

	private final Context context;

	RetrievePwdPagerAdapter(Context context, FragmentManager fm) {
		super(fm);
		this.context = context;
	}

	@Override
	public int getCount() {
		return 2;
	}

	@Override
	public Fragment getItem(int position) {
		return position == 0 ? RetPwdQuestAccFragment.newInstance() : RetPwdQuestphoneFragment.newInstance();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return context.getString(position == 0 ? R.string.mzw_sdk_id_findpwd_tab_account : R.string.mzw_sdk_id_findpwd_tab_phone);
	}
}
