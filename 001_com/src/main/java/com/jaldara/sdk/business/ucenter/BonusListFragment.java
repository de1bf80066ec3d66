/*
 * Shows a user's e-cards from a list passed in the arguments bundle, using EcardListAdapter with a
 * footer row, or an empty view when the list has no items. newInstance stores the list under the
 * "bonus" key, and initBeforeView reads it back and builds amountFormat. initView needs both, so
 * it must run after initBeforeView; it wires the help button and the list. EcardListAdapter reads
 * amountFormat directly to format each total.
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

public class BonusListFragment extends BaseFragment {
	
	@ViewInject(id =R.id.btn_open_ecard)
	private TextView ecardButton;
	@ViewInject(id =R.id.bonus_list)
	private ListView bonusList;
	@ViewInject(id =R.id.ecard_nodata)
	private RelativeLayout emptyView;
	
	private List<AdapterItemBonus> bonuses;
	
	private EcardListAdapter adapter;
	
	DecimalFormat amountFormat = null;
	
	
	/**
	 * Kept public and empty because the framework recreates fragments through it; the data comes
	 * only from the arguments set in newInstance.
	 */
	public BonusListFragment(){
		
	}
	
	public static BonusListFragment newInstance(ArrayList<AdapterItemBonus> bonuses){
		BonusListFragment f = new BonusListFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("bonus",bonuses);
		f.setArguments(bundle);
		return f;
	}
	@Override
	public void initBeforeView() {
		amountFormat = AppInfoUtils.getDecimalFormat(getActivity(),getString(R.string.amount_formart));
		bonuses = (List<AdapterItemBonus>) getArguments().getSerializable("bonus");
	}

	@Override
	public void initView() {
		ecardButton.setOnClickListener(new EcardOpenListener(this));
		if(bonuses.size() > 0){
			adapter = new EcardListAdapter(this,bonuses,null);
			//添加尾部
			LayoutInflater inflater = LayoutInflater.from(getActivity());
			View footView = inflater.inflate(R.layout.listview_ecard_footview, null);
			
			// The footer is added before setAdapter because ListView on versions before KitKat
			// accepts footers only while no adapter is set.
			bonusList.addFooterView(footView);
			
			bonusList.setAdapter(adapter);
		}else{
			bonusList.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public View setView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.fragment_ecard,container,false);
	}
	
}
