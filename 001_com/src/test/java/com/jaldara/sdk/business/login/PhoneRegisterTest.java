package com.jaldara.sdk.business.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.jaldara.sdk.R;
import com.jaldara.sdk.general.view.views.BlockEditText;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.stub.server.AccountActs;
import com.jaldara.stub.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhoneRegisterTest {

	StubServer server;

	@Before
	public void setUp() throws Exception {
		server = LoginTestSupport.server();
	}

	private static void type(android.app.Activity a, int id, String text) {
		((BlockEditText) a.findViewById(id)).setText(text);
	}

	private LoginRegistActivity phoneTab() {
		return Robolectric.buildActivity(LoginRegistActivity.class, new Intent().putExtra("pageIndex", 0)).setup().get();
	}

	@Test
	public void quickRegistrationWithSmsCodeLogsIn() throws Exception {
		LoginRegistActivity a = phoneTab();
		type(a, R.id.mzw_sdk_input_phone, "13800000001");
		a.findViewById(R.id.mzw_sdk_phone_next_step).performClick();
		LoginTestSupport.await(() -> a.findViewById(R.id.mzw_sdk_phone_countdown).getVisibility() == View.VISIBLE);

		type(a, R.id.mzw_sdk_input_password, "secret77");
		type(a, R.id.mzw_sdk_input_verifyCode, server.accounts.codes.get("13800000001"));
		a.findViewById(R.id.mzw_sdk_register).performClick();
		LoginTestSupport.await(() -> !LoginTestSupport.results.isEmpty());

		AccountActs.Account account = server.accounts.find("13800000001");
		assertEquals("0|" + account.gametoken, LoginTestSupport.results.get(0));
		assertEquals("13800000001", AccountManager.getCurrentUser().getPhonenumber());
	}

	@Test
	public void shortPasswordIsRefusedBeforeAnyRequest() throws Exception {
		int before = LoginTestSupport.count("reg_phone");
		LoginRegistActivity a = phoneTab();
		type(a, R.id.mzw_sdk_input_phone, "13800000002");
		type(a, R.id.mzw_sdk_input_password, "123456");
		type(a, R.id.mzw_sdk_input_verifyCode, "1234");
		a.findViewById(R.id.mzw_sdk_register).performClick();
		assertEquals("密码须为7-20位", ShadowToast.getTextOfLatestToast());
		assertEquals(before, LoginTestSupport.count("reg_phone"));
	}

	@Test
	public void boundPhoneOffersLoginInstead() throws Exception {
		server.accounts.add(null, "secret77", "13800000003");
		LoginRegistActivity a = phoneTab();
		type(a, R.id.mzw_sdk_input_phone, "13800000003");
		a.findViewById(R.id.mzw_sdk_phone_next_step).performClick();
		LoginTestSupport.await(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
		assertTrue(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void guestLoginUsesTheDeviceAccount() throws Exception {
		server.accounts.accounts.values().removeIf(acc -> acc.visitor); // a device account another test changed
		LoginRegistActivity a = phoneTab();
		a.findViewById(R.id.mzw_sdk_login_left).performClick();
		LoginTestSupport.await(() -> !LoginTestSupport.results.isEmpty());
		assertEquals("3", LoginTestSupport.lastRequest("login_device").get("fromid"));
		assertTrue(AccountManager.getCurrentUser().isVisitor());
	}

	/** taps the view on the phone tab and returns the start broadcast's flag, which MzwService maps to its screen;
	 * the login screen is gone (the opened screen's Back brings it back) */
	private String startFlagOf(int id) {
		LoginRegistActivity tab = phoneTab();
		tab.findViewById(id).performClick();
		assertTrue(tab.isFinishing());
		java.util.List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		return sent.get(sent.size() - 1).getStringExtra("startflag");
	}

	@Test
	public void phoneAndCodeLoginFromThePhoneTabRegistersFast() throws Exception {
		assertEquals("12", startFlagOf(R.id.mzw_sdk_email_register)); // LoginPhoneLoginActivity
		LoginPhoneLoginActivity a = Robolectric.buildActivity(LoginPhoneLoginActivity.class).setup().get();
		type(a, R.id.mzw_sdk_id_phonelogin_phonetext, "13800000004");
		a.findViewById(R.id.mzw_sdk_id_phonelogin_loginbtn).performClick();
		LoginTestSupport.await(() -> a.findViewById(R.id.mzw_sdk_id_phonelogin_sendcode).getVisibility() == View.VISIBLE);

		type(a, R.id.mzw_sdk_id_phonelogin_phonetext, server.accounts.codes.get("13800000004"));
		a.findViewById(R.id.mzw_sdk_id_phonelogin_loginbtn).performClick();
		LoginTestSupport.await(() -> !LoginTestSupport.results.isEmpty());
		assertEquals("13800000004", LoginTestSupport.lastRequest("reg_phone_fast").get("name"));
		assertEquals("13800000004", AccountManager.getCurrentUser().getPhonenumber());
	}

	@Test
	public void ordinaryRegistrationFromThePhoneTabChecksTheNameAndRegisters() throws Exception {
		assertEquals("11", startFlagOf(R.id.mzw_sdk_mobile_register)); // RegistOrdinaryActivity
		RegistOrdinaryActivity a = Robolectric.buildActivity(RegistOrdinaryActivity.class).setup().get();
		type(a, R.id.mzw_sdk_id_ordreg_username_bet, "p");
		type(a, R.id.mzw_sdk_id_ordreg_pwd_bet, "secret77");
		a.findViewById(R.id.mzw_sdk_id_ordreg_btn).performClick();
		assertEquals("请输入2-20位用户名", ShadowToast.getTextOfLatestToast());

		type(a, R.id.mzw_sdk_id_ordreg_username_bet, "player21");
		a.findViewById(R.id.mzw_sdk_id_ordreg_btn).performClick();
		LoginTestSupport.await(() -> !LoginTestSupport.results.isEmpty());
		assertEquals("player21", server.accounts.find("player21").name);
		assertEquals("player21", AccountManager.getCurrentUser().getUsername());
	}
}
