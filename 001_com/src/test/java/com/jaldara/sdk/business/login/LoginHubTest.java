package com.jaldara.sdk.business.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.content.Intent;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.Button;

import com.jaldara.sdk.R;
import com.jaldara.sdk.general.view.views.BlockEditText;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.UserData;
import com.jaldara.stub.server.AccountActs;
import com.jaldara.stub.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginHubTest {

	StubServer server;

	@Before
	public void setUp() throws Exception {
		server = LoginTestSupport.server();
	}

	private ActivityController<LoginRegistActivity> hub(int pageIndex) {
		return Robolectric.buildActivity(LoginRegistActivity.class,
				new Intent().putExtra("pageIndex", pageIndex)).setup();
	}

	private static void type(LoginRegistActivity a, int id, String text) {
		((BlockEditText) a.findViewById(id)).setText(text);
	}

	@Test
	public void pageIndexChoosesTheTabAndBackReportsCancel() throws Exception {
		ActivityController<LoginRegistActivity> c = hub(0);
		Fragment phone = c.get().getFragmentManager().findFragmentById(R.id.mzw_sdk_id_registandlogin_fl);
		assertTrue(phone instanceof PhoneLoginFragment);
		assertNull(c.get().findViewById(R.id.mzw_sdk_id_login_account_et));

		c.get().onBackPressed();
		assertEquals("4|取消登录", LoginTestSupport.results.get(0));
	}

	@Test
	public void accountLoginSavesTheUserAndPrefillsItNextTime() throws Exception {
		AccountActs.Account account = server.accounts.add("player11", "secret77", "");
		LoginRegistActivity a = hub(1).get();
		type(a, R.id.mzw_sdk_id_login_account_et, "player11");
		type(a, R.id.mzw_sdk_id_login_password_et, "secret77");
		a.findViewById(R.id.mzw_sdk_id_login_button_next).performClick();
		LoginTestSupport.await(() -> !LoginTestSupport.results.isEmpty());

		assertEquals("0|" + account.gametoken, LoginTestSupport.results.get(0));
		assertEquals("0", LoginTestSupport.lastRequest("login").get("fromid"));
		assertEquals("player11", AccountManager.getInstance().getFirstUserData().getUserName());
		assertEquals("player11", ((BlockEditText) hub(1).get().findViewById(R.id.mzw_sdk_id_login_account_et))
				.getText().toString());
	}

	@Test
	public void wrongPasswordShowsTheServerMessage() throws Exception {
		server.accounts.add("player12", "secret77", "");
		LoginRegistActivity a = hub(1).get();
		type(a, R.id.mzw_sdk_id_login_account_et, "player12");
		type(a, R.id.mzw_sdk_id_login_password_et, "wrong000");
		Button login = (Button) a.findViewById(R.id.mzw_sdk_id_login_button_next);
		login.performClick();
		LoginTestSupport.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(AccountManager.getInstance().getFirstUserData());
	}

	@Test
	public void emptyFieldsSendNoLogin() throws Exception {
		int before = LoginTestSupport.count("login");
		LoginRegistActivity a = hub(1).get();
		type(a, R.id.mzw_sdk_id_login_account_et, "player13");
		a.findViewById(R.id.mzw_sdk_id_login_button_next).performClick();
		assertEquals("请填写账号和密码", ShadowToast.getTextOfLatestToast());
		assertEquals(before, LoginTestSupport.count("login"));
	}
	@Test
	public void aTapOnThePasswordIconShowsThePasswordAsText() throws Exception {
		LoginRegistActivity a = Robolectric.buildActivity(LoginRegistActivity.class,
				new Intent().putExtra("pageIndex", 1)).setup().visible().get();
		BlockEditText password = (BlockEditText) a.findViewById(R.id.mzw_sdk_id_login_password_et);
		View icon = password.findViewById(R.id.olsdk_block_image_id);
		int[] at = new int[2];
		icon.getLocationInWindow(at);
		View window = a.getWindow().getDecorView();
		window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + 1, at[1], 0));
		window.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, at[0] + 1, at[1], 0));
		assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
				password.getEditText().getInputType());
	}

	@Test
	public void savedUserPopupLogsInWithARowAndDeletesARow() throws Exception {
		AccountActs.Account account = server.accounts.add("player14", "secret77", "");
		LoginTestSupport.saveUserData("player15", "secret77", "", 1000L);
		LoginTestSupport.saveUserData("player14", "secret77", "", 2000L);
		LoginRegistActivity a = hub(1).get();
		LoginFragment f = (LoginFragment) a.getFragmentManager().findFragmentById(R.id.mzw_sdk_id_registandlogin_fl);
		BlockEditText accountEdit = (BlockEditText) a.findViewById(R.id.mzw_sdk_id_login_account_et);
		assertEquals("player14", accountEdit.getText().toString());

		f.onTouch(accountEdit, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.mzw_sdk_id_user_list);
		View row = list.getAdapter().getView(1, null, list);
		row.findViewById(R.id.olsdk_login_pop_item_delete).performClick();
		assertEquals("[player14]", names(AccountManager.getInstance().getAllUserData()));

		list.performItemClick(list, 0, 0);
		LoginTestSupport.await(() -> !LoginTestSupport.results.isEmpty());
		assertEquals("player14", LoginTestSupport.lastRequest("login_auto").get("name"));
		assertEquals("0|" + account.gametoken, LoginTestSupport.results.get(0));
	}

	private static String names(java.util.List<UserData> users) {
		java.util.List<String> names = new java.util.ArrayList<String>();
		for (UserData ud : users)
			names.add(ud.getUserName());
		return names.toString();
	}
}
