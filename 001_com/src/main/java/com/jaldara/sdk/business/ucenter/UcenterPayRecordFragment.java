/*
 * Shows the user's payment records as a list that loads one more page when scrolled to the bottom.
 * initBusiness loads the user, builds the list with a footer, sends the first page request and
 * shows the loading state. request() clears isCoutinue so a scroll cannot start a second request,
 * and the reply goes to a PayRecordPageHandler holding this fragment. loading, nullData and
 * showError each make exactly one of the loading, no-data and error views visible.
 */
package com.jaldara.sdk.business.ucenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.jaldara.sdk.core.http.RequestParams;
import com.jaldara.sdk.R;
import com.jaldara.sdk.business.ucenter.domain.UserPayRecordBean;
import com.jaldara.sdk.core.util.AppInfoUtils;
import com.jaldara.sdk.core.util.ParamBuilder;
import com.jaldara.sdk.general.base.BaseFragment;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.manager.account.domain.User;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("ResourceAsColor")
public class UcenterPayRecordFragment extends BaseFragment implements
		AbsListView.OnScrollListener {

	@ViewInject(id = R.id.errorLayout)
	private View errorView;
	 

	private User user;
	ListView mRecordListView;
	View moreView;
	PayRecordListAdapter mAdapter;
	/**
	 * Page index sent to the server; it starts at 0 and goes up by one for each scroll-triggered
	 * load.
	 */
	int pageNum = 0;
	/**
	 * Cleared by request(); a scroll can start another load only while it is true.
	 */
	boolean isCoutinue = true;
	DecimalFormat df = null;

	private void getIntentData() {
		user = com.jaldara.sdk.manager.account.AccountManager.getCurrentUser();
	}

	/**
	 * Codes 1 and 2 give the alixpay label, 3 and 4 the card label, 5 recharge card, 6 yinlian, 7
	 * and 8 bound card, 9 gold and 10 tenpay; any other code returns the hard-coded default
	 * string.
	 */
	final String getPayTypeByCode(int typeCode) {
		String paytype = "支付宝";
		switch (typeCode) {
		case 1:
			paytype = getContext()
					.getString(R.string.olsdk_pay_alixpay_title_text);
			break;

		case 2:
			paytype = getContext()
					.getString(R.string.olsdk_pay_alixpay_title_text);
			break;
		case 3:
			paytype = getContext().getString(R.string.olsdk_yeepay_card);
			break;
		case 4:
			paytype = getContext().getString(R.string.olsdk_yeepay_card);
			break;
		case 5:
			paytype = getContext().getString(R.string.olsdk_yeepay_rechargecard);
			break;
		case 6:
			paytype = getContext().getString(R.string.olsdk_yinlian);
			break;
		case 7:
			paytype = getContext().getString(R.string.olsdk_yeepay_bindcard);
			break;
		case 8:
			paytype = getContext().getString(R.string.olsdk_yeepay_bindcard);
			break;
		case 9:
			paytype = getContext().getString(R.string.olsdk_yeepay_gold);
			break;
		case 10:
			paytype = getContext().getString(R.string.olsdk_tenpay);
			break;

		default:
			break;
		}
		return paytype;
	}

	List<UserPayRecordBean> records;

	private void initContentView() {
		records = new ArrayList<UserPayRecordBean>();
		// The number pattern comes from a string resource and is passed to AppInfoUtils.
		df = AppInfoUtils.getDecimalFormat(getContext(), getString(R.string.mzw_sdk_orderdecimalformat));
		mAdapter = new PayRecordListAdapter(this);

		mRecordListView = (ListView) (((Activity) getContext())
				.findViewById(R.id.payRecordListView));
		moreView = LayoutInflater.from(getContext()).inflate(
				R.layout.olsdk_ucenter_payorder_listfooter, null);
		// The footer is added before setAdapter, which older ListView versions require.
		mRecordListView.addFooterView(moreView);
		mRecordListView.setAdapter(mAdapter);
		mRecordListView.setOnScrollListener(this);
		mRecordListView.setOnItemClickListener(new PayRecordItemClickListener(this));
	}

	public static UcenterPayRecordFragment newInstance() {
		UcenterPayRecordFragment fragment = new UcenterPayRecordFragment();

		return fragment;
	}

	@ViewInject(id = R.id.noDataLayout)
	private View nullView;

	@ViewInject(id = R.id.loadingLayout)
	View loadingView;

	@Override
	public void initBusiness() {
		getIntentData();
		initContentView();
		request();
		// request() returns before the reply arrives, so the loading state is shown while the page
		// is fetched.
		loading();
	}

	private void loading() {
		nullView.setVisibility(View.GONE);
		loadingView.setVisibility(View.VISIBLE);
		errorView.setVisibility(View.GONE);
	}

	final void nullData() {
		nullView.setVisibility(View.VISIBLE);
		loadingView.setVisibility(View.GONE);
		errorView.setVisibility(View.GONE);
	}

	void showError() {
		nullView.setVisibility(View.GONE);
		loadingView.setVisibility(View.GONE);
		errorView.setVisibility(View.VISIBLE);
	}

	private void request() {

		isCoutinue = false;
		HashMap<String, String> requestParams = ParamBuilder.getDeviceInfo();
		requestParams.put("type", "pay_record");
		requestParams.put("act", "get_payrecord");
		requestParams.put("uid", user.getUserid());
		requestParams.put("pagenum", String.valueOf(pageNum));
		requestParams.put("pagesize", String.valueOf(32));
		requestParams.put("token", user.getAccesstoken());

		RequestParams params = new RequestParams(requestParams);
		com.jaldara.sdk.core.http.HttpHelper.request(getContext(),
				"http://sdk.vendor.example/pay/V1/index.php", params,
				new PayRecordPageHandler(this));
	}

	@Override
	public View setView(LayoutInflater inflater, ViewGroup container) {
		View view = inflater.inflate(R.layout.olsdk_ucenter_payrecord_layout,
				container, false);
		return view;
	}

	/**
	 * Index of the last visible row, counting the footer; 20 rows from index 13 give 32.
	 */
	private int lastItem;
	/**
	 * Compared with lastItem at the bottom of the list; nothing in this class assigns it.
	 */
	int count;

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		lastItem = firstVisibleItem + visibleItemCount - 1;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

		// With count records loaded the footer sits at index count, so this fires when the footer
		// is visible and scrolling has stopped.
		if (lastItem == count && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {

			if (isCoutinue) {
				// The loading bar and text are set only when lastItem is a multiple of the page
				// size, for example 64 after two full pages.
				if (lastItem % 32 == 0) {
					moreView.findViewById(R.id.payRecordLoadingBar)
							.setVisibility(View.VISIBLE);
					((TextView) moreView.findViewById(R.id.moreText))
							.setText(getContext().getString(
									R.string.olsdk_loading_text));
				}
				moreView.setVisibility(View.VISIBLE);

				// The page number goes up before request() so the next page is asked for.
				pageNum += 1;
				request();
			}
		}
	}
}
