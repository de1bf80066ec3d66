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

@TargetApi(11)
class BonusAdapter extends BaseAdapter {

	final UcenterBonusFragment fragment;
	private List<AdapterItemBonus> bonuses;
	private String selectedId;
	
	/**
	 * The raw List must hold AdapterItemBonus elements. A null selectedId means no bonus is
	 * marked.
	 */
	public BonusAdapter(UcenterBonusFragment fragment, List bonuses, String selectedId) {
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// 每次都新建条目视图
		View itemView = LayoutInflater.from(fragment.getContext()).inflate(2130903101, parent, false);
		LinearLayout layout = (LinearLayout) ViewCache.findCachedView(itemView, 2131296264);
		TextView payableMoney = (TextView) ViewCache.findCachedView(itemView, 2131296269);
		// The second amount view is recolored together with the amount in every branch.
		TextView payableMoney_1 = (TextView) ViewCache.findCachedView(itemView, 2131296270);
		TextView payableName = (TextView) ViewCache.findCachedView(itemView, 2131296265);
		TextView tipbrief = (TextView) ViewCache.findCachedView(itemView, 2131296266);
		TextView payabletime = (TextView) ViewCache.findCachedView(itemView, 2131296267);
		ImageView selected = (ImageView) ViewCache.findCachedView(itemView, 2131296268);
		AdapterItemBonus bonus = (AdapterItemBonus) bonuses.get(position);
		payableMoney.setText(fragment.df.format(bonus.getAmount()));
		payabletime.setText(bonus.getSetime());
		tipbrief.setText("满"+bonus.getCard_lessspend()+"元可用");
		payableName.setText(bonus.getCard_name());
		layout.setAlpha(1f);
		// Used and expired bonuses look the same. Expiry is checked only for unused bonuses.
		if(bonus.isHasUsed()) {//已使用
			layout.setBackgroundResource(2130837542);
			payabletime.setBackgroundResource(2130837543);
			payableMoney.setTextColor(fragment.getResources().getColor(2131165191));
			payableMoney_1.setTextColor(fragment.getResources().getColor(2131165203));
		}else {
			layout.setAlpha(1f);
			if(bonus.isExpire()) {//已过期
				layout.setBackgroundResource(2130837542);
				payabletime.setBackgroundResource(2130837543);
				payableMoney.setTextColor(fragment.getResources().getColor(2131165191));
				payableMoney_1.setTextColor(fragment.getResources().getColor(2131165203));
			}else {
				layout.setBackgroundResource(2130837536);
				payableMoney.setTextColor(fragment.getResources().getColor(2131165187));
				payableMoney_1.setTextColor(fragment.getResources().getColor(2131165188));
			}
		}
		//当前选择的红包
		if(selectedId != null && selectedId.equals(bonus.getId())) {
			selected.setVisibility(View.VISIBLE);
		} else {
			selected.setVisibility(View.INVISIBLE);
		}
		return itemView;
	}

}
