package com.jaldara.sdk.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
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
import com.jaldara.sdk.login.PhoneLoginPage;
import com.jaldara.sdk.login.RegisterPage;
import com.jaldara.sdk.login.RegisterThirdPage;
import com.jaldara.sdk.login.SendCodePage;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.manager.account.domain.UserData;
import com.jaldara.sdk.pay.domain.MzwOrder;
import com.jaldara.sdk.pay.module.yeepay.cards.BankCardManager;
import com.jaldara.sdk.pay.page.AlixPayFastActivityPage;
import com.jaldara.sdk.pay.page.CardPayPage;
import com.jaldara.sdk.pay.page.PayMainPage;
import com.jaldara.sdk.pay.page.PaySuccessPage;
import com.jaldara.sdk.pay.page.WapPayActivityPage;
import com.jaldara.sdk.pay.page.YeePayFastActivityPage;
import com.jaldara.sdk.pay.page.YeepayCardPayActivityPage;
import com.jaldara.sdk.ucenter.activity.OlsdkBindEmailPage;
import com.jaldara.sdk.ucenter.activity.OlsdkBindPhonePage;
import com.jaldara.sdk.ucenter.activity.OlsdkModifyUserInfoAcitivity;
import com.jaldara.sdk.ucenter.activity.OlsdkPayRecordActivity;
import com.jaldara.sdk.ucenter.activity.OlsdkUserCenterAcitivity;
import com.jaldara.stub.server.AccountActs;
import com.jaldara.stub.server.StubServer;
import com.tencent.tauth.TencentOpenAPI;
import com.weibo.sdk.android.Weibo;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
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
	/** the page hosts started, for the host's part of destroying the finished ones */
	private final List<ActivityController<? extends MzwActivity>> hosts = new java.util.ArrayList<ActivityController<? extends MzwActivity>>();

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
		TencentOpenAPI.openId = TencentOpenAPI.nickName = Weibo.uid = Weibo.screenName = null;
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
		assertWords(login.getWindow().getDecorView());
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
		Activity login = loginPage(callback);
		((BlockEditText) login.findViewById(R.id.olsdk_login_username_bet)).setText("player06");
		((BlockEditText) login.findViewById(R.id.olsdk_login_pwd_bet)).setText("wrong");
		login.findViewById(R.id.olsdk_login_btn).performClick();

		await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(callback.results.isEmpty());
		assertNull(AccountManager.getUser());
	}

	@Test
	public void registeringClosesTheRegisterAndLoginPages() throws Exception {
		GameCallback callback = new GameCallback();
		Activity login = loginPage(callback);
		login.findViewById(R.id.olsdk_login_mzw_register).performClick();
		Activity register = launchNext(RegisterPage.class);
		assertWords(register.getWindow().getDecorView());
		((BlockEditText) register.findViewById(R.id.olsdk_mzw_register_username_bet)).setText("register22");
		((BlockEditText) register.findViewById(R.id.olsdk_mzw_register_pwd_bet)).setText("secret22");
		register.findViewById(R.id.olsdk_mzw_register_btn).performClick();

		await(() -> !callback.results.isEmpty());
		assertEquals(1, callback.results.get(0)[0]);
		assertTrue(register.isFinishing());
		assertTrue(login.isFinishing());
	}

	@Test
	public void qqButtonSignsInThroughQqWithItsOpenId() throws Exception {
		AccountActs.Account account = server.accounts.add("qqplayer24", "secret", "");
		account.openid = "qq2401";
		account.fromid = "1";
		GameCallback callback = new GameCallback();
		Activity login = loginPage(callback);
		// nobody signs in at QQ: the refusal ends the attempt as a failed sign-in
		login.findViewById(R.id.olsdk_login_by_tencent).performClick();
		await(() -> "网络不可用，请检查网络".equals(ShadowToast.getTextOfLatestToast()));

		TencentOpenAPI.openId = "qq2401";
		TencentOpenAPI.nickName = "QQ玩家";
		login.findViewById(R.id.olsdk_login_by_tencent).performClick();

		await(() -> !callback.results.isEmpty());
		assertEquals(1, callback.results.get(0)[0]);
		assertEquals(account.gametoken, callback.results.get(0)[1]);
	}

	@Test
	public void weiboButtonEndsInACancelOrTheThirdPartyRegisterPage() throws Exception {
		GameCallback callback = new GameCallback();
		Activity login = loginPage(callback);
		// nobody signs in at Weibo: cancelled, no error shown, nothing for the game
		login.findViewById(R.id.olsdk_login_by_sina).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(ShadowToast.getTextOfLatestToast());
		assertTrue(callback.results.isEmpty());

		// a Weibo account the server does not know: the openid login sends it to its register page
		Weibo.uid = "2402";
		Weibo.screenName = "微博玩家";
		login.findViewById(R.id.olsdk_login_by_sina).performClick();
		await(() -> shadowOf(app).peekNextStartedActivity() != null);
		Activity third = launchNext(RegisterThirdPage.class);
		assertEquals("微博账号：微博玩家", ((TextView) third.findViewById(R.id.olsdk_third_register_username_from_third)).getText().toString());
		assertTrue(server.received.stream().anyMatch(p -> "login_open".equals(p.get("act")) && "2402".equals(p.get("openid")) && "2".equals(p.get("fromid"))));
	}

	@Test
	public void savedAccountSignsInByItselfAfterTwoSeconds() throws Exception {
		AccountActs.Account account = server.accounts.add("player04", "secret04", "");
		signInThroughServer("player04", "secret04");
		GameCallback callback = autoLogin();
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
		loginPage(callback).findViewById(R.id.olsdk_login_by_visitor).performClick();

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
	public void smsCodeTypedOnTheCodePageSignsIn() throws Exception {
		GameCallback callback = new GameCallback();
		loginPage(callback).findViewById(R.id.olsdk_login_by_msg).performClick();
		Activity phone = launchNext(PhoneLoginPage.class);
		((BlockEditText) phone.findViewById(R.id.olsdk_login_phone_number)).setText("13800000024");
		phone.findViewById(R.id.olsdk_login_phone_btn).performClick();
		Activity send = launchNext(SendCodePage.class);
		assertWords(send.getWindow().getDecorView());
		await(() -> server.accounts.codes.containsKey("13800000024"));
		BlockEditText code = (BlockEditText) send.findViewById(R.id.olsdk_login_phone_code_bet);
		code.setText("0000");
		send.findViewById(R.id.olsdk_login_btn).performClick();
		await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(callback.results.isEmpty());
		code.setText(server.accounts.codes.get("13800000024"));
		send.findViewById(R.id.olsdk_login_btn).performClick();

		await(() -> !callback.results.isEmpty());
		assertEquals(1, callback.results.get(0)[0]);
		assertEquals("13800000024", AccountManager.getUser().getPhonenumber());
	}

	@Test
	public void payThroughAlipayReportsThePaidOrderOnceAndTheNextPurchaseOpensFastPay() throws Exception {
		signIn("payer01");
		GameCallback callback = new GameCallback();
		MzwSDKController.doPay(game, callback, "金币", "100金币", "p1", "ext1", 6);
		Activity pay = launchNext(PayMainPage.class);
		assertWords(pay.getWindow().getDecorView());
		PayTask.result = "resultStatus={9000};memo={};result={}";
		// no earlier payment: Alipay, the first allowed channel, is offered on top
		pay.findViewById(R.id.olsdk_pay_main_last).performClick();

		await(() -> !callback.results.isEmpty());
		assertEquals(1, callback.results.get(0)[0]);
		MzwOrder order = (MzwOrder) callback.results.get(0)[1];
		assertEquals(6, order.getMoney());
		assertEquals("ext1", order.getExtern());
		Activity success = launchNext(PaySuccessPage.class);
		assertWords(success.getWindow().getDecorView());
		assertEquals("预计5分钟内到账", ((TextView) success.findViewById(R.id.olsdk_pay_success_desc)).getText().toString());
		destroyFinished();
		assertEquals(1, callback.results.size());

		// Alipay is now the saved fast payment: the next purchase opens its page
		MzwSDKController.doPay(game, callback, "钻石", "10钻石", "p2", "ext2", 12);
		Intent fast = shadowOf(app).getNextStartedActivity();
		assertEquals(AlixPayFastActivityPage.class, fast.getSerializableExtra("page"));
		Activity fastPay = run(DialogActivity.class, fast);
		assertWords(fastPay.getWindow().getDecorView());
		assertEquals("商品：钻石", ((TextView) fastPay.findViewById(R.id.olsdk_pay_orderinfo_product)).getText().toString());
		fastPay.findViewById(R.id.olsdk_pay_fastpayment_paybtn).performClick();
		await(() -> callback.results.size() > 1);
		destroyFinished();
		assertEquals(2, callback.results.size());
		assertEquals(12, ((MzwOrder) callback.results.get(1)[1]).getMoney());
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
		assertEquals("账号：payer03", ((TextView) card.findViewById(R.id.olsdk_pay_username)).getText().toString());
		assertWords(card.getWindow().getDecorView());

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

	@Test
	public void debitCardPaysOnItsWapPageAndTheNextPurchaseByTheBoundCardWithTheSmsCode() throws Exception {
		AccountActs.Account account = signIn("payer28");
		MzwSDKController.init(game, 0, Arrays.asList(1, 2, 3, 4, 5));
		GameCallback callback = new GameCallback();
		MzwSDKController.doPay(game, callback, "金币", "100金币", "p1", "ext1", 6);
		// no earlier payment, debit cards allowed: 储蓄卡 is the recommended top row
		launchNext(PayMainPage.class).findViewById(R.id.olsdk_pay_main_last).performClick();
		Activity cards = launchNext(YeepayCardPayActivityPage.class);
		await(() -> server.received.stream().anyMatch(p -> "/pay/yeepay2/bind_list.php".equals(p.get("_path")) && account.uid.equals(p.get("uid"))));
		cards.findViewById(R.id.olsdk_pay_btn).performClick();
		Activity wap = launchNext(WapPayActivityPage.class);
		WebView web = (WebView) ((ViewGroup) wap.findViewById(android.R.id.content)).getChildAt(0);
		String url = shadowOf(web).getLastLoadedUrl();
		assertTrue(url, url.contains("/pay/yeepay2/wap_debit.php?"));
		shadowOf(web).getWebChromeClient().onReceivedTitle(web, titleOf(url));
		assertTrue(callback.results.isEmpty());
		// the bank binds the card paid with and settles the order
		server.pay.boundCards.put(account.uid, new JSONArray().put(new JSONObject().put("token", "tk28").put("card_name", "招商银行")
				.put("card_last", "2828").put("phone", "13800000028")));
		server.pay.settle(android.net.Uri.parse(url).getQueryParameter("orderid"));
		shadowOf(web).getWebChromeClient().onReceivedTitle(web, titleOf(url));
		destroyFinished();
		assertEquals(1, callback.results.size());
		assertEquals(1, callback.results.get(0)[0]);

		// the page fetched the new card; the next purchase opens the fast page with it
		await(() -> !BankCardManager.loadCards(2, AccountManager.getUser()).isEmpty());
		MzwSDKController.doPay(game, callback, "钻石", "10钻石", "p2", "ext2", 12);
		Intent fast = shadowOf(app).getNextStartedActivity();
		assertEquals(YeePayFastActivityPage.class, fast.getSerializableExtra("page"));
		Activity fastPay = run(DialogActivity.class, fast);
		assertEquals("尾号2828", ((TextView) fastPay.findViewById(R.id.olsdk_pay_card_number)).getText().toString());
		fastPay.findViewById(R.id.olsdk_pay_fastpayment_paybtn).performClick();
		Map<String, String> bindPay = codeSent(account.uid);
		assertEquals("tk28", bindPay.get("token"));
		Dialog sms = ShadowDialog.getLatestDialog();
		EditText code = ((BlockEditText) sms.findViewById(R.id.olsdk_pay_edit_code)).getEditText();
		code.setText("000000");
		sms.findViewById(R.id.olsdk_general_dialog_right).performClick();
		await(() -> callback.results.size() == 2);
		assertEquals(0, callback.results.get(1)[0]);
		code.setText(server.pay.smsCodes.get(bindPay.get("orderid")));
		sms.findViewById(R.id.olsdk_general_dialog_right).performClick();
		await(() -> callback.results.size() == 3);
		assertEquals(1, callback.results.get(2)[0]);
		assertEquals(12, ((MzwOrder) callback.results.get(2)[1]).getMoney());
	}

	@Test
	public void creditCardPageListsTheBoundCardsAndPaysWithTheSelectedOne() throws Exception {
		AccountActs.Account account = signIn("payer29");
		server.pay.boundCards.put(account.uid, new JSONArray().put(new JSONObject().put("token", "tk29").put("card_name", "工商银行")
				.put("card_last", "2929").put("phone", "13800000029")));
		MzwSDKController.init(game, 0, Arrays.asList(1, 3));
		GameCallback callback = new GameCallback();
		MzwSDKController.doPay(game, callback, "金币", "100金币", "p1", "ext1", 6);
		launchNext(PayMainPage.class).findViewById(R.id.olsdk_pay_main_last).performClick();
		Activity cards = launchNext(YeepayCardPayActivityPage.class);
		await(() -> ((ViewGroup) cards.findViewById(R.id.olsdk_pay_yeepay_cards)).getChildCount() == 1);
		assertTrue(((CheckBox) cards.findViewById(R.id.olsdk_pay_card_check)).isChecked());
		cards.findViewById(R.id.olsdk_pay_btn).performClick();
		Map<String, String> bindPay = codeSent(account.uid);
		assertEquals("tk29", bindPay.get("token"));
		assertEquals("4", bindPay.get("type"));
		Dialog sms = ShadowDialog.getLatestDialog();
		((BlockEditText) sms.findViewById(R.id.olsdk_pay_edit_code)).getEditText().setText(server.pay.smsCodes.get(bindPay.get("orderid")));
		sms.findViewById(R.id.olsdk_general_dialog_right).performClick();

		await(() -> !callback.results.isEmpty());
		assertEquals(1, callback.results.get(0)[0]);
		assertEquals(1, server.pay.orders.get(bindPay.get("orderid")).getInt("paid"));
	}

	/** the bound-card pay request of this user, once the verify dialog asked for its SMS code again */
	private Map<String, String> codeSent(String uid) throws Exception {
		await(() -> server.received.stream().anyMatch(p -> "/pay/yeepay2/bind_pay.php".equals(p.get("_path")) && uid.equals(p.get("uid"))));
		Map<String, String> bindPay = server.received.stream().filter(p -> uid.equals(p.get("uid")) && "/pay/yeepay2/bind_pay.php".equals(p.get("_path")))
				.reduce((a, b) -> b).get();
		await(() -> server.received.stream().anyMatch(p -> "/pay/yeepay2/send_verifycode.php".equals(p.get("_path")) && bindPay.get("orderid").equals(p.get("orderid"))));
		return bindPay;
	}

	/** the title of the stand-in's page at this address, as the web view reports it */
	private static String titleOf(String url) throws Exception {
		java.util.Scanner page = new java.util.Scanner(new java.net.URL(new java.net.URI(url).toASCIIString()).openStream(), "UTF-8").useDelimiter("\\A");
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("<title>(.*)</title>").matcher(page.next());
		return m.find() ? m.group(1) : "";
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
		ListView menu = userCentreMenu();
		menu.performItemClick(null, 0, 0);
		Activity modify = launchNext(OlsdkModifyUserInfoAcitivity.class);
		((EditText) modify.findViewById(R.id.newPassword)).setText("newsecret5");
		modify.findViewById(R.id.modifyButton).performClick();

		await(() -> "newsecret5".equals(account.pwd));
		await(() -> "newsecret5".equals(AccountManager.getUser().getPwd()));
		// the device keeps the new password: the next login signs in by itself
		assertEquals(1, autoLogin().results.get(0)[0]);
	}

	@Test
	public void userCentreBindsAPhoneAndAMail() throws Exception {
		AccountActs.Account account = signIn("player24");
		MzwSDKController.doPay(game, new GameCallback(), "金币", "100金币", "p1", "ext1", 6);
		launchNext(PayMainPage.class).findViewById(R.id.userCenterIcon).performClick();
		Activity centre = launchNext(OlsdkUserCenterAcitivity.class);
		assertWords(centre.getWindow().getDecorView());
		ListView menu = (ListView) centre.findViewById(R.id.userOperateListView);
		menu.performItemClick(null, 2, 2);
		Activity phone = launchNext(OlsdkBindPhonePage.class);
		((BlockEditText) phone.findViewById(R.id.ucenter_bind_phone_bet)).setText("13800000025");
		phone.findViewById(R.id.bindButton).performClick();
		await(() -> server.accounts.codes.containsKey("13800000025"));
		((BlockEditText) phone.findViewById(R.id.olsdk_code_bet)).setText(server.accounts.codes.get("13800000025"));
		phone.findViewById(R.id.bindButton).performClick();
		await(() -> "13800000025".equals(account.phone));

		menu.performItemClick(null, 3, 3);
		Activity mail = launchNext(OlsdkBindEmailPage.class);
		((BlockEditText) mail.findViewById(R.id.ucenter_bind_phone_bet)).setText("p24@mail.example");
		mail.findViewById(R.id.bindButton).performClick();
		TextView prompt = (TextView) mail.findViewById(R.id.bindPrompt);
		await(() -> prompt.getText().toString().contains("p24@mail.example"));
		assertTrue(server.accounts.codes.containsKey("p24@mail.example"));
	}

	@Test
	public void userCentreListsAPaidPurchase() throws Exception {
		signIn("player07");
		PreferenceManager.getDefaultSharedPreferences(game).edit().putBoolean("game_music", false).commit();
		GameCallback callback = new GameCallback();
		MzwSDKController.doPay(game, callback, "金币", "100金币", "p1", "ext1", 6);
		ListView channels = (ListView) ((ViewGroup) launchNext(PayMainPage.class).findViewById(R.id.contentLayout)).getChildAt(0);
		((ViewGroup) channels.getAdapter().getView(1, null, channels)).getChildAt(0).performClick();
		server.pay.cards.put("1300000000000007", "pwd0000000000007");
		payWithCard(launchNext(CardPayPage.class), "1300000000000007", "pwd0000000000007");
		await(() -> !callback.results.isEmpty());
		assertEquals(1, callback.results.get(0)[0]);

		ListView menu = userCentreMenu();
		menu.performItemClick(null, 1, 1);
		ListView records = (ListView) launchNext(OlsdkPayRecordActivity.class).findViewById(R.id.payRecordListView);

		await(() -> records.getAdapter().getCount() > 1);
		View row = records.getAdapter().getView(0, null, records);
		assertEquals("金币", ((TextView) row.findViewById(R.id.productName)).getText().toString());
		assertEquals("支付成功", ((TextView) row.findViewById(R.id.payResult)).getText().toString());
		assertEquals("易宝充值卡", ((TextView) row.findViewById(R.id.payType)).getText().toString());
		// the game's own settings stay
		assertTrue(PreferenceManager.getDefaultSharedPreferences(game).contains("game_music"));
	}

	@Test
	public void aFailedPayRecordRequestShowsTheErrorView() throws Exception {
		signIn("player57");
		ListView menu = userCentreMenu();
		server.answerNextWith("-1");
		menu.performItemClick(null, 1, 1);
		Activity records = launchNext(OlsdkPayRecordActivity.class);
		await(() -> records.findViewById(R.id.errorLayout).getVisibility() == View.VISIBLE);
	}

	/** the user centre's menu, opened from the pay screen of a new order */
	private ListView userCentreMenu() throws Exception {
		MzwSDKController.doPay(game, new GameCallback(), "金币", "100金币", "p1", "ext1", 6);
		launchNext(PayMainPage.class).findViewById(R.id.userCenterIcon).performClick();
		return (ListView) launchNext(OlsdkUserCenterAcitivity.class).findViewById(R.id.userOperateListView);
	}

	/** an account on the stand-in server, signed in through it */
	private AccountActs.Account signIn(String name) throws Exception {
		AccountActs.Account account = server.accounts.add(name, "secret", "");
		signInThroughServer(name, "secret");
		return account;
	}

	/** a game's doLogin after logout with the account saved: the auto-login page signs in by itself after two seconds */
	private GameCallback autoLogin() throws Exception {
		AccountManager.logout(game, null);
		GameCallback callback = new GameCallback();
		MzwSDKController.doLogin(game, callback);
		run(DialogActivity.class, shadowOf(app).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		await(() -> !callback.results.isEmpty());
		return callback;
	}

	/** the login page a game's doLogin ends on when no account is saved */
	private Activity loginPage(GameCallback callback) throws Exception {
		MzwSDKController.doLogin(game, callback);
		run(DialogActivity.class, shadowOf(app).getNextStartedActivity());
		return launchNext(LoginPage.class);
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
	private Activity run(Class<? extends MzwActivity> host, Intent intent) throws Exception {
		ActivityController<? extends MzwActivity> controller = Robolectric.buildActivity(host, intent);
		Field loader = Resources.class.getDeclaredField("mClassLoader");
		loader.setAccessible(true);
		loader.set(controller.get().getResources(), Resources.class.getClassLoader());
		hosts.add(controller);
		return controller.setup().get();
	}

	/** the host's part: Android destroys the activities that finished */
	private void destroyFinished() {
		shadowOf(Looper.getMainLooper()).idle();
		for (ActivityController<? extends MzwActivity> host : hosts)
			if (host.get().isFinishing() && !host.get().isDestroyed())
				host.pause().stop().destroy();
	}

	/** every button, tab and clickable text the screen shows carries its word */
	private static void assertWords(View view) {
		if (!view.isShown())
			return;
		if (view instanceof TextView && !(view instanceof EditText) && !(view instanceof CheckBox)
				&& (view instanceof android.widget.Button || view.hasOnClickListeners()))
			assertTrue("no word on view " + Integer.toHexString(view.getId()), ((TextView) view).getText().length() > 0);
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			assertWords(((ViewGroup) view).getChildAt(i));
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
