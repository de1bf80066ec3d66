package com.jaldara.sdk.business.help;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.business.fwindow.MzwFloatWindowCenterActivity;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.business.gift.MiscTestSupport;
import com.jaldara.sdk.core.config.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class CommonHelpActivityTest {

	@After
	public void logOut() {
		AccountManager.setCurrentUser(null);
		AppConfig.floatTabs = null;
	}

	@Test
	public void helpTabOfTheFloatCentreOpensTheSignedHelpAddress() throws Exception {
		MiscTestSupport.server();
		MiscTestSupport.login("7502", "13800000012");
		// the help tab is code 7 of the game's float tabs
		AppConfig.floatTabs = new ArrayList<Integer>(Arrays.asList(7));
		MzwFloatWindowCenterActivity centre = Robolectric.buildActivity(MzwFloatWindowCenterActivity.class).setup().get();
		final WebView web = (WebView) centre.findViewById(R.id.mzw_sdk_id_fragment_common_help_webView);
		MiscTestSupport.await(new Callable<Boolean>() {
			public Boolean call() {
				String url = shadowOf(web).getLastLoadedUrl();
				return url != null && url.contains("key=");
			}
		});
		assertTrue(shadowOf(web).getLastLoadedUrl().contains("act=help"));
	}

	@Test
	public void helpPageOpensTheSignedAddressAfterTheInitRequest() throws Exception {
		MiscTestSupport.server();
		MiscTestSupport.login("7501", "13800000009");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonHelpActivity.class)
				.putExtra("help_title", "帮助").putExtra("help_act", "bonus");
		CommonHelpActivity activity = Robolectric.buildActivity(CommonHelpActivity.class, intent).setup().get();
		final WebView web = (WebView) activity.findViewById(R.id.mzw_sdk_id_common_activity_help_webView1);
		MiscTestSupport.await(new Callable<Boolean>() {
			public Boolean call() {
				String url = shadowOf(web).getLastLoadedUrl();
				return url != null && url.contains("key=");
			}
		});
		String url = shadowOf(web).getLastLoadedUrl();
		assertTrue(url, url.startsWith(AppConfig.signUrl + "?"));
		assertTrue(url, url.contains("act=help") && url.contains("actfunction=bonus") && url.contains("uesrid=7501"));
	}
}
