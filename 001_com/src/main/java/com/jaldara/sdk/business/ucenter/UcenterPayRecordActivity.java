/*
 * Shows the current user's pay records as a list that loads in pages of 32. initBusiness sets up
 * the number format, user and list, then requests page 0. Each success appends the page to
 * records, patches rows whose game total fee is zero, and refreshes the adapter, which shares the
 * same list. Scrolling until the footer row is visible and the list is idle asks for the next
 * page, and isCoutinue stays false while a request is out so only one runs at a time.
 */
package com.jaldara.sdk.business.ucenter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ListView;
import android.widget.TextView;

import com.jaldara.sdk.business.ucenter.domain.AdapterItemPayRecord;
import com.jaldara.sdk.core.http.HttpCallback;
import com.jaldara.sdk.core.util.AppInfoUtils;
import com.jaldara.sdk.core.util.ParamBuilder;
import com.jaldara.sdk.general.base.TitleDialogActivity;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.manager.account.AccountManager;
import com.jaldara.sdk.manager.account.domain.User;
import com.jaldara.sdk.manager.pay.PayManager;
import com.jaldara.sdk.manager.pay.domain.PayRecordsData;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.jaldara.sdk.R;

/**
 * 充值记录列表
 * 
 */
@SuppressLint({ "ResourceAsColor", "SimpleDateFormat" })
public class UcenterPayRecordActivity extends TitleDialogActivity implements OnScrollListener, HttpCallback {

	// 控件
	@ViewInject(id = R.id.mzw_sdk_id_payrecord_listview)
	private ListView mzw_sdk_id_payrecord_listview;
	// 适配器
	private PayRecordAdapter mAdapter;

	// Index of the last visible row, footer included. It is updated on every scroll.
	private int lastItem;

	// Number of loaded records, which is also the footer row's index.
	private int count;

	// 页码
	private int pageNum = 0;
	/** 是否继续请求 */
	private boolean isCoutinue = true;

	// Footer row, hidden until a page load begins. It shows either a loading bar with the loading
	// text or the no-more-data text.
	private View moreView;
	/** 支付记录信息 */
	List<AdapterItemPayRecord> records;

	private User user;

	// Shared with PayRecordAdapter and PayRecordClickListener. It is set in initBusiness before
	// the list or any result exists.
	DecimalFormat df = null;

	@Override
	public void setView() {
		TAG = UcenterBonusActivity.class.getSimpleName();
		setContentLayout(R.layout.mzw_sdk_activity_payrecord);
		super.setView();
	}

	/**
	 * 初始化title
	 */
	@Override
	public void initView() {
		// 设置title
		setTitle(getString(R.string.mzw_sdk_payrecord_title));
		super.initView();
	}

	/**
	 * 显示内容,加载数据
	 */
	@Override
	public void initBusiness() {
		// The order matters here: the adapter and the request need the format and the user, and
		// records must exist before the first result arrives.
		df = AppInfoUtils.getDecimalFormat(this, getString(R.string.mzw_sdk_orderdecimalformat));
		loadUser();
		initListView();
		requestPayRecords();
	}

	/**
	 * 载入用户
	 */
	private void loadUser() {
		user = AccountManager.getCurrentUser();
	}

	/**
	 * 初始化listview
	 */
	private void initListView() {
		records = new ArrayList<AdapterItemPayRecord>();
		mAdapter = new PayRecordAdapter(this);
		moreView = LayoutInflater.from(this).inflate(R.layout.mzw_sdk_payrecord_footer, null);
		moreView.setVisibility(View.GONE);
		mzw_sdk_id_payrecord_listview.addFooterView(moreView);
		mzw_sdk_id_payrecord_listview.setAdapter(mAdapter);
		mzw_sdk_id_payrecord_listview.setOnScrollListener(this);
		mzw_sdk_id_payrecord_listview.setOnItemClickListener(new PayRecordClickListener(this));
	}

	/**
	 * 请求支付记录
	 */
	private void requestPayRecords() {
		// This blocks further page loads until onSuccess sets it back to true.
		isCoutinue = false;
		HashMap<String, String> map = ParamBuilder.getDeviceInfo();
		map.put("type", "pay_record");
		map.put("act", "get_payrecord");
		map.put("uid", user.getUserid());
		map.put("pagenum", String.valueOf(pageNum));
		// The page size of 32 must match the checks in onSuccess and onScrollStateChanged.
		map.put("pagesize", String.valueOf(32));
		map.put("token", user.getAccesstoken());
		PayManager.getPayRecords(this, map, this);
	}

	@Override
	public void onStart(String key) {
		// Only the first page shows the full-screen loading state. Later pages rely on the footer.
		if (pageNum == 0 && key.equals("PAY_GETRECORDS"))
			showFirstLoading();
	}

	@Override
	public void onSuccess(String tag, Bundle data) {

		if ("PAY_GETRECORDS".equals(tag)) {
			isCoutinue = true;
			PayRecordsData mPayRecordsData = (PayRecordsData) data.getSerializable("payrecords");
			records.addAll(mPayRecordsData.getPayRecords());
			// The empty state is shown only when the first page returns nothing.
			if (records.size() == 0 && pageNum == 0) {
				showNoDataLayout();
			} else {
				showContentLayout();
				// records holds every page so far, so this fires only when fewer than 32 have
				// loaded in total. For example, a first page of 20 sets the no-more-data footer.
				if (records.size() < 32) {
					moreView.findViewById(R.id.payRecordLoadingBar).setVisibility(View.GONE);
					((TextView) moreView.findViewById(R.id.moreText)).setText(getString(R.string.mzw_sdk_no_more_data));
				}
				mzw_sdk_id_payrecord_listview.setVisibility(View.VISIBLE);
				// This runs over every loaded record on each success. A record whose game total
				// fee is zero takes its price as gold and as the fee, and gets the gold product
				// name.
				for (AdapterItemPayRecord record : records) {
					// 若game_total_fee为0,则从price取值给game_total_fee,gold,并重设产品名
					if (Double.parseDouble(record.getGame_total_fee()) == 0) {
						record.setGold(record.getPrice());
						record.setGame_total_fee(record.getPrice());
						record.setProductname(getString(R.string.mzw_sdk_gold_productname));
					}
				}
				count = records.size();
				mAdapter.setRecords(records);
				mAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onFailure(String key, String errorno, String msg) {
		showErrorLayout();
	}

	@Override
	public void onFinish(String key) {
	}

	@Override
	public void onCancel(String key) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// For example, with 32 records loaded, a first visible index of 25 and 8 visible rows give
		// 32, which is the footer's index and equals count.
		lastItem = firstVisibleItem + visibleItemCount - 1;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 若List滚动到最后一个Item，则自定加载下一页
		if (lastItem == count && scrollState == OnScrollListener.SCROLL_STATE_IDLE && isCoutinue) {
			// A total that is a multiple of 32 means every page so far came back full. For
			// example, 64 loaded shows the loading text, while 40 loaded gives 8 and shows
			// no-more-data. The request below is sent either way.
			if (lastItem % 32 == 0) {
				moreView.findViewById(R.id.payRecordLoadingBar).setVisibility(View.VISIBLE);
				((TextView) moreView.findViewById(R.id.moreText)).setText(getString(R.string.mzw_sdk_loading_more));
			} else {
				moreView.findViewById(R.id.payRecordLoadingBar).setVisibility(View.GONE);
				((TextView) moreView.findViewById(R.id.moreText)).setText(getString(R.string.mzw_sdk_no_more_data));
			}
			moreView.setVisibility(View.VISIBLE);
			pageNum++;
			requestPayRecords();
		}
	}

}
