package com.jaldara.sdk.business.fwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.business.act.ActFragment;
import com.jaldara.sdk.business.feedback.FeedBackActivity;
import com.jaldara.sdk.business.fwindow.receiver.GiftReceiver;
import com.jaldara.sdk.business.gift.GiftFragment;
import com.jaldara.sdk.business.gift.MiscTestSupport;
import com.jaldara.sdk.business.help.CommonHelpFragment;
import com.jaldara.sdk.business.message.MsgListFragment;
import com.jaldara.sdk.business.pay.GlodChargeActivity;
import com.jaldara.sdk.business.pay.PayTestSupport;
import com.jaldara.sdk.business.ucenter.IdAuthFragment;
import com.jaldara.sdk.business.ucenter.UcenterMenuFragment;
import com.jaldara.sdk.core.app.MzwApplication;
import com.jaldara.sdk.core.config.AppConfig;
import com.jaldara.sdk.core.http.SimpleHttpCallback;
import com.jaldara.sdk.core.util.PostLoginRouter;
import com.jaldara.sdk.core.util.PrefsHelper;
import com.jaldara.sdk.core.util.SystemInfoUtils;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.manager.account.domain.UserData;
import com.jaldara.sdk.service.IMzwService;
import com.jaldara.sdk.service.MzwService;

import java.lang.reflect.Field;

