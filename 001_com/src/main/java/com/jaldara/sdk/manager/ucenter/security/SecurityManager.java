/*
 * Builds and sends account-security requests: binding and unbinding email and phone, security
 * questions, verification codes, and password changes or resets. Each method starts from one of
 * two sources. Either it takes the map returned by RequestParamsBuilder.buildCommonParams() and
 * adds its own fields, or it writes an act/actfunction pair into a caller-supplied Parmers and
 * then merges the common parameters into it. The result is wrapped in RequestParams and passed to
 * HttpHelper with a per-operation callback built from this manager and the caller's HttpCallback.
 * The manager holds no fields, so calls share no state here.
 */
package com.jaldara.sdk.manager.ucenter.security;

import android.content.Context;

import com.jaldara.sdk.core.config.AppConfig;
import com.jaldara.sdk.core.http.HttpHelper;
import com.jaldara.sdk.core.http.RequestParams;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.util.RequestParamsBuilder;
import com.jaldara.sdk.manager.ucenter.domain.Parmers;
import com.jaldara.sdk.manager.ucenter.security.SecurityService;

import java.util.Map;

/**
 * 账户安全相关
 *
 */
public class SecurityManager implements SecurityService {



	/**
	 * Writes act, actfunction and the common parameters into the caller's own Parmers object, so
	 * reusing that object for another call carries these keys along.
	 */
	@Override
	public void addBind(Context context, Parmers parmers, HttpCallback responseListener) {
		parmers.put("act", "bind_security");
		parmers.put("actfunction", "addbind");
		// The common parameters are merged after the action keys. Which value survives a shared
		// key name depends on how Parmers.addAll treats existing entries.
		parmers.addAll(RequestParamsBuilder.buildCommonParams());
		RequestParams requestParams = new RequestParams(parmers.getAll());
		HttpHelper.request(context, AppConfig.SECURITY_URL, requestParams, new AddBindCallback(this, responseListener));
	}

	@Override
	public void getSecurityQuestion(Context context, String uid, HttpCallback responseListener) {
		// The common map is filled first and the method's keys are put afterwards, so under the
		// Map contract a same-named common key is replaced by the value set here.
		Map map = RequestParamsBuilder.buildCommonParams();
		map.put("act", "anwer_pwd");
		map.put("actfunction", "get_question");
		map.put("uid", uid);
		RequestParams requestParams = new RequestParams(map);
		HttpHelper.request(context, AppConfig.SECURITY_URL, requestParams, new SecurityQuestionCallback(this, responseListener));
	}

	/**
	 * Shares act bind_security with getBindInfo, but sends no actfunction and goes to USER_URL
	 * rather than SECURITY_URL.
	 */
	@Override
	public void getBindAccount(Context context, String accesstoken,
			String uid, HttpCallback responseListener) {
		Map map = RequestParamsBuilder.buildCommonParams();
		map.put("act", "bind_security");
		map.put("accesstoken", accesstoken);
		map.put("uid", uid);
		RequestParams requestParams = new RequestParams(map);
		HttpHelper.request(context, AppConfig.USER_URL, requestParams, new BindInfoCallback(this, responseListener));
	}

	/**
	 * Sends only the mail address with actfunction index. bindNewEmailCode repeats the same act
	 * and fields and adds the code.
	 */
	@Override
	public void bindNewEmail(Context context, String uid, String mail,
			String accesstoken, HttpCallback responseListener) {
		Map map = RequestParamsBuilder.buildCommonParams();
		map.put("act", "bind_new_email");
		map.put("actfunction", "index");
		map.put("mail", mail);
		map.put("uid", uid);
		map.put("accesstoken", accesstoken);
		RequestParams requestParams = new RequestParams(map);
		HttpHelper.request(context, AppConfig.SECURITY_URL, requestParams, new BindEmailCallback(this, responseListener));
		
	}

