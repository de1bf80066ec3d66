/*
 * Drives a two-step phone registration screen built from one inflated layout: the first pane takes
 * a phone number, and the second takes a password and a four-digit code. The send button checks
 * the number and the network, then either opens AutoPhoneRegisterPage for a result or requests a
 * code and switches to the second pane. The register button checks the code and password and
 * passes them, with device info and a fresh session id, to AccountManager.register. One 60-second
 * CountDownTimer is shared by the pane switches, the resend button and the send-code error path;
 * it locks and relabels the resend button.
 */
package com.jaldara.sdk.login.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jaldara.libs.base.datainterface.BaseLoadListener;
import com.jaldara.libs.base.datainterface.IDao;
import com.jaldara.libs.base.datainterface.impl.support.Result;
import com.jaldara.libs.core.logger.Logger;
import com.jaldara.sdk.core.util.UuidUtils;
import com.jaldara.libs.function.account.AccountManager;
import com.jaldara.sdk.R;
import com.jaldara.sdk.core.util.ParamBuilder;
import com.jaldara.sdk.analytics.AnalyticsHelper;
import com.jaldara.sdk.general.page.PageUtils;
import com.jaldara.sdk.general.views.BlockEditText;
import com.jaldara.sdk.login.AutoPhoneRegisterPage;
import com.jaldara.sdk.login.RegisterPage;
import com.jaldara.sdk.login.listener.impl.DialogRegisterAccountListener;
import com.jaldara.sdk.login.utils.SIMCardInfo;
import com.jaldara.sdk.utils.RegexUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 类 RegisterView
 *
 * @描述 注册界面控制器
 */
public class RegisterView implements View.OnClickListener {

	/*手机号*/
	private BlockEditText olsdk_register_phone_bet;

	/*发送验证码*/
	private Button olsdk_send_code_btn;

	/**
	 * Register button on the second pane; a click runs onRegister.
	 */
	private Button olsdk_register_btn;

	/*立即注册*/
	private TextView olsdk_login_mzw_register;

	/*返回修改号码*/
	private TextView olsdk_register_change_phone;
	
	/**
	 * Password field on the second pane; onRegister accepts 7 to 20 characters.
	 */
	private BlockEditText olsdk_register_pwd_bet;

	/**
	 * Code field, capped at four characters by the LengthFilter set in initRegisterView.
	 */
	private BlockEditText olsdk_register_code_bet;

	/*将验证码发送到手机*/
	private TextView olsdk_register_code_to_phone;
	
	/**
	 * 重新发送按钮
	 */
	private Button olsdk_resend_code_btn;

	/**
	 * First pane, holding the phone field and send button; goToFirstPager and goToSecondPager
	 * toggle it against the second pane.
	 */
	private View olsdk_login_pager_register_first_item;

	private View olsdk_login_pager_register_second_item;

	private View registerView;

	/**
	 * Always the Activity passed to the constructor, which is why onClick and onRegister can cast
	 * it back to Activity.
	 */
	private Context mContext;

	/**
	 * Shared resend countdown; started on entering the second pane and on resend, cancelled when
	 * going back to the first pane or when sending fails.
	 */
	private CountDownTimer cdTimer;

	/**
	 * Starts at 0 and becomes 1 once setCode runs; no shown code sets it back to 0. It is sent as
	 * the last argument of every later bindLog call.
	 */
	private int autoReadMessage = 0;

