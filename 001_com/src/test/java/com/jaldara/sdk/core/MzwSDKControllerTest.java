package com.jaldara.sdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.jaldara.libs.function.account.AccountManager;
import com.jaldara.libs.function.account.listener.BaseAccountListener;
import com.jaldara.sdk.DialogActivity;
import com.jaldara.sdk.MzwActivity;
import com.jaldara.sdk.R;
import com.jaldara.sdk.common.util.StorageHelper;
import com.jaldara.sdk.general.views.BlockEditText;
import com.jaldara.sdk.login.AutoLoginPage;
import com.jaldara.sdk.login.LoginPage;
import com.jaldara.sdk.login.SendCodePage;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.manager.account.domain.UserData;
import com.jaldara.sdk.pay.domain.MzwOrder;
import com.jaldara.sdk.pay.page.CardPayPage;
import com.jaldara.sdk.pay.page.PayMainPage;
import com.jaldara.sdk.ucenter.activity.OlsdkModifyUserInfoAcitivity;
import com.jaldara.sdk.ucenter.activity.OlsdkPayRecordActivity;
import com.jaldara.sdk.ucenter.activity.OlsdkUserCenterAcitivity;
import com.jaldara.stub.server.AccountActs;
import com.jaldara.stub.server.StubServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

/** A game calling the older static API: init, login pages, pay pages, logout, the user centre. */
@RunWith(RobolectricTestRunner.class)
public class MzwSDKControllerTest {

	/** the game's callback object: any public onResult(int, Object) */
	public static class GameCallback {
		public final List<Object[]> results = new CopyOnWriteArrayList<Object[]>();

		public void onResult(int code, Object data) {
			results.add(new Object[] { code, data });
		}
	}

	private Application app;
	private StubServer server;
	private Activity game;

	@Before
	public void startGame() throws Exception {
		app = RuntimeEnvironment.getApplication();
		server = StubServer.shared();
		server.writeHostFile(StorageHelper.getRootDir(app));
		game = Robolectric.buildActivity(Activity.class).setup().get();
		MzwSDKController.init(game, 0, Arrays.asList(1, 4, 5));
		// a fresh device: nobody signed in, no saved accounts
		AccountManager.logout(game, null);
		for (UserData saved : com.jaldara.sdk.manager.account.AccountManager.getInstance().getAllUserData())
			com.jaldara.sdk.manager.account.AccountManager.getInstance().removeUserData(saved);
	}

	@After
	public void stopGame() {
		MzwSDKController.destroy(game);
		PayTask.result = "resultStatus={6001};memo={用户取消};result={}";
	}

	@Test
	public void initKeepsOrientationAndChannelsAndListensForSms() {
		assertEquals(0, MzwSDKController.getOrientation());
		assertEquals(Arrays.asList(1, 4, 5), MzwSDKController.getChannels());
		assertTrue(shadowOf(app).hasReceiverForIntent(new Intent("android.provider.Telephony.SMS_RECEIVED")));
	}

	@Test
	public void accountLoginReportsTheGameTokenToTheGame() throws Exception {
		AccountActs.Account account = server.accounts.add("player01", "secret01", "");
		GameCallback callback = new GameCallback();
		MzwSDKController.doLogin(game, callback);
		Intent auto = shadowOf(app).getNextStartedActivity();
		assertEquals(AutoLoginPage.class, auto.getSerializableExtra("page"));
		// no saved account: the auto-login page hands over to the login page
		run(DialogActivity.class, auto);
		Activity login = launchNext(LoginPage.class);
		((BlockEditText) login.findViewById(R.id.olsdk_login_username_bet)).setText("player01");
		((BlockEditText) login.findViewById(R.id.olsdk_login_pwd_bet)).setText("secret01");
		login.findViewById(R.id.olsdk_login_btn).performClick();

		await(() -> !callback.results.isEmpty());
		assertEquals(1, callback.results.get(0)[0]);
		assertEquals(account.gametoken, callback.results.get(0)[1]);
		assertEquals(account.uid, AccountManager.getUser().getUserid());
	}

	@Test
	public void wrongPasswordShowsTheServerMessageAndReportsNothing() throws Exception {
		server.accounts.add("player06", "secret06", "");
		GameCallback callback = new GameCallback();
		MzwSDKController.doLogin(game, callback);
		run(DialogActivity.class, shadowOf(app).getNextStartedActivity());
		Activity login = launchNext(LoginPage.class);
		((BlockEditText) login.findViewById(R.id.olsdk_login_username_bet)).setText("player06");
		((BlockEditText) login.findViewById(R.id.olsdk_login_pwd_bet)).setText("wrong");
		login.findViewById(R.id.olsdk_login_btn).performClick();

		await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(callback.results.isEmpty());
		assertNull(AccountManager.getUser());
	}

