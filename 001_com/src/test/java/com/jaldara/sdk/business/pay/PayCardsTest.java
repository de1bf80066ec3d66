package com.jaldara.sdk.business.pay;

import static com.jaldara.sdk.business.pay.PayTestSupport.await;
import static com.jaldara.sdk.business.pay.PayTestSupport.codes;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.general.view.views.BlockEditText;
import com.jaldara.sdk.manager.pay.order.OrderConverter;
import com.jaldara.sdk.service.Order;
import com.jaldara.stub.server.PayActs;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** Bank cards, recharge/game cards and the balance pay, from the pay screen on. */
@RunWith(RobolectricTestRunner.class)
public class PayCardsTest {

	private PayActs server;

	@Before
	public void setUp() throws Exception {
		server = PayTestSupport.server();
	}

	private static <T extends Activity> T open(Class<T> screen, Bundle extras) {
		return Robolectric.buildActivity(screen, new Intent().putExtras(extras)).setup().get();
	}

	private static Bundle orderExtras(String orderid) {
		Order order = PayTestSupport.order(10);
		order.setOrderid(orderid);
		Bundle extras = new Bundle();
		OrderConverter.toBundle(order, extras);
		return extras;
	}

	private static Intent next(final Activity from) throws Exception {
		await(() -> shadowOf(from).peekNextStartedActivity() != null);
		return shadowOf(from).getNextStartedActivity();
	}

	/** where the stand-in's wap page sends the browser (its meta refresh) */
	private static String redirectOf(String url) throws Exception {
		java.util.Scanner page = new java.util.Scanner(new java.net.URL(url).openStream(), "UTF-8").useDelimiter("\\A");
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("url=([^\"]+)").matcher(page.next());
		return m.find() ? m.group(1) : url;
	}

	@Test
	public void boundCardPaysAfterTheSmsCodeTheServerSent() throws Exception {
		server.boundCards.put("30001", new JSONArray().put(new JSONObject().put("token", "tk1").put("card_name", "招商银行").put("card_last", "1234")
				.put("phone", "13800000000")));
		final PayMainActivity main = Robolectric.buildActivity(PayMainActivity.class, new Intent().putExtras(orderExtras(null))).setup().get();
		await(() -> main.adapter != null);
		main.mzw_sdk_id_paymain_paytype_gridview.performItemClick(null, 5, 5);
		await(() -> main.mzw_sdk_id_paymain_paytype_bankcard_default.getTag() != null);
		main.findViewById(2131296413).performClick();

		Intent wapPage = next(main);
		assertTrue(wapPage.getStringExtra("url").contains("token=tk1"));
		WapPayActivity wap = open(WapPayActivity.class, wapPage.getExtras());
		String orderid = main.mOrder.getOrderid();
		WebView web = (WebView) wap.findViewById(R.id.mzw_sdk_id_wappay_webview);
		shadowOf(web).getWebViewClient().onPageFinished(web, redirectOf(wapPage.getStringExtra("url")));
		Intent verify = next(wap);
		assertEquals("13800000000", verify.getStringExtra("number"));

		VerifycodeCheckActivity sms = open(VerifycodeCheckActivity.class, verify.getExtras());
		((BlockEditText) sms.findViewById(R.id.mzw_sdk_id_bindpay_verifycode_bet)).setText("12345");
		sms.findViewById(R.id.mzw_sdk_id_bindpay_submitbtn).performClick();
		assertEquals("请输入6位短信验证码", ShadowToast.getTextOfLatestToast());
		((BlockEditText) sms.findViewById(R.id.mzw_sdk_id_bindpay_verifycode_bet)).setText(server.smsCodes.get(orderid));
		sms.findViewById(R.id.mzw_sdk_id_bindpay_submitbtn).performClick();

		assertEquals(PaySuccessActivity.class.getName(), next(sms).getComponent().getClassName());
		assertEquals(1, server.orders.get(orderid).getInt("paid"));
		assertEquals(1, Collections.frequency(codes, 1));
	}

	@Test
	public void rechargeCardChecksItsFieldsAndPaysOnlyWithACardTheServerKnows() throws Exception {
		Bundle extras = orderExtras("card-1");
		extras.putInt("type", 4);
		extras.putString("card_id", "0");
		extras.putString("ecard_id", "0");
		extras.putString("firstpay_channel", "mzw");
		CardPaySelecteActivity select = open(CardPaySelecteActivity.class, extras);
		select.findViewById(R.id.mzw_sdk_id_cardpay_nextbtn).performClick();
		CardPayInputActivity input = open(CardPayInputActivity.class, next(select).getExtras());
		BlockEditText no = (BlockEditText) input.findViewById(R.id.mzw_sdk_id_cardpay_cardno);
		BlockEditText pwd = (BlockEditText) input.findViewById(R.id.mzw_sdk_id_cardpay_cardpwd);

		no.setText("1234");
		input.findViewById(R.id.mzw_sdk_id_cardpay_paybtn).performClick();
		assertEquals("请输入正确的卡号", ShadowToast.getTextOfLatestToast());

		no.setText("12345678901");
		pwd.setText("98765432101");
		input.findViewById(R.id.mzw_sdk_id_cardpay_paybtn).performClick();
		await(() -> "卡号或密码错误，请核对后重试".equals(ShadowToast.getTextOfLatestToast()));

		server.cards.put("12345678901", "98765432101");
		input.findViewById(R.id.mzw_sdk_id_cardpay_paybtn).performClick();
		Intent result = next(input);
		assertEquals(1, result.getIntExtra("actflag", 0));
		assertEquals("SZX", server.orders.get("card-1").getString("frpid"));
		assertEquals(1, server.orders.get("card-1").getInt("paid"));
		assertEquals(1, Collections.frequency(codes, 1));
	}

	@Test
	public void balanceCoveringThePriceGoesToTheBalancePayPage() throws Exception {
		server.balances.put("30001", 20.0);
		final PayMainActivity main = Robolectric.buildActivity(PayMainActivity.class, new Intent().putExtras(orderExtras(null))).setup().get();
		await(() -> main.adapter != null);
		main.findViewById(2131296413).performClick();

		String url = next(main).getStringExtra("url");
		assertTrue(url, url.contains("amount=0.0") && url.contains("type=&"));
	}
}
