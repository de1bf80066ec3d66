package com.jaldara.sdk.business.ucenter;

import static com.jaldara.sdk.business.ucenter.UcenterTestSupport.await;
import static com.jaldara.sdk.business.ucenter.UcenterTestSupport.login;
import static com.jaldara.sdk.business.ucenter.UcenterTestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.business.ucenter.domain.AdapterItemBonus;
import com.jaldara.sdk.core.config.AppConfig;
import com.jaldara.sdk.core.util.PrefsHelper;
import com.jaldara.stub.server.AccountActs;
import com.jaldara.stub.server.StubServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PayRecordsAndBonusTest {

	private static JSONObject record(int i, String fee) throws Exception {
		return new JSONObject().put("order_no", "NO" + i).put("status", "1").put("status_msg", "支付成功").put("price", "6")
				.put("game_total_fee", fee).put("gold", "8").put("bonus", "0").put("ecard", "0").put("payname", "支付宝")
				.put("productname", "钻石").put("productdesc", "60钻石").put("time", String.valueOf(1700000000000L + i));
	}

	private static JSONObject card(String id, double balance, long stime, long etime) throws Exception {
		return new JSONObject().put("id", id).put("card_name", "卡" + id).put("amount", 10).put("amount_blance", balance)
				.put("card_lessspend", 50).put("stime", String.valueOf(stime)).put("etime", String.valueOf(etime));
	}

	private static String day(long seconds) {
		return new SimpleDateFormat("yyyy.MM.dd").format(new Date(seconds * 1000));
	}

	private static Intent lastBroadcast() {
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		return sent.get(sent.size() - 1);
	}

	@Test
	public void payRecordsLoad32APageAndMoreOnScroll() throws Exception {
		final StubServer server = server();
		AccountActs.Account account = login("", false);
		JSONArray records = new JSONArray();
		for (int i = 0; i < 40; i++)
			records.put(record(i, i == 0 ? "0" : "6"));
		server.ucenter.payRecords.put(account.uid, records);

		final UcenterPayRecordActivity a = Robolectric.buildActivity(UcenterPayRecordActivity.class).setup().get();
		ListView list = (ListView) a.findViewById(R.id.mzw_sdk_id_payrecord_listview);
		await(() -> a.records.size() == 32);
		assertEquals("32", AccountSecurityTest.lastOf(server, "get_payrecord").get("pagesize"));
		// 游戏费用为0的记录取价格，并改为金豆商品名
		assertEquals("6", a.records.get(0).getGame_total_fee());
		assertEquals("金豆", a.records.get(0).getProductname());

		a.onScroll(list, 1, 32, 33);
		a.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		await(() -> a.records.size() == 40);
		assertEquals("1", AccountSecurityTest.lastOf(server, "get_payrecord").get("pagenum"));

		a.onScroll(list, 9, 32, 41);
		a.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertEquals("没有更多记录了", ((TextView) a.findViewById(R.id.moreText)).getText().toString());
	}

	@Test
	public void recordRowOpensItsDetailWhoseOrderNumberCopies() throws Exception {
		final StubServer server = server();
		AccountActs.Account account = login("", false);
		server.ucenter.payRecords.put(account.uid, new JSONArray().put(record(7, "6")));
		final UcenterPayRecordActivity list = Robolectric.buildActivity(UcenterPayRecordActivity.class).setup().get();
		await(() -> list.records.size() == 1);
		((ListView) list.findViewById(R.id.mzw_sdk_id_payrecord_listview)).performItemClick(null, 0, 0);
		Intent detail = shadowOf(list).getNextStartedActivity();
		assertEquals(UcenterPayRecordInfoActivity.class.getName(), detail.getComponent().getClassName());

		UcenterPayRecordInfoActivity a = Robolectric.buildActivity(UcenterPayRecordInfoActivity.class, detail).setup().get();
		TextView orderNo = (TextView) a.findViewById(R.id.mzw_sdk_id_orderinfo_orderno);
		assertEquals("订单编号：NO7", orderNo.getText().toString());
		assertEquals("额外获得：2.0", ((TextView) a.findViewById(R.id.mzw_sdk_id_orderinfo_gold)).getText().toString());
		orderNo.performLongClick();
		ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("NO7", clipboard.getText().toString());
	}

	@Test
	public void couponsAreMarkedUsedOrExpiredAndTheNewBadgeIsCleared() throws Exception {
		final StubServer server = server();
		AccountActs.Account account = login("", false);
		long now = System.currentTimeMillis() / 1000;
		server.ucenter.coupons.put(account.uid, new JSONArray().put(card("1", 0, now - 100, now + 86400))
				.put(card("2", 5, now - 864000, now - 10)).put(card("3", 5, now - 100, now + 172800)));
		server.ucenter.ecards.put(account.uid, new JSONArray().put(card("4", 3.5, now - 100, now + 86400)));
		AppConfig.hasNewBonus = true;

		final UcenterBonusActivity a = Robolectric.buildActivity(UcenterBonusActivity.class).setup().get();
		assertFalse(AppConfig.hasNewBonus);
		assertEquals("1", PrefsHelper.getPrefString(a, "bonusfile", "bonus", ""));
		boolean badgeSent = false;
		for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents())
			badgeSent |= "com.jaldara.bonus".equals(i.getAction());
		assertTrue(badgeSent);
		await(() -> "卡券（3)".equals(((TextView) a.findViewById(R.id.mzw_sdk_id_tv_bonus)).getText().toString()));
		assertEquals("E卡（1)", ((TextView) a.findViewById(R.id.mzw_sdk_id_tv_ek)).getText().toString());

		ListView list = (ListView) a.findViewById(R.id.mzw_sdk_bonus_list);
		AdapterItemBonus used = (AdapterItemBonus) list.getAdapter().getItem(0);
		AdapterItemBonus expired = (AdapterItemBonus) list.getAdapter().getItem(1);
		AdapterItemBonus valid = (AdapterItemBonus) list.getAdapter().getItem(2);
		assertTrue(used.isHasUsed());
		assertFalse(expired.isHasUsed());
		assertTrue(expired.isExpire());
		assertEquals(day(now - 864000) + "-" + day(now - 10), expired.getSetime());
		assertFalse(valid.isHasUsed() || valid.isExpire());
		assertEquals("有效期至" + day(now + 172800), valid.getSetime());
	}

	@Test
	public void couponAndEcardHelpOpenTheHelpPage() throws Exception {
		final StubServer server = server();
		AccountActs.Account account = login("", false);
		server.ucenter.ecards.put(account.uid, new JSONArray());
		final UcenterBonusActivity a = Robolectric.buildActivity(UcenterBonusActivity.class).setup().get();
		await(() -> a.findViewById(R.id.mzw_sdk_back_to_horizontal) != null);
		a.findViewById(R.id.mzw_sdk_back_to_horizontal).performClick();
		Intent help = lastBroadcast();
		assertEquals("4", help.getStringExtra("startflag"));
		assertEquals("3", help.getStringExtra("ucenter_flag"));
		assertEquals("bonus", help.getStringExtra("help_act"));

		a.findViewById(R.id.mzw_sdk_id_ek).performClick();
		await(() -> a.findViewById(R.id.btn_open_ecard) != null);
		a.findViewById(R.id.btn_open_ecard).performClick();
		assertEquals("ecard", lastBroadcast().getStringExtra("help_act"));
		assertEquals("E卡说明", lastBroadcast().getStringExtra("help_title"));
	}
}
