package com.jaldara.sdk.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.jaldara.sdk.R;
import com.jaldara.sdk.business.gift.MiscTestSupport;
import com.jaldara.sdk.business.login.LoginAutoLoginActivity;
import com.jaldara.sdk.business.login.LoginPhoneLoginActivity;
import com.jaldara.sdk.business.pay.PayMainActivity;
import com.jaldara.sdk.business.pay.PayTestSupport;
import com.jaldara.sdk.business.pay.StaPayActivity;
import com.jaldara.sdk.core.http.HttpHelper;
import com.jaldara.sdk.common.util.StorageHelper;
import com.jaldara.sdk.core.util.AppInfoUtils;
import com.jaldara.sdk.core.util.FileUtil;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.service.MzwService;
import com.jaldara.stub.server.StubServer;
import com.loopj.android.http.AsyncHttpClient;

import org.apache.http.conn.params.ConnRoutePNames;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URI;

/** The example binds MzwService by its action, as Android would hand it the service's binder, and its buttons reach the SDK. */
@RunWith(RobolectricTestRunner.class)
public class ServiceJoinTest {

	Application app;
	MzwService service;

	@Before
	public void bindTheServiceAsAndroidWould() throws Exception {
		app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS);
		StubServer.shared().writeHostFile(StorageHelper.getRootDir(app));
		Intent bind = new Intent("com.jaldara.sdk.service.MzwService").setPackage(app.getPackageName());
		assertEquals(MzwService.class.getName(), app.getPackageManager().resolveService(bind, 0).serviceInfo.name);
		service = Robolectric.buildService(MzwService.class, bind).create().get();
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, MzwService.class),
				service.onBind(bind));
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
	public void videoPayTakesTheAdConfigToTheVideoPayScreen() throws Exception {
		PayTestSupport.server();
		// getVideoConf posts to a fixed ad-config host outside ApiUrls: the test's own proxy setting points it at the stand-in
		Field field = HttpHelper.class.getDeclaredField("httpClient");
		field.setAccessible(true);
		AsyncHttpClient client = (AsyncHttpClient) field.get(null);
		URI stand = new URI(StubServer.shared().baseUrl());
		client.setProxy(stand.getHost(), stand.getPort());
		try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(1200); // the service's 1 s task picks up the game's activity
			controller.get().findViewById(R.id.stapaybtn).performClick();
			final Intent[] sta = new Intent[1];
			PayTestSupport.await(() -> (sta[0] = startedActivity(StaPayActivity.class)) != null);
			assertEquals("trbvftup", sta[0].getStringExtra("videoappid"));
			assertEquals("500金币", sta[0].getStringExtra("staproductinfo"));
		} finally {
			client.getHttpClient().getParams().removeParameter(ConnRoutePNames.DEFAULT_PROXY);
		}
	}

	@Test
	public void giftCodeTheServerAcceptsBecomesTheChannel() throws Exception {
		StubServer.shared().ucenter.channelCodes.add("test_gift_code");
		// the game's manifest names its channel in meta-data, which the SDK reads (here the SDK's own channel)
		Bundle meta = new Bundle();
		meta.putString("mzw_channel", "mzw");
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
		try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(1200); // the service's 1 s task picks up the game's activity
			controller.get().findViewById(R.id.t_y).performClick();
			PayTestSupport.await(() -> "test_gift_code".equals(AppInfoUtils.getChannel(app)));
		}
	}

	@Test
	public void startBroadcastOpensTheScreenItsFlagNames() {
		try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
			service.setGameActivity(controller.get());
			app.sendBroadcast(new Intent("com.jaldara.startactivity").putExtra("startflag", "12"));
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(startedActivity(LoginPhoneLoginActivity.class) != null);
		}
	}
}
