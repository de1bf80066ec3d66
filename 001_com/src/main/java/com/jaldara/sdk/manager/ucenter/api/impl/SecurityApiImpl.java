/*
 * Builds the parameters for account security operations and sends each as one HTTP request with a
 * new callback object that reports back to the caller's HttpCallback. The operations cover
 * security binding and question answers, email and phone binding and unbinding, and password reset
 * and change. Each request is named by an "act" value and usually an "actfunction" value. Methods
 * that take a Parmers write those keys into the caller's object and then merge the common
 * parameters into it, so the passed Parmers is changed in place. The string-argument methods
 * instead start from a new common parameter map. Most calls are GET requests to UCENTER_URL, and
 * the exceptions are noted per method.
 */
package com.jaldara.sdk.manager.ucenter.api.impl;

import android.content.Context;

import com.jaldara.sdk.core.http.RequestParams;
import com.jaldara.sdk.core.util.RequestParamsBuilder;
import com.jaldara.sdk.core.http.HttpHelper;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.config.AppConfig;
import com.jaldara.sdk.manager.ucenter.domain.Parmers;

import java.util.Map;

/**密保接口
 */
public class SecurityApiImpl {

	/**
	 * Sends act=bind_security with no actfunction of its own, to SECURITY_URL rather than
	 * UCENTER_URL. BindSecurityCallback returns the bound items under the "security_list" Bundle
	 * entry.
	 */
	public void bindSecurity(Context context, Parmers parmers, HttpCallback callback) {

		parmers.put("act", "bind_security");
		parmers.addAll(RequestParamsBuilder.buildCommonParams());
		RequestParams params = new RequestParams(parmers.getAll());

		HttpHelper.sendGetRequest(AppConfig.SECURITY_URL, params, new BindSecurityCallback(this, callback));
	}

	/**
	 * 验证密保问题答案
	 **/
	public void verifyAnswer(Parmers parmers, HttpCallback callback) {
		// The answers come from the caller's Parmers. VerifyAnswerCallback hands the reply's "msg"
		// text back in a Bundle.
		parmers.put("act", "anwer_pwd");
		parmers.put("actfunction", "verifyanwer");
		parmers.addAll(RequestParamsBuilder.buildCommonParams());
		RequestParams params = new RequestParams(parmers.getAll());
		HttpHelper.sendGetRequest(AppConfig.UCENTER_URL, params, new VerifyAnswerCallback(this, callback));
	}

	/**
	 * 获取密保问题
	 * */
	public void getQuestion( String uid, HttpCallback callback) {
		// Starts from the common parameter map, so act, actfunction and uid, put afterwards,
		// replace any common entries with the same names. The question data comes back as a
		// BindPqAnswerData under "get_answer".
		Map<String, String> parmers = RequestParamsBuilder.buildCommonParams();
		parmers.put("act", "anwer_pwd");
		parmers.put("actfunction", "get_question");
		parmers.put("uid", uid);
		RequestParams params = new RequestParams(parmers);
		HttpHelper.sendGetRequest(AppConfig.UCENTER_URL, params, new GetQuestionCallback(this, callback));
	}
	/**
	 * The single username argument is sent twice, as both "username" and "phone", along with the
	 * recovery "type". There is no actfunction, and the request goes to SECURITY_URL.
	 */
	public void requestPwdRecovery(String username, String type,HttpCallback callback) {
		Map<String, String> parmers = RequestParamsBuilder.buildCommonParams();
		parmers.put("username", username);
		parmers.put("phone", username);
		parmers.put("type", type);
		parmers.put("act", "anwer_pwd");
		RequestParams params = new RequestParams(parmers);
		HttpHelper.sendGetRequest(AppConfig.SECURITY_URL, params, new AnswerPwdCallback(this, callback));
	}
	
	

	/**
	 * Sends the address, uid and access token under act=bind_new_email with actfunction=index.
	 * confirmEmailBind repeats these fields with actfunction=emailbind and adds the code.
	 */
	public void bindNewEmail(String uid, String mail, String accesstoken,HttpCallback callback) {
		Map<String, String> parmers = RequestParamsBuilder.buildCommonParams();
		parmers.put("act", "bind_new_email");
		parmers.put("actfunction", "index");
		parmers.put("mail", mail);
		parmers.put("uid", uid);
		parmers.put("accesstoken", accesstoken);
		RequestParams params = new RequestParams(parmers);
		HttpHelper.sendGetRequest(AppConfig.UCENTER_URL, params, new IndexCallback(this, callback));
	}

