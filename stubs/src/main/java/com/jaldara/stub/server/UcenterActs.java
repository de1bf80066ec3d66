// Stand-in for the SDK's own user-centre server (not rebuilt): phone and e-mail binding (also the
// older user centre's bind_phone and bind_email), security
// questions, real-name check, password change, user info, pay records and coupons/e-cards. It works
// on the accounts of AccountActs; codes are made per request and kept in AccountActs.codes (by phone
// number, 4 digits, or e-mail address, 6 digits) for a test to read. Pay records and cards are kept per uid.
package com.jaldara.stub.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public class UcenterActs {

	/** the questions offered: id -> text */
	public final Map<String, String> questions = new java.util.LinkedHashMap<String, String>();
	/** uid -> bound questions and answers (code1-3, code_anwer1-3) */
	public final Map<String, Map<String, String>> security = new ConcurrentHashMap<String, Map<String, String>>();
	/** uid -> real name and id number (truename, idnum) */
	public final Map<String, JSONObject> idcards = new ConcurrentHashMap<String, JSONObject>();
	/** uid -> pay records, newest first (order_no, status_msg, price, payname, productname, ...) */
	public final Map<String, JSONArray> payRecords = new ConcurrentHashMap<String, JSONArray>();
	/** uid -> coupons and e-cards (id, card_name, amount, amount_blance, card_lessspend, stime, etime) */
	public final Map<String, JSONArray> coupons = new ConcurrentHashMap<String, JSONArray>();
	public final Map<String, JSONArray> ecards = new ConcurrentHashMap<String, JSONArray>();
	/** uid -> that user's VIP cards: {hash, card:[...]} (the hash changes with the card set) */
	public final Map<String, JSONObject> vips = new ConcurrentHashMap<String, JSONObject>();
	/** channel codes the server accepts (act=channel): a test registers them */
	public final java.util.Set<String> channelCodes = java.util.concurrent.ConcurrentHashMap.newKeySet();
	private final AccountActs accounts;
	private final Random random = new Random();

	public UcenterActs(StubServer server) {
		accounts = server.accounts;
		questions.put("1", "您母亲的姓名是？");
		questions.put("2", "您父亲的姓名是？");
		questions.put("3", "您的出生地是？");
		questions.put("4", "您小学的校名是？");
		Map<String, StubServer.Act> acts = server.acts;
		acts.put("channel", p -> StubServer.result("0", "").put("status", channelCodes.contains(p.get("giftcode")) ? "1" : "0"));
		acts.put("getbindphonecode", p -> {
			AccountActs.Account a = account(p);
			String number = p.get("number");
			if ("unbindcode".equals(p.get("actfunction")) ? !number.equals(a.phone) : accounts.byPhone(number) != null)
				return StubServer.result("1", "该手机号不可用");
			return sendCode(number);
		});
		acts.put("bind_new_phone", p -> {
			AccountActs.Account a = account(p);
			String f = p.get("actfunction");
			if (!checkCode(p.get("number"), p.get("verifycode"))
					|| "updatebind".equals(f) && !checkCode(p.get("newnumber"), p.get("newverifycode")))
				return StubServer.result("3", "验证码错误");
			a.phone = "unbind".equals(f) ? "" : "updatebind".equals(f) ? p.get("newnumber") : p.get("number");
			if (a.phone.length() > 0)
				a.visitor = false;
			return StubServer.result("0", "");
		});
		acts.put("bind_new_email", p -> {
			AccountActs.Account a = account(p);
			String f = p.get("actfunction"), mail = p.get("mail");
			if ("index".equals(f) || "unbindvcode".equals(f)) {
				if ("unbindvcode".equals(f) && !mail.equals(a.mail))
					return StubServer.result("1", "邮箱不匹配");
				return sendCode(mail);
			}
			if (!checkCode(mail, p.get("code")))
				return StubServer.result("3", "验证码错误");
			a.mail = "emailbind".equals(f) ? mail : "";
			return StubServer.result("0", "");
		});
		acts.put("bind_phone", p -> {
			AccountActs.Account a = account(p);
			if (!checkCode(p.get("number"), p.get("verifycode")))
				return StubServer.result("3", "验证码错误");
			a.phone = p.get("number");
			a.visitor = false;
			return StubServer.result("0", "");
		});
		// the binding mail's code stands for its confirmation link
		acts.put("bind_email", p -> {
			account(p);
			return sendCode(p.get("mail"));
		});
		acts.put("bind_security", p -> {
			String f = p.get("actfunction"), uid = p.get("uid");
			if (f == null) {
				JSONObject json = StubServer.result("0", "");
				json.put("data", new JSONObject(questions));
				return json;
			}
			if (f.equals("getcard") || f.equals("setcard")) {
				JSONObject json = StubServer.result("0", "");
				if (f.equals("setcard"))
					idcards.put(uid, new JSONObject().put("truename", p.get("truename")).put("idnum", p.get("idnum")));
				else if (idcards.containsKey(uid))
					json.put("row", idcards.get(uid));
				return json;
			}
			account(p);
			Map<String, String> bound = security.get(uid);
			if (f.equals("getbind")) {
				if (bound == null)
					return StubServer.result("1", "");
				JSONObject json = StubServer.result("0", "");
				json.put("row", new JSONObject(bound).put("uid", uid).toString());
				return json;
			}
			Map<String, String> given = new ConcurrentHashMap<String, String>();
			for (String k : new String[] { "code1", "code2", "code3", "code_anwer1", "code_anwer2", "code_anwer3" })
				given.put(k, String.valueOf(p.get(k)));
			if (f.equals("addbind"))
				security.put(uid, given);
			else if (given.equals(bound))
				security.remove(uid);
			else
				return StubServer.result("7", "密保答案错误");
			return StubServer.result("0", "");
		});
		acts.put("user", p -> {
			AccountActs.Account a = account(p);
			if ("updatepwd".equals(p.get("actfunction"))) {
				if (!a.pwd.equals(p.get("oldpwd")))
					return StubServer.result("8", "原密码错误");
				a.pwd = p.get("newpwd");
				return StubServer.result("0", "");
			}
			return accounts.user(a);
		});
		acts.put("edit_pwd", p -> {
			account(p).pwd = p.get("pwd");
			return StubServer.result("0", p.get("pwd")); // the older user centre keeps the message as the saved password
		});
		acts.put("get_payrecord", p -> {
			JSONArray all = payRecords.containsKey(p.get("uid")) ? payRecords.get(p.get("uid")) : new JSONArray();
			int size = Integer.parseInt(p.get("pagesize")), from = Integer.parseInt(p.get("pagenum")) * size;
			JSONArray page = new JSONArray();
			for (int i = from; i < all.length() && i < from + size; i++)
				page.put(all.get(i));
			return page;
		});
		final StubServer.Act payPath = acts.get("/pay/V1/index.php");
		acts.put("/pay/V1/index.php", p -> {
			if (!"bonus_record".equals(p.get("type")))
				return payPath == null ? StubServer.result("-1", "unknown act") : payPath.answer(p);
			String uid = String.valueOf(p.get("uid"));
			JSONObject json = new JSONObject().put("success", "1");
			json.put("data", coupons.containsKey(uid) ? coupons.get(uid) : new JSONArray());
			json.put("ecard", ecards.containsKey(uid) ? ecards.get(uid) : new JSONArray());
			json.putOpt("vip", vips.get(uid));
			return json;
		});
	}

	/** the account a request names by uid, checked against its access token */
	private AccountActs.Account account(Map<String, String> p) throws Exception {
		AccountActs.Account a = accounts.accounts.get(String.valueOf(p.get("uid")));
		if (a == null || p.containsKey("accesstoken") && !a.token.equals(p.get("accesstoken")))
			throw new Exception("token");
		return a;
	}

	private JSONObject sendCode(String to) {
		int min = to.contains("@") ? 100000 : 1000;
		accounts.codes.put(to, Integer.toString(min + random.nextInt(9 * min)));
		return StubServer.result("0", "验证码已发送");
	}

	private boolean checkCode(String to, String code) {
		return code != null && code.equals(accounts.codes.get(String.valueOf(to)));
	}
}
