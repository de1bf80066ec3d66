/*
 * Builds and sends each user-center account request. Every method starts from ParamBuilder's
 * device-info parameters and adds its own fields, an "act" key and in most cases an "actfunction"
 * key. It then wraps the map in RequestParams and posts it with HttpHelper. The act/actfunction
 * pair is what tells apart requests posted to the same URL. Each call builds a new handler from
 * this instance and the caller's HttpCallback to receive the reply. Methods that take a Parmers
 * write into it, so the caller's object comes back holding the added keys.
 */
package com.jaldara.sdk.manager.ucenter.callback;

import android.content.Context;

import com.jaldara.sdk.core.config.AppConfig;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.http.HttpHelper;
import com.jaldara.sdk.core.http.RequestParams;
import com.jaldara.sdk.core.util.ParamBuilder;
import com.jaldara.sdk.manager.ucenter.api.UcenterApi;
import com.jaldara.sdk.manager.ucenter.domain.Parmers;

import java.util.Map;

public class UcenterApiImpl implements UcenterApi {

	/**
	 * Starts email binding with act "bind_new_email" and actfunction "index". verifyNewEmail uses
	 * the same act with actfunction "emailbind" and adds the code.
	 */
	@Override
	public void bindNewEmail(Context context, String uid, String mail, String accessToken, HttpCallback callback) {
		final Map<String, String> params = ParamBuilder.getDeviceInfo();
		params.put("act", "bind_new_email");
		params.put("actfunction", "index");
		params.put("mail", mail);
		params.put("uid", uid);
		params.put("accesstoken",accessToken);
		RequestParams requestParams = new RequestParams(params);
		HttpHelper.post(context, AppConfig.apiUrl, requestParams, new GetEmailCodeCallback(this, callback));
	}

	/**
	 * Posts act "bind_new_phone" with actfunction "index". The code goes as "verifycode" and the
	 * token as "accesstoken", the same key names unbindPhone and updateBindPhone use. The handler
	 * also receives the Context.
	 */
	@Override
	public void bindNewPhone(Context context, String uid, String number, String verifyCode,
			String accessToken, HttpCallback callback) {
		final Map<String, String> params = ParamBuilder.getDeviceInfo();
		params.put("act", "bind_new_phone");
		params.put("actfunction", "index");
		params.put("number", number);
		params.put("uid", uid);
		params.put("verifycode", verifyCode);
		params.put("accesstoken", accessToken);
		RequestParams requestParams = new RequestParams(params);
		HttpHelper.post(context, AppConfig.apiUrl, requestParams, new BindPhoneHandler(this, callback,context));
	}

	/**
	 * Shares act "bind_security" with getBindInfo but sends no actfunction. It also posts to
	 * AppConfig.altApiUrl instead of apiUrl, so the two calls go to different URLs.
	 */
	@Override
	public void checkBindSecurity(Context context, String accessToken, String uid, HttpCallback callback) {
		final Map<String, String> params = ParamBuilder.getDeviceInfo();
		params.put("act", "bind_security");
		params.put("accesstoken", accessToken);
		params.put("uid", uid);
		RequestParams requestParams = new RequestParams(params);
		HttpHelper.post(context, AppConfig.altApiUrl, requestParams, new GetQuestionsHandler(this, callback));
	}

	/**
	 * Adds act "edit_pwd" with no actfunction, then merges the device info into the caller's
	 * Parmers. It is one of three methods here that post to altApiUrl.
	 */
	@Override
	public void editPassword(Context context, Parmers params,
			HttpCallback callback) {
		params.put("act", "edit_pwd");
		params.addAll(ParamBuilder.getDeviceInfo());
		RequestParams requestParams = new RequestParams(params.getAll());
		HttpHelper.post(context, AppConfig.altApiUrl, requestParams, new ModifyPwdVisitorHandler(this, callback));
	}