	/**
	 * 构造器
	 * @param context	上下文
	 */
	public RegisterView(final Activity context) {

		mContext = context;

		// Inflated with no parent; the host attaches it through getView.
		registerView = View.inflate(context, R.layout.olsdk_login_pager_register_item, null);

		// Must come before getPhoneNumber below, which reads the phone field and send button that
		// are only assigned here.
		initRegisterView(context, registerView);

		/*初始化倒计时使用*/
		cdTimer = new CountDownTimer(60*1000, 1000) {

			// Label read once; onTick appends whole seconds left, e.g. 59400 ms gives 59 by
			// integer division, so the button shows the label plus "(59)".
			String str = context.getResources().getString(R.string.olsdk_login_quickRegister_reSendCode_button_text);

			@Override
			public void onTick(long millisUntilFinished) {

				String str2 = str + "(" + (millisUntilFinished / 1000) + ")";

				olsdk_resend_code_btn.setText(str2);

				// Keeps the resend button inert during the countdown; onFinish restores the plain
				// label, clickability and normal background.
				olsdk_resend_code_btn.setClickable(false);

				olsdk_resend_code_btn.setBackgroundResource(R.color.olsdk_sendCode_button_bg_unclick);

			}

			@Override
			public void onFinish() {

				olsdk_resend_code_btn.setText(str);

				olsdk_resend_code_btn.setClickable(true);

				olsdk_resend_code_btn.setBackgroundResource(R.color.olsdk_sendCode_button_bg_normal);
			}

		};

		// Prefills the number and sets the send button label, after the views exist.
		getPhoneNumber(context);

	}

	/**
	 * 填入本机号码，并按短信权限设置按钮文字
	 * @param context
	 */
	private void getPhoneNumber(final Activity context) {

		// The value is shown as returned, and the user can still edit it before pressing send.
		String phoneNumber = SIMCardInfo.getNativePhoneNumber(context);
		olsdk_register_phone_bet.setText(phoneNumber);

		// Sets only the label; doNext checks the permission again, together with
		// AccountManager.show, before taking the automatic path.
		if (SIMCardInfo.hasSMSPermission(context)) {
			olsdk_send_code_btn.setText(R.string.olsdk_login_quickRegister_finishRegister_button_text);
		} else {
			olsdk_send_code_btn.setText(R.string.olsdk_login_quickRegister_sendCheckCode_button_text);
		}
	}

	/**
	 * 控制器的View
	 * @return 注册View
	 */
	public View getView() {
		return registerView;
	}

	private void initFirstView(final Activity activity, final View registerView) {
		olsdk_register_phone_bet = getViewById(registerView, R.id.olsdk_register_phone_bet);

		olsdk_send_code_btn = getViewById(registerView, R.id.olsdk_send_code_btn);
		olsdk_login_pager_register_first_item = getViewById(registerView,R.id.olsdk_login_pager_register_first_item);

		olsdk_send_code_btn.setOnClickListener(this);

		olsdk_register_phone_bet.setLabel(R.string.olsdk_login_quickRegister_phoneNum_text);
		olsdk_register_phone_bet.setHint(R.string.olsdk_login_quickRegister_phoneNum_edittext_hint);
		olsdk_register_phone_bet.setWidgetMargin(25);
		olsdk_register_phone_bet.getEditText().setInputType(InputType.TYPE_CLASS_PHONE);


		olsdk_login_mzw_register = getViewById(registerView, R.id.olsdk_login_mzw_register);
		olsdk_login_mzw_register.setOnClickListener(this);
		olsdk_login_mzw_register.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		olsdk_login_mzw_register.getPaint().setAntiAlias(true);
	}

