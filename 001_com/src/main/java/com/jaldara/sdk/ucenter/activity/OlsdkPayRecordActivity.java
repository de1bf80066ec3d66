/*
 * Shows the current user's pay records in a list that loads page by page. onCreate builds the
 * request parameters once, sends the first request and shows the loading layout. Each reply
 * reaches action, which appends its items to records, refreshes the adapter and clears the
 * PAY_RECORD_PREFS preferences. Scrolling until the footer row is visible and then stopping asks
 * for the next page. isCoutinue allows only one request at a time. pageNum counts the requests
 * sent, so a value of 1 marks the reply to the first one.
 */
package com.jaldara.sdk.ucenter.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jaldara.libs.base.datainterface.impl.ListGetDao;
import com.jaldara.libs.base.datainterface.impl.support.Result;
import com.jaldara.libs.function.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.R;
import com.jaldara.sdk.ucenter.UcenterNetworkController;
import com.jaldara.sdk.ucenter.bean.Parmers;
import com.jaldara.sdk.business.ucenter.domain.UserPayRecordBean;
import com.jaldara.sdk.ucenter.title.AbstractTitleActivityPage;
import com.jaldara.sdk.core.util.DateFormatter;
import com.jaldara.sdk.utils.viewparse.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class OlsdkPayRecordActivity extends
		AbstractTitleActivityPage implements IUserCenterImpl,
		AbsListView.OnScrollListener {

	@ViewInject(id = R.id.errorLayout)
	private View errorView;
	@ViewInject(id = R.id.noDataLayout)
	private View nullView;
	@ViewInject(id = R.id.loadingLayout)
	private View loadingView;

	private User user;

	private ListView mRecordListView;
	private RecordsAdapter mAdapter;
	private View moreView;
	private List<UserPayRecordBean> records;
	/**
	 * Index of the last visible row, footer included.
	 */
	private int lastItem;
	/**
	 * Number of loaded records. It is also the footer's row index, since the footer follows the
	 * last record.
	 */
	private int count;

	private Parmers parmers;
	/**
	 * Post-incremented in request: the first request sends page 0 and leaves pageNum at 1.
	 */
	private int pageNum = 0;

	public OlsdkPayRecordActivity(Activity activity) {
		super(activity);
	}

	@Override
	public void onCreate(Bundle bundle) {
		// getIntentData must precede initParamer, which reads user. initView must precede
		// initContentView, which looks up views in that layout.
		super.onCreate(bundle);
		getIntentData();
		initParamer();
		initView();
		initContentView();
		request();
		loading();
	}

	private void getIntentData() {
		user = AccountManager.getUser();
	}

	private void initView() {
		initContentView(R.layout.olsdk_ucenter_payrecord_layout);
		setTitleText(getContext()
				.getString(R.string.olsdk_ucenter_payRecord_title_text));
		setShowUCenter(false);
	}

	/**
	 * Cleared by request and set again only by action. A failed request leaves it false, so
	 * scrolling no longer triggers further loads.
	 */
	private boolean isCoutinue = true;

	private void initContentView() {
		records = new ArrayList<UserPayRecordBean>();
		mRecordListView = (ListView) findViewById(R.id.payRecordListView);
		moreView = LayoutInflater.from(getContext()).inflate(
				R.layout.olsdk_ucenter_payorder_listfooter, null);
		mRecordListView.addFooterView(moreView);
		mAdapter = new RecordsAdapter();
		mRecordListView.setAdapter(mAdapter);
		mRecordListView.setOnScrollListener(this);
	}

	@Override
	public void action(String controllType, Object content) {
		isCoutinue = true;
		// The controller must pass a ListGetDao of pay records for "payrecord", otherwise this
		// cast fails.
		ListGetDao<List<UserPayRecordBean>, UserPayRecordBean> dao = (ListGetDao<List<UserPayRecordBean>, UserPayRecordBean>) content;
		int size = dao.getItemSize();
		// An empty first page shows the no-data layout. An empty later page goes to the else
		// branch, updates the footer, and showData adds nothing.
		if (size == 0 && pageNum == 1) {
			nullData();
		} else {
			// A reply with fewer than 32 items hides the footer's loading bar and shows the
			// no-data text.
			if (size < 32) {
				moreView.findViewById(R.id.payRecordLoadingBar).setVisibility(
						View.GONE);
				((TextView) moreView.findViewById(R.id.moreText))
						.setText(getContext().getString(
								R.string.olsdk_ucenter_nodata));
			}
			showData(size, dao);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// For example, with 32 records and the footer at index 32, firstVisibleItem 25 and
		// visibleItemCount 8 give 32, the footer.
		lastItem = firstVisibleItem + visibleItemCount - 1;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Loads more only once scrolling stops with the footer as the last visible row.
		if (lastItem == count && scrollState == SCROLL_STATE_IDLE) {
			if (isCoutinue) {
				moreView.setVisibility(View.VISIBLE);
				request();
			}
		}
	}

	/**
	 * Built once and reused for every page. The page number goes to the controller separately
	 * through setPageNum.
	 */
	private void initParamer() {
		parmers = new Parmers();
		parmers.put("act", "get_payrecord");
		parmers.put("appkey", "YOUR_APPKEY");
		parmers.put("uid", user.getUserid());
		parmers.put("accesstoken", user.getAccesstoken());
	}

	private void request() {
		isCoutinue = false;
		UcenterNetworkController.getInstance(this).setPageNum(pageNum++);
		UcenterNetworkController.getInstance(this).controller("payrecord",
				parmers, (Activity) getContext());
	}

	/**
	 * Records accumulate across pages. The adapter holds the same list instance, so
	 * notifyDataSetChanged is enough to show the new rows.
	 */
	private void showData(
			int size,
			ListGetDao<List<UserPayRecordBean>, UserPayRecordBean> dao) {
		if (size != 0) {
			loadingView.setVisibility(View.GONE);
			mRecordListView.setVisibility(View.VISIBLE);
			for (int i = 0; i < size; i++) {
				UserPayRecordBean bean = dao.getItem(i);
				records.add(bean);
			}
			count = records.size();
			mAdapter.setList(records);
			mAdapter.notifyDataSetChanged();
			SharedPreferences preferences = activity.getSharedPreferences(PAY_RECORD_PREFS, 0);
			// Clears the new pay-record entries that the badge counts.
			preferences.edit().clear().commit();
		}
	}

	private void nullData() {
		nullView.setVisibility(View.VISIBLE);
		loadingView.setVisibility(View.GONE);
		errorView.setVisibility(View.GONE);
	}

	private void loading() {
		nullView.setVisibility(View.GONE);
		loadingView.setVisibility(View.VISIBLE);
		errorView.setVisibility(View.GONE);
	}

	private void showError() {
		nullView.setVisibility(View.GONE);
		loadingView.setVisibility(View.GONE);
		errorView.setVisibility(View.VISIBLE);
	}

	@Override
	public void prepare() {
	}

	@Override
	public void error(Result result) {
		// Only a failed first request switches to the error layout. A failure on a later page
		// leaves the loaded rows in place.
		if (pageNum == 1) {
			showError();
		}
	}

	/**
	 * getCount returns 0 until setList has run, which happens only after the first non-empty page.
	 */
	private class RecordsAdapter extends BaseAdapter {

		private List<UserPayRecordBean> records;

		public void setList(List<UserPayRecordBean> recodeList) {
			records = recodeList;
		}

		@Override
		public int getCount() {
			return records != null ? records.size() : 0;
		}

		@Override
		public Object getItem(int arg0) {
			return records.get(arg0);
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup arg2) {
			RecordViewHolder holder = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(getContext()).inflate(
						R.layout.olsdk_ucenter_payrecord_item, null);
				holder = new RecordViewHolder();
				holder.productName = (TextView) convertView
						.findViewById(R.id.productName);
				holder.buyTime = (TextView) convertView
						.findViewById(R.id.payDate);
				holder.payChannel = (TextView) convertView
						.findViewById(R.id.payType);
				holder.payResult = (TextView) convertView
						.findViewById(R.id.payResult);
				holder.amount = (TextView) convertView
						.findViewById(R.id.amountText);
				convertView.setTag(holder);
			} else {
				holder = (RecordViewHolder) convertView.getTag();
			}
			UserPayRecordBean bean = records.get(position);
			holder.amount.setText(bean.getPrice());
			holder.payChannel.setText(bean.getPaytype());
			// The record time must be a numeric string, or Long.valueOf throws. The first five
			// characters of the formatted date are dropped, so the date must be at least five
			// characters long.
			String date = DateFormatter.formatDateTime(Long.valueOf(bean.getTime()));
			holder.buyTime.setText(date.substring(5, date.length()));
			final String cardStatu = bean.getP8_cardStatus();
			// Status "0" and "1" each map to their own label and every other value to a third. A
			// non-empty card status then replaces whichever label was chosen.
			if (bean.getStatus().equals("0")) {
				holder.payResult.setText(getContext().getString(
						R.string.olsdk_ucenter_payRecord_state_02_text));
			} else if (bean.getStatus().equals("1")) {
				holder.payResult.setText(getContext().getString(
						R.string.olsdk_ucenter_payRecord_state_03_text));
			} else {
				holder.payResult.setText(getContext().getString(
						R.string.olsdk_ucenter_payRecord_state_01_text));
			}
			if (!TextUtils.isEmpty(cardStatu)) {
				holder.payResult.setText(cardStatu);
			}
			holder.productName.setText(bean.getProductname());
			// payChannel first shows the raw paytype. Codes 1–8 replace it with a label, and codes
			// 1 and 2, 3 and 4, and 7 and 8 share one label each. Other numbers keep the raw code,
			// and a non-numeric paytype throws NumberFormatException.
			switch (Integer.valueOf(bean.getPaytype())) {
			case 1:
				holder.payChannel.setText(getContext().getString(
						R.string.olsdk_pay_alixpay_title_text));
				break;
			case 2:
				holder.payChannel.setText(getContext().getString(
						R.string.olsdk_pay_alixpay_title_text));
				break;
			case 3:
				holder.payChannel.setText(getContext().getString(
						R.string.olsdk_yeepay_card));
				break;
			case 4:
				holder.payChannel.setText(getContext().getString(
						R.string.olsdk_yeepay_card));
				break;
			case 5:
				holder.payChannel.setText(getContext().getString(
						R.string.olsdk_yeepay_rechargecard));
				break;
			case 6:
				holder.payChannel.setText(getContext().getString(
						R.string.olsdk_yinlian));
				break;
			case 7:
			case 8:
				holder.payChannel.setText(getContext().getString(
						R.string.olsdk_yeepay_bindcard));
				break;
			}
			return convertView;
		}

		class RecordViewHolder {
			TextView productName;
			TextView buyTime;
			TextView payChannel;
			TextView payResult;
			TextView amount;
		}
	}
}
