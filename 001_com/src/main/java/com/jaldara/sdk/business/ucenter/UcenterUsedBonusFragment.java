/*
 * Shows a list of used bonuses passed in through fragment arguments. newInstance stores the list
 * under the "bonus" key, initBeforeView reads it back and builds a price formatter, and initView
 * then either fills the list view through an adapter with a footer row or, when the list is empty,
 * hides the list and shows the empty layout.
 */
package com.jaldara.sdk.business.ucenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.business.ucenter.domain.AdapterItemBonus;
import com.jaldara.sdk.core.util.AppInfoUtils;
import com.jaldara.sdk.general.base.BaseFragment;
import com.jaldara.sdk.general.view.viewparse.ViewInject;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/** 
 * 
 * @function: 我的红包-已使用
 * 
 */
public class UcenterUsedBonusFragment extends BaseFragment {
	/**
	 * Set from the arguments in initBeforeView. initView calls size() on it, so a null list given
	 * to newInstance fails there.
	 */
	private List<AdapterItemBonus>	bonusBeans;

	@ViewInject(id = R.id.mzw_sdk_back_to_horizontal)
	private TextView				mzw_sdk_id_bonus_used_help;

	@ViewInject(id = R.id.mzw_sdk_bonus_list)
	private ListView				mzw_sdk_id_bonus_used_listview;

	@ViewInject(id = R.id.mzw_sdk_empty_layout)
	private RelativeLayout			mzw_sdk_id_used_nodata;

	private UsedBonusAdapter			bonusAdapter;
	DecimalFormat					df	= null;

	public static UcenterUsedBonusFragment newInstance(ArrayList<AdapterItemBonus> beans) {
		UcenterUsedBonusFragment fragment = new UcenterUsedBonusFragment();
		Bundle bundle = new Bundle();
		// This key must match the one read back in initBeforeView.
		bundle.putSerializable("bonus", beans);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void initBeforeView() {
		df = AppInfoUtils.getDecimalFormat(getActivity(), getString(R.string.mzw_sdk_price_symbol));
		bonusBeans = (List<AdapterItemBonus>) getArguments().getSerializable("bonus");
	}

	@Override
	public View setView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.mzw_sdk_fragment_bonus, container, false);
	}

	@Override
	public void initView() {
		mzw_sdk_id_bonus_used_help.setOnClickListener(new UsedBonusHelpClickListener(this)); // 帮助监听
		if (bonusBeans.size() > 0) {
			bonusAdapter = new UsedBonusAdapter(this, bonusBeans, null);
			View footView = LayoutInflater.from(getActivity()).inflate(R.layout.mzw_sdk_bonus_last_item, null);
			// The footer is added before setAdapter because ListView requires that order on older
			// platform versions.
			mzw_sdk_id_bonus_used_listview.addFooterView(footView);
			mzw_sdk_id_bonus_used_listview.setAdapter(bonusAdapter);
		} else {
			mzw_sdk_id_bonus_used_listview.setVisibility(View.GONE);
			mzw_sdk_id_used_nodata.setVisibility(View.VISIBLE);
		}
	}
}
