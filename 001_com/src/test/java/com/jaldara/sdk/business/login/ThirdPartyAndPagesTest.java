package com.jaldara.sdk.business.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.general.view.views.BlockEditText;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.stub.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartyAndPagesTest {

	StubServer server;

	@Before
	public void setUp() throws Exception {
		server = LoginTestSupport.server();
	}

	@Test
	public void thirdPartyBindRegistersWithTheOpenidAndLogsIn() throws Exception {
		RegisterThirdActivity a = Robolectric.buildActivity(RegisterThirdActivity.class, new Intent()
				.putExtra("fromid", 2).putExtra("token", "openid-51").putExtra("name", "QQ玩家")).setup().get();
		((BlockEditText) a.findViewById(R.id.mzw_sdk_id_thirdlogin_username_bet)).setText("player51");
		((BlockEditText) a.findViewById(R.id.mzw_sdk_id_thirdlogin_pwd_bet)).setText("secret77");
		a.findViewById(R.id.mzw_sdk_id_thirdlogin_bindbtn).performClick();
		LoginTestSupport.await(() -> !LoginTestSupport.results.isEmpty());

		assertEquals("openid-51", LoginTestSupport.lastRequest("reg_open").get("openid"));
		assertEquals("openid-51", server.accounts.find("player51").openid);
		assertEquals("player51", AccountManager.getCurrentUser().getUsername());
	}

	@Test
	public void privacyPageOpensThePolicy() {
		PrivacypolicyActiviy a = Robolectric.buildActivity(PrivacypolicyActiviy.class).setup().get();
		WebView web = (WebView) a.findViewById(R.id.mzw_sdk_id_active_fullwebview);
		assertEquals("http://topic.sdkvendor.example/agreement.html", shadowOf(web).getLastLoadedUrl());
		assertTrue(web.getSettings().getJavaScriptEnabled());
	}
}
