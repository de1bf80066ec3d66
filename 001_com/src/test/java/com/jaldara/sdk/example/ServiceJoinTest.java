package com.jaldara.sdk.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;

import com.jaldara.sdk.R;
import com.jaldara.sdk.StartMain;
import com.jaldara.sdk.business.fwindow.FloatWindowHelper;
import com.jaldara.sdk.business.gift.MiscTestSupport;
import com.jaldara.sdk.business.login.LoginAutoLoginActivity;
import com.jaldara.sdk.business.login.LoginPhoneLoginActivity;
import com.jaldara.sdk.business.pay.PayMainActivity;
import com.jaldara.sdk.business.pay.PayTestSupport;
import com.jaldara.sdk.business.pay.StaPayActivity;
import com.jaldara.sdk.core.util.AppInfoUtils;
import com.jaldara.sdk.core.util.FileUtil;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.UserData;
import com.jaldara.sdk.service.MzwService;
import com.jaldara.stub.server.AccountActs;
import com.jaldara.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/** The example binds MzwService by its action, as Android would hand it the service's binder, and its buttons reach the SDK. */
@RunWith(RobolectricTestRunner.class)
public class ServiceJoinTest {

	Application app;
	MzwService service;

	@Before
	public void bindTheServiceAsAndroidWould() throws Exception {
		app = RuntimeEnvironment.getApplication();
		service = (MzwService) StartMain.host();
	}

	@After
	public void endTheProcess() {
		service.onDestroy();
	}

	private Intent startedActivity(Class<?> cls) {
		for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null;) {
			if (started.getComponent() != null && cls.getName().equals(started.getComponent().getClassName())) {
				return started;
			}
		}
		return null;
	}

	@Test
	public void bindMakesInitTrueAndLoginOpensTheAutoLoginScreen() {
		try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(MainActivity.init);
			controller.get().findViewById(R.id.login).performClick();
			assertTrue(startedActivity(LoginAutoLoginActivity.class) != null);
		}
	}

	/** the example's 登录 with a saved account of the stand-in: the auto-login screen signs it in and closes */
	private void loginThroughTheExample(MainActivity main) throws Exception {
		AccountActs.Account account = StubServer.shared().accounts.add(null, "secret77", "");
		UserData saved = new UserData();
		saved.setUserName(account.name);
		saved.setPwd("secret77");
		saved.setTime(System.currentTimeMillis());
		AccountManager.getInstance().saveUserData(saved);
		main.findViewById(R.id.login).performClick();
		LoginAutoLoginActivity auto = Robolectric.buildActivity(LoginAutoLoginActivity.class,
				startedActivity(LoginAutoLoginActivity.class)).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		PayTestSupport.await(auto::isFinishing);
		assertEquals(account.uid, AccountManager.getCurrentUser().getUserid());
		// the login's other replies land while the service's 1 s task picks up the game's activity
		long end = System.currentTimeMillis() + 1200;
		PayTestSupport.await(() -> System.currentTimeMillis() > end);
	}

	@Test
	public void afterALoginTheBallShowsOverTheExampleOnTop() throws Exception {
		try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
			shadowOf(Looper.getMainLooper()).idle();
			loginThroughTheExample(controller.get());
			// the service's 1 s task finds the example's task on top
			PayTestSupport.await(FloatWindowHelper::isShowing);
		}
	}

	@Test
	public void logoutClearsTheUserAndOpensTheLoginAgain() throws Exception {
		MiscTestSupport.server();
		MiscTestSupport.login("7601", "13800000011");
		try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
			shadowOf(Looper.getMainLooper()).idle();
			controller.get().findViewById(R.id.login_out).performClick();
			assertNull(AccountManager.getCurrentUser());
			assertTrue(startedActivity(LoginAutoLoginActivity.class) != null);
		}
	}

	@Test
	public void deleteChannelFileRemovesTheSavedChannel() throws Exception {
		File channel = new File(FileUtil.getRootPath(app) + "data/.systemchannel");
		channel.getParentFile().mkdirs();
		assertTrue(channel.createNewFile() || channel.exists());
		try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
			shadowOf(Looper.getMainLooper()).idle();
			controller.get().findViewById(R.id.delete_channel_file).performClick();
			assertFalse(channel.exists());
		}
	}

	@Test
	public void payWithNoAmountPaysOneThroughTheGameStateToThePayScreen() throws Exception {
		PayTestSupport.server();
		try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(1200); // the service's 1 s task picks up the game's activity
			controller.get().findViewById(R.id.paybtn).performClick();
			assertEquals("输入数据不合法，转换为默认值1元进行支付", ShadowToast.getTextOfLatestToast());
			final Intent[] pay = new Intent[1];
			PayTestSupport.await(() -> (pay[0] = startedActivity(PayMainActivity.class)) != null);
			assertEquals(1.0, pay[0].getDoubleExtra("money", 0), 0);
			assertEquals("svip", pay[0].getStringExtra("productname"));
		}
	}

	@Test
	public void anAmountThatIsNoNumberIsRefusedWithoutAPay() throws Exception {
		PayTestSupport.server();
		try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
			shadowOf(Looper.getMainLooper()).idle();
			((EditText) controller.get().findViewById(R.id.product_value)).setText(".");
			controller.get().findViewById(R.id.paybtn).performClick();
			assertEquals("输入数据不合法", ShadowToast.getTextOfLatestToast());
			assertNull(startedActivity(PayMainActivity.class));
		}
	}

	@Test
	public void backAsksBeforeTheExampleCloses() {
		try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
			controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
			assertTrue(ShadowDialog.getLatestDialog().isShowing());
			assertFalse(controller.get().isFinishing());
		}
	}

	@Test
	public void videoPayTakesTheAdConfigToTheVideoPayScreen() throws Exception {
		PayTestSupport.server();
		// getVideoConf posts to a fixed ad-config host outside ApiUrls: the .systemhost setting points it at the stand-in
		try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(1200); // the service's 1 s task picks up the game's activity
			controller.get().findViewById(R.id.stapaybtn).performClick();
			final Intent[] sta = new Intent[1];
			PayTestSupport.await(() -> (sta[0] = startedActivity(StaPayActivity.class)) != null);
			assertEquals("trbvftup", sta[0].getStringExtra("videoappid"));
			assertEquals("500金币", sta[0].getStringExtra("staproductinfo"));
		}
	}

	@Test
	public void giftCodeTheServerAcceptsBecomesTheChannel() throws Exception {
		StubServer.shared().ucenter.channelCodes.add("test_gift_code");
		try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
			shadowOf(Looper.getMainLooper()).idle();
			// the login's notice tells whether the game's channel may take gift codes (the stand-in's: yes)
			loginThroughTheExample(controller.get());
			controller.get().findViewById(R.id.t_y).performClick();
			PayTestSupport.await(() -> "test_gift_code".equals(AppInfoUtils.getChannel(app)));
		}
	}

	@Test
	public void startBroadcastOpensTheScreenItsFlagNames() throws Exception {
		try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
			service.setGameActivity(controller.get());
			Thread.sleep(1200); // the service's 1 s task picks up the game's activity
			app.sendBroadcast(new Intent("com.jaldara.startactivity").putExtra("startflag", "12"));
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(startedActivity(LoginPhoneLoginActivity.class) != null);
		}
	}
}