	@Test
	public void savedAccountSignsInByItselfAfterTwoSeconds() throws Exception {
		AccountActs.Account account = server.accounts.add("player04", "secret04", "");
		signInThroughServer("player04", "secret04");
		AccountManager.logout(game, null);
		GameCallback callback = new GameCallback();
		MzwSDKController.doLogin(game, callback);
		run(DialogActivity.class, shadowOf(app).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

		await(() -> !callback.results.isEmpty());
		assertEquals(1, callback.results.get(0)[0]);
		assertEquals(account.gametoken, callback.results.get(0)[1]);
	}

	@Test
	public void switchingAccountStopsTheAutoLoginAndOpensTheLoginPage() throws Exception {
		server.accounts.add("player08", "secret08", "");
		signInThroughServer("player08", "secret08");
		AccountManager.logout(game, null);
		GameCallback callback = new GameCallback();
		MzwSDKController.doLogin(game, callback);
		Activity auto = run(DialogActivity.class, shadowOf(app).getNextStartedActivity());
		auto.findViewById(R.id.mzw_sdk_logindialog_operation).performClick();
		launchNext(LoginPage.class);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

		assertTrue(callback.results.isEmpty());
		assertNull(AccountManager.getUser());
	}

	@Test
	public void guestLoginSignsInADeviceAccount() throws Exception {
		com.jaldara.stub.server.StubServer.shared().accounts.accounts.values().removeIf(acc -> acc.visitor); // a device account another test changed
		GameCallback callback = new GameCallback();
		MzwSDKController.doLogin(game, callback);
		run(DialogActivity.class, shadowOf(app).getNextStartedActivity());
		launchNext(LoginPage.class).findViewById(R.id.olsdk_login_by_visitor).performClick();

		await(() -> !callback.results.isEmpty());
		assertEquals(1, callback.results.get(0)[0]);
		assertTrue(AccountManager.getUser().isVisitor());
	}

	@Test
	public void smsCodeLoginRegistersThePhone() throws Exception {
		shadowOf(app).grantPermissions(Manifest.permission.RECEIVE_SMS);
		GameCallback callback = new GameCallback();
		MzwSDKController.doLogin(game, callback);
		Intent send = new Intent(app, MzwActivity.class).putExtra("page", SendCodePage.class);
		android.os.Bundle data = new android.os.Bundle();
		data.putString("number", "13800000001");
		run(MzwActivity.class, send.putExtra("data", data));
		await(() -> server.accounts.codes.containsKey("13800000001"));
		// the SMS receiver passes the code from the text message on as this broadcast
		app.sendBroadcast(new Intent("com.jaldara.code").putExtra("code", server.accounts.codes.get("13800000001")));

		await(() -> !callback.results.isEmpty());
		assertEquals(1, callback.results.get(0)[0]);
		assertEquals("13800000001", AccountManager.getUser().getPhonenumber());
	}

	@Test
	public void payThroughAlipayReportsThePaidOrder() throws Exception {
		signIn("payer01");
		GameCallback callback = new GameCallback();
		MzwSDKController.doPay(game, callback, "金币", "100金币", "p1", "ext1", 6);
		Activity pay = launchNext(PayMainPage.class);
		PayTask.result = "resultStatus={9000};memo={};result={}";
		// no earlier payment: Alipay, the first allowed channel, is offered on top
		pay.findViewById(R.id.olsdk_pay_main_last).performClick();

		await(() -> !callback.results.isEmpty());
		assertEquals(1, callback.results.get(0)[0]);
		MzwOrder order = (MzwOrder) callback.results.get(0)[1];
		assertEquals(6, order.getMoney());
		assertEquals("ext1", order.getExtern());
	}

	@Test
	public void cancelledAlipayPaymentIsReportedAsCancel() throws Exception {
		signIn("payer02");
		GameCallback callback = new GameCallback();
		MzwSDKController.doPay(game, callback, "金币", "100金币", "p1", "ext1", 6);
		launchNext(PayMainPage.class).findViewById(R.id.olsdk_pay_main_last).performClick();

		await(() -> !callback.results.isEmpty());
		assertEquals(4, callback.results.get(0)[0]);
	}

	@Test
	public void rechargeCardPaysOnlyWithARegisteredCardAndAFailedRequestEndsInTheCallback() throws Exception {
		signIn("payer03");
		GameCallback callback = new GameCallback();
		MzwSDKController.doPay(game, callback, "金币", "100金币", "p1", "ext1", 6);
		Activity pay = launchNext(PayMainPage.class);
		ListView channels = (ListView) ((ViewGroup) pay.findViewById(R.id.contentLayout)).getChildAt(0);
		ViewGroup row = (ViewGroup) channels.getAdapter().getView(1, null, channels);
		row.getChildAt(0).performClick();

		Activity card = launchNext(CardPayPage.class);
		assertEquals("移动", ((TextView) card.findViewById(R.id.olsdk_pay_card_choose_type1)).getText().toString());

		// the card pay's fixed host reaches the stand-in through the .systemhost setting
		server.pay.cards.put("1300000000000001", "pwd0000000000001");
		payWithCard(card, "1300000000000001", "pwd0000000000001");
		await(() -> callback.results.size() == 1);
		assertEquals(1, callback.results.get(0)[0]);
		payWithCard(card, "1300000000000001", "pwd0000000000002");
		await(() -> callback.results.size() == 2);
		assertEquals(0, callback.results.get(1)[0]);
		// the card server answers with an error page instead of a reply
		String path = "/pay/yeepay_card/req.php";
		StubServer.Act live = server.acts.get(path);
		server.acts.put(path, p -> "<html>502 Bad Gateway</html>");
		try {
			payWithCard(card, "1300000000000001", "pwd0000000000001");
			await(() -> callback.results.size() == 3);
			assertEquals(0, callback.results.get(2)[0]);
		} finally {
			server.acts.put(path, live);
		}
	}

	private static void payWithCard(Activity card, String number, String password) {
		((BlockEditText) card.findViewById(R.id.olsdk_pay_card_cardNum)).setText(number);
		((BlockEditText) card.findViewById(R.id.olsdk_pay_card_cardPwd)).setText(password);
		card.findViewById(R.id.olsdk_pay_btn).performClick();
	}

	@Test
	public void payWithoutSignedInUserOpensNoPage() {
		MzwSDKController.doPay(game, new GameCallback(), "金币", "100金币", "p1", "ext1", 6);
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void logoutForgetsTheUser() throws Exception {
		signIn("player02");
		MzwSDKController.doLogout(game);
		assertNull(AccountManager.getUser());
	}

	@Test
	public void userCentreChangesThePassword() throws Exception {
		AccountActs.Account account = signIn("player05");
		MzwSDKController.doPay(game, new GameCallback(), "金币", "100金币", "p1", "ext1", 6);
		launchNext(PayMainPage.class).findViewById(R.id.userCenterIcon).performClick();
		ListView menu = (ListView) launchNext(OlsdkUserCenterAcitivity.class).findViewById(R.id.userOperateListView);
		menu.performItemClick(null, 0, 0);
		Activity modify = launchNext(OlsdkModifyUserInfoAcitivity.class);
		((EditText) modify.findViewById(R.id.newPassword)).setText("newsecret5");
		modify.findViewById(R.id.modifyButton).performClick();

		await(() -> "newsecret5".equals(account.pwd));
	}

	@Test
	public void userCentreListsThePayRecords() throws Exception {
		AccountActs.Account account = signIn("player07");
		server.ucenter.payRecords.put(account.uid, new JSONArray().put(new JSONObject().put("productname", "100金币")
				.put("price", "6").put("paytype", "1").put("status", "2").put("time", "1700000000000")));
		MzwSDKController.doPay(game, new GameCallback(), "金币", "100金币", "p1", "ext1", 6);
		launchNext(PayMainPage.class).findViewById(R.id.userCenterIcon).performClick();
		ListView menu = (ListView) launchNext(OlsdkUserCenterAcitivity.class).findViewById(R.id.userOperateListView);
		menu.performItemClick(null, 1, 1);
		ListView records = (ListView) launchNext(OlsdkPayRecordActivity.class).findViewById(R.id.payRecordListView);

		await(() -> records.getAdapter().getCount() > 1);
		View row = records.getAdapter().getView(0, null, records);
		assertEquals("100金币", ((TextView) row.findViewById(R.id.productName)).getText().toString());
		assertEquals("支付成功", ((TextView) row.findViewById(R.id.payResult)).getText().toString());
	}

	/** an account on the stand-in server (with an avatar), signed in as the pages keep it */
	private AccountActs.Account signIn(String name) {
		AccountActs.Account account = server.accounts.add(name, "secret", "");
		User user = new User();
		user.setUserid(account.uid);
		user.setUsername(name);
		user.setAccesstoken(account.token);
		user.setIconpath(server.baseUrl() + "/icon/" + account.uid + ".png");
		AccountManager.setUser(user);
		return account;
	}

	/** signs in through the account API, which also saves the account on the device */
	private void signInThroughServer(String name, String pwd) throws Exception {
		final List<User> users = new CopyOnWriteArrayList<User>();
		AccountManager.login(game, new java.util.HashMap<String, String>(), 0, name, pwd, new BaseAccountListener() {
			@Override
			public void onComplete(android.os.Bundle values) {
				users.add((User) values.getSerializable("user"));
			}
		});
		await(() -> !users.isEmpty());
	}

	/** the page host started last, checked for its page and run */
	private Activity launchNext(Class<?> page) throws Exception {
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(page, intent.getSerializableExtra("page"));
		return run(MzwActivity.class, intent);
	}

	/**
	 * The host's part: the page host builds its own Resources, which take the JVM's system class
	 * loader; under Robolectric that loader is not the one holding the framework drawables.
	 */
	private static Activity run(Class<? extends MzwActivity> host, Intent intent) throws Exception {
		ActivityController<? extends MzwActivity> controller = Robolectric.buildActivity(host, intent);
		Field loader = Resources.class.getDeclaredField("mClassLoader");
		loader.setAccessible(true);
		loader.set(controller.get().getResources(), Resources.class.getClassLoader());
		return controller.setup().get();
	}

	private static void await(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}
}
