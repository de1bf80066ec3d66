package com.jaldara.sdk.business.pay;

import static org.junit.Assert.assertEquals;

import com.jaldara.sdk.business.pay.domain.AdapterItemPayType;
import com.jaldara.sdk.business.pay.util.PayTypeHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PayTypeHelperTest {

	private static AdapterItemPayType type(String id, int level, int show) {
		AdapterItemPayType t = new AdapterItemPayType();
		t.setId(id);
		t.setName(id);
		t.setIcon(level);
		t.setTitleIcon(level);
		t.setLevel(level);
		t.setShow(show);
		return t;
	}

	@Test
	public void defaultIsTheHighestLevelUntilAChannelWasUsed() {
		List<AdapterItemPayType> visible = PayTypeHelper.getVisiblePayTypes(
				Arrays.asList(type("tenpay", 2, 1), type("uppay", 5, 1), type("alipay", 9, 0)));
		assertEquals(2, visible.size());
		assertEquals("uppay", PayTypeHelper.pickDefaultPayType(RuntimeEnvironment.getApplication(), visible).getId());

		PayTypeHelper.savePayType(RuntimeEnvironment.getApplication(), visible.get(1));

		assertEquals("tenpay", PayTypeHelper.pickDefaultPayType(RuntimeEnvironment.getApplication(), visible).getId());
	}
}