	/**
	 * Same act, mail, uid and accesstoken as bindNewEmail, plus the code, under actfunction
	 * emailbind.
	 */
	@Override
	public void bindNewEmailCode(Context context, String uid, String mail,
			String code, String accesstoken, HttpCallback responseListener) {
		Map map = RequestParamsBuilder.buildCommonParams();
		map.put("act", "bind_new_email");
		map.put("actfunction", "emailbind");
		map.put("mail", mail);
		map.put("code", code);
		map.put("uid", uid);
		map.put("accesstoken", accesstoken);
		RequestParams requestParams = new RequestParams(map);
		HttpHelper.request(context, AppConfig.SECURITY_URL, requestParams, new BindEmailCodeCallback(this, responseListener));
	}

	/**
	 * The old number and its code go under number/verifycode, and the new number and its code
	 * under newnumber/newverifycode. Swapping the arguments would swap which phone each code is
	 * checked against.
	 */
	@Override
	public void bindNewPhone(Context context, String uid, String oldnum, String vcode,
			String newnum, String nvcode, String accesstoken, HttpCallback responseListener) {
		Map map = RequestParamsBuilder.buildCommonParams();
		map.put("act", "bind_new_phone");
		map.put("actfunction", "updatebind");
		map.put("number", oldnum);
		map.put("verifycode", vcode);
		map.put("newnumber", newnum);
		map.put("newverifycode", nvcode);
		map.put("uid", uid);
		map.put("accesstoken", accesstoken);
		RequestParams requestParams = new RequestParams(map);
		HttpHelper.request(context, AppConfig.SECURITY_URL, requestParams, new BindPhoneCallback(this, responseListener));
	}

	/**
	 * Like addBind, this mutates the caller's Parmers. It differs from addBind only in actfunction
	 * unbind and the callback type.
	 */
	@Override
	public void unbindSecurity(Context context, Parmers parmers, HttpCallback responseListener) {
		parmers.put("act", "bind_security");
		parmers.put("actfunction", "unbind");
		parmers.addAll(RequestParamsBuilder.buildCommonParams());
		RequestParams requestParams = new RequestParams(parmers.getAll());
		HttpHelper.request(context, AppConfig.SECURITY_URL, requestParams, new UnbindSecurityCallback(this, responseListener));
	}

	/**
	 * The username argument is sent under the mail key, so callers must pass an email address
	 * here.
	 */
	@Override
	public void sendEmailCode(Context context, String username,
			HttpCallback responseListener) {
		Map map = RequestParamsBuilder.buildCommonParams();
		map.put("act", "email_pwd");
		map.put("actfunction", "sendcode");
		map.put("mail", username);
		RequestParams requestParams = new RequestParams(map);
		HttpHelper.request(context, AppConfig.SECURITY_URL, requestParams, new SendEmailCodeCallback(this, responseListener));
	}

	/**
	 * Uses the same act bind_security as getBindAccount but adds actfunction getbind and targets
	 * SECURITY_URL.
	 */
	@Override
	public void getBindInfo(Context context, String accesstoken, String uid, HttpCallback responseListener) {
		Map map = RequestParamsBuilder.buildCommonParams();
		map.put("act", "bind_security");
		map.put("actfunction", "getbind");
		map.put("accesstoken", accesstoken);
		map.put("uid", uid);
		RequestParams requestParams = new RequestParams(map);
		HttpHelper.request(context, AppConfig.SECURITY_URL, requestParams, new GetBindCallback(this, responseListener));
	}

	/**
	 * The unbind flow for email mirrors the bind flow. This call sends mail under actfunction
	 * unbindvcode, and unbindEmail then adds the code under unbindemail.
	 */
	@Override
	public void unbindEmailCode(Context context, String uid, String mail,
			String accesstoken, HttpCallback responseListener) {
		Map map = RequestParamsBuilder.buildCommonParams();
		map.put("act", "bind_new_email");
		map.put("actfunction", "unbindvcode");
		map.put("mail", mail);
		map.put("uid", uid);
		map.put("accesstoken", accesstoken);
		RequestParams requestParams = new RequestParams(map);
		HttpHelper.request(context, AppConfig.SECURITY_URL, requestParams, new UnbindEmailCodeCallback(this, responseListener));
	}

