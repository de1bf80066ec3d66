/*
 * Binds each gift in the fragment's datas list to a list row, showing its title, the percent still
 * left, its end time, a get button and a new-message marker. Rows are recycled, so each binding
 * step sets its views again for the current gift. The get button passes the row's gift to
 * GiftGetClickListener, which reaches the fragment through this adapter. The marker depends on the
 * ids held in the fragment's clickLs.
 */
package com.jaldara.sdk.business.gift;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.core.util.StringUtils;
import com.jaldara.sdk.core.util.AppConfig;
import com.jaldara.sdk.general.view.views.ViewCache;
import com.jaldara.sdk.manager.gift.domain.GiftInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 
 * @Description: 礼包列表适配器
 */
class GiftListAdapter extends BaseAdapter {
	final GiftFragment fragment;

	GiftListAdapter(GiftFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		return fragment.datas.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return fragment.datas.get(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row is inflated only when the list offers no view to reuse; otherwise the old row is
		// bound again.
		if (convertView == null) {
			convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.olsdk_gift_list_item, parent,
					false);
		}

		final GiftInfo item = (GiftInfo) getItem(position);

		ImageView icon = (ImageView) ViewCache.findCachedView(convertView, R.id.olsdk_gift_lv_item_left_icon);
		TextView name = (TextView) ViewCache.findCachedView(convertView, R.id.olsdk_gift_lv_item_title);
		TextView detail = (TextView) ViewCache.findCachedView(convertView, R.id.olsdk_gift_lv_item_detail);
		TextView time = (TextView) ViewCache.findCachedView(convertView, R.id.olsdk_gift_lv_item_time);
		Button getBtn = (Button) ViewCache.findCachedView(convertView, R.id.olsdk_gift_lv_item_right_icon);
		ImageView newMsg = (ImageView) ViewCache.findCachedView(convertView, R.id.olsdk_gift_new_msg);

		// The icon comes from fragment.itemData rather than from the row's gift, so every row gets
		// the same image; nothing is loaded while itemData is null.
		if (fragment.itemData != null) {
			ImageLoader.getInstance().displayImage(fragment.itemData.getIcon(), icon);
		}

		String title = item.getTitle();
		// 非官方渠道时，去掉标题中的平台名称
		String cps = AppConfig.getCps(fragment.getActivity());
		if (!StringUtils.isEmpty(title)) {
			// Only the "mzw" cps keeps the name in the title; any other value, null included, has
			// it stripped.
			if (!"mzw".equals(cps)) {
				title = title.replace("星河游", "");
			}
		}
		name.setText(title);

		String detailS = fragment.getString(R.string.olsdk_gift_item_detail);
		// Percent left, with integer rounding down: total 200, got 150 gives 50 * 100 / 200 = 25.
		// A total count of 0 shows 0%.
		int per = item.getTotalcount() == 0 ? 0
				: (item.getTotalcount() - item.getGetcount()) * 100 / item.getTotalcount();
		// The percent goes into the format string as text with a sign appended, for example "25%".
		detailS = String.format(detailS, per + "%");

		SpannableStringBuilder builder = new SpannableStringBuilder(detailS);

		ForegroundColorSpan colorSpan = new ForegroundColorSpan(fragment.getResources().getColor(
				R.color.olsdk_button_bg_normal));

		// index points just past the last full-width colon, and the span colours from there to the
		// end. With no colon, lastIndexOf gives -1, index becomes 0, and the whole text is
		// coloured.
		int index = detailS.lastIndexOf("：") + 1;
		builder.setSpan(colorSpan, index, detailS.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		detail.setText(builder);

		time.setText(String.format(fragment.getString(R.string.olsdk_gift_item_time), item.getEtime()));
		// A nonzero userget disables the button. Both branches set its text, enabled state and
		// background, so a recycled row never keeps the state it had for a different gift.
		if (item.getUserget() != 0) {
			getBtn.setBackgroundResource(R.drawable.olsdk_gift_get_yet_radius_shape);
			getBtn.setText(fragment.getString(R.string.olsdk_gift_item_get_yet));
			getBtn.setEnabled(false);
		} else {
			getBtn.setText(fragment.getString(R.string.olsdk_gift_item_get));
			getBtn.setEnabled(true);
			getBtn.setBackgroundResource(R.drawable.olsdk_button_seletor);
		}

		// A new listener is set on each bind, so a tap acts on the gift now in this row.
		getBtn.setOnClickListener(new GiftGetClickListener(this, item));

		// Ids are compared as strings, so the marker hides only once String.valueOf of this id is
		// in clickLs.
		if (!fragment.clickLs.contains(String.valueOf(item.getId()))) {
			newMsg.setVisibility(View.VISIBLE);
		} else {
			newMsg.setVisibility(View.GONE);
		}

		return convertView;
	}
}
