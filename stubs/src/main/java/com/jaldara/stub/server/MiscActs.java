package com.jaldara.stub.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in acts of the SDK's own server for gifts, gift codes, messages, the login notice, feedback
 * and the update download (not rebuilt): everything is kept in memory; a gift code is handed out once per user
 * and gift from the gift's pool; the update file is a fixed small body.
 */
public class MiscActs {

	/** gift id -> gift (id, gid, title, totalcount, getcount, desc, usemethod, stime, etime) */
	public final Map<Integer, JSONObject> gifts = new ConcurrentHashMap<Integer, JSONObject>();
	/** gift id -> codes not yet handed out */
	public final Map<Integer, JSONArray> codePool = new ConcurrentHashMap<Integer, JSONArray>();
	/** userid + "/" + gift id -> the code that user got */
	public final Map<String, String> gained = new ConcurrentHashMap<String, String>();
	/** the login notice (act=notice actfunction=msg): an empty msg shows none; channel_open "1" lets only the SDK's own channel post gift codes */
	public final JSONObject notice = StubServer.result("0", "");
	/** the messages (id, title, subtitle, url, notice_type, ctime) */
	public final JSONArray messages = new JSONArray();
	/** uid -> that user's questions (id, type, content, contact, images, date, reply[]) */
	public final Map<String, JSONArray> feedbacks = new ConcurrentHashMap<String, JSONArray>();
	/** the body served as the update file */
	public String updateFile = "APK-BODY-0123456789";
	private final AtomicInteger nextCode = new AtomicInteger(1);

	static MiscActs install(StubServer server) throws Exception {
		final MiscActs m = new MiscActs();
		m.notice.put("qq", "").put("channel_open", "0").put("title", "").put("url", "").put("hrefs", "");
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
				if ("msg".equals(p.get("actfunction")))
					return m.notice;
				return other != null ? other.answer(p) : StubServer.result("-1", "unknown act");
			}
		});
		server.acts.put("/feedback/feedback.php", new StubServer.Act() {
			public Object answer(Map<String, String> p) throws Exception {
				return p.containsKey("replyid") ? m.reply(p) : m.ask(p);
			}
		});
		server.acts.put("/feedback/myfeedlist.php", new StubServer.Act() {
			public Object answer(Map<String, String> p) throws Exception {
				return m.myList(p);
			}
		});
		server.acts.put("/feedback/normalquest.php", new StubServer.Act() {
			public Object answer(Map<String, String> p) throws Exception {
				return m.normalQuestions();
			}
		});
		server.acts.put("/update/game.apk", new StubServer.Act() {
			public Object answer(Map<String, String> p) {
				return m.updateFile;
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

	static String uid(Map<String, String> p) {
		for (String kv : String.valueOf(p.get("userinfo")).split("&"))
			if (kv.startsWith("uid="))
				return kv.substring(4);
		return "";
	}

	synchronized JSONObject ask(Map<String, String> p) throws Exception {
		String uid = uid(p);
		if (!feedbacks.containsKey(uid))
			feedbacks.put(uid, new JSONArray());
		JSONArray mine = feedbacks.get(uid);
		mine.put(new JSONObject().put("id", uid + "-" + (mine.length() + 1)).put("type", p.get("type"))
				.put("content", p.get("content")).put("contact", p.get("contact")).put("images", p.get("images"))
				.put("date", "2026-12-15").put("reply", new JSONArray()));
		return StubServer.result("0", "提交成功");
	}

	/** an answer from the service staff to a question */
	public synchronized void adminReply(String uid, int index, String text) throws Exception {
		JSONObject q = feedbacks.get(uid).getJSONObject(index);
		JSONArray r = q.getJSONArray("reply");
		r.put(new JSONObject().put("id", q.getString("id") + "-r" + (r.length() + 1)).put("adminid", "1")
				.put("adminname", "客服").put("reply_content", text).put("reply_time", "2026-12-15").put("replyid", q.getString("id")));
	}

	synchronized JSONObject reply(Map<String, String> p) throws Exception {
		JSONArray mine = feedbacks.get(uid(p));
		for (int i = 0; mine != null && i < mine.length(); i++) {
			JSONObject q = mine.getJSONObject(i);
			if (q.getString("id").equals(p.get("replyid"))) {
				JSONArray r = q.getJSONArray("reply");
				r.put(new JSONObject().put("id", q.getString("id") + "-r" + (r.length() + 1)).put("adminid", "0")
						.put("adminname", "").put("reply_content", p.get("content")).put("reply_time", "2026-12-15").put("replyid", q.getString("id")));
				return StubServer.result("0", "回复成功");
			}
		}
		return StubServer.result("-1", "没有这条反馈");
	}

	synchronized JSONObject myList(Map<String, String> p) throws Exception {
		JSONArray mine = feedbacks.get(uid(p));
		int replies = 0;
		for (int i = 0; mine != null && i < mine.length(); i++) {
			JSONArray r = mine.getJSONObject(i).getJSONArray("reply");
			for (int j = 0; j < r.length(); j++)
				if (!"0".equals(r.getJSONObject(j).getString("adminid")))
					replies++;
		}
		return StubServer.result("0", "").put("replytotal", replies).put("data", mine == null ? new JSONArray() : mine);
	}

	JSONObject normalQuestions() throws Exception {
		JSONArray types = new JSONArray();
		String[] titles = { "账号问题", "充值问题", "其他问题" };
		for (String t : titles)
			types.put(new JSONObject().put("title", t).put("questions", new JSONArray().put(
					new JSONObject().put("ask", t + "怎么办？").put("answer", new JSONArray().put("请联系客服。")))));
		return StubServer.result("0", "").put("data", types);
	}
}
