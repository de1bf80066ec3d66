package com.jaldara.sdk.business.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.business.ucenter.domain.AdapterItemBonus;
import com.jaldara.sdk.core.util.PostLoginRouter;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.manager.pay.domain.PayBonusData;
import com.jaldara.sdk.manager.pay.domain.VipBean;
import com.jaldara.stub.server.StubServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BonusListTest {

	StubServer server;

	@Before
	public void setUp() throws Exception {
		server = LoginTestSupport.server();
		User user = new User();
		user.setUserid("601");
		user.setAccesstoken("token601");
		AccountManager.setCurrentUser(user);
	}

	private static JSONObject card(String name, double balance, long etime) throws Exception {
		return new JSONObject().put("card_name", name).put("amount", balance).put("amount_blance", balance)
				.put("etime", String.valueOf(etime)).put("uid", "601");
	}

	@Test
	public void listsTheUsableVipCardsAndBroadcastsEach() throws Exception {
		long later = System.currentTimeMillis() / 1000 + 3600;
		server.ucenter.coupons.put("601", new JSONArray().put(card("满减券", 5, later)));
		server.ucenter.vips.put("601", new JSONObject().put("hash", "h1").put("card", new JSONArray()
				.put(card("会员券", 10, later)).put(card("已过期", 10, 1000)).put(card("已用完", 0, later))));
		BonusListActivity a = Robolectric.buildActivity(BonusListActivity.class).setup().get();
		ListView list = (ListView) a.findViewById(R.id.mzw_sdk_id_login_listview_bonuslist);
		LoginTestSupport.await(() -> list.getAdapter() != null);
		assertEquals(1 + 1, list.getAdapter().getCount());
		assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
				.filter(i -> "com.jaldara.bonus".equals(i.getAction())).count());
	}

	@Test
	public void aVipCardSetOpensTheListOnlyOnce() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AdapterItemBonus usable = new AdapterItemBonus();
		usable.setAmount_blance(8);
		usable.setEtime(String.valueOf(System.currentTimeMillis() / 1000 + 3600));
		List<AdapterItemBonus> cards = new ArrayList<AdapterItemBonus>();
		cards.add(usable);
		VipBean vip = new VipBean();
		vip.setCard(cards);
		vip.setHash("h2");
		PayBonusData data = new PayBonusData();
		data.setVip(vip);

		PostLoginRouter.showBonusNotice(data, activity);
		shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(BonusListActivity.class.getName(), next.getComponent().getClassName());

		PostLoginRouter.showBonusNotice(data, activity);
		shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
