/*
 * Binds an email address to the current account, or unbinds the bound one, through a two-step code
 * exchange. The mode comes from whether the user already has a mail address. The first submit
 * requests a code (sendCode to bind, updateAvatar to unbind). When that succeeds, the code row
 * appears and a countdown starts. The second submit sends the address and code (verifyNewEmail to
 * bind, modifyAccount to unbind). onSuccess then updates the fields and the user according to the
 * returned tag, and the resend button repeats the code request.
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

import com.jaldara.sdk.core.util.StringUtils;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.general.base.BaseFragment;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.general.view.views.BlockEditText;
import com.jaldara.sdk.manager.account.AccountFacade;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.manager.ucenter.UcenterFacade;
import com.jaldara.sdk.R;

public class UcenterBindEmailFragment extends BaseFragment implements
		View.OnClickListener, HttpCallback {
	/**
	 * 邮箱地址
	 */
	@ViewInject(id = 2131296606)
	private BlockEditText mzw_sdk_id_bindemail_bet;

	/**
	 * 验证码输入
	 */
	@ViewInject(id = 2131296608)
	private BlockEditText mzw_sdk_id_bindemail_veritycod_bet;

	/**
	 * 验证码输入Layout
	 */
	@ViewInject(id = 2131296607)
	private RelativeLayout mzw_sdk_id_bindemail_veritycod_root;

	/**
	 * 绑定按钮
	 */
	@ViewInject(clickMethod = "onClick", id = 2131296610)
	private Button mzw_sdk_id_bindemail_submit;

	/**
	 * 重新发送
	 */
	@ViewInject(clickMethod = "onClick", id = 2131296609)
	Button mzw_sdk_id_bindemail_resendbtn;

	/**
	 * 计时器
	 */
	private BindEmailCountDownTimer sendTimer;

	/**
	 * 关联Activity
	 */
	Activity relyActivity;

	/**
	 * Holds the typed address in bind mode and the stored address in unbind mode. It is set on
	 * submit and reused when resending.
	 */
	private String email = "";
	private String verifycode = "";
	private User user;

	public static UcenterBindEmailFragment newInstance()
	{
		return new UcenterBindEmailFragment();
	}

	@Override
	public View setView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.mzw_sdk_id_findpwd_answer_activity, container,
				false);
	}

	@Override
	public void initBeforeView() {
		relyActivity = getActivity();
		user = AccountManager.getCurrentUser();
	}

	@Override
	public void initView() {
		mzw_sdk_id_bindemail_bet.setHint(getContext().getString(R.string.mzw_sdk_cardpay_frp_zhengtu));
		mzw_sdk_id_bindemail_bet.setWidgetMargin(25);
		// A null or empty mail means bind mode with an editable field. Otherwise the masked
		// address is shown read-only and the button is relabelled for unbinding.
		if (user.getMail() == null || user.getMail().equals("")) {
			mzw_sdk_id_bindemail_bet.setEnabled(true);
		} else {
			mzw_sdk_id_bindemail_bet.setText(com.jaldara.sdk.business.ucenter.util.DataMasker.maskEmail(user
					.getMail()));
			mzw_sdk_id_bindemail_bet.setEnabled(false);
			mzw_sdk_id_bindemail_submit.setText(getString(R.string.mzw_download_size));
		}
		mzw_sdk_id_bindemail_veritycod_bet.setInputType(InputType.TYPE_CLASS_NUMBER);
		mzw_sdk_id_bindemail_veritycod_bet.setHint(getString(R.string.mzw_sdk_bindpay_verifycode_hint));
		mzw_sdk_id_bindemail_veritycod_bet.setWidgetMargin(25);

		// 设置输入长度
		EditText edittext = mzw_sdk_id_bindemail_veritycod_bet.getEditText();
		edittext.setInputType(InputType.TYPE_CLASS_NUMBER);
		// The code field accepts digits only, at most 8 characters, set on the inner EditText.
		edittext.setFilters(new InputFilter[] { new InputFilter.LengthFilter(8) });
	}

	@Override
	public void initBusiness() 
	{
		// Countdown of 60,000 ms ticking every 1,000 ms. It is created in initBusiness, and
		// onClick and onSuccess call start on it.
		sendTimer = new BindEmailCountDownTimer(this, 60 * 1000L, 1000L);
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId()) {
		case 2131296610:
			// The mode follows the user's stored mail, not the text in the field.
			if (StringUtils.isEmpty(user.getMail())) 
			{
				email = mzw_sdk_id_bindemail_bet.getText().toString().trim();
				// The address is trimmed first, so input made only of spaces counts as empty.
				if (TextUtils.isEmpty(email)) 
				{
					showToast(R.string.mzw_float_menu_request);
					return;
				}

				/**
				 * 第一次请求
				 */
				if (mzw_sdk_id_bindemail_veritycod_root.getVisibility() == View.GONE)
				{
					// A hidden code row means no code has been requested yet, so this click asks
					// for one.
					UcenterFacade.sendCode(relyActivity, user.getUserid(),
							email, user.getAccesstoken(), this);
				} else 
				{
					verifycode = mzw_sdk_id_bindemail_veritycod_bet.getText()
							.toString().trim();
					// A blank code, after trimming, stops here without a request.
					if (verifycode.length() == 0)
					{
						showToast(R.string.mzw_sdk_user_center_title_username);
						return;
					}
					UcenterFacade.verifyNewEmail(relyActivity,
							user.getUserid(), email, verifycode,
							user.getAccesstoken(), this);
				}
			} else 
			{
				// Unbind works on the stored address, because the field shows only the masked
				// form.
				email = user.getMail();
				if (mzw_sdk_id_bindemail_veritycod_root.getVisibility() == View.GONE) {
					UcenterFacade.updateAvatar(relyActivity, user.getUserid(),
							email, user.getAccesstoken(), this);
				} else
				{
					verifycode = mzw_sdk_id_bindemail_veritycod_bet.getText()
							.toString().trim();
					if (verifycode.length() == 0)
					{
						showToast(R.string.mzw_sdk_user_center_title_username);
						return;
					}
					UcenterFacade.modifyAccount(relyActivity,
							user.getUserid(), email, verifycode,
							user.getAccesstoken(), this);
				}
			}

			break;
		case 2131296609:
			if (StringUtils.isEmpty(user.getMail())) 
			{
				/**
				 * 重新再次发送邮件
				 */
				UcenterFacade.sendCode(relyActivity, user.getUserid(),
						email, user.getAccesstoken(), this);
			} else 
			{
				/**
				 * 重新再次发送解绑邮件
				 */
				UcenterFacade.updateAvatar(relyActivity, user.getUserid(),
						email, user.getAccesstoken(), this);
			}

			// The countdown starts as soon as the resend is issued, before any result arrives.
			sendTimer.start();
			break;
		default:
			break;
		}
	}

	@Override
	public void onDestroy() {
		// The null check covers a timer that was never created. After cancel, onFinish is run
		// directly so its end-of-countdown handling still happens, and the field is cleared.
		if (sendTimer != null) {
			sendTimer.cancel();
			sendTimer.onFinish();
			sendTimer = null;
		}
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onCancel(String arg0) {
	}

	@Override
	public void onFailure(String what, final String failureType,
			final String message) {
		// Failures only show the message; the code row and the timer stay as they are.
		if (!StringUtils.isEmpty(message)) {
			showToast(message);
		}

	}

	@Override
	public void onFinish(String arg0) {
		hidenLoadingDialog();

	}

	@Override
	public void onStart(String arg0) 
	{
		showLoadingDialog();

	}

	@Override
	public void onSuccess(String what, Bundle bundle) 
	{
		if (what.equals("UCENTER_GETEMAILCODE")) 
		{
			// A null bundle leaves the code row hidden and the timer stopped.
			if (bundle != null) 
			{
				showToast(R.string.mzw_download_btn);
				mzw_sdk_id_bindemail_veritycod_root.setVisibility(View.VISIBLE);
				sendTimer.start();
			}

		} else if (what.equals("UCENTER_BINDEAMIL")) 
		{
			mzw_sdk_id_bindemail_veritycod_root.setVisibility(View.GONE);
			showToast(R.string.mzw_sdk_feedback_normal);
			mzw_sdk_id_bindemail_submit.setText(R.string.mzw_download_size);
			// The raw field text is stored before the field is overwritten with its maskEmail form.
			// Reversing the order would save the transformed text.
			user.setMail(mzw_sdk_id_bindemail_bet.getText().toString());
			mzw_sdk_id_bindemail_bet.setText(com.jaldara.sdk.business.ucenter.util.DataMasker.maskEmail(mzw_sdk_id_bindemail_bet
					.getText().toString()));
			mzw_sdk_id_bindemail_bet.setEnabled(false);
			mzw_sdk_id_bindemail_veritycod_bet.setText("");
			// Stores the user with the newly set mail, so the account keeps the bound address.
			AccountFacade.saveUser(user);
		} else if (what.equals("UCENTER_REMOVEBIND_EMAILCODE")) {
			if (bundle != null) {
				showToast(R.string.mzw_download_btn);
				mzw_sdk_id_bindemail_veritycod_root.setVisibility(View.VISIBLE);

				sendTimer.start();
			}

		} else if (what.equals("UCENTER_REMOVEBIND_EMAIL")) {
			mzw_sdk_id_bindemail_veritycod_root.setVisibility(View.GONE);
			showToast(R.string.mzw_download_start);
			mzw_sdk_id_bindemail_submit.setText(R.string.mzw_sdk_cardpay_frp_wanmei);
			mzw_sdk_id_bindemail_bet.setText("");
			mzw_sdk_id_bindemail_veritycod_bet.setText("");
			mzw_sdk_id_bindemail_bet.setEnabled(true);
			// Clearing the mail sends the next submit down the bind path again.
			user.setMail("");
		}

	}
}
