package com.jaldara.sdk.business.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.jaldara.sdk.business.fwindow.MzwFloatWindowCenterActivity;
import com.jaldara.sdk.business.gift.MiscTestSupport;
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
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class MessageTabTest {

	@After
	public void logOut() {
		AccountManager.setCurrentUser(null);
		AppConfig.floatTabs = null;
	}

	@Test
	public void messageTabListsMessagesAndOpensOneThroughTheServiceBroadcast() throws Exception {
		MiscTestSupport.server().addMessage("501", "版本更新", "http://127.0.0.1/msg/501", "2");
		MiscTestSupport.login("7801", "13800000012");
		AppConfig.floatTabs = new ArrayList<Integer>(Arrays.asList(0));
		final MzwFloatWindowCenterActivity activity = Robolectric.buildActivity(MzwFloatWindowCenterActivity.class).setup().get();
		final ListView list = (ListView) activity.findViewById(2131296627);
		MiscTestSupport.await(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter().getCount() > 0;
			}
		});
		assertEquals(View.VISIBLE, activity.findViewById(com.jaldara.sdk.R.id.mzw_sdk_id_shapemessage_tips_red).getVisibility());

		int last = list.getAdapter().getCount() - 1;
		list.performItemClick(null, last, last);
		List<Intent> sent = shadowOf(activity.getApplication()).getBroadcastIntents();
		Intent open = sent.get(sent.size() - 1);
		assertEquals("com.jaldara.startactivity", open.getAction());
		assertEquals("2", open.getStringExtra("startflag"));
		assertEquals("http://127.0.0.1/msg/501", open.getStringExtra("url"));
		assertTrue(PrefsHelper.getPrefString(activity, "msg_7801", "msg_click", "").contains("501"));
	}
}
