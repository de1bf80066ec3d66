// Stand-in for the SDK's own pay server (billing service, not rebuilt): the pay gate (act=sdkconfig), the
// pay menu, order submits for every channel, the wap pay page, bound cards, card pay, SMS confirm, order
// and Heepay queries, balance, the gift card shown after login, video config and the older pages' card and bank-card
// pay (/pay/yeepay_card/, /pay/yeepay2/, reached through the .systemhost setting like the video config). Orders are kept in memory and stay unpaid until a test
// settles one (settle), enters the SMS code it can read (smsCodes), or registers the card it pays with (cards).
package com.jaldara.stub.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PayActs {

	/** the answer of act=sdkconfig: "0"/"1" open, "-1" recharge closed */
	public volatile String gameState = "1";
	/** orderid -> order (the submit's parameters plus "paid" 0/1) */
	public final Map<String, JSONObject> orders = new ConcurrentHashMap<String, JSONObject>();
	/** uid -> balance ("gold") */
	public final Map<String, Double> balances = new ConcurrentHashMap<String, Double>();
	/** uid -> bound bank cards (token, card_name, card_last, phone) */
	public final Map<String, JSONArray> boundCards = new ConcurrentHashMap<String, JSONArray>();
	/** recharge/game card number -> password; only these cards pay (the live and the older card pay) */
	public final Map<String, String> cards = new ConcurrentHashMap<String, String>();
	/** orderid -> SMS code sent for a bound-card payment */
	public final Map<String, String> smsCodes = new ConcurrentHashMap<String, String>();
	/** the menu's channels: id -> {id, name, show, level, gold, tips} */
	public final JSONObject menu = new JSONObject();
	/** weal tiers of the menu: {bonus, current, next, desc, rates:[{l, r, amount}]} */
	public JSONObject backbonus = new JSONObject();
	/** the menu notice: {text, stime, etime} (seconds) */
	public JSONObject message;
	/** uid -> balance cards the older card page lists (cardno, cardamt, frpid, uid) */
	public final Map<String, JSONArray> balanceCards = new ConcurrentHashMap<String, JSONArray>();
	/** uid -> the gift card shown after login (type=getbonuscard): {bonus, background} */
	public final Map<String, JSONObject> giftCards = new ConcurrentHashMap<String, JSONObject>();
	/** the video-pay config of the ad-config host: {ismandatory, videoappid, videoid}; 0 keeps the game's own video */
	public JSONObject videoConf = new JSONObject();
	private final StubServer server;

	PayActs(StubServer server) throws Exception {
		this.server = server;
		message = new JSONObject().put("text", "").put("stime", "0").put("etime", "0");
		String[][] channels = { { "alipay", "支付宝", "9", "1" }, { "uppay", "银联支付", "8", "1" }, { "wx", "微信支付", "7", "1" },
				{ "heepay_wx", "微信H5支付", "6", "1" }, { "tenpay", "财付通", "5", "1" }, { "yeepay_credit", "信用卡", "4", "1" },
				{ "yeepay_debit", "储蓄卡", "3", "1" }, { "yeepay_card_mobile", "充值卡", "2", "0" }, { "yeepay_card_game", "游戏点卡", "1", "0" } };
		for (String[] c : channels)
			menu.put(c[0], new JSONObject().put("id", c[0]).put("name", c[1]).put("show", 1).put("level", Integer.parseInt(c[2]))
					.put("gold", Integer.parseInt(c[3])).put("tips", ""));
		server.acts.put("sdkconfig", p -> new JSONObject().put("state", gameState));
		videoConf.put("ismandatory", 0).put("videoappid", "").put("videoid", "");
		server.acts.put("/ad/server_video_conf.php", p -> videoConf);
		server.acts.put("/pay/yeepay_card/check_balance.php", p -> new JSONObject().put("code", 1).put("data", orDefault(balanceCards.get(p.get("uid")))));
		server.acts.put("/pay/yeepay_card/req.php", p -> {
			submit(p);
			if (!registered(p.get("cardno"), p.get("cardpwd")))
				return new JSONObject().put("code", 100031).put("msg", "卡号或密码错误").put("data", new JSONArray());
			settle(p.get("orderid"));
			return new JSONObject().put("code", 1).put("msg", "").put("data", new JSONArray().put(new JSONObject().put("code", 1)));
		});
		// the older bank-card pay, by the live one's rules: the bound cards, a WAP page per card kind, a bound card's SMS
		server.acts.put("/pay/yeepay2/bind_list.php", p -> new JSONObject().put("code", 0).put("data", orDefault(boundCards.get(p.get("uid")))));
		for (String kind : new String[] { "debit", "credit" })
			server.acts.put("/pay/yeepay2/wap_" + kind + ".php", p -> {
				JSONObject order = orders.containsKey(p.get("orderid")) ? orders.get(p.get("orderid")) : submit(p).put("type", "yeepay_" + kind);
				// the page takes a page without title (its saved title, none) as paid
				return order.optInt("paid") == 1 ? "<html><head><title></title></head><body>支付成功</body></html>"
						: "<html><head><title>银行卡支付</title></head><body>订单 " + p.get("orderid") + " 等待支付</body></html>";
			});
		server.acts.put("/pay/yeepay2/bind_pay.php", p -> {
			submit(p).put("type", "yeepay_bind_pay");
			sendSms(p.get("orderid"));
			return StubServer.result("201", "请输入短信验证码");
		});
		server.acts.put("/pay/yeepay2/send_verifycode.php", p -> {
			if (orders.containsKey(p.get("orderid")))
				sendSms(p.get("orderid"));
			return StubServer.result("0", "");
		});
		server.acts.put("/pay/yeepay2/confirm_trade.php", p -> {
			if (!smsMatches(p))
				return StubServer.result("100041", "验证码错误");
			settle(p.get("orderid"));
			return StubServer.result("0", "");
		});
		final StubServer.Act before = server.acts.get("/pay/V1/index.php");
		server.acts.put("/pay/V1/index.php", p -> {
			Object answer = answer(p);
			if (answer != null)
				return answer;
			return before == null ? StubServer.result("-1", "unknown act") : before.answer(p);
		});
	}

	/** marks an order paid, as the channel's notify would */
	public void settle(String orderid) throws Exception {
		JSONObject order = orders.get(orderid);
		order.put("paid", 1);
		String uid = order.optString("uid");
		JSONArray records = server.ucenter.payRecords.get(uid);
		if (records == null)
			server.ucenter.payRecords.put(uid, records = new JSONArray());
		// status: the older page's codes (0 processing, 1 failed, other paid); the live page reads status_msg
		records.put(new JSONObject().put("order_no", orderid).put("status", "2").put("status_msg", "支付成功")
				.put("paytype", order.optString("paytype", String.valueOf(paytypeOf(order.optString("type")))))
				.put("price", order.optString("amount")).put("payname", order.optString("type")).put("productname", order.optString("productname"))
				.put("time", String.valueOf(System.currentTimeMillis())).put("gold", "0").put("bonus", "0").put("ecard", "0")
				.put("game_total_fee", order.optString("game_total_fee")));
	}

	private Object answer(Map<String, String> p) throws Exception {
		String type = String.valueOf(p.get("type"));
		String uid = String.valueOf(p.get("uid"));
		JSONObject order = orders.get(String.valueOf(p.get("orderid")));
		switch (type) {
		case "menu":
			JSONObject data = new JSONObject().put("amount", String.valueOf(balances.containsKey(uid) ? balances.get(uid) : 0d))
					.put("channel", "mzw").put("menu", menu).put("backbonus", backbonus).put("message", message)
					.put("mycard", orDefault(server.ucenter.coupons.get(uid))).put("ecard", orDefault(server.ucenter.ecards.get(uid)));
			return new JSONObject().put("success", "1").put("data", data);
		case "alipay":
		case "uppay":
		case "wx":
		case "heepay_wx":
			order = submit(p);
			String sign = "heepay_wx".equals(type) ? server.baseUrl() + "/pay/V1/index.php?type=heepay_wx_page&orderid=" + p.get("orderid")
					: "sign-" + p.get("orderid");
			return new JSONObject().put("success", "1").put("tn", "tn-" + p.get("orderid")).put("data", new JSONObject().put("sign", sign));
		case "heepay_wx_query":
			return new JSONObject().put("success", 1).put("data", new JSONObject().put("payed", order == null ? 0 : order.optInt("paid")));
		case "cib_wx_query":
			return new JSONObject().put("success", order == null ? 0 : order.optInt("paid"));
		case "bindlist":
			return new JSONObject().put("success", "1").put("data", orDefault(boundCards.get(uid)));
		case "yeepay_card":
			submit(p);
			if (!registered(p.get("cardno"), p.get("cardpwd")))
				return new JSONObject().put("errorcode", "100031").put("message", "卡号或密码错误");
			settle(p.get("orderid"));
			return new JSONObject().put("success", "1");
		case "sendsms":
			sendSms(p.get("orderid"));
			return new JSONObject().put("success", "1");
		case "yeepay_bind_sms_comfirm_pay":
			if (!smsMatches(p))
				return new JSONObject().put("success", "0").put("message", "验证码错误");
			settle(p.get("orderid"));
			return new JSONObject().put("success", "1");
		case "getorder":
			JSONObject row = order == null ? null : new JSONObject().put("total_fee", order.optString("amount")).put("order_no", p.get("orderid"));
			return new JSONObject().put("success", "1").put("data", new JSONObject().put("row", row == null ? JSONObject.NULL : row)
					.put("text", order != null && order.optInt("paid") == 1 ? "充值已到账" : "订单处理中").put("showDialog", "0"));
		case "mzw_account":
			return new JSONObject().put("success", "1").put("data", new JSONObject().put("bonus", "0")
					.put("money", String.valueOf(balances.containsKey(uid) ? balances.get(uid) : 0d)));
		case "successnotify":
		case "failednotify":
		case "heepay_wx_page":
			return "<html><body>" + type + "</body></html>";
		case "getbonuscard":
			JSONObject card = giftCards.containsKey(uid) ? new JSONObject(giftCards.get(uid).toString()).put("result", "1")
					: new JSONObject().put("result", "0").put("bonus", 0).put("background", "");
			return new JSONObject().put("success", "1").put("data", card.put("uid", uid));
		case "bonus_record":
			return null;
		default:
			// the wap pay page of a submitOrder (tenpay, yeepay_*, the balance pay): unpaid until settled
			if (!p.containsKey("orderid"))
				return null;
			order = order == null ? submit(p) : order;
			String sms = "";
			if ("yeepay_bind_pay".equals(type) && order.optInt("paid") == 0) {
				sendSms(p.get("orderid"));
				sms = "&sms=1&phone=" + phoneOf(uid, p.get("token"));
			}
			if (order.optInt("paid") == 1 || !sms.isEmpty())
				return "<html><head><meta http-equiv=\"refresh\" content=\"0;url=" + server.baseUrl()
						+ "/pay/V1/index.php?type=successnotify&orderid=" + p.get("orderid") + sms + "\"></head></html>";
			return "<html><body>订单 " + p.get("orderid") + " 等待支付</body></html>";
		}
	}

	private JSONObject submit(Map<String, String> p) throws Exception {
		JSONObject order = new JSONObject(p).put("paid", 0);
		orders.put(String.valueOf(p.get("orderid")), order);
		return order;
	}

	private void sendSms(Object orderid) {
		smsCodes.put(String.valueOf(orderid), String.valueOf(100000 + (int) (Math.random() * 900000)));
	}

	/** the order exists and the code is the one its SMS carried */
	private boolean smsMatches(Map<String, String> p) {
		return orders.containsKey(String.valueOf(p.get("orderid"))) && String.valueOf(p.get("verifycode")).equals(smsCodes.get(p.get("orderid")));
	}

	/** the older record page's number for a channel: 1 Alipay, 3 game card, 5 recharge card, 6 UnionPay, 7 bank card, else 0 */
	private static int paytypeOf(String channel) {
		switch (channel) {
		case "alipay":
			return 1;
		case "yeepay_card_game":
			return 3;
		case "yeepay_card_mobile":
			return 5;
		case "uppay":
			return 6;
		case "yeepay_bind_pay":
		case "yeepay_debit":
		case "yeepay_credit":
			return 7;
		default:
			return 0;
		}
	}

	/** every card number of a payment (comma-joined) is registered with its password */
	private boolean registered(String numbers, String passwords) {
		String[] no = String.valueOf(numbers).split(","), pwd = String.valueOf(passwords).split(",");
		for (int i = 0; i < no.length; i++)
			if (i >= pwd.length || !pwd[i].equals(cards.get(no[i])))
				return false;
		return true;
	}

	/** the phone of the bound card with this token, where its SMS goes */
	private String phoneOf(String uid, String token) throws Exception {
		JSONArray list = orDefault(boundCards.get(uid));
		for (int i = 0; i < list.length(); i++)
			if (list.getJSONObject(i).optString("token").equals(token))
				return list.getJSONObject(i).optString("phone");
		return "";
	}

	private static JSONArray orDefault(JSONArray list) {
		return list == null ? new JSONArray() : list;
	}
}
