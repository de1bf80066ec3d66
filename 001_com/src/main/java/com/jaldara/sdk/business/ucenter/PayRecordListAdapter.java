package com.jaldara.sdk.business.ucenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.business.pay.util.PayTypeHelper;
import com.jaldara.sdk.business.ucenter.domain.UserPayRecordBean;
import com.jaldara.sdk.core.util.DateFormatter;
import com.jaldara.sdk.general.view.views.ViewCache;

/**
 * 充值记录列表适配器（UcenterPayRecordFragment），数据即 fragment.records
 */
class PayRecordListAdapter extends BaseAdapter {
	final UcenterPayRecordFragment fragment;

	PayRecordListAdapter(UcenterPayRecordFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		return fragment.records.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.olsdk_ucenter_payrecord_item, parent, false);
		}
		UserPayRecordBean bean = fragment.records.get(position);
		String time = DateFormatter.formatDateTime(Long.valueOf(bean.getTime()));
		((TextView) ViewCache.findCachedView(convertView, R.id.productName)).setText(bean.getProductname());
		// 去掉年份，只显示月日时间
		((TextView) ViewCache.findCachedView(convertView, R.id.payDate)).setText(time.substring(5));
		((TextView) ViewCache.findCachedView(convertView, R.id.payType)).setText(fragment.getPayTypeByCode(Integer.parseInt(bean.getPaytype())));
		((TextView) ViewCache.findCachedView(convertView, R.id.payResult)).setText(PayTypeHelper.unescapeUnicode(bean.getStatus_msg()));
		((TextView) ViewCache.findCachedView(convertView, R.id.amountText)).setText(fragment.df.format(Double.parseDouble(bean.getPrice())));
		return convertView;
	}
}
