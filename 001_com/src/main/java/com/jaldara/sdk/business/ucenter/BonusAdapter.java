/*
 * Feeds a list of bonus items to a list view and draws each row with its amount, name, time text
 * and spend threshold. Rows for used or expired bonuses get a greyed background and colors, and
 * all others get the normal style. The row whose id matches the selected id shows a check image.
 * The list and the selected id are fixed at construction.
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
class BonusAdapter extends BaseAdapter {

	final UcenterBonusFragment fragment;
	/**
	 * May be null; getCount then reports zero rows, so getView is never asked for a position.
	 */
	private List<AdapterItemBonus> bonuses;
	/**
	 * Id of the bonus to mark; null marks no row.
	 */
	private String selectedId;
	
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
		// Row ids are just positions, not bonus ids.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// 每次都新建条目视图
		View itemView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.mzw_sdk_id_fragment_common_help, parent, false);
		LinearLayout layout = (LinearLayout) ViewCache.findCachedView(itemView, R.id.btn_sure);
		TextView payableMoney = (TextView) ViewCache.findCachedView(itemView, R.id.mzw_sdk_id_bonus_item_checked);
		TextView payableMoney_1 = (TextView) ViewCache.findCachedView(itemView, R.id.mzw_sdk_id_bonus_item_amount);
		TextView payableName = (TextView) ViewCache.findCachedView(itemView, R.id.mzw_sdk_id_bonus_item_root);
		TextView tipbrief = (TextView) ViewCache.findCachedView(itemView, R.id.mzw_sdk_id_bonus_item_desc);
		TextView payabletime = (TextView) ViewCache.findCachedView(itemView, R.id.mzw_sdk_id_bonus_item_condition);
		ImageView selected = (ImageView) ViewCache.findCachedView(itemView, R.id.mzw_sdk_id_bonus_item_setime);
		AdapterItemBonus bonus = (AdapterItemBonus) bonuses.get(position);
		payableMoney.setText(fragment.df.format(bonus.getAmount()));
		payabletime.setText(bonus.getSetime());
		// The hint joins the minimum-spend value into a fixed sentence; a threshold of 50 gives
		// "满50元可用".
		tipbrief.setText("满"+bonus.getCard_lessspend()+"元可用");
		payableName.setText(bonus.getCard_name());
		layout.setAlpha(1f);
		// Used takes priority over expired: a used bonus gets the greyed style whether or not
		// isExpire is true.
		if(bonus.isHasUsed()) {//已使用
			layout.setBackgroundResource(R.drawable.zm_eye_normal);
			payabletime.setBackgroundResource(R.drawable.mzw_sdk_drawable_bonus_expire);
			payableMoney.setTextColor(fragment.getResources().getColor(R.color.mzw_sdk_color_aeaeae));
			payableMoney_1.setTextColor(fragment.getResources().getColor(R.color.mzw_sdk_color_dadada));
		}else {
			layout.setAlpha(1f);
			// Expired but unused bonuses get exactly the same greyed background and colors as used
			// ones.
			if(bonus.isExpire()) {//已过期
				layout.setBackgroundResource(R.drawable.zm_eye_normal);
				payabletime.setBackgroundResource(R.drawable.mzw_sdk_drawable_bonus_expire);
				payableMoney.setTextColor(fragment.getResources().getColor(R.color.mzw_sdk_color_aeaeae));
				payableMoney_1.setTextColor(fragment.getResources().getColor(R.color.mzw_sdk_color_dadada));
			}else {
				// Only bonuses that are neither used nor expired reach this normal style with the
				// orange amount color.
				layout.setBackgroundResource(R.drawable.mzw_sdk_login_blockedit_password_unchecked);
				payableMoney.setTextColor(fragment.getResources().getColor(R.color.mzw_sdk_orange));
				payableMoney_1.setTextColor(fragment.getResources().getColor(R.color.mzw_sdk_title_tv_text_other));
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
