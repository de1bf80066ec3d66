/*
 * First step of binding a phone number. It shows the current account's username, pre-fills the
 * number field from the SIM, and on submit checks the number with RegexUtils.isPhone. With SMS
 * permission and AccountManager.show set, it opens AutoBindPhonePage for a result under request
 * code 102. Otherwise it opens BindPhoneCodePage and asks AccountManager to send a code right
 * away. A 201 result from AutoBindPhonePage falls back to BindPhoneCodePage with the same number.
 */
package com.jaldara.sdk.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.jaldara.libs.base.datainterface.BaseLoadListener;
import com.jaldara.libs.base.datainterface.IDao;
import com.jaldara.libs.base.datainterface.impl.support.Result;
import com.jaldara.libs.function.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.R;
import com.jaldara.sdk.core.util.ParamBuilder;
import com.jaldara.sdk.general.page.PageUtils;
import com.jaldara.sdk.general.views.BlockEditText;
import com.jaldara.sdk.login.utils.SIMCardInfo;
import com.jaldara.sdk.utils.RegexUtils;
import com.jaldara.sdk.utils.viewparse.ViewInject;

import java.util.HashMap;
import java.util.Map;

public class BindPhonePage extends AbstractRecordTitlePage {

	@ViewInject(id = R.id.olsdk_third_update_phone)
	private TextView olsdk_third_update_phone;
	@ViewInject(id = R.id.olsdk_third_update_phone_bet)
	private BlockEditText olsdk_third_update_phone_bet;
	@ViewInject(clickMethod = "onUpdate", id = R.id.olsdk_update_phone_btn)
	private Button olsdk_update_phone_btn;

	public BindPhonePage(Activity activity) {
		super(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initContentView(R.layout.olsdk_login_update_page_layout);
		setShowUCenter(false);
		setTitleText(R.string.olsdk_update_title_text);
		initTips();
		initBlockEdit();
		// Pre-fills the field from SIMCardInfo; the user can still edit it.
		String phoneNumber = SIMCardInfo.getNativePhoneNumber(activity);
		olsdk_third_update_phone_bet.setText(phoneNumber);

	}

	private void initBlockEdit() {
		olsdk_third_update_phone_bet
				.setLabel(R.string.olsdk_login_quickRegister_phoneNum_text);
		olsdk_third_update_phone_bet
				.setHint(R.string.olsdk_login_quickRegister_phoneNum_edittext_hint);
		olsdk_third_update_phone_bet.setWidgetMargin(25);
		olsdk_third_update_phone_bet.getEditText().setInputType(
				InputType.TYPE_CLASS_PHONE);
	}

	/**
	 * The tip is the prompt string followed by the username placed into the phone-number format
	 * string, rendered as HTML. The user is dereferenced directly, so AccountManager.getUser must
	 * return a user here.
	 */
	void initTips() {
		User user = AccountManager.getUser();
		String codeToPhoneStr = getContext().getResources().getString(
				R.string.olsdk_login_tourists_text);
		String phoneNumber = getContext().getResources().getString(
				R.string.olsdk_phoneNumber);
		phoneNumber = String.format(phoneNumber, user.getUsername());
		olsdk_third_update_phone.setText(Html.fromHtml(codeToPhoneStr + "   "
				+ phoneNumber));
	}

	void onUpdate(View view) {
		String number = olsdk_third_update_phone_bet.getText().toString();
		if (RegexUtils.isPhone(number)) {
			// The automatic route needs both SMS permission and AccountManager.show; if either is
			// missing, the manual code route is used.
			if (SIMCardInfo.hasSMSPermission(activity) && AccountManager.show) {
				doNext(activity, olsdk_third_update_phone_bet.getText()
						.toString());
			} else {
				// The code page opens before the send request completes, and that page starts its
				// own countdown. The toasts below still use this page's context.
				goToNextPage(olsdk_third_update_phone_bet.getText().toString());
				// The request gets its own copy of the device info map.
				Map<String, Object> map = new HashMap<String, Object>(ParamBuilder.getDeviceInfo());
				AccountManager.sendCode(map, olsdk_third_update_phone_bet
						.getText().toString(), new BaseLoadListener() {

					@Override
					public void onComplete(IDao.ResultType resultType) {
						super.onComplete(resultType);
						String str = getContext().getResources().getString(
								R.string.olsdk_send_code_toast_text);
						// Reads the number back from the field to build the confirmation toast.
						str = String.format(str, olsdk_third_update_phone_bet
								.getText().toString());
						Toast.makeText(getContext(), str, Toast.LENGTH_LONG)
								.show();
					}

					@Override
					public void onError(Result result) {
						super.onError(result);
						Toast.makeText(getContext(),
								R.string.olsdk_send_code_toast_error_text,
								Toast.LENGTH_LONG).show();
					}
				});
			}
		} else {
			Toast.makeText(getContext(),
					R.string.olsdk_phone_register_toast_text, Toast.LENGTH_LONG)
					.show();
		}
	}

	/**
	 * Puts the number under "number", the key that BindPhoneCodePage reads.
	 */
	private void goToNextPage(String number) {
		Bundle bundle = new Bundle();
		bundle.putString("number", number);
		PageUtils.startPage(activity, BindPhoneCodePage.class, bundle);
	}

	private void doNext(Context context, String phoneNumber) {
		Bundle bundle = new Bundle();
		bundle.putString("number", phoneNumber);
		// Request code 102 is the one matched in onActivityResult.
		PageUtils.startPageForResult(activity, AutoBindPhonePage.class,
				bundle, 102);
	}

	/*
	 * 返回201，跳转下一页
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request 102 with result 201 does anything: it opens the manual code page with the
		// number still in the field. All other results leave this page as it is.
		switch (requestCode) {
		case 102:
			switch (resultCode) {
			case 201:
				goToNextPage(olsdk_third_update_phone_bet.getText().toString());
				break;
			default:
				break;
			}
			break;
		}
	}

}
