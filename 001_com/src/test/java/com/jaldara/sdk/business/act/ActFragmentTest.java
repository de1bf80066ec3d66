package com.jaldara.sdk.business.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.business.gift.MiscTestSupport;
import com.jaldara.sdk.core.config.AppConfig;
import com.jaldara.sdk.general.base.BaseWebActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class ActFragmentTest {

	@After
	public void logOut() {
		AccountManager.setCurrentUser(null);
	}

	@Test
	public void activitiesTabLoadsTheSignedPageAndOpensLinksInAWebScreen() throws Exception {
		MiscTestSupport.server();
		MiscTestSupport.login("7601", "13800000010");
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, ActFragment.newInstance("")).commitNow();
		final WebView web = (WebView) host.findViewById(R.id.mzw_sdk_id_active_webview);
		MiscTestSupport.await(new Callable<Boolean>() {
			public Boolean call() {
				String url = shadowOf(web).getLastLoadedUrl();
				return url != null && url.contains("key=");
			}
		});
		String url = shadowOf(web).getLastLoadedUrl();
		assertTrue(url, url.startsWith(AppConfig.signUrl + "?"));
		assertTrue(url, url.contains("act=notice") && url.contains("actfunction=activity") && url.contains("uesrid=7601"));

		ShadowWebView shadow = shadowOf(web);
		shadow.getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1/act/1");
		assertEquals(BaseWebActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
	}
}
