package com.jaldara.sdk.business.pay;

import static org.junit.Assert.assertEquals;

import com.jaldara.sdk.business.pay.util.PayCancelHandler;
import com.jaldara.sdk.service.Order;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PayCancelHandlerTest {

	@Test
	public void theGameGetsOrderedPaidFailedAndCancelledCodes() throws Exception {
		PayTestSupport.server();
		Order order = PayTestSupport.order(6);
		PayCancelHandler.markPaying(order);
		PayCancelHandler.markPaid(order);
		PayCancelHandler.markFailed(order);
		PayCancelHandler.markCancelled(order);

		assertEquals(Arrays.asList(0, 1, -1, 5), PayTestSupport.codes);
	}
}
