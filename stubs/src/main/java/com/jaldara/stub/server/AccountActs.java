// Stand-in for the SDK's own account server (not rebuilt): the account acts the login screens
// send (login, auto/guest/third-party login, registration, phone check, SMS code, rename, token
// refresh, password recovery by phone, mail and secret questions).
// Accounts are kept in memory; each SMS code (4 digits) is made per request and can be read by a
// test. A user's avatar (iconpath) is the placeholder image the server serves under /icon/.
package com.jaldara.stub.server;

import org.json.JSONObject;

import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class AccountActs {

	public static class Account {
		public String uid, name, pwd, phone = "", mail = "", token, gametoken, device;
		public String rUsername = "0", rPhone = "0", openid = "", fromid = "", oauthToken;
		/** secret questions and their answers */
		public String[] questions = new String[0], answers = new String[0];
		public boolean visitor;
	}

	/** uid -> account */
	public final Map<String, Account> accounts = new ConcurrentHashMap<String, Account>();
	/** phone number -> last SMS code sent to it */
	public final Map<String, String> codes = new ConcurrentHashMap<String, String>();
	private final AtomicInteger nextUid = new AtomicInteger(10000);
	private final Random random = new Random();
	private final StubServer server;

	public AccountActs(StubServer server) {
		this.server = server;
		Map<String, StubServer.Act> acts = server.acts;
		acts.put("login", p -> login(find(p.get("name")), p.get("pwd")));
		acts.put("login_auto", p -> login(find(p.get("name")), p.get("pwd")));
		acts.put("login_device", p -> {
			for (Account a : accounts.values())
				if (a.visitor && a.device.equals(p.get("uniqueid")))
					return user(a);
			Account a = add(null, Integer.toString(100000 + random.nextInt(900000)), "");
			a.visitor = true;
			a.device = String.valueOf(p.get("uniqueid"));
			return user(a);
		});
		acts.put("reg", p -> find(p.get("username")) != null ? StubServer.result("2", "用户名已存在")
				: user(add(p.get("username"), p.get("pwd"), "")));
		acts.put("userCheck", p -> byPhone(p.get("number")) != null ? StubServer.result("1", "该手机号已绑定")
				: StubServer.result("0", ""));
		acts.put("getphonecode", p -> {
			codes.put(p.get("number"), Integer.toString(1000 + random.nextInt(9000)));
			return StubServer.result("0", "");
		});
		acts.put("reg_phone", p -> {
			if (!checkCode(p))
				return StubServer.result("3", "验证码错误");
			if (byPhone(p.get("number")) != null)
				return StubServer.result("1", "该手机号已绑定");
			return user(add(null, p.get("pwd"), p.get("number")));
		});
		acts.put("reg_phone_fast", p -> {
			if (!checkCode(p))
				return StubServer.result("3", "验证码错误");
			Account a = byPhone(p.get("number"));
			return user(a != null ? a : add(null, p.get("pwd"), p.get("number")));
		});
		acts.put("rename", p -> {
			Account a = accounts.get(String.valueOf(p.get("uid")));
			if (a == null)
				return StubServer.result("4", "用户不存在");
			if (p.containsKey("phone")) {
				a.phone = p.get("phone");
				a.rPhone = "0";
			} else {
				if (find(p.get("name")) != null)
					return StubServer.result("2", "用户名已存在");
				a.name = p.get("name");
				a.rUsername = "0";
			}
			return StubServer.result("0", "");
		});
		acts.put("referesh_accesstoken", p -> StubServer.result("0", ""));
		acts.put("login_open", p -> {
			for (Account a : accounts.values())
				if (a.openid.equals(p.get("openid")) && a.fromid.equals(p.get("fromid")))
					return user(a);
			return StubServer.result("109", "");
		});
		acts.put("reg_open", p -> {
			if (find(p.get("username")) != null)
				return StubServer.result("2", "用户名已存在");
			Account a = add(p.get("username"), p.get("pwd"), "");
			a.openid = p.get("openid");
			a.fromid = p.get("fromid");
			return user(a);
		});
		acts.put("reset_pwd", p -> {
			Account a = byPhone(p.get("number"));
			if (a == null || !checkCode(p))
				return StubServer.result("3", "验证码错误");
			a.pwd = p.get("pwd");
			return StubServer.result("0", "");
		});
		acts.put("email_pwd", p -> {
			Account a = null;
			for (Account x : accounts.values())
				if (x.mail.length() > 0 && x.mail.equals(p.get("mail")))
					a = x;
			if (a == null)
				return StubServer.result("7", "该邮箱未绑定账号");
			if ("sendcode".equals(p.get("actfunction"))) {
				codes.put(a.mail, Integer.toString(100000 + random.nextInt(900000)));
				return StubServer.result("0", a.uid);
			}
			if (!a.uid.equals(p.get("uid")) || !String.valueOf(codes.get(a.mail)).equals(p.get("code")))
				return StubServer.result("3", "验证码错误");
			a.pwd = p.get("pwd");
			return StubServer.result("0", "");
		});
		acts.put("anwer_pwd", p -> {
			String step = String.valueOf(p.get("actfunction"));
			Account a = "null".equals(step) ? find(p.get("username")) : accounts.get(String.valueOf(p.get("uid")));
			if (a == null || a.questions.length < 3)
				return StubServer.result("8", "账号未设置密保问题");
			if ("null".equals(step))
				return StubServer.result("0", a.uid);
			if ("get_question".equals(step)) {
				JSONObject q = new JSONObject();
				for (int i = 1; i <= 3; i++) {
					q.put("code" + i, String.valueOf(i));
					q.put("code_name" + i, a.questions[i - 1]);
				}
				return StubServer.result("0", q.toString());
			}
			if ("verifyanwer".equals(step)) {
				for (int i = 1; i <= 3; i++)
					if (!a.answers[Integer.parseInt(p.get("code" + i)) - 1].equals(p.get("code_anwer" + i)))
						return StubServer.result("9", "密保答案错误");
				a.oauthToken = "ot" + random.nextInt(100000);
				return StubServer.result("0", a.oauthToken);
			}
			if (a.oauthToken == null || !a.oauthToken.equals(p.get("oauth_token")))
				return StubServer.result("10", "验证已过期");
			a.pwd = p.get("pwd");
			return StubServer.result("0", "");
		});
	}

	/** a new account; a null name gets a generated "mzw" name */
	public Account add(String name, String pwd, String phone) {
		Account a = new Account();
		a.uid = Integer.toString(nextUid.incrementAndGet());
		a.name = name != null ? name : "mzw" + a.uid;
		a.pwd = pwd;
		a.phone = phone;
		a.token = "at" + a.uid + random.nextInt(1000);
		a.gametoken = "gt" + a.uid + random.nextInt(1000);
		accounts.put(a.uid, a);
		return a;
	}

	/** by user name, or by bound phone */
	public Account find(String name) {
		for (Account a : accounts.values())
			if (a.name.equals(name))
				return a;
		return byPhone(name);
	}

	Account byPhone(String phone) {
		for (Account a : accounts.values())
			if (phone != null && phone.length() > 0 && phone.equals(a.phone))
				return a;
		return null;
	}

	private boolean checkCode(Map<String, String> p) {
		String code = codes.get(String.valueOf(p.get("number")));
		return code != null && code.equals(p.get("verifycode"));
	}

	private JSONObject login(Account a, String pwd) throws Exception {
		if (a == null)
			return StubServer.result("5", "账号不存在");
		if (!a.pwd.equals(pwd))
			return StubServer.result("6", "密码错误");
		return user(a);
	}

	JSONObject user(Account a) throws Exception {
		JSONObject json = StubServer.result("0", "");
		json.put("userid", a.uid);
		json.put("username", a.name);
		json.put("iconpath", server.baseUrl() + "/icon/" + a.uid + ".png");
		json.put("pwd", a.pwd);
		json.put("phonenumber", a.phone);
		json.put("mail", a.mail);
		json.put("accesstoken", a.token);
		json.put("gametoken", a.gametoken);
		json.put("r_username", a.rUsername);
		json.put("r_phone", a.rPhone);
		json.put("bindidcard", server.ucenter.idcards.containsKey(a.uid) ? "1" : "0");
		json.put("visitor", a.visitor);
		return json;
	}
}