	private void initRegisterView(final Activity activity, final View registerView) {

		initFirstView(activity, registerView);

		olsdk_register_code_to_phone = getViewById(registerView, R.id.olsdk_register_code_to_phone);
		olsdk_register_change_phone = getViewById(registerView, R.id.olsdk_register_change_phone);

		olsdk_register_pwd_bet = getViewById(registerView, R.id.olsdk_register_pwd_bet);
		olsdk_register_code_bet = getViewById(registerView, R.id.olsdk_register_code_bet);

		olsdk_resend_code_btn = getViewById(registerView, R.id.olsdk_resend_code_btn);
		olsdk_register_btn = getViewById(registerView, R.id.olsdk_register_btn);

		olsdk_login_pager_register_second_item = getViewById(registerView,R.id.olsdk_login_pager_register_second_item);

		olsdk_resend_code_btn.setOnClickListener(this);
		olsdk_register_btn.setOnClickListener(this);
		olsdk_register_change_phone.setOnClickListener(this);

		olsdk_register_change_phone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		olsdk_register_change_phone.getPaint().setAntiAlias(true);

		olsdk_register_pwd_bet.setLabel(R.string.olsdk_login_quickRegister_password_text);
		olsdk_register_pwd_bet.setHint(R.string.olsdk_login_quickRegister_password_edittext_hint);
		olsdk_register_pwd_bet.setDrawable(R.drawable.olsdk_see_pwd_selector);
		olsdk_register_pwd_bet.setWidgetMargin(25);
		final EditText etPwd = olsdk_register_pwd_bet.getEditText();
		etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
		olsdk_register_pwd_bet.setClickListener(new View.OnClickListener() {
			// Per-listener toggle state; it starts false to match the hidden password input type
			// set just above.
			boolean showPwd = false;

			@Override
			public void onClick(View v) {
				showPwd = !showPwd;
				if (showPwd) {
					etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
					olsdk_register_pwd_bet.setDrawable(R.drawable.olsdk_see_pwd_selector2);
				} else {
					etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
					olsdk_register_pwd_bet.setDrawable(R.drawable.olsdk_see_pwd_selector);
				}
				// Moves the cursor to the end of the text after the input type changes.
				etPwd.setSelection(etPwd.getText().toString().length());
			}
		});
		olsdk_register_code_bet.setLabel(R.string.olsdk_login_quickRegister_checkCode_text);
		olsdk_register_code_bet.setHint(R.string.olsdk_login_quickRegister_checkCode_edittext_hint);
		olsdk_register_code_bet.setWidgetMargin(25);
		final EditText etCode = olsdk_register_code_bet.getEditText();
		etCode.setInputType(InputType.TYPE_CLASS_NUMBER);
		// Input is limited to 4 characters; onRegister also rejects any code that is not exactly 4
		// long.
		InputFilter maxLengthFilter = new InputFilter.LengthFilter(4);
		etCode.setFilters(new InputFilter[] { maxLengthFilter });
	}

	@SuppressWarnings("unchecked")
	private <T> T  getViewById(final View mView, final int id){
		return (T)mView.findViewById(id);
	}

	private Context getContext(){
		return mContext;
	}

	@Override
	public void onClick(View v) {

		// Branches compare the clicked id with each widget's id in turn, and the first match wins.
		final int id = v.getId();

		if(id==olsdk_send_code_btn.getId()){

			String phone = olsdk_register_phone_bet.getText().toString();

			// An invalid number only shows a toast and leaves the first pane visible.
			if(RegexUtils.isPhone(phone)){

				doNext((Activity)getContext(),phone);

			} else {

				Toast.makeText(getContext(),
						R.string.olsdk_phone_register_toast_text,
						Toast.LENGTH_LONG).show();
			}

		} else if(id==olsdk_resend_code_btn.getId()){

			// The countdown starts before the request; if sendCode fails, its onError cancels the
			// timer and re-enables the button.
			cdTimer.start();

			sendCode();
		} else if(id==olsdk_register_btn.getId()){

			onRegister();

		} else if(id==olsdk_register_change_phone.getId()){

			goToFirstPager();

		} else if(id==olsdk_login_mzw_register.getId()){
			goToRegister();
		}
	}

	private void goToRegister() {
		PageUtils.startPage(mContext, RegisterPage.class);
	}

