/*
 * Shows a list of bonus entries passed in as fragment arguments, or an empty-state layout when the
 * list has none. newInstance stores the list under "bonus", and initBeforeView reads it back and
 * builds a money format with the price symbol. initView then either attaches a BonusListAdapter
 * with a footer row or replaces the list with the empty view.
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
import com.jaldara.sdk.general.BaseFragment;
import com.jaldara.sdk.general.view.viewparse.ViewInject;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BonusFragment extends BaseFragment {

	@ViewInject(id = R.id.mzw_sdk_empty_layout)
	private RelativeLayout emptyLayout;
	@ViewInject(id = R.id.mzw_sdk_back_to_horizontal)
	private TextView backView;
	@ViewInject(id = R.id.mzw_sdk_bonus_list)
	private ListView bonusList;
	
	private List<AdapterItemBonus> bonuses;

	private BonusListAdapter bonusAdapter;

	public static BonusFragment newInstance(
			ArrayList<AdapterItemBonus> bonuses) {
		BonusFragment bonusFragment = new BonusFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("bonus", bonuses);
		bonusFragment.setArguments(bundle);
		return bonusFragment;
	}

	/**
	 * Package-visible and built in initBeforeView through AppInfoUtils from the price-symbol
	 * string.
	 */
	DecimalFormat moneyFormat = null;

	@SuppressWarnings("unchecked")
	@Override
	public void initBeforeView() {
		moneyFormat = AppInfoUtils.getDecimalFormat(getActivity(),
				getString(R.string.mzw_sdk_price_symbol));
		// getArguments must hold the "bonus" list; a fragment made without newInstance has no
		// arguments to read.
		bonuses = (List<AdapterItemBonus>) getArguments().getSerializable("bonus");
	}

	@Override
	public void initView() {
		backView.setOnClickListener(new BonusOpenListener(this));
		// An empty list hides the ListView and shows the empty layout in its place.
		if (bonuses.size() > 0) {
			bonusAdapter = new BonusListAdapter(BonusFragment.this,
					bonuses, null);
			View v = LayoutInflater.from(getActivity()).inflate(R.layout.mzw_sdk_bonus_last_item, null);
			// The footer is added before setAdapter, the order ListView requires on older Android
			// versions.
			bonusList.addFooterView(v);
			bonusList.setAdapter(bonusAdapter);
		} else {
			bonusList.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public View setView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.mzw_sdk_fragment_bonus,
				container, false);
	}

}
