package com.jaldara.sdk.business.notice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.business.gift.MiscTestSupport;
import com.jaldara.sdk.core.util.PrefsHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NoticeActivityTest {

	@After
	public void logOut() {
		AccountManager.setCurrentUser(null);
	}

	@Test
	public void noticeShowsItsPageAndRemembersDontShowAgain() throws Exception {
		MiscTestSupport.login("7301", "13800000004");
		Bundle bundle = new Bundle();
		bundle.putString("title", "公告");
		bundle.putString("msg", "今晚维护");
		bundle.putString("url", "http://127.0.0.1/notice.html");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoticeActivity.class).putExtra("bundle", bundle);

		NoticeActivity activity = Robolectric.buildActivity(NoticeActivity.class, intent).setup().get();
		WebView web = (WebView) activity.findViewById(R.id.mzw_sdk_id_notice_webview);
		assertEquals("http://127.0.0.1/notice.html", shadowOf(web).getLastLoadedUrl());

		activity.findViewById(R.id.mzw_sdk_id_notice_check_parent).performClick();
		assertEquals("1", PrefsHelper.getPrefString(activity, "mzw_spf", "mzw_poster_show7301", ""));
		activity.findViewById(R.id.mzw_sdk_id_notice_check_parent).performClick();
		assertEquals("0", PrefsHelper.getPrefString(activity, "mzw_spf", "mzw_poster_show7301", ""));
	}
}
