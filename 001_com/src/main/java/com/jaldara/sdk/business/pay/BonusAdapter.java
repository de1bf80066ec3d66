/*
 * Builds the rows of the bonus list for PayBonusActivity, choosing one of two row layouts per
 * item: a gift-card layout when the item reports isEcard, otherwise a coupon layout. A row shows
 * its check mark when its order number equals the order number given at construction. Changing the
 * selection therefore means building a new adapter with a different number, as
 * BonusItemClickListener does. Row views are looked up through ViewCache, and amounts are
 * formatted with the activity's df.
 */
package com.jaldara.sdk.business.pay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldara.sdk.business.ucenter.domain.AdapterItemBonus;
import com.jaldara.sdk.general.view.views.ViewCache;

import java.util.List;
import com.jaldara.sdk.R;

class BonusAdapter extends BaseAdapter {
	/**
	 * 外部Activity
	 */
	final PayBonusActivity activity;
	/**
	 * 代金券列表
	 */
	private List<AdapterItemBonus> bonusList;
	/**
	 * 选中的代金券订单ID
	 */
	private String selectedOrderNo;

	/**
	 * @param activity
	 *            外部Activity
	 * @param bonusList
	 *            待显示的代金券数据列表
	 * @param selectedOrderNo
	 *            待选中的代金券订单ID
	 */
	public BonusAdapter(PayBonusActivity activity, List bonusList, String selectedOrderNo) {
		this.activity = activity;
		this.bonusList = bonusList;
		this.selectedOrderNo = selectedOrderNo;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list view shows no rows instead of failing.
		return bonusList != null ? bonusList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return bonusList != null ? bonusList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// The position itself is the row id, so an id does not follow an item if the list is
		// rebuilt in another order.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// There is no null check here because, by the adapter contract, getView is only called for
		// positions below getCount, and that count is zero for a null list.
		AdapterItemBonus bonus = bonusList.get(position);

		// A fresh row is inflated on every call and convertView is not reused. Each row's colours
		// and backgrounds therefore start from the layout defaults, never from a recycled row.
		View view = null;
		if (bonus.isEcard()) {
			view = LayoutInflater.from(activity.getContext()).inflate(R.layout.mzw_sdk_item_bonus_ecard, parent, false);
			RelativeLayout layout = (RelativeLayout) ViewCache.findCachedView(view, R.id.mzw_sdk_id_bonus_ecard_item_root);
			TextView amount_value = (TextView) ViewCache.findCachedView(view, R.id.mzw_sdk_id_bonus_ecard_amount);
			TextView money_unit = (TextView) ViewCache.findCachedView(view, R.id.mzw_sdk_id_bonus_ecard_setime);
			TextView amount_blance_str = (TextView) ViewCache.findCachedView(view, R.id.mzw_sdk_id_bonus_ecard_blance_int);
			TextView amount_blance_str_dec = (TextView) ViewCache.findCachedView(view, R.id.mzw_sdk_id_bonus_ecard_blance_float);
			TextView amount_blance_unit = (TextView) ViewCache.findCachedView(view, R.id.mzw_sdk_id_bonus_ecard_desc);
			ImageView bonus_check = (ImageView) ViewCache.findCachedView(view, R.id.mzw_sdk_id_bonus_item_checked);
			// The balance text is split at the dot into whole and fraction parts for two separate
			// views. The parts start as "0" and "00" and change only when the text holds a dot. A
			// one-digit fraction gets a trailing zero, so a balance text of "12.5" shows as "12"
			// and "50".
			String blance = String.valueOf(bonus.getAmount_blance());
			String inte = "0";
			String dec = "00";
			if(blance.contains(".")){
				inte = blance.substring(0,blance.indexOf("."));
				dec = blance.substring(blance.indexOf(".")+1);
			}
			if(dec.length()<2){
				dec = dec+"0";
			}
			amount_blance_str.setText(inte);
			amount_blance_str_dec.setText(dec);
			amount_value.setText("总    额：" + activity.df.format(bonus.getAmount()));
			money_unit.setText("有效期：" + bonus.getSetime());
			amount_blance_unit.setText(bonus.getCard_name());

			// A null selected order number leaves every check mark hidden, and INVISIBLE rather
			// than GONE keeps the row's layout the same either way.
			if (selectedOrderNo != null && selectedOrderNo.equals(bonus.getOrder_no())) {
				bonus_check.setVisibility(View.VISIBLE);
			} else {
				bonus_check.setVisibility(View.INVISIBLE);
			}

		} else {
			view = LayoutInflater.from(activity.getContext()).inflate(R.layout.mzw_sdk_item_bonus, parent, false);
			LinearLayout layout = (LinearLayout) ViewCache.findCachedView(view, R.id.mzw_sdk_id_bonus_item_root);
			TextView amount_value = (TextView) ViewCache.findCachedView(view, R.id.mzw_sdk_id_bonus_item_amount);
			TextView money_unit = (TextView) ViewCache.findCachedView(view, R.id.mzw_sdk_id_bonus_item_yuan);
			TextView amount_blance_str = (TextView) ViewCache.findCachedView(view, R.id.mzw_sdk_id_bonus_item_condition);
			TextView amount_blance_unit = (TextView) ViewCache.findCachedView(view, R.id.mzw_sdk_id_bonus_item_desc);
			TextView amount_blance_time = (TextView) ViewCache.findCachedView(view, R.id.mzw_sdk_id_bonus_item_setime);
			ImageView bonus_check = (ImageView) ViewCache.findCachedView(view, R.id.mzw_sdk_id_bonus_item_checked);
			amount_value.setText(activity.df.format(bonus.getAmount()));
			amount_blance_time.setText(bonus.getSetime());
			amount_blance_str.setText("满" + bonus.getCard_lessspend() + "元可用");
			amount_blance_unit.setText(bonus.getCard_name());
			// Coupons not marked used get the expired background and grey text. The expiry block
			// runs afterwards, so for an expired coupon its text colour is the one that stays.
			if (!bonus.isUsed()) {
				layout.setBackgroundResource(R.drawable.mzw_sdk_drawable_bonus_expire);
				amount_blance_time.setBackgroundResource(R.drawable.mzw_sdk_drawable_bonus_expire_date);
				amount_value.setTextColor(activity.getResources().getColor(R.color.mzw_sdk_color_aeaeae));
				money_unit.setTextColor(activity.getResources().getColor(R.color.mzw_sdk_color_dadada));
			}
			if (bonus.isExpire()) {
				int averHexColor = activity.getResources().getColor(R.color.mzw_sdk_color_assis_title_text);
				amount_value.setTextColor(averHexColor);
				money_unit.setTextColor(averHexColor);
				layout.setBackgroundResource(R.drawable.mzw_sdk_drawable_bonus_expire);
			}
			if (selectedOrderNo != null && selectedOrderNo.equals(bonus.getOrder_no())) {
				bonus_check.setVisibility(View.VISIBLE);
			} else {
				bonus_check.setVisibility(View.INVISIBLE);
			}

		}

		return view;

	}

}
