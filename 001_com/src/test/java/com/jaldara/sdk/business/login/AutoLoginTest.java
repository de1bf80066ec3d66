package com.jaldara.sdk.business.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.jaldara.sdk.business.act.CheckGiftActivity;
import com.jaldara.sdk.business.notice.NoticeBonusActivity;
import com.jaldara.sdk.business.ucenter.UcenterAuthNamesActivity;
import com.jaldara.sdk.core.config.AppConfig;

import com.jaldara.sdk.R;
import com.jaldara.sdk.core.util.PrefsHelper;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.stub.server.AccountActs;
import com.jaldara.stub.server.StubServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AutoLoginTest {

	StubServer server;

	@Before
	public void setUp() throws Exception {
		server = LoginTestSupport.server();
	}

	@Test
	public void autoLoginWithTheNewestSavedUserReportsTheGameToken() throws Exception {
		AccountActs.Account account = server.accounts.add("player21", "secret77", "");
		LoginTestSupport.saveUserData("older", "x", "", 1000L);
		LoginTestSupport.saveUserData("player21", "secret77", "", 2000L);

		ActivityController<LoginAutoLoginActivity> c = Robolectric.buildActivity(LoginAutoLoginActivity.class).setup();
		assertTrue(((android.widget.TextView) c.get().findViewById(R.id.mzw_sdk_id_autologin_username)).getText()
				.toString().startsWith("player21 "));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		LoginTestSupport.await(() -> !LoginTestSupport.results.isEmpty());

		assertEquals("0|" + account.gametoken, LoginTestSupport.results.get(0));
		assertEquals("player21", LoginTestSupport.lastRequest("login_auto").get("name"));
		assertEquals(account.uid, AccountManager.getCurrentUser().getUserid());
		assertEquals(false, PrefsHelper.getPrefBoolean(c.get(), "mzw_spf", "logout_state", true));
		// the login notice (none held) and the gift card (none held) close the screen
		LoginTestSupport.await(c.get()::isFinishing);
	}

	/** a saved account of the stand-in signed in by the auto-login screen; the screens it opens are kept in opened */
	private void autoLogin(AccountActs.Account account) throws Exception {
		LoginTestSupport.saveUserData(account.name, account.pwd, "", System.currentTimeMillis());
		Robolectric.buildActivity(LoginAutoLoginActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
	}

	private final List<String> opened = new ArrayList<String>();

	/** runs the main looper, the screens' 1 s delays included, until a screen of this class was started */
	private void awaitOpened(Class<?> screen) throws Exception {
		LoginTestSupport.await(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;)
				opened.add(i.getComponent().getClassName());
			return opened.contains(screen.getName());
		});
	}

	@Test
	public void theGiftCardTheServerHoldsOpensTheGiftScreen() throws Exception {
		AccountActs.Account account = server.accounts.add(null, "secret77", "");
		server.pay.giftCards.put(account.uid, new JSONObject().put("bonus", 10).put("background", server.baseUrl() + "/gift.html"));
		autoLogin(account);
		awaitOpened(CheckGiftActivity.class);
	}

	@Test
	public void vipCardsOpenTheVipListAndCouponsAloneTheCouponNotice() throws Exception {
		long later = System.currentTimeMillis() / 1000 + 3600;
		AccountActs.Account vip = server.accounts.add(null, "secret77", "");
		JSONObject card = new JSONObject().put("card_name", "会员券").put("amount", 10).put("amount_blance", 10)
				.put("etime", String.valueOf(later)).put("uid", vip.uid);
		server.ucenter.coupons.put(vip.uid, new JSONArray().put(card));
		server.ucenter.vips.put(vip.uid, new JSONObject().put("hash", "h" + vip.uid).put("card", new JSONArray().put(card)));
		autoLogin(vip);
		awaitOpened(BonusListActivity.class);

		AccountActs.Account plain = server.accounts.add(null, "secret77", "");
		server.ucenter.coupons.put(plain.uid, new JSONArray().put(new JSONObject(card.toString()).put("uid", plain.uid)));
		autoLogin(plain);
		awaitOpened(NoticeBonusActivity.class);
	}

	@Test
	public void anAccountWithoutRealNameGoesToTheRealNameScreenWhenTheGameAsksForIt() throws Exception {
		AppConfig.isAuth = 1;
		try {
			autoLogin(server.accounts.add(null, "secret77", ""));
			awaitOpened(UcenterAuthNamesActivity.class);
			assertTrue(LoginTestSupport.results.isEmpty());
		} finally {
			AppConfig.isAuth = 0;
		}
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