	/**
	 * The same input goes out under both "username" and "phone", and type is passed through
	 * unchanged. Posts to altApiUrl with act "anwer_pwd" and no actfunction.
	 */
	@Override
	public void findPasswordByName(Context context, String username,String type,
			HttpCallback callback) {
		final Map<String, String> params = ParamBuilder.getDeviceInfo();
		params.put("username", username);
		params.put("phone", username);
		params.put("type", type);
		params.put("act", "anwer_pwd");
		RequestParams requestParams = new RequestParams(params);
		HttpHelper.post(context, AppConfig.altApiUrl, requestParams, new GetUidUsernameCallback(this, callback,context));
	}

	/**
	 * Same act as checkBindSecurity, but with actfunction "getbind" and posted to apiUrl.
	 */
	@Override
	public void getBindInfo(Context context, String accessToken, String uid, HttpCallback callback) {
		final Map<String, String> params = ParamBuilder.getDeviceInfo();
		params.put("act", "bind_security");
		params.put("actfunction", "getbind");
		params.put("accesstoken", accessToken);
		params.put("uid", uid);
		RequestParams requestParams = new RequestParams(params);
		HttpHelper.post(context, AppConfig.apiUrl, requestParams, new GetBindHandler(this, callback));
	}

	/**
	 * Posts act "anwer_pwd" with actfunction "get_question", keyed only by uid and with no token.
	 * verifyAnswer and resetPassword use the same act.
	 */
	@Override
	public void getSecurityQuestion(Context context, String uid, HttpCallback callback) {
		final Map<String, String> params = ParamBuilder.getDeviceInfo();
		params.put("act", "anwer_pwd");
		params.put("actfunction", "get_question");
		params.put("uid", uid);
		RequestParams requestParams = new RequestParams(params);
		HttpHelper.post(context, AppConfig.apiUrl, requestParams, new GetQuestionsUidHandler(this, callback));
	}

	/**
	 * Uses the same act "email_pwd" as sendEmailResetCode but with actfunction "pwd". It carries
	 * the emailed code together with the new password.
	 */
	@Override
	public void resetEmailPassword(Context context, String uid, String mail,
			String code, String pwd, HttpCallback callback) {
		final Map<String, String> params = ParamBuilder.getDeviceInfo();
		params.put("act", "email_pwd");
		params.put("actfunction", "pwd");
		params.put("uid", uid);
		params.put("mail", mail);
		params.put("code", code);
		params.put("pwd", pwd);
		RequestParams requestParams = new RequestParams(params);
		HttpHelper.post(context, AppConfig.apiUrl, requestParams, new ModifyPwdEmailHandler(this, callback));
	}

	/**
	 * Sends the token under "oauth_token", not the "accesstoken" key used elsewhere in this class.
	 * Uses act "anwer_pwd" with actfunction "pwd".
	 */
	@Override
	public void resetPassword(Context context, String uid, String oauthToken,
			String pwd, HttpCallback callback) {
		final Map<String, String> params = ParamBuilder.getDeviceInfo();
		params.put("uid", uid);
		params.put("oauth_token", oauthToken);
		params.put("pwd", pwd);
		params.put("act", "anwer_pwd");
		params.put("actfunction", "pwd");
		RequestParams requestParams = new RequestParams(params);
		HttpHelper.post(context, AppConfig.apiUrl, requestParams, new ModifyPwdFindPwdHandler(this, callback));
	}

	/**
	 * Differs from sendUnbindPhoneCode only by actfunction "index" instead of "unbindcode" and by
	 * the handler it uses.
	 */
	@Override
	public void sendBindPhoneCode(Context context, String uid, String number,
			String accessToken, HttpCallback callback) {
		final Map<String, String> params = ParamBuilder.getDeviceInfo();
		params.put("act", "getbindphonecode");
		params.put("actfunction", "index");
		params.put("uid", uid);
		params.put("number", number);
		params.put("accesstoken", accessToken);
		RequestParams requestParams = new RequestParams(params);
		HttpHelper.post(context, AppConfig.apiUrl, requestParams, new GetPhoneCodeHandler(this, callback));
	}

