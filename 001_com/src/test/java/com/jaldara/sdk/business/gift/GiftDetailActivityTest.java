package com.jaldara.sdk.business.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.gift.domain.GiftInfo;
import com.jaldara.stub.server.MiscActs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class GiftDetailActivityTest {

	@After
	public void logOut() {
		AccountManager.setCurrentUser(null);
	}

	@Test
	public void gainButtonFetchesTheCodeShowsAndCopiesIt() throws Exception {
		final MiscActs server = MiscTestSupport.server();
		server.addGift(201, "进阶礼包", 2);
		MiscTestSupport.login("7101", "13800000002");
		GiftInfo info = new GiftInfo();
		info.setId(201);
		info.setGid(201);
		info.setTitle("进阶礼包");
		info.setTotalcount(2);
		Bundle bundle = new Bundle();
		bundle.putSerializable("giftInfo", info);
		bundle.putString("iconurl", "");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GiftDetailActivity.class).putExtra("bundle", bundle);

		final GiftDetailActivity activity = Robolectric.buildActivity(GiftDetailActivity.class, intent).setup().get();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.mzw_sdk_id_giftdetail_gainbtn).getVisibility());
		activity.findViewById(R.id.mzw_sdk_id_giftdetail_gainbtn).performClick();
		MiscTestSupport.await(new Callable<Boolean>() {
			public Boolean call() {
				return activity.findViewById(R.id.mzw_sdk_id_giftdetail_gainbtn).getVisibility() == View.GONE;
			}
		});

		String code = server.gained.get("7101/201");
		assertTrue(code.startsWith("GC201-"));
		assertEquals(code, ((TextView) activity.findViewById(R.id.mzw_sdk_id_giftdetail_giftcode)).getText().toString());
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(code, clipboard.getText().toString());
	}
}
