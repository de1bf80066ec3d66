/*
 * Shows an account-security dialog with four tabs whose content fragments (BindPhone, EmailBind,
 * BindSecurity, ModifyPassword) share one frame. setView inflates the layout, and initView binds
 * the views, builds the four fragments in a fixed order and opens the tab chosen by the pageIndex
 * extra. Each tab click calls showFragment with that tab's index and recolors the four labels so
 * the selected one uses the highlight color and the rest use grey. The order of the fragment list
 * is the shared contract between the click indices 0 to 3, pageIndex and showFragment.
 */
package com.jaldara.sdk.business.ucenter;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.core.app.MzwApplication;
import com.jaldara.sdk.general.base.DialogActivity;

import java.util.ArrayList;

public class AccountSecurityActivity extends DialogActivity implements View.OnClickListener {

	private Context mContext;
	// 标题栏 关闭，返回,标题---
	private ImageView mzw_sdk_id_titledialog_titleclose_image,
			mzw_sdk_id_titledialog_titleback_image;

	private TextView olsdk_titleview_title_tv;

	private FrameLayout mzw_sdk_id_accountsecurity_fl;
	private LinearLayout mzw_sdk_id_ll_bind_phone;
	private LinearLayout mzw_sdk_id_ll_bind_email;
	private LinearLayout mzw_sdk_id_ll_bind_secret;
	private LinearLayout mzw_sdk_id_ll_modifypwd;

	private TextView mzw_sdk_id_tv_bind_phone;
	private TextView mzw_sdk_id_tv_bind_email;
	private TextView mzw_sdk_id_tv_bind_secret;
	private TextView mzw_sdk_id_tv_modifypwd;

	/**
	 * Tab fragments, where index i is tab i, so the add order in initFragments must match the 0 to
	 * 3 cases in onClick and the pageIndex values.
	 */
	private ArrayList<Fragment> fragments ;
	
	// 当前选中的标签页，由 Intent 的 pageIndex 传入
	int idx = 0;

	@Override
	public void initBeforeView() {

	}

	@Override
	public void initView() {
		// Frame that showFragment adds each tab fragment into the first time that tab is shown.
		mzw_sdk_id_accountsecurity_fl = (FrameLayout) findViewById(R.id.mzw_sdk_id_accountsecurity_fl);

		mzw_sdk_id_ll_bind_phone = (LinearLayout) findViewById(R.id.mzw_sdk_id_ll_bind_phone);
		mzw_sdk_id_ll_bind_email = (LinearLayout) findViewById(R.id.mzw_sdk_id_ll_bind_email);
		mzw_sdk_id_ll_bind_secret = (LinearLayout) findViewById(R.id.mzw_sdk_id_ll_bind_secret);
		mzw_sdk_id_ll_modifypwd = (LinearLayout) findViewById(R.id.mzw_sdk_id_ll_modifypwd);

		mzw_sdk_id_titledialog_titleclose_image = (ImageView) findViewById(R.id.mzw_sdk_id_titledialog_titleclose_image);
		mzw_sdk_id_titledialog_titleback_image = (ImageView) findView(R.id.mzw_sdk_id_titledialog_titleback_image);
		olsdk_titleview_title_tv = (TextView) findView(R.id.olsdk_titleview_title_tv);
		
		mzw_sdk_id_tv_bind_phone = (TextView) findView(R.id.mzw_sdk_id_tv_bind_phone);
		mzw_sdk_id_tv_bind_email = (TextView) findView(R.id.mzw_sdk_id_tv_bind_email);
		mzw_sdk_id_tv_bind_secret = (TextView) findView(R.id.mzw_sdk_id_tv_bind_secret);
		mzw_sdk_id_tv_modifypwd = (TextView) findView(R.id.mzw_sdk_id_tv_modifypwd);

		mzw_sdk_id_ll_bind_phone.setOnClickListener(this);
		mzw_sdk_id_ll_bind_email.setOnClickListener(this);
		mzw_sdk_id_ll_bind_secret.setOnClickListener(this);
		mzw_sdk_id_ll_modifypwd.setOnClickListener(this);

		// The back arrow finishes only this screen, while close goes through the application
		// singleton's finishAllActivities.
		mzw_sdk_id_titledialog_titleback_image.setOnClickListener(this);
		mzw_sdk_id_titledialog_titleclose_image.setOnClickListener(this);

		olsdk_titleview_title_tv.setText(getString(R.string.olsdk_ucenter_accountsafe));
		
		// The list must exist before initFragments fills it and before showFragment iterates over
		// it.
		fragments = new ArrayList<Fragment>();
		
		initFragments();
		
		// pageIndex defaults to 0, the phone tab. A value outside 0 to 3 makes updateTabColors
		// color no label and showFragment add no fragment, so the frame stays empty.
		idx = this.getIntent().getIntExtra("pageIndex", 0);
		updateTabColors();
		showFragment(idx);
		
		mzw_sdk_id_tv_bind_phone.setTextColor(getResources().getColor(R.color.mzw_sdk_color_eb5f66));
	}

	@Override
	public void setView() {
		TAG = AccountSecurityActivity.class.getSimpleName();
		setContentView(R.layout.mzw_sdk_account_security_center);
		super.setView();
		mContext = this;
	}

