package com.jaldara.sdk.business.ucenter;

import static com.jaldara.sdk.business.ucenter.UcenterTestSupport.await;
import static com.jaldara.sdk.business.ucenter.UcenterTestSupport.login;
import static com.jaldara.sdk.business.ucenter.UcenterTestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.core.config.AppConfig;
import com.jaldara.sdk.general.view.views.BlockEditText;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.stub.server.AccountActs;
import com.jaldara.stub.server.StubServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RealNameAndMenuTest {

	private static Activity host(Fragment fragment) {
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
		return host;
	}

	private static Intent lastBroadcast() {
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		return sent.get(sent.size() - 1);
	}

	@Test
	public void forcedRealNameCheckCanOnlyBeLeftBySubmitting() throws Exception {
		final StubServer server = server();
		final AccountActs.Account account = login("13600000000", false);
		AppConfig.sdkReady = false;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UcenterAuthNamesActivity.class).putExtra("flag", "1");
		final UcenterAuthNamesActivity a = Robolectric.buildActivity(UcenterAuthNamesActivity.class, intent).setup().get();
		a.onBackPressed();
		assertFalse(a.isFinishing());

		((BlockEditText) a.findViewById(R.id.mzw_sdk_id_auth_names)).setText("张三");
		((BlockEditText) a.findViewById(R.id.mzw_sdk_id_auth_card)).setText("110101199001011234");
		a.findViewById(R.id.mzw_sdk_id_setauth_submit).performClick();
		await(() -> a.isFinishing());
		assertEquals("110101199001011234", server.ucenter.idcards.get(account.uid).getString("idnum"));
		assertEquals("1", AccountManager.getCurrentUser().getBindidcard());
		assertEquals("1", AccountManager.getInstance().loadUser().getBindidcard());
		// the login ends here: the SDK is ready and the ball may show
		assertTrue(AppConfig.sdkReady);
	}

	@Test
	public void verifiedUserSeesStoredIdentityWithoutSubmit() throws Exception {
		final StubServer server = server();
		AccountActs.Account account = login("", false);
		AccountManager.getCurrentUser().setBindidcard("1");
		server.ucenter.idcards.put(account.uid, new JSONObject().put("truename", "李四").put("idnum", "110101198001011111"));
		final UcenterAuthNamesActivity a = Robolectric.buildActivity(UcenterAuthNamesActivity.class).setup().get();
		assertEquals(View.GONE, a.findViewById(R.id.mzw_sdk_id_setauth_submit).getVisibility());
		await(() -> "李四".equals(((BlockEditText) a.findViewById(R.id.mzw_sdk_id_auth_names)).getText().toString()));
		assertEquals("110101198001011111", ((BlockEditText) a.findViewById(R.id.mzw_sdk_id_auth_card)).getText().toString());
	}

	@Test
	public void realNameTabSubmitsAndReopensTheCentre() throws Exception {
		final StubServer server = server();
		AccountActs.Account account = login("", false);
		final Activity a = host(AuthFragmentFactory.newInstance());
		((BlockEditText) a.findViewById(R.id.mzw_sdk_realname_second_input)).setText("王五");
		a.findViewById(R.id.mzw_sdk_changepwd_submit).performClick();
		assertFalse(server.ucenter.idcards.containsKey(account.uid));
		((BlockEditText) a.findViewById(R.id.mzw_sdk_oldpwd_input)).setText("110101197001012222");
		a.findViewById(R.id.mzw_sdk_changepwd_submit).performClick();
		await(() -> a.isFinishing());
		assertEquals("王五", server.ucenter.idcards.get(account.uid).getString("truename"));
		Intent sent = lastBroadcast();
		assertEquals("5", sent.getStringExtra("startflag"));
		assertEquals(2, sent.getIntExtra("pageIndex", -1));
	}

	@Test
	public void accountMenuRowsOpenTheirScreensAndTheLastLogsOut() throws Exception {
		login("", false);
		Activity a = host(AccountFragmentFactory.newInstance());
		ListView menu = (ListView) a.findViewById(R.id.lv_ucenter_menu);
		assertEquals(4, menu.getAdapter().getCount());
		String[] flags = { "1", "2", "3" };
		for (int i = 0; i < 3; i++) {
			menu.performItemClick(null, i, i);
			Intent sent = lastBroadcast();
			assertEquals("com.jaldara.startactivity", sent.getAction());
			assertEquals("4", sent.getStringExtra("startflag"));
			assertEquals(flags[i], sent.getStringExtra("ucenter_flag"));
		}
		assertEquals("帮助中心", lastBroadcast().getStringExtra("help_title"));

		com.jaldara.sdk.core.config.AppConfig.sdkReady = true;
		menu.performItemClick(null, 3, 3);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertNull(AccountManager.getCurrentUser());
		assertFalse(com.jaldara.sdk.core.config.AppConfig.sdkReady);
	}
}
