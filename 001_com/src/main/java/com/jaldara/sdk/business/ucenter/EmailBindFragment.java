/*
 * Binds or unbinds an e-mail address on the current account in two rounds. The first bind press
 * asks the server to mail a code, and a successful reply reveals the code field. A second press
 * sends the address together with that code. Whether the user already has a mail decides which
 * UcenterFacade calls are made. The reply name passed to onSuccess decides how the view and the
 * saved user change. EmailCodeCountDownTimer reads sendCodeButton and activity from this fragment
 * to show the resend countdown.
 */
package com.jaldara.sdk.business.ucenter;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.jaldara.sdk.R;
import com.jaldara.sdk.business.ucenter.util.DataMasker;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.util.StringUtils;
import com.jaldara.sdk.general.BaseFragment;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.general.view.views.BlockEditText;
import com.jaldara.sdk.manager.account.AccountFacade;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.manager.ucenter.UcenterFacade;

/**
 * 
 * 用户绑定邮箱<br>
 * 绑定邮箱的方式为：<br>
 * 输入邮箱获取邮箱验证码<br>
 * 然后输入邮箱验证码确定绑定<br>
 */
public class EmailBindFragment extends BaseFragment implements HttpCallback,
		View.OnClickListener {

	@ViewInject(id = R.id.mzw_sdk_email_input)
	private BlockEditText mailInput;

	@ViewInject(id = R.id.mzw_sdk_sms_layout)
	private RelativeLayout codeLayout;

	@ViewInject(id = R.id.mzw_sdk_sms_input)
	private BlockEditText codeInput;

	// 获取验证码按钮
	@ViewInject(id = R.id.mzw_sdk_get_send_code, clickMethod = "onClick")
	Button sendCodeButton;

	@ViewInject(id = R.id.mzw_sdk_phone_bind, clickMethod = "onClick")
	private Button bindButton;

	// 当前用户
	private User user;

	// 邮箱值
	private String mailValue = "";

	// 邮箱验证码值
	private String codeValue = "";

	// 验证码倒计时
	private EmailCodeCountDownTimer countDownTimer;

	/**
	 * Set in initBeforeView. The countdown timer checks it before each tick, so the button is not
	 * touched while the activity is finishing.
	 */
	Activity activity;

	/**
	 * 实例化一个绑定邮箱界面实例
	 * 
	 * @return {@link EmailBindFragment}
	 */
	public static EmailBindFragment newInstance() {
		EmailBindFragment fragment = new EmailBindFragment();
		return fragment;
	}

	// 生命周期 创建视图
	@Override
	public View setView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.mzw_sdk_email_bind_fragment,
				container, false);
	}

	@Override
	public void initBeforeView() {
		activity = this.getActivity();
		// 初始话当前用户，传递access_token用
		user = AccountManager.getCurrentUser();
	}

	/**
	 * Builds the timer once per fragment with 60000 ms in total and 1000 ms per tick, so the label
	 * counts down in whole seconds.
	 */
	@Override
	public void initBusiness() {
		// 初始倒计时框框
		countDownTimer = new EmailCodeCountDownTimer(this, 60000, 1000);
	}

	/**
	 * Needs the user loaded in initBeforeView. A non-empty saved mail is shown masked and locked,
	 * and the bind button is relabelled unbind, because the same button then drives the unbind
	 * flow.
	 */
	@Override
	public void initView() {
		// 邮箱輸入框初始化
		mailInput.setHint(getContext().getString(R.string.mzw_sdk_please_input_mail));
		mailInput.setWidgetMargin(25);
		// 如果已经绑定邮箱
		if (user.getMail() != null && !user.getMail().equals("")) {
			mailInput.setText(DataMasker.maskEmail(user.getMail()));
			mailInput.setEnabled(false);
			bindButton.setText(getString(R.string.mzw_sdk_unbind));
		} else {
			mailInput.setEnabled(true);
		}
		// 验证码输入框初始化
		codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
		codeInput.setHint(getString(R.string.mzw_sdk_bind_phone_tips));
		codeInput.setWidgetMargin(25);
		// The digits-only type and the 8-character limit are applied to the inner EditText that
		// the user types into.
		EditText editText = codeInput.getEditText();
		editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(8) });
	}

	/**
	 * Both buttons branch on whether the user already has a mail: an empty mail means bind,
	 * otherwise the stored address is used to unbind.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 获取邮箱验证码点击
		case R.id.mzw_sdk_get_send_code:
			// 如果还没有绑定邮箱则去绑定邮箱验证码
			if (StringUtils.isEmpty(user.getMail())) {
				// Uses mailValue as it was last read by the bind button, not the current text of
				// the input.
				UcenterFacade.sendCode(activity, user.getUserid(), mailValue,
						user.getAccesstoken(), this);
			} else {// 否则去更改绑定邮箱验证码
				// With a mail already bound, the code is requested through updateAvatar instead.
				UcenterFacade.updateAvatar(activity, user.getUserid(),
						mailValue, user.getAccesstoken(), this);
			}
			// 启动倒计时
			countDownTimer.start();
			break;
		// 绑定/解绑邮箱点击
		case R.id.mzw_sdk_phone_bind:
			// 如果还没有绑定邮箱则去绑定邮箱
			if (StringUtils.isEmpty(user.getMail())) {
				// The address is read fresh on each press and trimmed, so surrounding spaces are
				// not sent.
				mailValue = mailInput.getText().toString().trim();

				// An empty address stops here with a toast, and no request is made.
				if (!TextUtils.isEmpty(mailValue)) {
					// 如果验证码布局隐藏状态，就执行获取邮箱验证码逻辑
					if (codeLayout.getVisibility() == View.GONE) {
						// First round: the code field is still hidden, so only a mail code is
						// requested. A UCENTER_GETEMAILCODE success then reveals the field.
						UcenterFacade.sendCode(activity, user.getUserid(),
								mailValue, user.getAccesstoken(), this);
					} else {// 否则执行绑定邮箱
						// 邮件验证码
						codeValue = codeInput.getText().toString().trim();
						// An empty code is refused locally. For example, a code of three spaces
						// trims to length 0 and only shows a toast.
						if (codeValue.length() == 0) {
							showToast(R.string.mzw_sdk_toast_please_input_sms);
						} else {
							UcenterFacade.verifyNewEmail(activity, user.getUserid(),
									mailValue, codeValue, user.getAccesstoken(),
									this);
						}
					}
				} else {
					showToast(R.string.mzw_sdk_toast_please_input_mail);
				}
			} else {// 否则执行更改绑定邮箱
				// The unbind flow uses the stored address, not the locked and masked text in the
				// input.
				mailValue = user.getMail();
				// Same two rounds as binding: while the code field is hidden, a code is requested
				// first.
				if (codeLayout.getVisibility() == View.GONE) {
					UcenterFacade.updateAvatar(activity, user.getUserid(),
							mailValue, user.getAccesstoken(), this);
				} else {
					// 邮件验证码
					codeValue = codeInput.getText().toString().trim();
					if (codeValue.length() == 0) {
						showToast(R.string.mzw_sdk_toast_please_input_sms);
					} else {
						// Once a code is present, the unbind request is sent through
						// modifyAccount.
						UcenterFacade.modifyAccount(activity, user.getUserid(),
								mailValue, codeValue, user.getAccesstoken(),
								this);
					}
				}
			}
			break;
		}
	}

	/**
	 * Dispatches on the reply name passed as url. Any other name changes nothing.
	 */
	@Override
	public void onSuccess(String url, Bundle result) {
		if (url.equals("UCENTER_GETEMAILCODE")) {// 获取邮箱验证码
			// A null result shows nothing and leaves the code field hidden, so the next bind press
			// asks for a code again.
			if (result != null) {
				showToast(R.string.mzw_sdk_toast_please_mail);
				codeLayout.setVisibility(View.VISIBLE);
				countDownTimer.start();
			}
		} else if (url.equals("UCENTER_BINDEAMIL")) {// 绑定邮箱
			// 隐藏验证码界面
			codeLayout.setVisibility(View.GONE);
			showToast(R.string.mzw_sdk_toast_bind_success);
			bindButton.setText(R.string.mzw_sdk_unbind);
			// The plain text is stored on the user before the input is masked, so the saved user
			// keeps the full address and only the display is masked.
			user.setMail(mailInput.getText().toString());
			mailInput.setText(DataMasker
					.maskEmail(mailInput.getText().toString()));
			mailInput.setEnabled(false);
			// 清空验证码
			codeInput.setText("");
			// 保存用户信息
			AccountFacade.saveUser(user);

		} else if (url
				.equals("UCENTER_REMOVEBIND_EMAILCODE")) {// 解绑邮箱验证码
			if (result != null) {
				showToast(R.string.mzw_sdk_toast_please_mail);
				codeLayout.setVisibility(View.VISIBLE);
				countDownTimer.start();
			}
		} else if (url.equals("UCENTER_REMOVEBIND_EMAIL")) {// 解绑邮箱成功
			// 隐藏验证码界面
			codeLayout.setVisibility(View.GONE);
			showToast(R.string.mzw_sdk_toast_unbind_success);
			bindButton.setText(R.string.mzw_sdk_bind);
			// Emptying both fields and enabling the input returns the screen to the unbound state
			// that initView shows.
			mailInput.setText("");
			codeInput.setText("");
			mailInput.setEnabled(true);
			// The user is cleared and saved, as after a bind.
			user.setMail("");
			AccountFacade.saveUser(user);
		}
	}

	/**
	 * Cancels pending ticks, then calls onFinish directly so the button gets its label back and is
	 * enabled. The reference is then nulled so the check skips a second call.
	 */
	@Override
	public void onDestroy() {
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer.onFinish();
			countDownTimer = null;
		}
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	/**
	 * Only the third argument is shown, so a failure with an empty msg is silent.
	 */
	@Override
	public void onFailure(String url, String message, String msg) {
		if (!StringUtils.isEmpty(msg)) {
			showToast(msg);
		}
	}

	/**
	 * Each request shows a loading dialog from onStart until onFinish hides it.
	 */
	@Override
	public void onStart(String url) {
		showLoadingDialog();
	}

	@Override
	public void onFinish(String url) {
		hidenLoadingDialog();
	}

	@Override
	public void onCancel(String url) {

	}
}
