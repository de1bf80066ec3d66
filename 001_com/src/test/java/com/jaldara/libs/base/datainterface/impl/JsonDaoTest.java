package com.jaldara.libs.base.datainterface.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jaldara.libs.base.datainterface.BaseResponseResult;
import com.jaldara.libs.base.datainterface.DaoCallback;
import com.jaldara.libs.base.datainterface.IDao;
import com.jaldara.libs.base.datainterface.impl.support.Result;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** JsonDao over the task pool: a reply is parsed, a "code" header turns into a failure. */
@RunWith(RobolectricTestRunner.class)
public class JsonDaoTest {
	private ServerSocket server;

	/** One-shot HTTP server on 127.0.0.1; header names are sent as written (lower case, like the SDK's server). */
	private String serve(final String code, final String body) throws Exception {
		server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		new Thread(() -> {
			try (Socket socket = server.accept()) {
				BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
				int length = 0;
				for (String line; (line = in.readLine()) != null && !line.isEmpty(); ) {
					if (line.toLowerCase().startsWith("content-length:")) length = Integer.parseInt(line.substring(15).trim());
				}
				in.skip(length);
				byte[] bytes = body.getBytes("UTF-8");
				String head = "HTTP/1.1 200 OK\r\nContent-Length: " + bytes.length + "\r\nConnection: close\r\n"
						+ (code == null ? "" : "code: " + code + "\r\nerrormsg: fail " + code + "\r\n") + "\r\n";
				OutputStream out = socket.getOutputStream();
				out.write(head.getBytes("UTF-8"));
				out.write(bytes);
				out.flush();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}).start();
		return "http://127.0.0.1:" + server.getLocalPort() + "/log";
	}

	@After
	public void stop() throws Exception {
		server.close();
	}

	private List<Object> run(JsonDao<BaseResponseResult> dao) throws Exception {
		final List<Object> events = new CopyOnWriteArrayList<Object>();
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("number", "SDK200000");
		dao.setParams(params);
		dao.setListener(new DaoCallback() {
			public void onResult(IDao.ResultType type) { events.add(type); }
			public void onFailure(Result result) { events.add(result); }
			public void onFinish() { events.add("finish"); }
		});
		dao.execute();
		long end = System.currentTimeMillis() + 10000;
		while (!events.contains("finish")) {
			assertTrue("no answer in time", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		return events;
	}

	@Test
	public void replyIsParsed() throws Exception {
		JsonDao<BaseResponseResult> dao = new JsonDao<BaseResponseResult>(serve(null, "{\"code\":1}"), BaseResponseResult.class);
		assertEquals(IDao.ResultType.SUCCESS, run(dao).get(0));
		assertEquals(1, dao.getData().getCode());
	}

	@Test
	public void codeHeaderIsAFailure() throws Exception {
		JsonDao<BaseResponseResult> dao = new JsonDao<BaseResponseResult>(serve("109", "{}"), BaseResponseResult.class);
		Result result = (Result) run(dao).get(0);
		assertEquals(109, result.getCode());
		assertEquals("fail 109", result.getErrmsg());
	}
}
