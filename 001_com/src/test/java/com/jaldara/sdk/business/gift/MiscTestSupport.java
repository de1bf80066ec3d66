package com.jaldara.sdk.business.gift;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jaldara.sdk.common.util.StorageHelper;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.stub.server.MiscActs;
import com.jaldara.stub.server.StubServer;

import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/** The shared stand-in server with the gift/message/feedback acts, a logged-in user, and waiting on replies. */
public final class MiscTestSupport {

	public static synchronized MiscActs server() throws Exception {
		StubServer server = StubServer.shared();
		server.writeHostFile(StorageHelper.getRootDir(RuntimeEnvironment.getApplication()));
		return server.misc;
	}

	/** a logged-in user, kept as AccountManager keeps the current one */
	public static User login(String uid, String phone) {
		User user = new User();
		user.setUserid(uid);
		user.setUsername("player" + uid);
		user.setPhonenumber(phone);
		user.setAccesstoken("token" + uid);
		AccountManager.setCurrentUser(user);
		return user;
	}

	/** runs the main looper until the condition holds (10 s at most) */
	public static void await(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	/** the last request the server got on this path */
	public static Map<String, String> lastRequest(String path) throws Exception {
		List<Map<String, String>> all = StubServer.shared().received;
		for (int i = all.size() - 1; i >= 0; i--)
			if (all.get(i).get("_path").endsWith(path))
				return all.get(i);
		return null;
	}
}
