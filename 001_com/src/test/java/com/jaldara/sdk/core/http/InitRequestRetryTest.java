package com.jaldara.sdk.core.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jaldara.sdk.common.util.StorageHelper;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.stub.server.StubServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class InitRequestRetryTest {

	private StubServer server;

	@Before
	public void pointAppAtStandIn() throws Exception {
		server = StubServer.shared();
		server.writeHostFile(StorageHelper.getRootDir(RuntimeEnvironment.getApplication()));
	}

	@After
	public void signOut() {
		AccountManager.setCurrentUser(null);
	}

	@Test
	public void code998FetchesInitAgainAndResendsTheLastRequest() throws Exception {
		User user = new User();
		user.setUserid("7");
		user.setAccesstoken("token7");
		AccountManager.setCurrentUser(user);
		final List<String> codes = new CopyOnWriteArrayList<String>();
		RequestParams params = new RequestParams();
		params.put("act", "referesh_accesstoken");
		server.answerNextWith("-998");
		int before = server.received.size();

		HttpHelper.request(RuntimeEnvironment.getApplication(), ApiUrls.userUrl, params, new InitRequest() {
			@Override
			public void onFailure(String code, String msg) {
				codes.add(code);
			}

			@Override
			public void onSuccess(JSONObject response) {
				codes.add("ok");
			}
		});
		long end = System.currentTimeMillis() + 10000;
		while (codes.size() < 2) {
			assertTrue("no answer in time", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}

		assertEquals("", codes.get(0));
		List<Map<String, String>> sent = server.received.subList(before, server.received.size());
		assertEquals(3, sent.size());
		assertEquals("/user/index.php", sent.get(0).get("_path"));
		assertEquals("/init.html", sent.get(1).get("_path"));
		assertEquals("referesh_accesstoken", sent.get(2).get("act"));
		assertEquals("token7", sent.get(2).get("token"));
		assertEquals(server.signKey(), HttpHelper.lastResponse);
	}
}
