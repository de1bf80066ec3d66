package com.jaldara.sdk.business.ucenter;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jaldara.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PayRecordDetailTest {

	private static UcenterPayRecordInfoActivity open(String orderInfo) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UcenterPayRecordInfoActivity.class).putExtra("orderInfoField", orderInfo);
		return Robolectric.buildActivity(UcenterPayRecordInfoActivity.class, intent).setup().get();
	}

	private static String text(UcenterPayRecordInfoActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void unpaidOrderHidesGoldRowsAndANegativeDifferenceReadsAsDiscount() {
		UcenterPayRecordInfoActivity a = open("NO8,等待付款,6,支付宝,钻石,60钻石,6,2023-11-15 06:13,-1.5,0.0,0.0");
		assertEquals(View.GONE, a.findViewById(R.id.mzw_sdk_id_orderinfo_gold).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.mzw_sdk_id_orderinfo_ecard).getVisibility());
		assertEquals("优惠抵扣：-1.5", text(a, R.id.mzw_sdk_id_orderinfo_gold));
	}
}
