package com.jaldara.sdk.business.pay;

import static org.junit.Assert.assertEquals;

import com.jaldara.sdk.business.pay.domain.AdapterItemPayType;
import com.jaldara.sdk.business.pay.util.Base64Codec;
import com.jaldara.sdk.business.pay.util.PayTypeHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Base64;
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

	@Test
	public void paySignaturesAreBase64EncodedWhole() {
		// 支付宝签名经 Base64Codec 编码：每三个字节都要编进去
		byte[] signed = { 1, 2, 3, -4, -5, -6, 7, 8, 9, -10, 11 };
		assertEquals(Base64.getEncoder().encodeToString(signed), Base64Codec.encode(signed));
	}
}
