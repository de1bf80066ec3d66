package com.jaldara.sdk.business.pay;

import static com.jaldara.sdk.business.pay.PayTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.manager.pay.order.OrderConverter;
import com.jaldara.sdk.service.Order;
import com.jaldara.stub.server.PayActs;
import com.jaldara.stub.server.StubServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PaySuccessActivityTest {

	/** a paid order of the logged-in user, as a channel leaves it before opening the result screen */
	private static PaySuccessActivity openPaid(PayActs server, String orderid) throws Exception {
		server.orders.put(orderid, new JSONObject().put("uid", "30001").put("amount", "10.0").put("type", "alipay"));
		server.settle(orderid);
		Order order = PayTestSupport.order(10);
		order.setOrderid(orderid);
		Bundle extras = new Bundle();
		OrderConverter.toBundle(order, extras);
		return Robolectric.buildActivity(PaySuccessActivity.class, new Intent().putExtras(extras)).setup().get();
	}

	@Test
	public void resultScreenShowsTheOrderTextAndLeavesTheReportToThePayPage() throws Exception {
		final PaySuccessActivity activity = openPaid(PayTestSupport.server(), "result-1");

		assertEquals(Arrays.asList(), PayTestSupport.codes);
		await(() -> ((TextView) activity.findViewById(R.id.mzw_sdk_id_payresult_active_text)).getText().toString().startsWith("充值已到账"));
	}

	@Test
	public void firstPaidOrderOpensTheFirstRechargeCoupon() throws Exception {
		PayActs server = PayTestSupport.server();
		StubServer.shared().ucenter.payRecords.remove("30001");
		JSONArray coupons = new JSONArray();
		for (String id : new String[] { "c1", "c2" })
			coupons.put(new JSONObject().put("id", id).put("card_name", "首充返劵")
					.put("amount", 5).put("amount_blance", 5).put("etime", String.valueOf(System.currentTimeMillis() / 1000 + 86400)));
		StubServer.shared().ucenter.coupons.put("30001", coupons);
		final PaySuccessActivity activity = openPaid(server, "first-1");

		await(() -> shadowOf(activity).peekNextStartedActivity() != null);
		assertEquals(PayFirstReChargeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
