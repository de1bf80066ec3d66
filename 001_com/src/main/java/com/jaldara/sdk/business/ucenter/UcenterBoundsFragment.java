/*
 * Shows the user-center reward records screen. On initBusiness it reads the current user, binds
 * the grid view and the outdated-filter checkbox from the host Activity, attaches a BoundsAdapter
 * over bounds, then sends a bonus_record request whose reply goes to a BoundsReplyHandler built
 * with this fragment. The checkbox swaps the adapter between outedBounds and unOutedBounds and
 * shows or hides the no-data layout by the resulting count.
 */
package com.jaldara.sdk.business.ucenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.TextView;

import com.jaldara.sdk.core.http.RequestParams;
import com.jaldara.sdk.R;
import com.jaldara.sdk.business.ucenter.domain.BoundsBean;
import com.jaldara.sdk.core.util.ParamBuilder;
import com.jaldara.sdk.general.base.BaseFragment;
import com.jaldara.sdk.manager.account.domain.User;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 
 * 用户中心-奖励记录 <br>
 * 
 */
@SuppressLint({ "ResourceAsColor", "NewApi", "SimpleDateFormat" })
public class UcenterBoundsFragment extends BaseFragment {

	private GridView mBoundsGridView;

	List<BoundsBean> bounds;

	BoundsAdapter mAdapter;

	List<String> messages;

	private User user;
	
	

	private CheckBox olsdk_outdated_check;

	// Turns a Unix timestamp in seconds into yyyy.MM.dd in the device's default time zone, so "0"
	// gives 1970.01.01 under UTC; null or non-numeric input makes Long.valueOf throw.
	public static String convert2String(String timestamp) {

		SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
		long time = Long.valueOf(timestamp);
		// Date expects milliseconds, so seconds are scaled by 1000.
		Date date = new Date(time * 1000);
		return format.format(date);
	}

	private void getIntentData() {
		user = com.jaldara.sdk.manager.account.AccountManager.getCurrentUser();
	}

	private void initContentView() {

		// Views are found on the host Activity, so getContext must be an Activity whose layout
		// already holds these ids.
		mBoundsGridView = (GridView) (((Activity) getContext()).findViewById(R.id.bounds_gridview));
		olsdk_outdated_check = (CheckBox) (((Activity) getContext()).findViewById(R.id.olsdk_outdated_check));
		olsdk_outdated_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					
					// Checked shows outedBounds; unchecked shows unOutedBounds.
					if (isChecked) {
						mAdapter.setBounds(outedBounds);
					} else {
						mAdapter.setBounds(unOutedBounds);
					}
					mAdapter.notifyDataSetChanged();
					// An empty list shows the no-data layout with its message; any rows hide it.
					if (mAdapter.getCount() == 0) {
						View nullView = ((Activity) getContext()).findViewById(R.id.noDataLayout);
						((TextView) nullView.findViewById(R.id.bounds_grid_nullview)).setText(getString(R.string.olsdk_ucenter_nodata));
						nullView.setVisibility(View.VISIBLE);
					} else {
						View nullView = ((Activity) getContext()).findViewById(R.id.noDataLayout);
						nullView.setVisibility(View.GONE);
					}
				}
			});
		// The checkbox listener dereferences mAdapter, so it must be set before the user can
		// toggle.
		mAdapter = new BoundsAdapter(this,
				bounds);

		mBoundsGridView.setAdapter(mAdapter);

	}

	public static UcenterBoundsFragment newInstance() {
		UcenterBoundsFragment fragment = new UcenterBoundsFragment();

		return fragment;
	}

	@Override
	public void initBusiness() {
		// The user is loaded first because request reads its id and token.
		getIntentData();
		initContentView();
		request();
	}

	private void request() {
		HashMap<String, String> requestParams = ParamBuilder.getDeviceInfo();
		requestParams.put("type", "bonus_record");
		requestParams.put("uid", user.getUserid());
		// Asks for 32 records per page.
		requestParams.put("pagesize", String.valueOf(32));
		requestParams.put("token", user.getAccesstoken());

		RequestParams params = new RequestParams(requestParams);
		com.jaldara.sdk.core.http.HttpHelper.request(getContext(),
				"https://sdk.vendor.example/pay/V1/index.php", params,
				new BoundsReplyHandler(this));
	}

	@Override
	public View setView(LayoutInflater inflater, ViewGroup container) {
		View view = inflater.inflate(R.layout.olsdk_ucenter_bounds_layout,
				container, false);
		return view;
	}

	// Filtered lists the checkbox chooses between; only outedBounds and unOutedBounds are read
	// here.
	List<BoundsBean> outedBounds;
	List<BoundsBean> usedBounds;
	List<BoundsBean> unOutedBounds;
	List<BoundsBean> unUsedBounds;

}