	public void confirmEmailBind(String uid, String mail, String code,
			String accesstoken,HttpCallback callback) {
		Map<String, String> parmers = RequestParamsBuilder.buildCommonParams();
		parmers.put("act", "bind_new_email");
		parmers.put("actfunction", "emailbind");
		parmers.put("mail", mail);
		parmers.put("code", code);
		parmers.put("uid", uid);
		parmers.put("accesstoken", accesstoken);
		RequestParams params = new RequestParams(parmers);
		HttpHelper.sendGetRequest(AppConfig.UCENTER_URL, params, new EmailBindCallback(this, callback));
	}


	
	/**
	 * Replaces a bound phone in one request. The old number with its verifycode and the new number
	 * with its newverifycode are sent together under actfunction=updatebind.
	 */
	public void updatePhoneBind(String uid, String number, String verifycode,
			String newnumber, String newverifycode, String accesstoken, HttpCallback callback) {
		Map<String, String> parmers = RequestParamsBuilder.buildCommonParams();
		parmers.put("act", "bind_new_phone");
		parmers.put("actfunction", "updatebind");
		parmers.put("number", number);
		parmers.put("verifycode", verifycode);
		parmers.put("newnumber", newnumber);
		parmers.put("newverifycode", newverifycode);
		parmers.put("uid", uid);
		parmers.put("accesstoken", accesstoken);
		RequestParams params = new RequestParams(parmers);
		HttpHelper.sendGetRequest(AppConfig.UCENTER_URL, params, new BindPhoneByOldCallback(this, callback));
	}

	/**
	 * addSecurityBind, getSecurityBind and unbindSecurity share act=bind_security and differ only
	 * in actfunction (addbind, getbind, unbind). All three take their other fields from the
	 * caller's Parmers and go to UCENTER_URL, unlike bindSecurity.
	 */
	public void addSecurityBind(Context context, Parmers parmers,HttpCallback callback) {
		parmers.put("act", "bind_security");
		parmers.put("actfunction", "addbind");
		parmers.addAll(RequestParamsBuilder.buildCommonParams());
		RequestParams params = new RequestParams(parmers.getAll());
		HttpHelper.sendGetRequest(AppConfig.UCENTER_URL, params, new AddBindCallback(this, callback));
	}


	/**
	 * Uses act=email_pwd with actfunction=sendcode and the address under "mail". resetPwdByEmail
	 * uses the same act with actfunction=pwd and adds the uid, the code and the new password.
	 */
	public void sendEmailPwdCode(String email,HttpCallback callback) {
		Map<String, String> parmers = RequestParamsBuilder.buildCommonParams();
		parmers.put("act", "email_pwd");
		parmers.put("actfunction", "sendcode");
		parmers.put("mail", email);
		RequestParams params = new RequestParams(parmers);
		HttpHelper.sendGetRequest(AppConfig.UCENTER_URL, params, new EmailPwdLoginCallback(this, callback));
	}


	/**
	 * Email unbinding uses act=bind_new_email in two calls. This one uses actfunction=unbindvcode
	 * and sends no code, and unbindEmail then uses actfunction=unbindemail with the code.
	 */
	public void requestEmailUnbindCode(String uid, String mail,
			String accesstoken, HttpCallback callback) {
		Map<String, String> parmers = RequestParamsBuilder.buildCommonParams();
		parmers.put("act", "bind_new_email");
		parmers.put("actfunction", "unbindvcode");
		parmers.put("mail", mail);
		parmers.put("uid", uid);
		parmers.put("accesstoken", accesstoken);
		RequestParams params = new RequestParams(parmers);
		HttpHelper.sendGetRequest(AppConfig.UCENTER_URL, params, new UnbindVcodeCallback(this, callback));
	}


	public void unbindEmail(String uid, String mail, String code,
			String accesstoken, HttpCallback callback) {
		Map<String, String> parmers = RequestParamsBuilder.buildCommonParams();
		parmers.put("act", "bind_new_email");
		parmers.put("actfunction", "unbindemail");
		parmers.put("mail", mail);
		parmers.put("code", code);
		parmers.put("uid", uid);
		parmers.put("accesstoken", accesstoken);
		RequestParams params = new RequestParams(parmers);
		HttpHelper.sendGetRequest(AppConfig.UCENTER_URL, params, new UnbindEmailCallback(this, callback));
	}
	
	public void getSecurityBind(Context context, Parmers parmers,HttpCallback callback) {
		parmers.put("act", "bind_security");
		parmers.put("actfunction", "getbind");
		parmers.addAll(RequestParamsBuilder.buildCommonParams());
		RequestParams params = new RequestParams(parmers.getAll());
		HttpHelper.sendGetRequest(AppConfig.UCENTER_URL, params, new GetBindCallback(this, callback));
	}

	/**
	 * This is one of the two methods here that use sendPostRetry instead of sendGetRequest, the
	 * other being resetPwdByEmail. The uid, oauth_token and new pwd go under act=anwer_pwd and
	 * actfunction=pwd, and ResetPwdCallback reports success with no data.
	 */
	public void resetPwdByAnswer(String uid, String oauth_token, String pwd,
			HttpCallback callback) {
		Map<String, String> parmers = RequestParamsBuilder.buildCommonParams();
		parmers.put("uid", uid);
		parmers.put("oauth_token", oauth_token);
		parmers.put("pwd", pwd);
		parmers.put("act", "anwer_pwd");
		parmers.put("actfunction", "pwd");
		RequestParams params = new RequestParams(parmers);
		HttpHelper.sendPostRetry(AppConfig.UCENTER_URL, params, new ResetPwdCallback(this, callback));
	}

