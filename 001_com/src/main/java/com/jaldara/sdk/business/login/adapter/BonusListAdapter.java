package com.jaldara.sdk.business.login.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.business.ucenter.domain.AdapterItemBonus;
import com.jaldara.sdk.core.util.DateFormatter;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 登录后可用优惠券列表：面额、名称、到期时间（etime 为秒）。
 */
public class BonusListAdapter extends BaseListAdapter<AdapterItemBonus> {

	private DecimalFormat df;

	public BonusListAdapter(Context context, List<AdapterItemBonus> items, DecimalFormat df) {
		super(context, items);
		this.df = df;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.mzw_sdk_id_adapter_item_bonus, null);
		}
		AdapterItemBonus bonus = items.get(position);
		((TextView) findView(convertView, R.id.mzw_sdk_id_bonus_item_amount)).setText(df.format(bonus.getAmount_blance()));
		((TextView) findView(convertView, R.id.mzw_sdk_id_bonus_item_name)).setText(bonus.getCard_name());
		((TextView) findView(convertView, R.id.mzw_sdk_id_bonus_item_time))
				.setText("有效期至：" + DateFormatter.formatDateTime(Long.valueOf(bonus.getEtime()) * 1000L));
		return convertView;
	}
}
