package com.jaldara.sdk.manager.pay;

import static org.junit.Assert.assertEquals;

import com.jaldara.sdk.R;
import com.jaldara.sdk.business.pay.PayTestSupport;
import com.jaldara.sdk.business.pay.PayTestSupport.Reply;
import com.jaldara.sdk.manager.pay.domain.PayTypesData;
import com.jaldara.stub.server.PayActs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PayManagerTest {

	@Test
	public void payGateAnswersTheServersState() throws Exception {
		PayActs server = PayTestSupport.server();
		server.gameState = "-1";
		Reply reply = new Reply();
		PayManager.getGameState(RuntimeEnvironment.getApplication(), reply);

		assertEquals("PAY_GAMESTATE", reply.waitFor().tag);
		assertEquals("-1", reply.data.getString("state"));
	}

	@Test
	public void payMenuCarriesChannelsWithIconsAndTheBalance() throws Exception {
		PayTestSupport.server().balances.put("30001", 6.5);
		Reply reply = new Reply();
		PayManager.getPayMenu(RuntimeEnvironment.getApplication(), "10.0", reply);

		PayTypesData data = (PayTypesData) reply.waitFor().data.getSerializable("paytypes");
		assertEquals("PAY_MENU", reply.tag);
		assertEquals(6.5, data.getAmount(), 0);
		assertEquals("mzw", data.getFirstPayChannel());
		assertEquals(9, data.getPaytypes().size());
		assertEquals("alipay", data.getPaytypes().get(0).getId());
		assertEquals(R.drawable.mzw_ic_channel_alipay_normal, data.getPaytypes().get(0).getIcon());
	}
}
