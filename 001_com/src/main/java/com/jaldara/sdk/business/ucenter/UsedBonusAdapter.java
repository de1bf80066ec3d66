/*
 * Binds a list of used bonuses to list rows with recycled views, filling in amount, name, time
 * text and spend threshold. Every row gets the normal background dimmed to partial opacity, and
 * the row whose id equals the selected id shows a check image.
 */
package com.jaldara.sdk.business.ucenter;

import android.annotation.TargetApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldara.sdk.business.ucenter.domain.AdapterItemBonus;
import com.jaldara.sdk.general.view.views.ViewCache;

import java.util.List;
import com.jaldara.sdk.R;

@TargetApi(11)
class UsedBonusAdapter extends BaseAdapter {

	final UcenterUsedBonusFragment fragment;
	/**
	 * A null list yields a count of zero, so getView is not reached with a null list.
	 */
	private List<AdapterItemBonus> bonuses;
	private String selectedId;
	
	public UsedBonusAdapter(UcenterUsedBonusFragment fragment, List bonuses, String selectedId) {
		this.fragment = fragment;
		this.bonuses = bonuses;
		this.selectedId = selectedId;
	}
	
	@Override
	public int getCount() {
		return bonuses != null ? bonuses.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return bonuses != null ? (AdapterItemBonus) bonuses.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// Item ids are list positions.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused; all views touched below are rewritten, alpha included, so a
		// reused row never keeps another bonus's state.
		if(convertView == null) {
			convertView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.mzw_sdk_id_fragment_common_help, parent, false);
		}
		LinearLayout layout = (LinearLayout) ViewCache.findCachedView(convertView, R.id.btn_sure);
		TextView payableMoney = (TextView) ViewCache.findCachedView(convertView, R.id.mzw_sdk_id_bonus_item_checked);
		TextView payableMoney_1 = (TextView) ViewCache.findCachedView(convertView, R.id.mzw_sdk_id_bonus_item_amount);
		TextView payableName = (TextView) ViewCache.findCachedView(convertView, R.id.mzw_sdk_id_bonus_item_root);
		TextView tipbrief = (TextView) ViewCache.findCachedView(convertView, R.id.mzw_sdk_id_bonus_item_desc);
		TextView payabletime = (TextView) ViewCache.findCachedView(convertView, R.id.mzw_sdk_id_bonus_item_condition);
		ImageView selected = (ImageView) ViewCache.findCachedView(convertView, R.id.mzw_sdk_id_bonus_item_setime);
		AdapterItemBonus bonus = (AdapterItemBonus) bonuses.get(position);
		payableMoney.setText(fragment.df.format(bonus.getAmount()));
		payabletime.setText(bonus.getSetime());
		tipbrief.setText("满"+bonus.getCard_lessspend()+"元可用");
		payableName.setText(bonus.getCard_name());
		// An alpha of 0.38 dims the whole row, children included, to 38% opacity for every bonus
		// this adapter shows.
		layout.setAlpha(0.38f);
		layout.setBackgroundResource(R.drawable.mzw_sdk_login_blockedit_password_unchecked);
		//当前选择的红包
		if(selectedId != null && selectedId.equals(bonus.getId())) {
			selected.setVisibility(View.VISIBLE);
		} else {
			selected.setVisibility(View.INVISIBLE);
		}
		return convertView;
	}

}
