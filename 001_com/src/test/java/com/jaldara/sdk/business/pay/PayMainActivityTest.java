package com.jaldara.sdk.business.pay;

import static com.jaldara.sdk.business.pay.PayTestSupport.await;
import static com.jaldara.sdk.business.pay.PayTestSupport.codes;
import static com.jaldara.sdk.business.pay.PayTestSupport.orders;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.business.ucenter.domain.AdapterItemBonus;
import com.jaldara.sdk.manager.pay.order.OrderConverter;
import com.jaldara.stub.server.PayActs;
import com.unionpay.uppay.PayActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PayMainActivityTest {

	private PayActs server;

	/** as on a device, a thread's uncaught exception goes to a default handler (else CrashHandler exits the process) */
	@BeforeClass
	public static void runtimeHasAnUncaughtHandler() {
		if (Thread.getDefaultUncaughtExceptionHandler() == null)
			Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
	}

	@Before
	public void setUp() throws Exception {
		server = PayTestSupport.server();
	}

	private PayMainActivity open(double money) throws Exception {
		Bundle extras = new Bundle();
		OrderConverter.toBundle(PayTestSupport.order(money), extras);
		final PayMainActivity activity = Robolectric.buildActivity(PayMainActivity.class, new Intent().putExtras(extras)).setup().get();
		await(() -> activity.adapter != null);
		return activity;
	}

	/** the page that the channel at this grid position opens for an order of 10 */
	private Intent channelPage(int position) throws Exception {
		final PayMainActivity activity = open(10);
		pay(activity, position);
		await(() -> shadowOf(activity).peekNextStartedActivity() != null);
		return shadowOf(activity).getNextStartedActivity();
	}

	/** picks the channel at this grid position (alipay, uppay, wx, heepay_wx, tenpay, ... by level) and taps pay */
	private void pay(PayMainActivity activity, int position) {
		activity.mzw_sdk_id_paymain_paytype_gridview.performItemClick(null, position, position);
		activity.findViewById(2131296413).performClick();
	}

	private String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void payScreenShowsTheOrderAndTheVisibleChannelsByLevel() throws Exception {
		server.menu.getJSONObject("tenpay").put("show", 0);
		PayMainActivity activity;
		try {
			activity = open(10);
		} finally {
			server.menu.getJSONObject("tenpay").put("show", 1);
		}

		assertEquals("商品：元宝", text(activity, 2131296377));
		assertEquals("实付：10元", text(activity, 2131296411));
		assertEquals(8, activity.adapter.getCount());
		assertEquals("支付方式：支付宝", text(activity, 2131296397));
	}

	@Test
	public void balanceAndCouponLowerThePrice() throws Exception {
		server.balances.put("30001", 3.0);
		PayMainActivity activity = open(10);
		assertEquals("实付：7元", text(activity, 2131296411));

		AdapterItemBonus coupon = new AdapterItemBonus();
		coupon.setAmount_blance(2);
		activity.onActivityResult(153, 153, new Intent().putExtra("bounds", coupon));

		assertEquals("实付：5元", text(activity, 2131296411));
	}

	@Test
	public void alipayStopsAtTheBlankSigningKeyAndReportsAFailure() throws Exception {
		final PayMainActivity activity = open(10);
		pay(activity, 0);

		await(() -> codes.contains(-1));
		assertTrue(server.orders.containsKey(activity.mOrder.getOrderid()));
	}

	/** pays with UnionPay, the plugin answering as a test sets it */
	private PayMainActivity payWithUnionPay() throws Exception {
		final PayMainActivity activity = open(10);
		pay(activity, 1);
		await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);

		Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
		ShadowActivity plugin = shadowOf(Robolectric.buildActivity(PayActivity.class, request).setup().get());
		shadowOf(activity).receiveResult(request, plugin.getResultCode(), plugin.getResultIntent());
		return activity;
	}

	/** opens the result screen the pay page started, as Android would */
	private static PaySuccessActivity resultScreen(Activity from) {
		Intent result = shadowOf(from).getNextStartedActivity();
		assertEquals(PaySuccessActivity.class.getName(), result.getComponent().getClassName());
		return Robolectric.buildActivity(PaySuccessActivity.class, result).setup().get();
	}

	@Test
	public void unionPayCancelIsReportedAsAFailure() throws Exception {
		final PayMainActivity activity = payWithUnionPay();

		assertEquals("uppay", server.orders.get(activity.mOrder.getOrderid()).getString("type"));
		assertEquals(-1, (int) codes.get(codes.size() - 1));
	}

	@Test
	public void unionPayPaidReachesTheGameOnce() throws Exception {
		PayActivity.result = "success";
		try {
			resultScreen(payWithUnionPay());
		} finally {
			PayActivity.result = "cancel";
		}

		assertEquals(1, Collections.frequency(codes, 1));
	}

	@Test
	public void heepayWeixinIsPaidOnlyOnceTheOrderIsSettled() throws Exception {
		Intent page = channelPage(3);
		assertEquals(HeepayWeiXinActivity.class.getName(), page.getComponent().getClassName());

		HeepayWeiXinActivity unpaid = Robolectric.buildActivity(HeepayWeiXinActivity.class, page).setup().get();
		notify(unpaid, page.getStringExtra("url"));
		await(() -> codes.contains(5));
		assertTrue(unpaid.isFinishing());

		server.settle(page.getStringExtra("orderid"));
		final HeepayWeiXinActivity paid = Robolectric.buildActivity(HeepayWeiXinActivity.class, page).setup().get();
		notify(paid, page.getStringExtra("url"));
		await(() -> codes.contains(1));
		PaySuccessActivity result = resultScreen(paid);

		assertEquals(1, Collections.frequency(codes, 1));
		assertEquals(10.0, orders.get(codes.indexOf(1)).getMoney(), 0);
		assertEquals("元宝", orders.get(codes.indexOf(1)).getProductname());
		assertEquals("10元", text(result, R.id.mzw_sdk_id_payresult_value));
	}

	private static void notify(HeepayWeiXinActivity page, String url) {
		WebView web = (WebView) page.findViewById(R.id.mzw_sdk_id_wappay_webview);
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url + "&type=successnotify");
	}

	@Test
	public void tenpayOpensTheSignedWapPageAndItsSuccessNotifyReportsPaid() throws Exception {
		Intent page = channelPage(4);
		String url = page.getStringExtra("url");
		assertTrue(url, url.contains("type=tenpay") && url.contains("&key="));

		WapPayActivity wap = Robolectric.buildActivity(WapPayActivity.class, page).setup().get();
		WebView web = (WebView) wap.findViewById(R.id.mzw_sdk_id_wappay_webview);
		assertFalse(codes.contains(1));
		shadowOf(web).getWebViewClient().onPageFinished(web, url.replace("type=tenpay", "type=successnotify"));

		resultScreen(wap);
		assertEquals(1, Collections.frequency(codes, 1));
	}

	@Test
	public void tenpayFailedNotifyReportsTheFailureAndOpensNoResultScreen() throws Exception {
		Intent page = channelPage(4);
		WapPayActivity wap = Robolectric.buildActivity(WapPayActivity.class, page).setup().get();
		WebView web = (WebView) wap.findViewById(R.id.mzw_sdk_id_wappay_webview);
		shadowOf(web).getWebViewClient().onPageFinished(web, page.getStringExtra("url").replace("type=tenpay", "type=failednotify"));

		assertEquals(-1, (int) codes.get(codes.size() - 1));
		assertNull(shadowOf(wap).getNextStartedActivity());
		assertTrue(wap.isFinishing());
	}

	@Test
	public void leavingThroughTheExitDialogReportsAFailure() throws Exception {
		PayMainActivity activity = open(10);
		activity.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("交易未完成，是否确认退出？", ((TextView) dialog.getWindow().findViewById(R.id.tv_alert_dialog_title)).getText().toString());

		dialog.getWindow().findViewById(R.id.btn_sure).performClick();

		assertEquals(-1, (int) codes.get(codes.size() - 1));
	}
}