	/**
	 * Same act "getbindphonecode" and fields as sendBindPhoneCode, but with actfunction
	 * "unbindcode". The reply goes to UnbindGetPhoneCodeHandler.
	 */
	@Override
	public void sendUnbindPhoneCode(Context context, String uid, String number,
			String accessToken, HttpCallback callback) {
		final Map<String, String> params = ParamBuilder.getDeviceInfo();
		params.put("act", "getbindphonecode");
		params.put("actfunction", "unbindcode");
		params.put("uid", uid);
		params.put("number", number);
		params.put("accesstoken", accessToken);
		RequestParams requestParams = new RequestParams(params);
		HttpHelper.post(context, AppConfig.apiUrl, requestParams, new UnbindGetPhoneCodeHandler(this, callback));
	}

	/**
	 * Sends only the mail address, with no uid or token. resetEmailPassword later supplies the
	 * code.
	 */
	@Override
	public void sendEmailResetCode(Context context, String mail,
			HttpCallback callback) {
		final Map<String, String> params = ParamBuilder.getDeviceInfo();
		params.put("act", "email_pwd");
		params.put("actfunction", "sendcode");
		params.put("mail", mail);
		RequestParams requestParams = new RequestParams(params);
		HttpHelper.post(context, AppConfig.apiUrl, requestParams, new ModifyPwdGetEmailCodeHandler(this, callback));
	}

	/**
	 * Uses act "bind_new_email" with actfunction "unbindemail" and carries the code.
	 * unbindEmailCode sends the same fields without the code.
	 */
	@Override
	public void unbindEmail(Context context, String uid, String mail,
			String code, String accessToken, HttpCallback callback) {
		final Map<String, String> params = ParamBuilder.getDeviceInfo();
		params.put("act", "bind_new_email");
		params.put("actfunction", "unbindemail");
		params.put("mail", mail);
		params.put("code", code);
		params.put("uid", uid);
		params.put("accesstoken", accessToken);
		RequestParams requestParams = new RequestParams(params);
		HttpHelper.post(context, AppConfig.apiUrl, requestParams, new RemoveBindEmailCallback(this, callback));
	}

	/**
	 * Like unbindEmail, but with actfunction "unbindvcode" and no code field.
	 */
	@Override
	public void unbindEmailCode(Context context, String uid, String mail,
			String accessToken, HttpCallback callback) {
		final Map<String, String> params = ParamBuilder.getDeviceInfo();
		params.put("act", "bind_new_email");
		params.put("actfunction", "unbindvcode");
		params.put("mail", mail);
		params.put("uid", uid);
		params.put("accesstoken", accessToken);
		RequestParams requestParams = new RequestParams(params);
		HttpHelper.post(context, AppConfig.apiUrl, requestParams, new RemoveBindEmailCodeCallback(this, callback));
	}

	/**
	 * Uses act "bind_new_phone" with actfunction "unbind". As in bindNewPhone, the handler also
	 * gets the Context.
	 */
	@Override
	public void unbindPhone(Context context, String uid, String number,
			String verifyCode, String accessToken, HttpCallback callback) {
		final Map<String, String> params = ParamBuilder.getDeviceInfo();
		params.put("act", "bind_new_phone");
		params.put("actfunction", "unbind");
		params.put("number", number);
		params.put("uid", uid);
		params.put("verifycode", verifyCode);
		params.put("accesstoken", accessToken);
		RequestParams requestParams = new RequestParams(params);
		HttpHelper.post(context, AppConfig.apiUrl, requestParams, new RemoveBindPhoneHandler(this, callback, context));

	}

