package com.jaldara.sdk.business.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import com.jaldara.sdk.core.config.AppConfig;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.util.PrefsHelper;
import com.jaldara.sdk.manager.gift.GiftManager;
import com.jaldara.sdk.manager.gift.domain.GiftItemData;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.stub.server.MiscActs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class GiftManagerTest {

	@After
	public void logOut() {
		AccountManager.setCurrentUser(null);
	}

	/** "tag|key-value" of every success, "tag!code|msg" of every failure */
	final List<Object> results = new CopyOnWriteArrayList<Object>();
	final HttpCallback callback = new HttpCallback() {
		public void onSuccess(String tag, Bundle data) {
			results.add(data);
		}

		public void onFailure(String tag, String code, String msg) {
			results.add(tag + "!" + code + "|" + msg);
		}

		public void onCancel(String tag) {
		}

		public void onStart(String tag) {
		}

		public void onFinish(String tag) {
		}
	};

	private Object next() throws Exception {
		final int n = results.size();
		MiscTestSupport.await(new Callable<Boolean>() {
			public Boolean call() {
				return results.size() > n;
			}
		});
		return results.get(n);
	}

	@Test
	public void giftListLightsTheRedDotUntilEveryNewGiftWasClicked() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		MiscActs server = MiscTestSupport.server();
		server.addGift(101, "新手礼包", 3);
		MiscTestSupport.login("7001", "13800000001");
		AppConfig.hasNewGift = false;

		GiftManager.fetchGiftList(app, callback);
		GiftItemData data = (GiftItemData) ((Bundle) next()).getSerializable("gift_list");
		assertEquals("get_gift", MiscTestSupport.lastRequest("/gift/getgift.php").get("type"));
		assertTrue(data.getTotal() > 0);
		assertTrue(AppConfig.hasNewGift);

		// the ids of clicked gifts are kept per user; once every gift was clicked there is no red dot
		StringBuilder clicked = new StringBuilder();
		for (int i = 0; i < data.getGift().size(); i++)
			clicked.append(",").append(data.getGift().get(i).getId());
		PrefsHelper.savePrefString(app, "gift_7001", "gift_click", clicked.toString());
		GiftManager.fetchGiftList(app, callback);
		next();
		assertFalse(AppConfig.hasNewGift);
	}

	@Test
	public void aGiftCodeIsHandedOutOncePerUserAndGiftFromThePool() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		MiscActs server = MiscTestSupport.server();
		server.addGift(102, "限量礼包", 1);

		GiftManager.gainGift(app, "7002", "player7002", "102", callback);
		String code = ((Bundle) next()).getString("gift_code");
		assertEquals("gain_gift", MiscTestSupport.lastRequest("/gift/getgift.php").get("type"));
		GiftManager.gainGift(app, "7002", "player7002", "102", callback);
		assertEquals(code, ((Bundle) next()).getString("gift_code"));

		// the pool held one code: another user gets the server's refusal
		GiftManager.gainGift(app, "7003", "player7003", "102", callback);
		assertEquals("GIFT_GAINCODE!1|礼包已领完", next());
	}
}
