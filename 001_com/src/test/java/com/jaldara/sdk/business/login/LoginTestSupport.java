package com.jaldara.sdk.business.login;


import com.jaldara.sdk.business.gift.MiscTestSupport;
import com.jaldara.sdk.common.util.StorageHelper;
import com.jaldara.sdk.core.config.AppConfig;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.UserData;
import com.jaldara.sdk.service.IMzwLoginCallBack;
import com.jaldara.stub.server.StubServer;

import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

/** The shared stand-in server, the game's app key, no saved users, the game's login callback, waiting on replies. */
final class LoginTestSupport {

	private static StubServer server;
	/** "code|text" for every login callback the game got */
	static final List<String> results = new CopyOnWriteArrayList<String>();

	/** the shared stand-in, which the app reaches through data/.systemhost */
	static synchronized StubServer server() throws Exception {
		server = StubServer.shared();
		server.writeHostFile(StorageHelper.getRootDir(RuntimeEnvironment.getApplication()));
		results.clear();
		for (UserData ud : AccountManager.getInstance().getAllUserData())
			AccountManager.getInstance().removeUserData(ud);
		AppConfig.loginCallback = new IMzwLoginCallBack.Stub() {
			@Override
			public void onResult(int code, String text) {
				results.add(code + "|" + text);
			}
		};
		return server;
	}

	/** runs the main looper until the condition holds (10 s at most) */
	static void await(Callable<Boolean> condition) throws Exception {
		MiscTestSupport.await(condition);
	}

	/** the last request the server got with this act */
	static Map<String, String> lastRequest(String act) {
		List<Map<String, String>> all = server.received;
		for (int i = all.size() - 1; i >= 0; i--)
			if (act.equals(all.get(i).get("act")))
				return all.get(i);
		return null;
	}

	/** how many requests the server got with this act */
	static int count(String act) {
		int n = 0;
		for (Map<String, String> r : server.received)
			if (act.equals(r.get("act")))
				n++;
		return n;
	}

	/** a saved-user record, as a login leaves it */
	static UserData saveUserData(String name, String pwd, String phone, long time) {
		UserData ud = new UserData();
		ud.setUserName(name);
		ud.setPwd(pwd);
		ud.setPhone(phone);
		ud.setTime(time);
		AccountManager.getInstance().saveUserData(ud);
		return ud;
	}
}
