/*
 * Handles a tap on a bonus row: it records that a tap happened and stores the tapped position in
 * preferences. Only when the screen was opened from PayMainActivity does it toggle the selection.
 * It then rebuilds the adapter so the check marks follow the new selected order number, and asks
 * the activity to return the result.
 */
package com.jaldara.sdk.business.pay;

import android.view.View;
import android.widget.AdapterView;

import com.jaldara.sdk.business.ucenter.domain.AdapterItemBonus;
import com.jaldara.sdk.core.app.MzwApplication;
import com.jaldara.sdk.core.util.PrefsHelper;
import com.jaldara.sdk.R;

class BonusItemClickListener implements AdapterView.OnItemClickListener {
	/**
	 * 外部Activity
	 */
	final PayBonusActivity activity;

	/**
	 * @param activity
	 *            外部Activity
	 */
	BonusItemClickListener(PayBonusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.clickItem = true;
		MzwApplication.getInstance().setCloseBonusOnPause(false);
		PrefsHelper.savePrefInt(activity.getContext(), "mzw_spf", "POSITION_ITEM", position);
		if ("PayMainActivity".equals(activity.pre_act)) {
			// The check mark's visibility on the tapped row serves as its selection state, relying
			// on BonusAdapter drawing unselected rows INVISIBLE.
			if (view.findViewById(R.id.mzw_sdk_id_bonus_item_checked).getVisibility() == View.INVISIBLE) {// 未被选中
				activity.selectBonusBean = (AdapterItemBonus) activity.mBonusListView.getAdapter().getItem(position);

				// A coupon is refused when its minimum spend is above the product price or it has
				// expired, e.g. a minimum of 50 against a price of 30. Gift cards skip both
				// checks.
				if (!activity.selectBonusBean.isEcard() && (activity.selectBonusBean.getCard_lessspend() > activity.productPrice || activity.selectBonusBean.isExpire())) {// 未达到满减条件或已过期
					activity.selectBonusBean = null;
					// Passing "0" instead of an order number redraws the list with no check mark
					// unless some bonus has "0" as its order number.
					activity.mAdapter = new BonusAdapter(activity, activity.bonusList, "0");
					activity.mBonusListView.setAdapter(activity.mAdapter);

				} else {// 礼品卡或满足使用条件
					activity.mAdapter = new BonusAdapter(activity, activity.bonusList, activity.selectBonusBean.getOrder_no());
					activity.mBonusListView.setAdapter(activity.mAdapter);
				}

			} else {// 被选中
				activity.selectBonusBean = null;
				activity.mAdapter = new BonusAdapter(activity, activity.bonusList, "0");
				activity.mBonusListView.setAdapter(activity.mAdapter);

			}

			activity.returnSelectedBonus();
		}

	}
}
