package com.jaldara.sdk.business.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.jaldara.sdk.R;
import com.jaldara.sdk.core.config.AppConfig;
import com.jaldara.sdk.service.IMzwStaPayCallBack;
import com.veltatra.client.ads.ADSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StaPayActivityTest {

	@Test
	public void rewardIsCollectedOnlyAfterAFinishedVideo() throws Exception {
		final List<String> got = new ArrayList<String>();
		AppConfig.staPayCallback = new IMzwStaPayCallBack.Stub() {
			@Override
			public void onResult(int code, String productInfo) {
				got.add(code + ":" + productInfo);
			}
		};
		StaPayActivity activity = Robolectric.buildActivity(StaPayActivity.class, new Intent().putExtra("staproductinfo", "500金币")).setup().get();
		View show = activity.findViewById(R.id.mzw_sdk_id_stapay_showvideo);
		View done = activity.findViewById(R.id.mzw_sdk_id_stapay_donebtn);

		show.performClick();
		assertEquals(View.GONE, done.getVisibility());

		ADSDK.adStatus = 1;
		ADSDK.videoFinished = true;
		try {
			show.performClick();
			shadowOf(Looper.getMainLooper()).idle();
		} finally {
			ADSDK.adStatus = 0;
			ADSDK.videoFinished = false;
		}
		assertEquals(View.VISIBLE, done.getVisibility());
		done.performClick();

		assertEquals(Arrays.asList("1:500金币"), got);
		assertTrue(activity.isFinishing());
	}
}
