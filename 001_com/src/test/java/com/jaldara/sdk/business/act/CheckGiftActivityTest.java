package com.jaldara.sdk.business.act;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.jaldara.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CheckGiftActivityTest {

	@Test
	public void giftCardCheckShowsTheCardValueAndItsPage() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckGiftActivity.class)
				.putExtra("bonus", 12.5d).putExtra("gifturl", "http://127.0.0.1/giftcard");
		CheckGiftActivity activity = Robolectric.buildActivity(CheckGiftActivity.class, intent).setup().get();
		assertEquals("恭喜获得12.5元礼品卡", ((TextView) activity.findViewById(R.id.olsdk_titleview_title_tv)).getText().toString());
		WebView web = (WebView) activity.findViewById(R.id.mzw_sdk_id_baseweb_webview);
		assertEquals("http://127.0.0.1/giftcard", shadowOf(web).getLastLoadedUrl());
	}
}