	@Override
	public void unbindEmail(Context context, String uid, String mail,
			String code, String accesstoken, HttpCallback responseListener) {
		Map map = RequestParamsBuilder.buildCommonParams();
		map.put("act", "bind_new_email");
		map.put("actfunction", "unbindemail");
		map.put("mail", mail);
		map.put("code", code);
		map.put("uid", uid);
		map.put("accesstoken", accesstoken);
		RequestParams requestParams = new RequestParams(map);
		HttpHelper.request(context, AppConfig.SECURITY_URL, requestParams, new UnbindEmailCallback(this, responseListener));
	}

	/**
	 * Security-question answers come in through the caller's Parmers. This method only adds act
	 * anwer_pwd, actfunction verifyanwer and the common parameters.
	 */
	@Override
	public void verifyAnswer(Context context, Parmers parmers, HttpCallback responseListener) {
		parmers.put("act", "anwer_pwd");
		parmers.put("actfunction", "verifyanwer");
		parmers.addAll(RequestParamsBuilder.buildCommonParams());
		RequestParams requestParams = new RequestParams(parmers.getAll());
		HttpHelper.request(context, AppConfig.SECURITY_URL, requestParams, new VerifyAnswerCallback(this, responseListener));
	}

	/**
	 * The same account string is sent under both username and phone. There is no actfunction, the
	 * request goes to USER_URL, and the callback also receives the Context.
	 */
	@Override
	public void sendPasswordResetCode(Context context, String account,
			String type, HttpCallback responseListener) {
		Map map = RequestParamsBuilder.buildCommonParams();
		map.put("username", account);
		map.put("phone", account);
		map.put("type", type);
		map.put("act", "anwer_pwd");
		RequestParams requestParams = new RequestParams(map);
		HttpHelper.request(context, AppConfig.USER_URL, requestParams, new PasswordCodeCallback(this, responseListener, context));
	}

	/**
	 * Sent with HttpHelper.post rather than request, and the token key is oauth_token, not the
	 * accesstoken key used by the binding calls.
	 */
	@Override
	public void changePassword(Context context, String uid,
			String oauthToken, String pwd, HttpCallback responseListener) {
		Map map = RequestParamsBuilder.buildCommonParams();
		map.put("uid", uid);
		map.put("oauth_token", oauthToken);
		map.put("pwd", pwd);
		map.put("act", "anwer_pwd");
		map.put("actfunction", "pwd");
		RequestParams requestParams = new RequestParams(map);
		HttpHelper.post(context, AppConfig.SECURITY_URL, requestParams, new ChangePasswordCallback(this, responseListener));
	}
	
	/**
	 * Passes the Context to its callback, as do sendPasswordResetCode and unbindPhone. The number
	 * and verifycode fields match those of unbindPhone, but actfunction is index.
	 */
	@Override
	public void bindNewPhoneIndex(Context context, String uid, String number,
			String verifyCode, String accesstoken,
			HttpCallback responseListener) {
		Map map = RequestParamsBuilder.buildCommonParams();
		map.put("act", "bind_new_phone");
		map.put("actfunction", "index");
		map.put("number", number);
		map.put("uid", uid);
		map.put("verifycode", verifyCode);
		map.put("accesstoken", accesstoken);
		RequestParams requestParams = new RequestParams(map);
		HttpHelper.request(context, AppConfig.SECURITY_URL, requestParams, new BindPhoneIndexCallback(this, responseListener, context));
	}
	