	private void onRegister() {

		String code = olsdk_register_code_bet.getText().toString();

		String pwd = olsdk_register_pwd_bet.getText().toString();

		String phone = olsdk_register_phone_bet.getText().toString();

		// An empty code ends the method with no toast and no request.
		if(!TextUtils.isEmpty(code)){

			/*验证码规则*/
			if(code.length()!=4){

				Toast.makeText(getContext(),
						R.string.olsdk_login_quickRegister_checkCode_edittext_hint,
						Toast.LENGTH_LONG).show();

			} else {

				// Length 7 through 20 inclusive passes, so 6 or 21 characters are rejected.
				if(pwd.length()<7 || pwd.length()>20){
					Toast.makeText(getContext(),
							R.string.olsdk_login_pwd_toast_text,
							Toast.LENGTH_LONG).show();
				} else{

					// A new session id for each attempt; the same value goes to the analytics log
					// and into the request map.
					String session = UuidUtils.randomUuid();
					AnalyticsHelper.getInstance(getContext()).loginLog("201009", session);

					Map<String, String> map = ParamBuilder.getDeviceInfo();
					map.put("session", session);

					//注册并登陆
					AccountManager.register(
							(Activity)getContext(), 
							map, 
							4, 
							phone, 
							pwd, 
							code, 
							new DialogRegisterAccountListener((Activity)getContext()));

					// The third bindLog argument is 0 when the device reports no native number and
					// 1 otherwise.
					String nativePhone = SIMCardInfo.getNativePhoneNumber(getContext());
					if(TextUtils.isEmpty(nativePhone)){
						AnalyticsHelper.getInstance(getContext()).bindLog("202001", phone, 0,autoReadMessage);
					} else {
						AnalyticsHelper.getInstance(getContext()).bindLog("202001", phone, 1,autoReadMessage);
					}

				}

			}
		}
	}


