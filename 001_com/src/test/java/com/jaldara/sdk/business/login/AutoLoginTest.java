package com.jaldara.sdk.business.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.jaldara.sdk.R;
import com.jaldara.sdk.core.util.PrefsHelper;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.stub.server.AccountActs;
import com.jaldara.stub.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AutoLoginTest {

	StubServer server;

	@Before
	public void setUp() throws Exception {
		server = LoginTestSupport.server();
	}

	@Test
	public void autoLoginWithTheNewestSavedUserReportsTheGameToken() throws Exception {
		AccountActs.Account account = server.accounts.add("player01", "secret77", "");
		LoginTestSupport.saveUserData("older", "x", "", 1000L);
		LoginTestSupport.saveUserData("player01", "secret77", "", 2000L);

		ActivityController<LoginAutoLoginActivity> c = Robolectric.buildActivity(LoginAutoLoginActivity.class).setup();
		assertTrue(((android.widget.TextView) c.get().findViewById(R.id.mzw_sdk_id_autologin_username)).getText()
				.toString().startsWith("player01 "));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		LoginTestSupport.await(() -> !LoginTestSupport.results.isEmpty());

		assertEquals("0|" + account.gametoken, LoginTestSupport.results.get(0));
		assertEquals("player01", LoginTestSupport.lastRequest("login_auto").get("name"));
		assertEquals(account.uid, AccountManager.getCurrentUser().getUserid());
		assertEquals(false, PrefsHelper.getPrefBoolean(c.get(), "mzw_spf", "logout_state", true));
	}

	@Test
	public void switchAccountWithinTwoSecondsStopsTheLoginAndOpensTheHub() throws Exception {
		server.accounts.add("player02", "secret77", "");
		LoginTestSupport.saveUserData("player02", "secret77", "", 2000L);
		int before = LoginTestSupport.count("login_auto");
		ActivityController<LoginAutoLoginActivity> c = Robolectric.buildActivity(LoginAutoLoginActivity.class).setup();

		c.get().findViewById(R.id.mzw_sdk_id_autologin_switch).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Thread.sleep(500); // a login_auto would reach the stand-in by now
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(before, LoginTestSupport.count("login_auto"));
		assertTrue(LoginTestSupport.results.isEmpty());

		Intent next = shadowOf(c.get()).getNextStartedActivity();
		assertEquals(LoginRegistActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(PrefsHelper.getPrefBoolean(c.get(), "mzw_spf", "logout_state", false));
		assertTrue(c.get().isFinishing());
	}

	@Test
	public void noSavedUserGoesStraightToTheHub() throws Exception {
		ActivityController<LoginAutoLoginActivity> c = Robolectric.buildActivity(LoginAutoLoginActivity.class).setup();
		assertEquals(LoginRegistActivity.class.getName(),
				shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
	}
}
