/*
 * Runs the screen that binds a phone number to the current account, or replaces a number already
 * bound, using a code sent by text message. Each click picks a step from two facts: whether the
 * loaded User already has a phone number, and whether the code input row is visible. Each step
 * sends a UcenterFacade or AccountFacade request with this fragment as the callback, and onSuccess
 * and onFailure switch on the request type string to update the User, the inputs and the button
 * label. Between steps the old number and its verified code are kept in the "mzw_spf" preferences,
 * and a PhoneCodeTimer drives the resend countdown on the get-code button.
 */
package com.jaldara.sdk.business.ucenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.jaldara.sdk.R;
import com.jaldara.sdk.business.ucenter.util.DataMasker;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.util.PrefsHelper;
import com.jaldara.sdk.core.util.StringUtils;
import com.jaldara.sdk.general.BaseFragment;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.general.view.views.BlockEditText;
import com.jaldara.sdk.manager.account.AccountFacade;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.manager.ucenter.UcenterFacade;

@SuppressLint("ResourceAsColor")
public class BindPhoneFragment extends BaseFragment implements
		View.OnClickListener, HttpCallback {

	@ViewInject(id = R.id.mzw_sdk_phone_input)
	private BlockEditText phoneInput;

	@ViewInject(id = R.id.mzw_sdk_procode_input_layout)
	private RelativeLayout codeLayout;
	@ViewInject(id = R.id.mzw_sdk_code_input)
	private BlockEditText codeInput;
	/**
	 * Package-visible so PhoneCodeTimer can change its label and enabled state on each tick.
	 */
	@ViewInject(id = R.id.mzw_sdk_getcode_button, clickMethod = "onClick")
	Button getCodeButton;
	@ViewInject(id = R.id.mzw_sdk_bind_phone, clickMethod = "onClick")
	private Button bindButton;

	/**
	 * Created once in initBeforeView with a 60 second span and a 1 second tick, restarted for
	 * every code request and set to null in onDestroy.
	 */
	private CountDownTimer countDownTimer;
	private User user;
	/**
	 * Package-visible so PhoneCodeTimer can check whether the activity is finishing before it
	 * touches views.
	 */
	Activity activity;
	private String oldPhone;
	/**
	 * Takes no arguments, because all state comes from AccountManager when the view is set up.
	 */
	public static BindPhoneFragment newInstance() {
		BindPhoneFragment lBindPhoneFragment = new BindPhoneFragment();
		return lBindPhoneFragment;
	}

	/**
	 * Used when the account has no number yet. An empty entry only shows a toast; otherwise the
	 * typed number goes through UcenterFacade.refreshToken with the user's id and access token,
	 * and the result comes back to this fragment's callbacks.
	 */
	private void requestNewPhoneCode(String phone) {
		if (StringUtils.isEmpty(phone)) {
			showToast(R.string.mzw_sdk_phone_can_not_empty);
		} else {
			UcenterFacade.refreshToken(activity, user.getUserid(), phone,
					user.getAccesstoken(), this);
		}
	}

	/**
	 * Shows or hides the code row and resets the button label from the stored number: "next step"
	 * while a number is bound, the bind label otherwise.
	 */
	private void showCodeLayout(boolean show){
		if(show){
			codeLayout.setVisibility(View.VISIBLE);
		}else{
			codeLayout.setVisibility(View.GONE);
		}
		
		codeInput.setText(oldPhone);
		if(!StringUtils.isEmpty(user.getPhonenumber())){
			bindButton.setText(getString(R.string.mzw_sdk_next_step));
		}else{
			bindButton.setText(getString(R.string.mzw_sdk_bind_button));
		}
	}

	/**
	 * Used when a number is already bound. The number is written to preferences before the request
	 * so that changeBindPhone can read it back later, after the user's number has been cleared.
	 */
	private void requestOldPhoneCode(String phone) {
		if (StringUtils.isEmpty(phone)) {
			showToast(R.string.mzw_sdk_phone_can_not_empty);
		} else {
			PrefsHelper.savePrefString(activity, "mzw_spf", "mzw_bindphone_oldphone", phone);
			UcenterFacade.queryVip(activity, user.getUserid(), phone,
					user.getAccesstoken(), BindPhoneFragment.this);
		}
	}
	/**
	 * Needs a typed code, then sends the new number and that code through
	 * UcenterFacade.updateContact. onClick takes this path when the old number or its code is
	 * missing from preferences.
	 */
	private void bindNewPhone(String phone) {
		if (StringUtils.isEmpty(codeInput.getText().toString())) {
			showToast(R.string.mzw_sdk_code_can_not_empty);
		} else {
			UcenterFacade.updateContact(activity, user.getUserid(), phone, codeInput.getText()
					.toString(), user.getAccesstoken(), this);
		}
	}
	
	/**
	 * Sends the old number and old code saved in preferences, with the new number and the newly
	 * typed code, through UcenterFacade.registerAccount. onClick checks that both saved values are
	 * non-empty before calling it.
	 */
	private void changeBindPhone(String newPhone) {
		if (StringUtils.isEmpty(codeInput.getText().toString())) {
			showToast(R.string.mzw_sdk_code_can_not_empty);
		} else {
			UcenterFacade.registerAccount(activity, user.getUserid(),
					PrefsHelper.getPrefString(activity, "mzw_spf", "mzw_bindphone_oldphone", ""),
					PrefsHelper.getPrefString(activity, "mzw_spf","mzw_bindphone_oldphone_code", ""), 
					newPhone, codeInput.getText()
						.toString(), user.getAccesstoken(), this);
		}
	}
	
	/**
	 * Saves the typed code under "mzw_bindphone_oldphone_code" before the request. Together with
	 * the saved old number, this later sends the replace-number path through changeBindPhone.
	 */
	private void verifyOldPhoneCode(String oldPhone) {
		if (StringUtils.isEmpty(codeInput.getText().toString())) {
			showToast(R.string.mzw_sdk_code_can_not_empty);
		} else {
			PrefsHelper.savePrefString(activity, "mzw_spf", "mzw_bindphone_oldphone_code", codeInput.getText().toString());
			UcenterFacade.loginWithThirdParty(activity, user.getUserid(), oldPhone, codeInput.getText()
					.toString(), user.getAccesstoken(), this);
		}
	}
	
	/**
	 * Runs before views are injected, so the user, the activity and the timer are ready for
	 * initView and for every click. The timer counts 60000 ms in steps of 1000 ms.
	 */
	@Override
	public void initBeforeView() {
		activity = getActivity();
		user = AccountManager.getCurrentUser();
		countDownTimer = new PhoneCodeTimer(BindPhoneFragment.this, 60*1000, 1000);
	}

	@Override
	public void initBusiness() {
	}

	@Override
	public void initView() {
		phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
		phoneInput.setHint(getString(R.string.mzw_sdk_phone_input_hint));
		phoneInput.setWidgetMargin(25);
		
		codeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
		codeInput.setHint(getString(R.string.mzw_sdk_code_input_hint));
		codeInput.setWidgetMargin(25);
		
		EditText lEditText = codeInput.getEditText();
		lEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
		// Limits the code to at most 8 characters.
		lEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(8) });

		// A bound number is shown masked and locked, and the button reads "next step" so that the
		// first click verifies the old number. With no number the field stays editable for a new
		// one.
		if (!StringUtils.isEmpty(user.getPhonenumber())) {
			phoneInput.setText(DataMasker.maskPhone(user.getPhonenumber()));
			phoneInput.setEnabled(false);
			bindButton.setText(getString(R.string.mzw_sdk_next_step));
		} else {
			phoneInput.setEnabled(true);
			bindButton.setText(getString(R.string.mzw_sdk_bind_phone));
		}
	}

	@Override
	public void onClick(View view) {
		// Example with no bound number: a bind click while the code row is hidden sends the typed
		// number to AccountFacade.requestVerifyCode, and once the row is visible the next click
		// binds it. With a bound number, the first click requests a code for it and the second
		// verifies that code.
		switch (view.getId()) {
		case R.id.mzw_sdk_getcode_button:
			countDownTimer.start();
			if (StringUtils.isEmpty(user.getPhonenumber())) {
				requestNewPhoneCode(phoneInput.getText().toString());
			} else {
				requestOldPhoneCode(user.getPhonenumber());
			}
			break;
		case R.id.mzw_sdk_bind_phone:
			if (StringUtils.isEmpty(user.getPhonenumber())) {
				if(codeLayout.getVisibility() == View.VISIBLE){
					// Suppose a bound number was removed and the user's number cleared. Both
					// preference values are still set from the old-number steps, so this click
					// replaces the number through changeBindPhone. This class blanks those keys
					// only on the "UNBIND_BINDPHONE_OLDPHONE" success.
					if(StringUtils.isEmpty(PrefsHelper.getPrefString(activity, "mzw_spf", "mzw_bindphone_oldphone", ""))
							|| StringUtils.isEmpty(PrefsHelper.getPrefString(activity, "mzw_spf", "mzw_bindphone_oldphone_code", ""))){
						bindNewPhone(phoneInput.getText().toString());
					}else{
						changeBindPhone(phoneInput.getText().toString());
					}
				}else{
					AccountFacade.requestVerifyCode(activity,
							phoneInput.getText().toString(), this);
				}
			} else {
				if(codeLayout.getVisibility() == View.VISIBLE){
					verifyOldPhoneCode(user.getPhonenumber());
				}else{
					if (countDownTimer != null) {
						countDownTimer.cancel();
						// CountDownTimer.cancel does not call onFinish, so it is called by hand
						// here to restore and enable the button before the fresh countdown begins.
						countDownTimer.onFinish();
					}
					countDownTimer.start();
					requestOldPhoneCode(user.getPhonenumber());
				}
			}
			
			break;
		}
	}

	@Override
	public void onDestroy() {
		// Cancelling stops further ticks from writing to the button after the fragment is gone.
		// onFinish resets the label, and setting the field to null drops the reference.
		if (countDownTimer != null) {
			countDownTimer.cancel();
			countDownTimer.onFinish();
			countDownTimer = null;
		}
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {//在fragment视图销毁时调用 
		super.onDestroyView();
	}


	@Override
	public void onFailure(String type, String code, String msg) {
		// For this type, code "-1" shows the phone input hint and "1" the length error; any other
		// code shows the server message.
		if (type.equals("LOGIN_ISBINDPHONE")) {
			if ("-1".equals(code)) {
				showToast(R.string.mzw_sdk_phone_input_hint);
			} else if ("1".equals(code)) {
				showToast(R.string.mzw_sdk_phone_length_error);
			} else {
				showToast(msg);
			}
		} else {
			// For other types a server message comes first. With no message, only the two
			// code-request types fall back to an unknown-error toast, and every other type shows
			// nothing.
			if (!StringUtils.isEmpty(msg)) {
				showToast(msg);
			} else if (type.equals("UCENTER_UNBIND_GETPHONECODE") || type.equals("UCENTER_GETPHONECODE")) {
				showToast(R.string.error_unkown);
			}
		}
	}

	@Override
	public void onFinish(String type) {
		// onStart shows the loading dialog for every request type, and this hides it again.
		hidenLoadingDialog();
	}

	@Override
	public void onCancel(String type) {
	}

	@Override
	public void onStart(String type) {
		showLoadingDialog();
	}

	@Override
	public void onSuccess(String type, Bundle bundle) {
		// Resets and restarts the countdown, then requests a code for the typed number.
		if (type.equals("LOGIN_ISBINDPHONE")) {
			if (countDownTimer != null) {
				countDownTimer.cancel();
				countDownTimer.onFinish();
			}
			countDownTimer.start();
			requestNewPhoneCode(phoneInput.getText().toString());
		} else if (type.equals("UCENTER_BINDPHONE")) {//绑定成功 
			showToast(R.string.mzw_sdk_bind_success);
			// The raw number is stored on the user and saved before the input is replaced by its
			// masked form; in the other order the masked text would be saved.
			user.setPhonenumber(phoneInput.getText().toString());
			user.setVisitor(false);
			AccountFacade.saveUser(user);
			phoneInput.setText(DataMasker.maskPhone(phoneInput.getText()
					.toString()));
			phoneInput.setEnabled(false); 
			codeInput.setText("");
			showCodeLayout(false);
			bindButton.setText(getString(R.string.mzw_sdk_next_step));
		} else if (type.equals("UCENTER_GETPHONECODE")) {
			showToast(String.format(this.getContext().getResources()
					.getString(R.string.mzw_sdk_sending_code),phoneInput.getText()
							.toString()));
			showCodeLayout(true);
		} else if (type.equals("UCENTER_REMOVEBIND_PHONE")) {//解除绑定成功 
			showToast(R.string.mzw_sdk_unbind_success);
			// Clearing the number sends later clicks down the no-number branch of onClick.
			user.setPhonenumber("");
			AccountFacade.saveUser(user);
			showCodeLayout(false);
			phoneInput.setText("");
			codeInput.setText("");
			phoneInput.setEnabled(true);
			bindButton.setText(getString(R.string.mzw_sdk_bind_button));
		} else if (type.equals("UCENTER_UNBIND_GETPHONECODE")) {
			showToast(String.format(this.getContext().getResources()
					.getString(R.string.mzw_sdk_sending_code),phoneInput.getText()
							.toString()));
			showCodeLayout(true);
		} else if (type.equals("UNBIND_BINDPHONE_OLDPHONE")){
			showToast(R.string.mzw_sdk_bind_success);
			// Blanks both saved old-number values, so the next bind from an empty number goes
			// through bindNewPhone rather than changeBindPhone.
			PrefsHelper.savePrefString(activity, "mzw_spf", "mzw_bindphone_oldphone", "");
			PrefsHelper.savePrefString(activity, "mzw_spf", "mzw_bindphone_oldphone_code", "");
			user.setPhonenumber(phoneInput.getText().toString());
			AccountFacade.saveUser(user);
			phoneInput.setText(DataMasker.maskPhone(phoneInput.getText().toString()));
			phoneInput.setEnabled(false);
			codeInput.setText("");
			showCodeLayout(false);
			bindButton.setText(getString(R.string.mzw_sdk_next_step));
		}
	}

	@Override
	public View setView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.mzw_sdk_fragment_bind_phone, container, false);
	}
}