	private void doNext(final Activity context, String phoneNumber) {

		// With no usable network it shows an error toast, and neither the pane nor the timer
		// changes.
		if(networkStatusIsOK(context)){

			Logger.getLogger("mzw_phone").e("permission:"+SIMCardInfo.hasSMSPermission(context)+",show:"+AccountManager.show);

			// The automatic path needs SMS permission, AccountManager.show, and a native number
			// that is either empty or equal to the entered one; any other case falls through to
			// sending a code.
			if(SIMCardInfo.hasSMSPermission(context) && AccountManager.show){

				String nativePhone = SIMCardInfo.getNativePhoneNumber(getContext());

				Logger.getLogger("mzw_phone").e("nativePhone:"+nativePhone+",phoneNumber:"+phoneNumber);

				if(TextUtils.isEmpty(nativePhone) || nativePhone.equals(phoneNumber)){

					olsdk_send_code_btn.setText(R.string.olsdk_login_quickRegister_finishRegister_button_text);

					Bundle bundle = new Bundle();
					bundle.putString("number", phoneNumber);
					// The return skips sendCode and the pane switch; the Activity gets the outcome
					// under request code 101.
					PageUtils.startPageForResult(context, AutoPhoneRegisterPage.class, bundle, 101);
					return;
				}
			}

			olsdk_send_code_btn.setText(R.string.olsdk_login_quickRegister_sendCheckCode_button_text);

			// The code is requested before the pane switch, which also starts the countdown.
			sendCode();

			goToSecondPager();
		} else {

			Toast.makeText(context,
					R.string.olsdk_send_code_toast_error_text,
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Returns false when there is no active network, when it is unavailable or not connected, or
	 * when the lookup throws.
	 */
	public static boolean networkStatusIsOK(Context context) { 
		boolean netStatus = false; 
		try { 
			ConnectivityManager connectManager = (ConnectivityManager)context. 
					getSystemService(Context.CONNECTIVITY_SERVICE); 
			NetworkInfo networkInfo = connectManager.getActiveNetworkInfo(); 
			if ((null != networkInfo) 
					&& networkInfo.isAvailable()  
					&& networkInfo.isConnected()){ 
				netStatus = true; 
			} 
		} catch (Exception e) { 
			e.printStackTrace(); 
		} 
		return netStatus; 
	}

	/**
	 * 进入第二屏
	 */
	private void goToSecondPager() {
		// Also writes the "code sent to" prompt; the value returned is the raw phone field text.
		String number = initPhoneNumber();

		// Moves focus onto the prompt text view, away from the edit fields.
		olsdk_register_code_to_phone.setFocusable(true);
		olsdk_register_code_to_phone.setFocusableInTouchMode(true);
		olsdk_register_code_to_phone.requestFocus();

		// An empty number gives one toast and an invalid one another; only a valid number switches
		// panes and starts the countdown.
		if(!TextUtils.isEmpty(number)){
			if(RegexUtils.isPhone(number)){
				olsdk_login_pager_register_first_item.setVisibility(View.GONE);
				olsdk_login_pager_register_second_item.setVisibility(View.VISIBLE);
				cdTimer.start();
			} else {
				Toast.makeText(getContext(),
						R.string.olsdk_phone_register_toast_text,
						Toast.LENGTH_LONG).show();
			}
		} else {
			Toast.makeText(getContext(),
					R.string.olsdk_phone_register_null_toast_text,
					Toast.LENGTH_LONG).show();
		}
	}


	/*发送验证码*/
	private void sendCode() {

		// The copy is needed because a Map of String to String cannot be passed where a Map of
		// String to Object is expected.
		Map<String, Object> map = new HashMap<String, Object>(ParamBuilder.getDeviceInfo());

		AccountManager.sendCode(map, 
				olsdk_register_phone_bet.getText().toString(),
				new BaseLoadListener() {

			@Override
			public void onComplete(IDao.ResultType resultType) {
				super.onComplete(resultType);

				String str = getContext().getResources().getString(R.string.olsdk_send_code_toast_text);
				// Reads the field when the request completes, so it shows whatever number is in
				// the field at that moment.
				str = String.format(str, olsdk_register_phone_bet.getText().toString());
				Toast.makeText(getContext(), str, Toast.LENGTH_LONG).show();
			}

			@Override
			public void onError(Result result) {
				super.onError(result);
				Toast.makeText(getContext(),
						R.string.olsdk_send_code_toast_error_text,
						Toast.LENGTH_LONG).show();

				// cancel alone never calls onFinish, so it is called directly to restore the
				// resend button right away.
				cdTimer.cancel();
				cdTimer.onFinish();
			}
		});
	}

	/**
	 * 初始化手机号
	 */
	private String initPhoneNumber() {
		String codeToPhoneStr = getContext().getResources().getString(R.string.olsdk_login_findpwd_sendCodePromt_text);

		String phoneNumber = getContext().getResources().getString(R.string.olsdk_phoneNumber);
		phoneNumber = String.format(phoneNumber, olsdk_register_phone_bet.getText().toString());

		// The prompt and the formatted number are joined with three spaces and parsed as HTML.
		olsdk_register_code_to_phone.setText(Html.fromHtml(codeToPhoneStr+"   "+phoneNumber));

		return olsdk_register_phone_bet.getText().toString();
	}


	/**
	 * 切换到第一个界面
	 */
	private void goToFirstPager(){

		olsdk_login_pager_register_first_item.setVisibility(View.VISIBLE);
		olsdk_login_pager_register_second_item.setVisibility(View.GONE);
		// Stops the countdown when the user goes back to change the number.
		cdTimer.cancel();
	}

	/**
	 * 重置
	 */
	public void resetSecondView() {
		// Runs the full goToSecondPager again: it rewrites the prompt, checks the number again and
		// restarts the countdown, but it does not send a new code.
		goToSecondPager();
	}

	/**
	 * 设置短信验证码
	 * @param code 短信验证码
	 */
	public void setCode(final String code) {
		// Fills the code field for the user; the flag set next stays 1 for every later register
		// attempt.
		olsdk_register_code_bet.setText(code);
		autoReadMessage = 1;
	}
}