	/**
	 * Uses act user with actfunction updatepwd, yet still targets SECURITY_URL. All password
	 * fields come from the caller's Parmers.
	 */
	@Override
	public void updatePassword(Context context, Parmers parmers, HttpCallback responseListener) {
		parmers.put("act", "user");
		parmers.put("actfunction", "updatepwd");
		parmers.addAll(RequestParamsBuilder.buildCommonParams());
		RequestParams requestParams = new RequestParams(parmers.getAll());
		HttpHelper.request(context, AppConfig.SECURITY_URL, requestParams, new UpdatePasswordCallback(this, responseListener));
	}

	/**
	 * Requests a phone code under act getbindphonecode with actfunction index. unbindPhoneCode
	 * uses the same act and fields with actfunction unbindcode.
	 */
	@Override
	public void getBindPhoneCode(Context context, String uid, String number,
			String accesstoken, HttpCallback responseListener) {
		Map map = RequestParamsBuilder.buildCommonParams();
		map.put("act", "getbindphonecode");
		map.put("actfunction", "index");
		map.put("uid", uid);
		map.put("number", number);
		map.put("accesstoken", accesstoken);
		RequestParams requestParams = new RequestParams(map);
		HttpHelper.request(context, AppConfig.SECURITY_URL, requestParams, new BindPhoneCodeCallback(this, responseListener));
	}

	/**
	 * The verifycode expected here is the one obtained through unbindPhoneCode for the same
	 * number, and the Context is handed on to the callback.
	 */
	@Override
	public void unbindPhone(Context context, String uid, String number,
			String verifycode, String accesstoken, HttpCallback responseListener) {
		Map map = RequestParamsBuilder.buildCommonParams();
		map.put("act", "bind_new_phone");
		map.put("actfunction", "unbind");
		map.put("number", number);
		map.put("uid", uid);
		map.put("verifycode", verifycode);
		map.put("accesstoken", accesstoken);
		RequestParams requestParams = new RequestParams(map);
		HttpHelper.request(context, AppConfig.SECURITY_URL, requestParams, new UnbindPhoneCallback(this, responseListener, context));
	}

	/**
	 * Sets only act edit_pwd, with no actfunction, and sends to USER_URL, unlike updatePassword
	 * which uses SECURITY_URL.
	 */
	@Override
	public void editPassword(Context context, Parmers parmers, HttpCallback responseListener) {
		parmers.put("act", "edit_pwd");
		parmers.addAll(RequestParamsBuilder.buildCommonParams());
		RequestParams requestParams = new RequestParams(parmers.getAll());
		HttpHelper.request(context, AppConfig.USER_URL, requestParams, new EditPasswordCallback(this, responseListener));
	}

	@Override
	public void unbindPhoneCode(Context context, String uid, String number,
			String accesstoken, HttpCallback responseListener) {
		Map map = RequestParamsBuilder.buildCommonParams();
		map.put("act", "getbindphonecode");
		map.put("actfunction", "unbindcode");
		map.put("uid", uid);
		map.put("number", number);
		map.put("accesstoken", accesstoken);
		RequestParams requestParams = new RequestParams(map);
		HttpHelper.request(context, AppConfig.SECURITY_URL, requestParams, new UnbindPhoneCodeCallback(this, responseListener));
	}
	
	/**
	 * Sent with HttpHelper.post like changePassword. It carries mail and code alongside uid, with
	 * the new password under the pwd key.
	 */
	@Override
	public void resetEmailPassword(Context context, String uid, String mail,
			String code, String password, HttpCallback responseListener) {
		Map map = RequestParamsBuilder.buildCommonParams();
		map.put("act", "email_pwd");
		map.put("actfunction", "pwd");
		map.put("uid", uid);
		map.put("mail", mail);
		map.put("code", code);
		map.put("pwd", password);
		RequestParams requestParams = new RequestParams(map);
		HttpHelper.post(context, AppConfig.SECURITY_URL, requestParams, new ResetEmailPasswordCallback(this, responseListener));
	}
}