	/**
	 * The email goes under "mail" and its code under "code". PwdLoginCallback, not
	 * ResetPwdCallback, handles the reply.
	 */
	public void resetPwdByEmail(String uid, String email, String emailcode,
			String pwd, HttpCallback callback) {
		Map<String, String> parmers = RequestParamsBuilder.buildCommonParams();
		parmers.put("act", "email_pwd");
		parmers.put("actfunction", "pwd");
		parmers.put("uid", uid);
		parmers.put("mail", email);
		parmers.put("code", emailcode);
		parmers.put("pwd", pwd);
		RequestParams params = new RequestParams(parmers);
		HttpHelper.sendPostRetry(AppConfig.UCENTER_URL, params, new PwdLoginCallback(this, callback));
	}
	
	/**
	 * Sends number, verifycode and accesstoken under act=bind_new_phone with actfunction=index.
	 * unbindPhone sends the same fields with actfunction=unbind.
	 */
	public void bindNewPhone(String uid, String number, String verifycode,
			String accesstoken, HttpCallback callback) {
		Map<String, String> parmers = RequestParamsBuilder.buildCommonParams();
		parmers.put("act", "bind_new_phone");
		parmers.put("actfunction", "index");
		parmers.put("number", number);
		parmers.put("uid", uid);
		parmers.put("verifycode", verifycode);
		parmers.put("accesstoken", accesstoken);
		RequestParams params = new RequestParams(parmers);
		HttpHelper.sendGetRequest(AppConfig.UCENTER_URL, params, new BindNewPhoneCallback(this, callback));
	}

	public void unbindSecurity(Context context, Parmers parmers, HttpCallback callback) {
		parmers.put("act", "bind_security");
		parmers.put("actfunction", "unbind");
		parmers.addAll(RequestParamsBuilder.buildCommonParams());
		RequestParams params = new RequestParams(parmers.getAll());
		HttpHelper.sendGetRequest(AppConfig.UCENTER_URL, params, new UnbindAccountCallback(this, callback));
	}
	/**
	 * Phone codes use a separate act, getbindphonecode, with actfunction=index here and unbindcode
	 * in requestPhoneUnbindCode. This binding-code reply carries no data.
	 */
	public void getBindPhoneCode(String uid, String number,String accesstoken, HttpCallback callback) {
		Map<String, String> parmers = RequestParamsBuilder.buildCommonParams();
		parmers.put("act", "getbindphonecode");
		parmers.put("actfunction", "index");
		parmers.put("uid", uid);
		parmers.put("number", number);
		parmers.put("accesstoken", accesstoken);
		RequestParams params = new RequestParams(parmers);
		HttpHelper.sendGetRequest(AppConfig.UCENTER_URL, params, new GetBindPhoneCodeCallback(this, callback));
	}
	public void unbindPhone(String uid, String number, String verifycode,
			String accesstoken, HttpCallback callback) {
		Map<String, String> parmers = RequestParamsBuilder.buildCommonParams();
		parmers.put("act", "bind_new_phone");
		parmers.put("actfunction", "unbind");
		parmers.put("number", number);
		parmers.put("uid", uid);
		parmers.put("verifycode", verifycode);
		parmers.put("accesstoken", accesstoken);
		RequestParams params = new RequestParams(parmers);
		HttpHelper.sendGetRequest(AppConfig.UCENTER_URL, params, new UnbindCallback(this, callback));
	}
	/**
	 * Changes the password through act=user with actfunction=updatepwd. The caller's Parmers must
	 * already hold the password fields, because none are added here.
	 */
	public void updatePwd(Context context, Parmers parmers, HttpCallback callback) {
		parmers.put("act", "user");
		parmers.put("actfunction", "updatepwd");
		parmers.addAll(RequestParamsBuilder.buildCommonParams());
		RequestParams params = new RequestParams(parmers.getAll());
		HttpHelper.sendGetRequest(AppConfig.UCENTER_URL, params, new UpdatePwdCallback(this, callback));
	}
	public void requestPhoneUnbindCode(String uid, String number,
			String accesstoken, HttpCallback callback) {
		Map<String, String> parmers = RequestParamsBuilder.buildCommonParams();
		parmers.put("act", "getbindphonecode");
		parmers.put("actfunction", "unbindcode");
		parmers.put("uid", uid);
		parmers.put("number", number);
		parmers.put("accesstoken", accesstoken);
		RequestParams params = new RequestParams(parmers);
		HttpHelper.sendGetRequest(AppConfig.UCENTER_URL, params, new GetUnbindPhoneCodeCallback(this, callback));
	}
	
	/**
	 * Another password edit path: act=edit_pwd with no actfunction, sent to AppConfig.altApiUrl
	 * rather than UCENTER_URL and handled by EditPwdCallback.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void editPwd(Context context, Parmers parmers,
			HttpCallback callback) {
		parmers.put("act", "edit_pwd");
		parmers.addAll(RequestParamsBuilder.buildCommonParams());
		RequestParams params = new RequestParams(parmers.getAll());
		HttpHelper.sendGetRequest(AppConfig.altApiUrl, params, new EditPwdCallback(this, callback));
	}

	
}