	@Override
	public void onClick(View v) {
		// Each tab case first shows its fragment, then sets its own label to the highlight color
		// and the other three to grey.
		switch (v.getId()) {
		case R.id.mzw_sdk_id_ll_bind_phone:
			showFragment(0);
			mzw_sdk_id_tv_bind_phone.setTextColor(getResources().getColor(R.color.mzw_sdk_color_eb5f66));
			mzw_sdk_id_tv_bind_email.setTextColor(getResources().getColor(R.color.mzw_sdk_color_a9a9a9));
			mzw_sdk_id_tv_bind_secret.setTextColor(getResources().getColor(R.color.mzw_sdk_color_a9a9a9));
			mzw_sdk_id_tv_modifypwd.setTextColor(getResources().getColor(R.color.mzw_sdk_color_a9a9a9));
			break;
		case R.id.mzw_sdk_id_ll_bind_email:
			showFragment(1);
			mzw_sdk_id_tv_bind_phone.setTextColor(getResources().getColor(R.color.mzw_sdk_color_a9a9a9));
			mzw_sdk_id_tv_bind_email.setTextColor(getResources().getColor(R.color.mzw_sdk_color_eb5f66));
			mzw_sdk_id_tv_bind_secret.setTextColor(getResources().getColor(R.color.mzw_sdk_color_a9a9a9));
			mzw_sdk_id_tv_modifypwd.setTextColor(getResources().getColor(R.color.mzw_sdk_color_a9a9a9));
			break;
		case R.id.mzw_sdk_id_ll_bind_secret:
			showFragment(2);
			mzw_sdk_id_tv_bind_phone.setTextColor(getResources().getColor(R.color.mzw_sdk_color_a9a9a9));
			mzw_sdk_id_tv_bind_email.setTextColor(getResources().getColor(R.color.mzw_sdk_color_a9a9a9));
			mzw_sdk_id_tv_bind_secret.setTextColor(getResources().getColor(R.color.mzw_sdk_color_eb5f66));
			mzw_sdk_id_tv_modifypwd.setTextColor(getResources().getColor(R.color.mzw_sdk_color_a9a9a9));
			break;
		case R.id.mzw_sdk_id_ll_modifypwd:
			showFragment(3);
			mzw_sdk_id_tv_bind_phone.setTextColor(getResources().getColor(R.color.mzw_sdk_color_a9a9a9));
			mzw_sdk_id_tv_bind_email.setTextColor(getResources().getColor(R.color.mzw_sdk_color_a9a9a9));
			mzw_sdk_id_tv_bind_secret.setTextColor(getResources().getColor(R.color.mzw_sdk_color_a9a9a9));
			mzw_sdk_id_tv_modifypwd.setTextColor(getResources().getColor(R.color.mzw_sdk_color_eb5f66));
			break;
		case R.id.mzw_sdk_id_titledialog_titleback_image:
			finish();
			break;
		case R.id.mzw_sdk_id_titledialog_titleclose_image:
			MzwApplication.getInstance().finishAllActivities();
			break;
		}
	}
	
	/**
	 * The order fixes the tab indices: 0 BindPhone, 1 EmailBind, 2 BindSecurity, 3 ModifyPassword.
	 */
	public void initFragments() {
		fragments.add(BindPhoneFragment.newInstance());
		fragments.add(EmailBindFragment.newInstance());
		fragments.add(BindSecurityFragment.newInstance());
		fragments.add(ModifyPasswordFragment.newInstance());
	}
	
	
	
	/**
	 * Builds one transaction over every fragment. The chosen one is shown if it is already added,
	 * or added to the frame on first use, and every other added fragment is hidden, so fragments
	 * are created lazily and stay alive across tab switches. Example: showFragment(2) after only
	 * tab 0 was shown adds fragment 2 and hides fragment 0, and fragments 1 and 3 stay unadded.
	 */
	public void showFragment(int position) {
		FragmentTransaction transaction = this.getFragmentManager().beginTransaction();
		for (int i = 0; i < fragments.size(); i++) {
			Fragment fragment = fragments.get(i);
			if (i == position) {
				if (fragment.isAdded()) {
					transaction.show(fragment);
				} else {
					transaction.add(R.id.mzw_sdk_id_accountsecurity_fl, fragment);
				}
			} else {
				if (fragment.isAdded()) {
					transaction.hide(fragment);
				}
			}
		}
		// A single commit applies the add or show together with the hides, so the switch happens
		// in one step.
		transaction.commit();
	}
	
	/**
	 * Only puts the highlight on the label matching idx and does not reset the other labels.
	 */
	public void updateTabColors() {
		if (idx == 0) {
			mzw_sdk_id_tv_bind_phone.setTextColor(getResources().getColor(R.color.mzw_sdk_color_eb5f66));	
			
		} else if (idx == 1) {
			mzw_sdk_id_tv_bind_email.setTextColor(getResources().getColor(R.color.mzw_sdk_color_eb5f66));	
			
		} else if (idx == 2) {
			mzw_sdk_id_tv_bind_secret.setTextColor(getResources().getColor(R.color.mzw_sdk_color_eb5f66));	

		} else if (idx == 3) {
			mzw_sdk_id_tv_modifypwd.setTextColor(getResources().getColor(R.color.mzw_sdk_color_eb5f66));	
		
		}
	}

	@Override
	public void initBusiness() {

	}

}
