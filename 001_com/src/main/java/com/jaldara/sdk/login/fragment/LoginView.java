/*
 * Builds the account login panel: username and password fields, third-party, guest and SMS login
 * buttons, and a link that opens a dialog of password-recovery options. The saved-account list is
 * loaded once at construction and shared by the dropdown dialog. Tapping a row auto-logs in with
 * that account, and the adapter's remove action deletes it from both the list and the account
 * store. Every click goes through the single onClick dispatcher, which maps login buttons to
 * account types 0 to 3 for mzwLogin; callers embed the view returned by getView.
 */
package com.jaldara.sdk.login.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.jaldara.sdk.core.util.UuidUtils;
import com.jaldara.libs.function.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.UserData;
import com.jaldara.sdk.R;
import com.jaldara.sdk.core.util.ParamBuilder;
import com.jaldara.sdk.analytics.AnalyticsHelper;
import com.jaldara.sdk.core.MzwSDKController;
import com.jaldara.sdk.general.page.AbstractActivityPage;
import com.jaldara.sdk.general.page.PageUtils;
import com.jaldara.sdk.general.views.BlockEditText;
import com.jaldara.sdk.general.views.SDKDialog;
import com.jaldara.sdk.general.views.SDKViewDialog;
import com.jaldara.sdk.login.PhoneLoginPage;
import com.jaldara.sdk.login.adapter.LoginPopAdapter;
import com.jaldara.sdk.login.findpwd.LoginRetrievePwdEmail;
import com.jaldara.sdk.login.findpwd.LoginRetrievePwdPhone;
import com.jaldara.sdk.login.findpwd.LoginRetrievePwdUsername;
import com.jaldara.sdk.login.listener.impl.DialogLoginAccountListener;
import com.jaldara.sdk.general.view.util.DisplayUtils;

import java.util.List;
import java.util.Map;

public class LoginView implements OnClickListener {
	private Button olsdk_login_btn;
	private Button olsdk_login_by_tencent;
	private Button olsdk_login_by_sina;
	private Button olsdk_login_by_msg;

	private Button olsdk_login_by_visitor;
	private TextView olsdk_login_error_view;

	private BlockEditText olsdk_login_username_bet;
	private BlockEditText olsdk_login_pwd_bet;

	/**
	 * 登录失败弹框的内容
	 */
	private View contentView;

	private TextView olsdk_find_pwd_by_phone;
	private TextView olsdk_find_pwd_by_email;
	private TextView olsdk_find_pwd_by_mzw;
	private TextView olsdk_login_by_guest;
	/**
	 * Built lazily on the first showLoginError call and kept for later shows.
	 */
	private SDKDialog mLoginErrorDialog;
	private ListView olsdk_login_pop_listview;
	private LoginPopAdapter mPopAdapter;
	/**
	 * Built lazily in showUserDialog and set back to null on dismiss, so the next show rebuilds it
	 * with a size suited to the current list length.
	 */
	private SDKDialog mUserDialog;
	private LinearLayout popLL;
	/**
	 * Row positions in the pop list index straight into this list, so removals must keep it and
	 * the adapter in step.
	 */
	private List<UserData> mUserList;
	private Context mContext;
	private View loginView;

	public LoginView(Activity context) {
		mContext = context;
		loginView = View.inflate(context, R.layout.olsdk_login_pager_login_item, null);
		// The list must be loaded before initLoginView, which checks whether it is empty to decide
		// on the dropdown icon.
		mUserList = getUserList();
		initLoginView(loginView, context);
		initPopView(context);
		initDialogView(context);
	}

	private List<UserData> getUserList() {
		// This is the store's AccountManager, not the imported one that performs login, hence the
		// fully qualified name.
		List<UserData> mList = com.jaldara.sdk.manager.account.AccountManager.getInstance().getAllUserData();
		return mList;
	}

