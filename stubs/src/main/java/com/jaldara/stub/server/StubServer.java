package com.jaldara.stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the SDK's own sign-in and billing server (not rebuilt): a small HTTP server on
 * 127.0.0.1 that answers each request from what it carries, in the JSON shape the SDK parses.
 * /init.html hands out a fresh signing key, /icon/ the users' avatar image; other requests go to the handler of
 * their "act" (without one, of their path).
 */
public class StubServer {

	/** Answers one act from the request's parameters (a JSONObject, or a JSONArray for list replies). */
	public interface Act {
		Object answer(Map<String, String> params) throws Exception;
	}

	/** act -> handler */
	public final Map<String, Act> acts = new ConcurrentHashMap<String, Act>();
	/** every request received: its parameters, with the path under "_path" and the method under "_method" */
	public final List<Map<String, String>> received = new CopyOnWriteArrayList<Map<String, String>>();
	/** the account acts (login area) */
	public final AccountActs accounts = new AccountActs(this);
	/** the user-centre acts (ucenter area) */
	public final UcenterActs ucenter = new UcenterActs(this);
	/** the pay acts (pay area) */
	public final PayActs pay;
	/** the gift, message, notice and feedback acts */
	public final MiscActs misc = MiscActs.install(this);
	/** the float menu's header */
	public final FloatActs floats = new FloatActs(this);
	private static StubServer shared;
	private final HttpServer http;
	private volatile String signKey = "";
	private volatile String nextCode;

	/** the one stand-in of this process, started on a free port at first use */
	public static synchronized StubServer shared() throws Exception {
		if (shared == null)
			shared = new StubServer();
		return shared;
	}

	private StubServer() throws Exception {
		pay = new PayActs(this);
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		http.createContext("/", this::handle);
		http.start();
	}

	public String baseUrl() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	/** points the app at this server: writes data/.systemhost under the app's storage root */
	public void writeHostFile(String rootDir) throws IOException {
		File host = new File(rootDir + "data/.systemhost");
		host.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(host);
		out.write(baseUrl().getBytes("UTF-8"));
		out.close();
	}

	public String signKey() {
		return signKey;
	}

	/** the next request other than /init.html is answered with this code */
	public void answerNextWith(String code) {
		nextCode = code;
	}

	public void stop() {
		http.stop(0);
	}

	private void handle(HttpExchange ex) throws IOException {
		if (ex.getRequestURI().getPath().startsWith("/icon/")) {
			icon(ex);
			return;
		}
		String reply;
		Map<String, String> params = new HashMap<String, String>();
		try {
			parse(ex.getRequestURI().getRawQuery(), params);
			parse(read(ex.getRequestBody()).toString("UTF-8"), params);
			params.put("_path", ex.getRequestURI().getPath());
			params.put("_method", ex.getRequestMethod());
			if (params.get("_path").endsWith("/init.html")) {
				signKey = UUID.randomUUID().toString().replace("-", "");
				reply = signKey;
			} else if (nextCode != null) {
				reply = result(nextCode, "").toString();
				nextCode = null;
			} else {
				Act act = acts.get(String.valueOf(params.containsKey("act") ? params.get("act") : params.get("_path")));
				reply = (act == null ? result("-1", "unknown act") : act.answer(params)).toString();
			}
		} catch (Exception e) {
			reply = result("-1", String.valueOf(e)).toString();
		}
		received.add(params); // once answered, so a test sees what the answer made (a code, an order)
		byte[] out = reply.getBytes("UTF-8");
		ex.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
		ex.sendResponseHeaders(200, out.length);
		OutputStream os = ex.getResponseBody();
		os.write(out);
		os.close();
	}

	/** a user's avatar (the iconpath of the user answers): a plain placeholder, one solid grey square (icon.png) */
	private static void icon(HttpExchange ex) throws IOException {
		byte[] png = read(StubServer.class.getResourceAsStream("icon.png")).toByteArray();
		ex.getResponseHeaders().set("Content-Type", "image/png");
		ex.sendResponseHeaders(200, png.length);
		OutputStream os = ex.getResponseBody();
		os.write(png);
		os.close();
	}

	public static JSONObject result(String code, String msg) {
		JSONObject json = new JSONObject();
		try {
			json.put("code", code);
			json.put("msg", msg);
		} catch (Exception ignored) {
		}
		return json;
	}

	private static ByteArrayOutputStream read(InputStream in) throws IOException {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		for (int n; (n = in.read(b)) > 0;)
			buf.write(b, 0, n);
		return buf;
	}

	private static void parse(String form, Map<String, String> into) throws IOException {
		if (form == null || form.isEmpty())
			return;
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
	}
}