import com.jaldara.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class FloatWindowTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		MiscTestSupport.server();
		// a new process: the window manager and ball kept from an earlier test's application are dropped
		for (String name : new String[] { "instance", "layoutParams", "windowManager" }) {
			Field field = FloatWindowManager.class.getDeclaredField(name);
			field.setAccessible(true);
			field.set(null, null);
		}
	}

	@After
	public void tearDown() {
		FloatWindowHelper.hide();
		AppConfig.sdkReady = false;
		AppConfig.floatWindowEnabled = true;
		AppConfig.showBadgeB = false;
		AppConfig.showBadgeC = false;
		MzwApplication.debugMode = false;
	}

	/** the ball as the window manager holds it */
	private FloatWindowView ball() {
		for (View v : ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews())
			if (v instanceof FloatWindowView)
				return (FloatWindowView) v;
		return null;
	}

	private static void touch(View ball, int action, float x, float y) {
		ball.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	@Test
	public void ballShowsOnceLoginEndsAndHidesOnLogout() throws Exception {
		Intent bind = new Intent("com.jaldara.sdk.service.MzwService").setPackage(app.getPackageName());
		MzwService service = Robolectric.buildService(MzwService.class, bind).create().get();
		IMzwService api = IMzwService.Stub.asInterface(service.onBind(bind));
		User user = MiscTestSupport.login("7", "13800000007");
		user.setBindidcard("1");
		user.setGametoken("gt7");
		Activity game = Robolectric.buildActivity(Activity.class).setup().get();
		PostLoginRouter.finishLogin(game, user, new SimpleHttpCallback());
		assertTrue(AppConfig.sdkReady);
		// what MzwService's RefreshTask runs while sdkReady and the game is on top
		FloatWindowHelper.show();
		assertTrue(FloatWindowHelper.isShowing());
		api.doLogout();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(FloatWindowHelper.isShowing());
		assertFalse(AppConfig.sdkReady);
		service.onUnbind(bind);
	}

	@Test
	public void dragSnapsToTheNearerEdgeAndTheNextShowUsesTheSavedPoint() {
		FloatWindowHelper.show();
		FloatWindowView ball = ball();
		int w = SystemInfoUtils.getScreenWidth(app);
		touch(ball, MotionEvent.ACTION_DOWN, 10, 10);
		touch(ball, MotionEvent.ACTION_MOVE, w - 20, 200);
		assertTrue(FloatWindowHelper.isCloseViewShowing());
		touch(ball, MotionEvent.ACTION_UP, w - 20, 200);
		assertFalse(FloatWindowHelper.isCloseViewShowing());
		// the right edge less the grab offset; portrait keeps the height
		assertEquals((w - 10) + ",190", PrefsHelper.getPrefString(app, "mzw_spf", "mzw_float_point", ""));

		FloatWindowHelper.hide();
		WindowManager.LayoutParams params = (WindowManager.LayoutParams) ball.getLayoutParams();
		params.x = params.y = 0;
		FloatWindowHelper.show();
		assertEquals(w - 10, params.x);
		assertEquals(190, params.y);
	}

	@Test
	public void dropOnTheCloseZoneHidesTheBallForTheRun() {
		FloatWindowHelper.show();
		FloatWindowView ball = ball();
		int x = SystemInfoUtils.getScreenWidth(app) / 2, y = SystemInfoUtils.getScreenHeight(app) - 5;
		touch(ball, MotionEvent.ACTION_DOWN, 10, 10);
		touch(ball, MotionEvent.ACTION_MOVE, x, y);
		touch(ball, MotionEvent.ACTION_UP, x, y);
		assertFalse(FloatWindowHelper.isShowing());
		assertEquals(app.getString(R.string.mzw_msg_float_window_hiden), ShadowToast.getTextOfLatestToast());
		FloatWindowHelper.show();
		assertFalse(FloatWindowHelper.isShowing());
	}

	@Test
	public void badgesFollowNewMessagesOnTheGiftBroadcast() {
		FloatWindowHelper.show();
		FloatWindowView ball = ball();
		View dot = ball.findViewById(R.id.layout_hotdot);
		assertEquals(View.GONE, dot.getVisibility());
		new GiftReceiver(app).register("com.jaldara.gift");
		// MsgListHandler's flag for a message newer than the saved one
		MzwApplication.debugMode = true;
		AppConfig.showBadgeC = true;
		app.sendBroadcast(new Intent("com.jaldara.gift"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, dot.getVisibility());
		assertEquals(View.VISIBLE, ball.findViewById(R.id.menu_hotdot_c).getVisibility());

		MzwApplication.debugMode = false;
		FloatWindowHelper.refreshTipsRed();
		assertEquals(View.GONE, dot.getVisibility());
	}

	@Test
	public void tapOpensTheMenuAndAnItemOpensTheCentreOnItsTab() throws Exception {
		StubServer.shared().floats.title = "游戏助手";
		MiscTestSupport.login("8", "13800000008");
		FloatWindowHelper.show();
		shadowOf(Looper.getMainLooper()).idle();
		final FloatWindowView ball = ball();
		// the menu header from the server: its title, with the icon beside it
		MiscTestSupport.await(() -> "游戏助手".equals(ball.titleText.getText().toString()));
		assertTrue(ball.titleText.getCompoundDrawables()[0] != null);
		touch(ball, MotionEvent.ACTION_DOWN, 10, 10);
		touch(ball, MotionEvent.ACTION_UP, 10, 10);
		assertEquals(View.VISIBLE, ball.findViewById(R.id.menu_panel).getVisibility());

		AppConfig.showBadgeB = true;
		ball.findViewById(R.id.menu_item_favorite).performClick();
		assertFalse(AppConfig.showBadgeB);
		assertEquals(View.GONE, ball.findViewById(R.id.menu_panel).getVisibility());

		// 消息, 礼包, 活动, 实名认证, 账号, 帮助: each opens the centre on its own page
		int[] items = { R.id.menu_item_favorite, R.id.menu_item_message, R.id.menu_item_download, R.id.menu_item_third, R.id.menu_item_fourth, R.id.menu_item_extra };
		Class<?>[] pages = { GiftFragment.class, MsgListFragment.class, ActFragment.class, IdAuthFragment.class, UcenterMenuFragment.class, CommonHelpFragment.class };
		for (int i = 0; i < items.length; i++) {
			if (i > 0)
				ball.findViewById(items[i]).performClick();
			Intent started = shadowOf(app).getNextStartedActivity();
			assertEquals(MzwFloatWindowCenterActivity.class.getName(), started.getComponent().getClassName());
			MzwFloatWindowCenterActivity centre = Robolectric.buildActivity(MzwFloatWindowCenterActivity.class, started).setup().get();
			assertEquals(pages[i], shownPage(centre).getClass());
		}
	}

	@Test
	public void centreOpensOnItsTabWithTheNameBalanceAndButtons() throws Exception {
		PayTestSupport.server().balances.put("30001", 25d);
		UserData data = new UserData();
		data.setUserName("payer30001");
		data.setTime(System.currentTimeMillis());
		AccountManager.getInstance().saveUserData(data);
		// the default tabs are message, gift, act, auth, account: the auth tab is at 3
		Intent intent = new Intent(app, MzwFloatWindowCenterActivity.class).putExtra("pageIndex", 3);
		final MzwFloatWindowCenterActivity centre = Robolectric.buildActivity(MzwFloatWindowCenterActivity.class, intent).setup().get();
		assertEquals("账号：payer30001", ((TextView) centre.findViewById(R.id.mzw_sdk_id_wincenter_username)).getText().toString());
		PayTestSupport.await(() -> ((TextView) centre.findViewById(R.id.mzw_sdk_id_wincenter_balance)).getText().toString().contains("25"));
		assertTrue(shownPage(centre) instanceof IdAuthFragment);
		int selected = app.getResources().getColor(R.color.mzw_sdk_color_0d9203);
		assertEquals(selected, ((TextView) centre.findViewById(R.id.mzw_sdk_id_float_tvauth)).getCurrentTextColor());

		centre.findViewById(R.id.mzw_sdk_id_float_llaccount).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shownPage(centre) instanceof UcenterMenuFragment);

		centre.findViewById(R.id.mzw_sdk_id_wincenter_chargegold).performClick();
		Intent charge = shadowOf(centre).getNextStartedActivity();
		assertEquals(GlodChargeActivity.class.getName(), charge.getComponent().getClassName());
		assertEquals("MzwFloatWindowCenterActivity", charge.getStringExtra("pre_act"));
		centre.findViewById(R.id.mzw_sdk_id_wincenter_feedback).performClick();
		assertEquals(FeedBackActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
	}

	private static Fragment shownPage(MzwFloatWindowCenterActivity centre) {
		for (Fragment f : centre.getSupportFragmentManager().getFragments())
			if (f.isVisible())
				return f;
		return null;
	}
}