	private void initPopView(Activity activity) {
		popLL = (LinearLayout) View.inflate(activity,
				R.layout.olsdk_login_popup_layout, null);
		olsdk_login_pop_listview = (ListView) getViewById(popLL,
				R.id.olsdk_login_pop_listview);

		olsdk_login_pop_listview.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Closes the dropdown before auto-login, using the saved account's stored id,
				// type, name and password.
				mUserDialog.dismiss();
				UserData data = mUserList.get(position);
				AccountManager.autoLogin((Activity) getContext(), data.isOldversion(),
						data.getOpenid(), String.valueOf(data.getFromId()),
						ParamBuilder.getDeviceInfo(), data
								.getFromId(), data.getUserName(), data.getPwd(),
						new DialogLoginAccountListener((Activity) getContext()));
			}
		});
	}

	private void initDialogView(Activity activity) {
		contentView = View.inflate(activity, R.layout.olsdk_login_error, null);
		olsdk_find_pwd_by_phone = (TextView) getViewById(contentView,
				R.id.olsdk_find_pwd_by_phone);
		olsdk_find_pwd_by_email = (TextView) getViewById(contentView,
				R.id.olsdk_find_pwd_by_email);
		olsdk_find_pwd_by_mzw = (TextView) getViewById(contentView,
				R.id.olsdk_find_pwd_by_mzw);
		olsdk_login_by_guest = (TextView) getViewById(contentView,
				R.id.olsdk_login_by_guest);
	}

	private void initLoginView(View loginView, final Activity activity) {
		olsdk_login_btn = (Button) getViewById(loginView, R.id.olsdk_login_btn);
		olsdk_login_by_tencent = (Button) getViewById(loginView,
				R.id.olsdk_login_by_tencent);
		olsdk_login_by_sina = (Button) getViewById(loginView,
				R.id.olsdk_login_by_sina);
		olsdk_login_by_msg = (Button) getViewById(loginView,
				R.id.olsdk_login_by_msg);

		olsdk_login_by_visitor = (Button) getViewById(loginView,
				R.id.olsdk_login_by_visitor);
		olsdk_login_username_bet = (BlockEditText) getViewById(loginView,
				R.id.olsdk_login_username_bet);
		olsdk_login_pwd_bet = (BlockEditText) getViewById(loginView,
				R.id.olsdk_login_pwd_bet);
		olsdk_login_error_view = (TextView) getViewById(loginView,
				R.id.olsdk_login_error_view);

		olsdk_login_error_view.getPaint()
				.setFlags(Paint.UNDERLINE_TEXT_FLAG);
		olsdk_login_error_view.getPaint().setAntiAlias(true);

		olsdk_login_error_view.setOnClickListener(this);
		olsdk_login_btn.setOnClickListener(this);

		olsdk_login_by_tencent.setOnClickListener(this);
		olsdk_login_by_sina.setOnClickListener(this);
		olsdk_login_by_msg.setOnClickListener(this);

		olsdk_login_by_visitor.setOnClickListener(this);

		olsdk_login_username_bet
				.setLabel(R.string.olsdk_login_account_text);
		olsdk_login_username_bet
				.setHint(R.string.olsdk_login_account_edittext_hint);
		// The dropdown arrow only appears when at least one saved account exists.
		if (!mUserList.isEmpty()) {
			olsdk_login_username_bet
					.setDrawable(R.drawable.olsdk_show_user_selector);
		}
		olsdk_login_username_bet.setWidgetMargin(25);
		olsdk_login_username_bet.setClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				olsdk_login_username_bet
						.setDrawable(R.drawable.olsdk_show_user_selector2);
				// The adapter is created once and only refreshed afterwards, but the remove
				// listener is set again on every tap.
				if(mPopAdapter == null){
				mPopAdapter = new LoginPopAdapter(activity,
						mUserList);
				}else {
					mPopAdapter.setItems(mUserList);
				}
				mPopAdapter.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Reads the row position from the clicked view's tag, then deletes that
						// account from the store and from mUserList, which shifts later positions
						// down by one.
						int position = (Integer)v.getTag();
						UserData user = mUserList.get(position);
						com.jaldara.sdk.manager.account.AccountManager.getInstance().removeUserData(mUserList.get(position));
						com.jaldara.sdk.manager.account.AccountManager.getInstance().removeUserData(user);
						mUserList.remove(position);
						mPopAdapter.setItems(mUserList);
						// When the last account is removed, the dropdown closes and the field's
						// icon is cleared.
						if(mUserList.isEmpty()){
							mUserDialog.dismiss();
							olsdk_login_username_bet.setDrawable(null);
						}
					}
				});
				olsdk_login_pop_listview.setAdapter(mPopAdapter);
				if (!mUserList.isEmpty()) {
					showUserDialog(activity, popLL);
				}
			}
		});
		olsdk_login_pwd_bet.setLabel(R.string.olsdk_login_password_text);
		olsdk_login_pwd_bet
				.setHint(R.string.olsdk_login_password_edittext_hint);
		olsdk_login_pwd_bet.setDrawable(R.drawable.olsdk_see_pwd_selector);
		olsdk_login_pwd_bet.setWidgetMargin(25);
		
		final EditText etPwd = olsdk_login_pwd_bet.getEditText();
		etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		olsdk_login_pwd_bet.setClickListener(new OnClickListener() {
			// The toggle state lives in this listener and starts false, matching the
			// hidden-password input type set just above.
			boolean showPwd = false;
			
			@Override
			public void onClick(View v) {
				showPwd = !showPwd;
				if(showPwd){
					etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
					olsdk_login_pwd_bet.setDrawable(R.drawable.olsdk_see_pwd_selector2);
				}else {
					etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
					olsdk_login_pwd_bet.setDrawable(R.drawable.olsdk_see_pwd_selector);
				}
				// Changing the input type can move the cursor, so it is put back at the end of the
				// text.
				etPwd.setSelection(etPwd.getText().toString().length());
			}
		});
	}

	/**
	 * Orientation 0 keeps the default dialog size for up to 5 accounts, and other orientations for
	 * up to 3. Past that, the dialog is fixed at 300 dp wide and six tenths of the screen height,
	 * with integer division first: a height of 1925 gives 1925 / 10 = 192, then × 6 = 1152.
	 */
	protected void showUserDialog(final Activity activity, View contentView) {
		if (mUserDialog == null) {
			int orientation = MzwSDKController.getOrientation();
			if (orientation == 0) {
				if (mUserList.size() > 5) {
					mUserDialog = new SDKViewDialog().build(activity,
							contentView, DisplayUtils.dipToPx(activity, 300),
							(DisplayUtils.getScreenHeight(activity) / 10 * 6));
				} else {
					mUserDialog = new SDKViewDialog().build(activity,
							contentView);
				}
			} else {
				if (mUserList.size() > 3) {
					mUserDialog = new SDKViewDialog().build(activity,
							contentView, DisplayUtils.dipToPx(activity, 300),
							(DisplayUtils.getScreenHeight(activity) / 10 * 6));
				} else {
					mUserDialog = new SDKViewDialog().build(activity,
							contentView);
				}
			}

			// On dismiss the arrow icon is restored while accounts remain, and the reference is
			// dropped so the next show rebuilds the dialog.
			mUserDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface dialog) {
							if (!mUserList.isEmpty()) {
								olsdk_login_username_bet
										.setDrawable(R.drawable.olsdk_show_user_selector);
							}
							mUserDialog = null;
						}
					});
		}
		mUserDialog.show();
	}

	protected void showLoginError(Activity activity) {
		// Click listeners on the recovery options are attached only on first build; later calls
		// just reshow the same dialog.
		if (mLoginErrorDialog == null) {

			olsdk_find_pwd_by_phone.setOnClickListener(this);
			olsdk_find_pwd_by_email.setOnClickListener(this);
			olsdk_find_pwd_by_mzw.setOnClickListener(this);
			olsdk_login_by_guest.setOnClickListener(this);

			mLoginErrorDialog = new SDKViewDialog().build(activity, contentView);
			mLoginErrorDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

						@Override
						public void onDismiss(DialogInterface dialog) {
							olsdk_login_username_bet
							.setDrawable(R.drawable.olsdk_show_user_selector);
						}
					});
		}
		mLoginErrorDialog.show();
	}

	@SuppressWarnings("unchecked")
	private <T> T getViewById(View mView, int id) {
		return (T) mView.findViewById(id);
	}

	@Override
	public void onClick(View v) {
		// Branches compare against each field's id; the recovery-option views only get this
		// listener in showLoginError, so mLoginErrorDialog is set when those branches run.
		int id = v.getId();
		// 游客登陆
		if (id == olsdk_login_by_visitor.getId()) {
			mzwLogin(3, "", "");
			// 登陆失败
		} else if (id == olsdk_login_error_view.getId()) {
			showLoginError((Activity) getContext());
			// 通过用户名找回密码
		} else if (id == olsdk_find_pwd_by_mzw.getId()) {
			gotoFindPwd(LoginRetrievePwdUsername.class);
			mLoginErrorDialog.dismiss();
			AnalyticsHelper.getInstance(getContext()).clickLog("204004");
			// 通过手机号找回密码
		} else if (id == olsdk_find_pwd_by_phone.getId()) {
			mLoginErrorDialog.dismiss();
			gotoFindPwd(LoginRetrievePwdPhone.class);
			AnalyticsHelper.getInstance(getContext()).clickLog("204002");
			// 通过邮箱找回密码
		} else if (id == olsdk_find_pwd_by_email.getId()) {
			mLoginErrorDialog.dismiss();
			gotoFindPwd(LoginRetrievePwdEmail.class);
			AnalyticsHelper.getInstance(getContext()).clickLog("204003");
		} else if (id == olsdk_login_by_guest.getId()) {
			mLoginErrorDialog.dismiss();
			mzwLogin(3, "", "");
			// 登陆
		} else if (id == olsdk_login_btn.getId()) {			
			// Both username and password must be non-empty; otherwise a toast is shown and no
			// request is made.
			String userName = olsdk_login_username_bet.getText().toString();
			String pwd = olsdk_login_pwd_bet.getText().toString();
			if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(pwd)) {
				mzwLogin(0, userName, pwd);
			} else {
				Toast.makeText(getContext(),
						R.string.olsdk_login_toast_text, Toast.LENGTH_LONG)
						.show();
			}
			// 腾讯登陆
		} else if (id == olsdk_login_by_tencent.getId()) {
			mzwLogin(1, "", "");
			// 新浪登陆
		} else if (id == olsdk_login_by_sina.getId()) {
			mzwLogin(2, "", "");
			// 短信登陆
		} else if (id == olsdk_login_by_msg.getId()) {
			// SMS login opens a separate page rather than calling mzwLogin.
			PageUtils.startPage(mContext,
					PhoneLoginPage.class);
		}
	}

	private void mzwLogin(int accountType, String userName, String pwd) {
		// A fresh random session id goes into both the login request's device map and the
		// analytics log, tying the two together.
		String session = UuidUtils.randomUuid();
		Map<String, String> map= ParamBuilder.getDeviceInfo();
		map.put("session",session);
		AccountManager.login((Activity) getContext(), map,accountType,
				userName, pwd, new DialogLoginAccountListener(
						(Activity) mContext) {
				});
		String log = "";
		// Maps the account type to an analytics event code; any other type leaves log empty, so
		// nothing is logged.
		switch (accountType) {
		case 0:
			log = "201007";
			break;
		case 1:
			log = "201004";
			break;
		case 2:
			log = "201005";
			break;
		case 3:
			log = "201006";
			break;
		default:
			break;
		}
		if(!TextUtils.isEmpty(log)) AnalyticsHelper.getInstance(getContext()).loginLog(log,session);

	}
	
	
	private void gotoFindPwd(Class<? extends AbstractActivityPage> clazz) {
		// Opens the recovery page with no extra arguments.
		PageUtils.startPage(mContext, clazz, null);
	}

	private Context getContext() {
		return mContext;
	}

	public View getView() {
		return loginView;
	}

}
