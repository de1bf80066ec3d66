package com.jaldara.stub.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in acts of the SDK's own server for gifts, gift codes and messages (not rebuilt): gifts and
 * messages are kept in memory, and a gift code is handed out once per user and gift from the
 * gift's pool.
 */
public class MiscActs {

	/** gift id -> gift (id, gid, title, totalcount, getcount, desc, usemethod, stime, etime) */
	public final Map<Integer, JSONObject> gifts = new ConcurrentHashMap<Integer, JSONObject>();
	/** gift id -> codes not yet handed out */
	public final Map<Integer, JSONArray> codePool = new ConcurrentHashMap<Integer, JSONArray>();
	/** userid + "/" + gift id -> the code that user got */
	public final Map<String, String> gained = new ConcurrentHashMap<String, String>();
	/** the messages (id, title, subtitle, url, notice_type, ctime) */
	public final JSONArray messages = new JSONArray();
	private final AtomicInteger nextCode = new AtomicInteger(1);

	public static MiscActs install(StubServer server) {
		final MiscActs m = new MiscActs();
		server.acts.put("/gift/getgift.php", new StubServer.Act() {
			public Object answer(Map<String, String> p) throws Exception {
				return "gain_gift".equals(p.get("type")) ? m.gain(p) : m.giftList(p);
			}
		});
		final StubServer.Act other = server.acts.get("notice");
		server.acts.put("notice", new StubServer.Act() {
			public Object answer(Map<String, String> p) throws Exception {
				if ("usernotice".equals(p.get("actfunction")))
					return m.messages;
				return other != null ? other.answer(p) : StubServer.result("-1", "unknown act");
			}
		});
		return m;
	}

	/** adds a gift with a pool of codes */
	public JSONObject addGift(int id, String title, int codes) throws Exception {
		JSONObject g = new JSONObject().put("id", id).put("gid", id).put("title", title).put("totalcount", codes)
				.put("getcount", 0).put("desc", title).put("usemethod", "").put("stime", "2026-01-01").put("etime", "2027-01-01");
		JSONArray pool = new JSONArray();
		for (int i = 0; i < codes; i++)
			pool.put("GC" + id + "-" + nextCode.getAndIncrement());
		gifts.put(id, g);
		codePool.put(id, pool);
		return g;
	}

	public JSONObject addMessage(String id, String title, String url, String type) throws Exception {
		JSONObject msg = new JSONObject().put("id", id).put("title", title).put("subtitle", title).put("url", url)
				.put("notice_type", type).put("ctime", String.valueOf(System.currentTimeMillis() / 1000));
		messages.put(msg);
		return msg;
	}

	synchronized JSONObject giftList(Map<String, String> p) throws Exception {
		JSONArray list = new JSONArray();
		for (JSONObject g : gifts.values()) {
			JSONObject item = new JSONObject(g.toString());
			String code = gained.get(p.get("userid") + "/" + g.getInt("id"));
			item.put("userget", code == null ? 0 : 1).put("code", code == null ? "" : code);
			list.put(item);
		}
		JSONObject data = new JSONObject().put("gift", list).put("total", list.length()).put("icon", "");
		return new JSONObject().put("success", "1").put("errorcode", "0").put("message", "").put("data", data);
	}

	synchronized JSONObject gain(Map<String, String> p) throws Exception {
		int id = Integer.parseInt(p.get("giftid"));
		String key = p.get("userid") + "/" + id;
		JSONArray pool = codePool.get(id);
		String code = gained.get(key);
		if (code == null) {
			if (p.get("userid") == null || pool == null || pool.length() == 0)
				return new JSONObject().put("success", "0").put("errorcode", "1").put("message", "礼包已领完");
			code = pool.getString(0);
			pool.remove(0);
			gained.put(key, code);
			gifts.get(id).put("getcount", gifts.get(id).getInt("getcount") + 1);
		}
		return new JSONObject().put("success", "1").put("errorcode", "0").put("message", code);
	}
}
