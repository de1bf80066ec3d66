/*
 * Login screen that logs out any current account when created and lets the user switch between a
 * login view and a register view. The two views sit in a two-page ViewPager, and two radio buttons
 * mirror the selected page. The SMS code receiver is registered only while the register page is
 * selected, and it writes the received code into the register view. On destroy, if no user with a
 * user id is logged in, the callback for -2 gets result 4, and the receiver is removed.
 */
package com.jaldara.sdk.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.view.ViewPager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.jaldara.libs.function.account.AccountManager;
import com.jaldara.libs.function.account.phonecode.CodeReceiver;
import com.jaldara.libs.function.account.phonecode.SMSBrocastListener;
import com.jaldara.sdk.R;
import com.jaldara.sdk.core.MzwSDKController;
import com.jaldara.sdk.login.adapter.LoginPagerAdater;
import com.jaldara.sdk.login.fragment.LoginView;
import com.jaldara.sdk.login.fragment.RegisterView;

import java.util.ArrayList;
import java.util.List;

public class LoginPage extends AbstractRecordTitlePage implements
		CompoundButton.OnCheckedChangeListener {

	private RegisterView registerView;// 注册页面布局
	private LoginView loginView;// 登陆页面布局
	private ViewPager olsdk_login_viewpager;// 页面滑动组件
	private RadioButton olsdk_login_login;// 登陆按钮
	private RadioButton olsdk_login_register;// 注册按钮
	private List<View> mList;// 页面存放List
	private LoginPagerAdater mAdater;// 页面管理适配器
	CodeReceiver cReceiver;

	public LoginPage(Activity activity) {
		super(activity);
	}

	@Override
	public void onCreate(Bundle data) {
		super.onCreate(data);
		initContentView(R.layout.olsdk_login_activity_layout);
		// Clears any earlier session before the login and register views are built.
		AccountManager.logout(activity, null);
		initView();
		setListenrer();
		// The receiver is created here but registered only when page 1 of the pager is selected.
		cReceiver = new CodeReceiver(new SMSBrocastListener() {
			@Override
			public void onReceive(Context context, Intent intent) {
				try {
					// The receiver works only once, since it unregisters on the first code. The
					// isFinishing check skips updating the view while the activity is closing.
					activity.unregisterReceiver(cReceiver);
				} catch (Throwable e) {
					e.printStackTrace();
				}
				if (!activity.isFinishing()) {
					String code = intent.getStringExtra("code");
					registerView.setCode(code);
				}
			}
		});
	}

	private void initView() {
		setTitleText(R.string.olsdk_login_title_text);
		setShowUCenter(false);
		setIcon(R.drawable.icon);
		setBack(false);
		initViewPager();
		olsdk_login_login = (RadioButton) getViewById(R.id.olsdk_login_login);
		// Index 0 is the login view, matching the order in which initViewPager adds the views.
		olsdk_login_login.setChecked(true);
		olsdk_login_register = (RadioButton) getViewById(R.id.olsdk_login_register);
	}

	private void initViewPager() {
		// 初始化页面滑动组件
		olsdk_login_viewpager = (ViewPager) getViewById(R.id.olsdk_login_viewpager);
		mList = new ArrayList<>();

		loginView = new LoginView(activity);
		registerView = new RegisterView(activity);
		// The order sets the pager positions, 0 for login and 1 for register, and both
		// onPageSelected and onCheckedChanged depend on it.
		mList.add(loginView.getView());
		mList.add(registerView.getView());
		mAdater = new LoginPagerAdater(mList);

		olsdk_login_viewpager.setAdapter(mAdater);
	}

	private void setListenrer() {
		olsdk_login_login.setOnCheckedChangeListener(this);
		olsdk_login_register.setOnCheckedChangeListener(this);
		olsdk_login_viewpager
				.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
					@Override
					public void onPageSelected(int position) {
						// Keeps the radio buttons in step with swipes and toggles the receiver:
						// leaving the register page unregisters it, and entering it registers it.
						switch (position) {
						case 0:
							olsdk_login_login.setChecked(true);
							// The receiver may not be registered, for example when page 0 is
							// selected before page 1 ever was, so the exception from unregistering
							// is caught.
							try {
								activity.unregisterReceiver(cReceiver);
							} catch (Throwable e) {
								e.printStackTrace();
							}
							break;
						case 1:
							IntentFilter intentFilter = new IntentFilter();
							intentFilter.addAction("com.jaldara.code");
							activity.registerReceiver(cReceiver,
									intentFilter);
							olsdk_login_register.setChecked(true);
							break;
						default:
							break;
						}
					}

				});
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only the newly checked button acts. The current-item checks stop the pager from being
		// moved again when the check came from onPageSelected.
		if (isChecked) {
			if (buttonView.getId() == olsdk_login_login.getId()) {
				if (olsdk_login_viewpager.getCurrentItem() != 0) {
					olsdk_login_viewpager.setCurrentItem(0, true);
				}
			} else if (buttonView.getId() == olsdk_login_register.getId()) {
				if (olsdk_login_viewpager.getCurrentItem() != 1) {
					olsdk_login_viewpager.setCurrentItem(1, true);
				}
			}
		}
	}

	// 请求101返回201时，重置注册页面的第二步
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 101:
			switch (resultCode) {
			case 201:
				registerView.resetSecondView();
				break;
			default:
				break;
			}
			break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// A null user and a user with an empty user id both count as not logged in; in either case
		// the -2 callback receives code 4.
		if (AccountManager.getUser() == null
				|| TextUtils.isEmpty(AccountManager.getUser().getUserid())) {// 当未登录用户关闭登陆页面时
			MzwSDKController.getCallback(-2).onResult(4, null);
		}
		try {
			// The receiver may already be gone, because a code arrived or page 0 was shown, so the
			// exception is caught.
			activity.unregisterReceiver(cReceiver);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

}
