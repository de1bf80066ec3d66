package com.jaldara.sdk.core.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jaldara.sdk.common.util.StorageHelper;
import com.jaldara.stub.server.StubServer;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class RequestInitTest {

	private StubServer server;

	@Before
	public void pointAppAtStandIn() throws Exception {
		server = StubServer.shared();
		server.writeHostFile(StorageHelper.getRootDir(RuntimeEnvironment.getApplication()));
	}

	@Test
	public void requestInitKeepsTheReplyAsSigningKey() throws Exception {
		final List<String> replies = new CopyOnWriteArrayList<String>();
		HttpHelper.requestInit(new TextHttpResponseHandler() {
			@Override
			public void onSuccess(int status, Header[] headers, String body) {
				replies.add(body);
			}

			@Override
			public void onFailure(int status, Header[] headers, String body, Throwable error) {
				replies.add("failed: " + error);
			}
		}, false);
		long end = System.currentTimeMillis() + 10000;
		while (replies.isEmpty()) {
			assertTrue("no answer in time", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}

		assertEquals(server.signKey(), replies.get(0));
		assertEquals(server.signKey(), HttpHelper.lastResponse);
	}
}
