/*
 * Shows a two-tab pager of payment records and bonuses, and separately asks the server for the
 * user's bonus and account amounts. initBeforeView reads the tab index and the current user,
 * initBusiness sends the amount request, and initView builds the pager. The reply only updates the
 * bound and money fields. About 10 ms after the pager is built, a posted task takes a count from
 * the adapter and rewrites the tab titles with it.
 */
package com.jaldara.sdk.business.pay;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.jaldara.sdk.R;
import com.jaldara.sdk.business.pay.c.b;
import com.jaldara.sdk.general.base.TitleDialogFragmentActivity;
import com.jaldara.sdk.general.view.a.a_2;
import com.astuetz.PagerSlidingTabStrip;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.manager.account.c;
import com.jaldara.sdk.manager.account.domain.User;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.DecimalFormat;
import java.util.HashMap;

public class PayRecordBoundActivity extends TitleDialogFragmentActivity {
	
	/**
	 * Filled by ViewInject from the layout id, and must be set before initPager runs because
	 * initPager dereferences the strip and the pager directly.
	 */
	@ViewInject(id = R.id.olsdk_base_pager_pstab)
	PagerSlidingTabStrip olsdk_base_pager_pstab;
	@ViewInject(id = R.id.olsdk_base_pager_pager)
	ViewPager olsdk_base_pager_pager;
	@ViewInject(id = R.id.olsdk_base_pager_remain)
	TextView olsdk_base_pager_remain;
	
	/**
	 * Created in initPager; the delayed title task returns early while this is still null.
	 */
	private am adapter;

	int[] icons = new int[] {
			R.drawable.olsdk_pay_record_title,
			R.drawable.olsdk_pay_bound_title };
	/**
	 * Taken from the launching intent's "idx" extra, or 0 when the extra is absent.
	 */
	int idx = 0;
	private User mUser = null;
	/**
	 * Set from "bonus_amount" and "mzw_amount" only on a reply with code "200"; optDouble gives
	 * NaN when a key is missing, and both stay 0.0 if no such reply arrives.
	 */
	double bound = (double)0.0;
	double money = (double)0.0;
	/**
	 * Built in initPager with pattern "0", which prints no fraction digits, so 12.6 formats as
	 * "13".
	 */
	DecimalFormat df = null;
	
	private Context mContext;

	@Override
	public void setView() {
		TAG = PayRecordBoundActivity.class.getSimpleName();
		// The content layout is chosen before super.setView() is called.
		setContentLayout(R.layout.olsdk_activity_payrecord_base_pager);
		super.setView();
		mContext = this;
	}


	@Override
	public void initBeforeView() {
		idx = getIntent().getIntExtra("idx", 0);
		// getAccountRequest reads this user's id and token, so a current user must exist before
		// initBusiness runs.
		mUser = c.a();
	}

	@Override
	public void initBusiness() {
		getAccountRequest();
	}

	private void getAccountRequest() {
		// The map returned by b.a(this) is extended with type, uid and token, then wrapped as
		// RequestParams for the POST.
		HashMap<String, String> requestParams = b
				.a(this);
		requestParams.put("type", "mzw_account");
		requestParams.put("uid", mUser.getUserid());
		requestParams.put("token", mUser.getAccesstoken());
		com.jaldara.sdk.core.c.h.a(this,
				"http://sdk.vendor.example/pay/V1/index.php",
				new RequestParams(requestParams),
				new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(String response) {

						// Any other code, or a body that fails to parse, leaves bound and money
						// unchanged.
						try {
							JSONObject json = new JSONObject(response);
							String code = json.optString("code");
							if ("200".equals(code)) {
								JSONObject data = json.optJSONObject("data");
								bound = data.optDouble("bonus_amount");
								money = data.optDouble("mzw_amount");
							}

						} catch (JSONException e) {
							e.printStackTrace();
						}

					}

					// Failures are ignored, so the amounts keep their previous values.
					@Override
					public void onFailure(Throwable throwable,
							String responseString) {

					}
				});

	}

	@Override
	public void initView() {
		setTitle(getString(R.string.olsdk_pay_records));
		initPager();
	}
	
	private void initPager() {

		// Clears the pager's child views before the new adapter is attached.
		olsdk_base_pager_pager.removeAllViews();

		// A limit of 2 keeps both pages alive while the user switches tabs.
		olsdk_base_pager_pager.setOffscreenPageLimit(2);
		df = new DecimalFormat("0");

		adapter = new am(this,
				getSupportFragmentManager());

		olsdk_base_pager_pager.setAdapter(adapter);
		olsdk_base_pager_pstab.setViewPager(olsdk_base_pager_pager);

		Resources r = getResources();
		// Converts 2 dp to pixels using screen density; at density 3.0 the margin is 6 px.
		int pageMargin = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 2,
				r.getDisplayMetrics());
		olsdk_base_pager_pager.setPageMargin(pageMargin);

		olsdk_base_pager_pstab.setShouldExpand(true);
		olsdk_base_pager_pstab.setIndicatorColor(getResources().getColor(R.color.olsdk_button_bg_normal));
		olsdk_base_pager_pstab.setIndicatorHeight(a_2.a(mContext, 1.0F));
		olsdk_base_pager_pstab.setTextSize(a_2.a(mContext, 20.0F));

		// The title update waits 10 ms on a Handler tied to this thread, then feeds the value
		// returned by adapter.setPageAdapter() into modifyTitles.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (adapter == null) {
					return;
				}
				modifyTitles(adapter.setPageAdapter());
			}
		}, 10);
	}
	
	/**
	 * The second title is the bonuses string formatted with count, so a count of 3 fills that
	 * string's placeholder with 3; the order matches the tabs.
	 */
	public void modifyTitles(int count) {
		String[] titles = null;
		titles = new String[]{getString(R.string.olsdk_pay_activity_records), getString(R.string.olsdk_pay_activity_mybounds, count)};
		olsdk_base_pager_pstab.a(titles);
	}

}
