package com.jaldara.sdk.business.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.business.fwindow.MzwFloatWindowCenterActivity;
import com.jaldara.sdk.business.ucenter.AccountSecurityActivity;
import com.jaldara.sdk.core.config.AppConfig;
import com.jaldara.sdk.core.util.PrefsHelper;
import com.jaldara.sdk.manager.account.AccountManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class GiftTabTest {

	@After
	public void logOut() {
		AccountManager.setCurrentUser(null);
		AppConfig.floatTabs = null;
	}

	@Test
	public void giftTabListsGiftsWithTheRedDotAndSendsPhonelessUsersToAccountSecurity() throws Exception {
		MiscTestSupport.server().addGift(401, "每日礼包", 5);
		MzwFloatWindowCenterActivity activity = openGiftTab("7701");
		ListView list = (ListView) activity.findViewById(R.id.mzw_sdk_gift_listview);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.mzw_sdk_id_shapegift_tips_red).getVisibility());

		int last = rowOf(list, 401);
		list.performItemClick(null, last, last);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(AccountSecurityActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(0, next.getIntExtra("pageIndex", -1));
		assertTrue(PrefsHelper.getPrefString(activity, "gift_7701", "gift_click", "").contains("401"));

		AccountManager.getCurrentUser().setPhonenumber("13800000011");
		list.performItemClick(null, last, last);
		next = shadowOf(activity).getNextStartedActivity();
		assertEquals(GiftDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(401, ((com.jaldara.sdk.manager.gift.domain.GiftInfo) next.getBundleExtra("bundle").getSerializable("giftInfo")).getId());
	}

	@Test
	public void aGiftWithNoCodesShowsNoneLeft() throws Exception {
		MiscTestSupport.server().addGift(402, "空礼包", 0);
		ListView list = (ListView) openGiftTab("7702").findViewById(R.id.mzw_sdk_gift_listview);
		TextView detail = (TextView) list.getAdapter().getView(rowOf(list, 402), null, list).findViewById(R.id.olsdk_gift_lv_item_detail);
		assertEquals("剩余：0%", detail.getText().toString());
	}

	/** Logs the user in and opens the centre on the gift tab once its list has loaded. */
	private static MzwFloatWindowCenterActivity openGiftTab(String uid) throws Exception {
		MiscTestSupport.login(uid, "");
		AppConfig.floatTabs = new ArrayList<Integer>(Arrays.asList(1));
		MzwFloatWindowCenterActivity activity = Robolectric.buildActivity(MzwFloatWindowCenterActivity.class).setup().get();
		final ListView list = (ListView) activity.findViewById(R.id.mzw_sdk_gift_listview);
		MiscTestSupport.await(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null && list.getAdapter().getCount() > 0;
			}
		});
		return activity;
	}

	private static int rowOf(ListView list, long giftId) {
		int row = 0;
		while (list.getAdapter().getItemId(row) != giftId)
			row++;
		return row;
	}
}