	/**
	 * Writes act "bind_security" and actfunction "unbind" into the caller's Parmers before merging
	 * device info. If that Parmers is reused for another request, these keys go along with it
	 * unless they are overwritten.
	 */
	@Override
	public void unbindSecurity(Context context, Parmers params,
			HttpCallback callback) {
		params.put("act", "bind_security");
		params.put("actfunction", "unbind");
		params.addAll(ParamBuilder.getDeviceInfo());
		RequestParams requestParams = new RequestParams(params.getAll());
		HttpHelper.post(context, AppConfig.apiUrl, requestParams, new RemoveBindHandler(this, callback));
	}

	/**
	 * Sends both numbers, each with its own code: number and verifycode for the current phone, and
	 * newnumber and newverifycode for the replacement, under actfunction "updatebind".
	 */
	@Override
	public void updateBindPhone(Context context, String uid, String number,
			String verifyCode, String newNumber, String newVerifyCode,
			String accessToken, HttpCallback callback) {
		final Map<String, String> params = ParamBuilder.getDeviceInfo();
		params.put("act", "bind_new_phone");
		params.put("actfunction", "updatebind");
		params.put("number", number);
		params.put("verifycode", verifyCode);
		params.put("newnumber", newNumber);
		params.put("newverifycode", newVerifyCode);
		params.put("uid", uid);
		params.put("accesstoken", accessToken);
		RequestParams requestParams = new RequestParams(params);
		HttpHelper.post(context, AppConfig.apiUrl, requestParams, new UnbindBindPhoneOldPhoneHandler(this, callback));

	}

	/**
	 * Uses act "user" with actfunction "updatepwd". Apart from these keys and the device info,
	 * every field comes from the caller's Parmers.
	 */
	@Override
	public void updatePassword(Context context, Parmers params,
			HttpCallback callback) {
		params.put("act", "user");
		params.put("actfunction", "updatepwd");
		params.addAll(ParamBuilder.getDeviceInfo());
		RequestParams requestParams = new RequestParams(params.getAll());
		HttpHelper.post(context, AppConfig.apiUrl, requestParams, new ModifyPwdOldPwdHandler(this, callback));
	}

	/**
	 * Shares act "anwer_pwd" with getSecurityQuestion and resetPassword, using actfunction
	 * "verifyanwer". The answer fields come from the caller's Parmers.
	 */
	@Override
	public void verifyAnswer(Context context, Parmers params,
			HttpCallback callback) {
		params.put("act", "anwer_pwd");
		params.put("actfunction", "verifyanwer");
		params.addAll(ParamBuilder.getDeviceInfo());
		RequestParams requestParams = new RequestParams(params.getAll());
		HttpHelper.post(context, AppConfig.apiUrl, requestParams, new ConfirmAnswerHandler(this, callback));
	}

	/**
	 * Uses the same act as bindNewEmail, with actfunction "emailbind". It carries the code along
	 * with mail, uid and token.
	 */
	@Override
	public void verifyNewEmail(Context context, String uid, String mail,
			String code, String accessToken, HttpCallback callback) {
		final Map<String, String> params = ParamBuilder.getDeviceInfo();
		params.put("act", "bind_new_email");
		params.put("actfunction", "emailbind");
		params.put("mail", mail);
		params.put("code", code);
		params.put("uid", uid);
		params.put("accesstoken", accessToken);
		RequestParams requestParms = new RequestParams(params);
		HttpHelper.post(context, AppConfig.apiUrl, requestParms, new BindEmailCallback(this, callback));

	}

	/**
	 * Adds act "bind_security" and actfunction "addbind" to the caller's Parmers, then merges
	 * device info the same way unbindSecurity does.
	 */
	@Override
	public void addBind(Context context, Parmers params, HttpCallback callback) {
		params.put("act", "bind_security");
		params.put("actfunction", "addbind");
		params.addAll(ParamBuilder.getDeviceInfo());
		RequestParams requestParams = new RequestParams(params.getAll());
		HttpHelper.post(context, AppConfig.apiUrl, requestParams, new AddBindHandler(this, callback));
	}

}
