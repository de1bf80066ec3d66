package com.jaldara.sdk.business.ucenter;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jaldara.sdk.business.gift.MiscTestSupport;
import com.jaldara.sdk.common.util.StorageHelper;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.stub.server.AccountActs;
import com.jaldara.stub.server.StubServer;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/** The shared stand-in server, an account on it logged in as AccountManager keeps it, and waiting on replies. */
final class UcenterTestSupport {

	static StubServer server() throws Exception {
		StubServer server = StubServer.shared();
		server.writeHostFile(StorageHelper.getRootDir(RuntimeEnvironment.getApplication()));
		return server;
	}

	/** a new account on the server, made the current user */
	static AccountActs.Account login(String phone, boolean visitor) throws Exception {
		// replies still on their way from an earlier test land before the new user is set
		for (int i = 0; i < 10; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(30);
		}
		AccountActs.Account a = server().accounts.add(null, "oldpass1", phone);
		a.visitor = visitor;
		User user = new User();
		user.setUserid(a.uid);
		user.setUsername(a.name);
		user.setPwd(a.pwd);
		user.setPhonenumber(phone);
		user.setMail("");
		user.setAccesstoken(a.token);
		user.setGametoken(a.gametoken);
		user.setVisitor(visitor);
		user.setBindidcard("0");
		AccountManager.setCurrentUser(user);
		return a;
	}

	/** runs the main looper until the condition holds (10 s at most) */
	static void await(Callable<Boolean> condition) throws Exception {
		MiscTestSupport.await(condition);
	}
}
