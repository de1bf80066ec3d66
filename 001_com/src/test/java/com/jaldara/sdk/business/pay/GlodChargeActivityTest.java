package com.jaldara.sdk.business.pay;

import static com.jaldara.sdk.business.pay.PayTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jaldara.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GlodChargeActivityTest {

	@Test
	public void goldChargeTakesMultiplesOfTenAndPaysWithTheGoldChannels() throws Exception {
		PayTestSupport.server();
		GlodChargeActivity charge = Robolectric.buildActivity(GlodChargeActivity.class, new Intent().putExtra("pre_act", "PayMainActivity")).setup().get();
		charge.chargeValue = "15";
		charge.findViewById(R.id.mzw_sdk_id_goldcharge_chargebutton).performClick();
		assertEquals("充值金额须为10的整数倍，请重新输入", ShadowToast.getTextOfLatestToast());

		charge.chargeValue = "50";
		charge.findViewById(R.id.mzw_sdk_id_goldcharge_chargebutton).performClick();
		Intent pay = shadowOf(charge).getNextStartedActivity();
		assertEquals(50.0, pay.getDoubleExtra("account", 0), 0);
		assertEquals("金豆", pay.getStringExtra("productname"));

		final PayForGlodActivity gold = Robolectric.buildActivity(PayForGlodActivity.class, pay).setup().get();
		await(() -> gold.adapter != null);
		assertEquals(7, gold.adapter.getCount());
	}
}
