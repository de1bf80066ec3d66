package com.jaldara.sdk.business.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.jaldara.sdk.business.gift.MiscTestSupport;
import com.jaldara.sdk.core.config.AppConfig;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.util.PrefsHelper;
import com.jaldara.sdk.manager.msg.MsgManager;
import com.jaldara.sdk.manager.msg.domain.MsgBeanData;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.stub.server.MiscActs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class MsgManagerTest {

	@After
	public void logOut() {
		AccountManager.setCurrentUser(null);
	}

	final List<Bundle> lists = new CopyOnWriteArrayList<Bundle>();
	final HttpCallback callback = new HttpCallback() {
		public void onSuccess(String tag, Bundle data) {
			lists.add(data);
		}

		public void onFailure(String tag, String code, String msg) {
		}

		public void onCancel(String tag) {
		}

		public void onStart(String tag) {
		}

		public void onFinish(String tag) {
		}
	};

	/**
	 * An earlier test's message screen asks again on resume, and that answer can take a few hundred ms: it would set the
	 * flag from that user's clicks in the middle of this test. Let such answers land first.
	 */
	@Before
	public void letEarlierAnswersLand() throws Exception {
		for (int i = 0; i < 50; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	private MsgBeanData fetch() throws Exception {
		final int n = lists.size();
		MsgManager.fetchMsgList(RuntimeEnvironment.getApplication(), callback);
		MiscTestSupport.await(new Callable<Boolean>() {
			public Boolean call() {
				return lists.size() > n;
			}
		});
		return (MsgBeanData) lists.get(n).getSerializable("msg_list");
	}

	@Test
	public void messageListLightsTheRedDotUntilEveryMessageWasSeen() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		MiscActs server = MiscTestSupport.server();
		server.addMessage("301", "开服活动", "http://127.0.0.1/msg/301", "1");
		MiscTestSupport.login("7201", "13800000003");
		AppConfig.hasNewMsg = false;

		MsgBeanData data = fetch();
		Map<String, String> sent = MiscTestSupport.lastRequest("/user/action.php");
		assertEquals("notice", sent.get("act"));
		assertEquals("usernotice", sent.get("actfunction"));
		assertEquals("开服活动", data.getMsgBeans().get(data.getMsgBeans().size() - 1).getTitle());
		assertTrue(AppConfig.hasNewMsg);

		StringBuilder seen = new StringBuilder();
		for (int i = 0; i < data.getMsgBeans().size(); i++)
			seen.append(",").append(data.getMsgBeans().get(i).getId());
		PrefsHelper.savePrefString(app, "msg_7201", "msg_click", seen.toString());
		fetch();
		assertFalse(AppConfig.hasNewMsg);
	}
}
