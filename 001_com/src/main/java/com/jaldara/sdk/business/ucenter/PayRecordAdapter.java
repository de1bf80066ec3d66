/*
 * Supplies one row per pay record to the record list, using the owning activity's shared
 * DecimalFormat. The activity hands over its records list through setRecords and then calls
 * notifyDataSetChanged, and until then getCount reports zero. Each row shows the negated formatted
 * price, product name, shortened time, pay name and a status line chosen from three string
 * templates.
 */
package com.jaldara.sdk.business.ucenter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jaldara.sdk.business.pay.util.PayTypeHelper;
import com.jaldara.sdk.business.ucenter.domain.AdapterItemPayRecord;
import com.jaldara.sdk.core.util.DateFormatter;
import com.jaldara.sdk.general.view.views.ViewCache;

import java.util.List;
import com.jaldara.sdk.R;

class PayRecordAdapter extends BaseAdapter {

	final UcenterPayRecordActivity activity;
	/**
	 * This is the same list object the activity appends each page to. It stays null until
	 * setRecords is called.
	 */
	private List<AdapterItemPayRecord> records;

	PayRecordAdapter(UcenterPayRecordActivity activity) {
		this.activity = activity;
	}

	public void setRecords(List<AdapterItemPayRecord> records) {
		this.records = records;
	}

	@Override
	public int getCount() {
		if (records != null) {
			return records.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// 创建Item
		if (convertView == null) {
			// A row is inflated only when no recycled view is given. ViewCache then finds the
			// child views on either one.
			convertView = LayoutInflater.from(activity).inflate(R.layout.mzw_sdk_item_payrecord, parent, false);

		}

		TextView mzw_sdk_id_payrecord_date = (TextView) ViewCache.findCachedView(convertView, R.id.payDate);
		TextView mzw_sdk_id_payrecord_product_name = (TextView) ViewCache.findCachedView(convertView, R.id.productName);
		TextView mzw_sdk_id_payrecord_pay_name = (TextView) ViewCache.findCachedView(convertView, R.id.payType);
		TextView mzw_sdk_id_payrecord_state = (TextView) ViewCache.findCachedView(convertView, R.id.payResult);
		TextView mzw_sdk_id_payrecord_value = (TextView) ViewCache.findCachedView(convertView, R.id.amountText);

		AdapterItemPayRecord pr = records.get(position);
		String pay_name = pr.getPayname();
		// The price string is parsed as a double, so a non-numeric price throws here. The
		// formatted result is shown with a leading minus sign.
		mzw_sdk_id_payrecord_value.setText("-" + activity.df.format(Double.parseDouble(pr.getPrice())));
		mzw_sdk_id_payrecord_product_name.setText(pr.getProductname());
		String time = DateFormatter.formatDateTime(Long.valueOf(pr.getTime()));
		// Shows the formatted time without its first five characters.
		mzw_sdk_id_payrecord_date.setText(time.substring(5, time.length()));
		// The status is unescaped before it is compared. The success and waiting texts pick their
		// own templates, any other status uses the generic one, and the chosen template is
		// rendered as HTML.
		String status_msg = PayTypeHelper.unescapeUnicode(pr.getStatus_msg());
		mzw_sdk_id_payrecord_state.setText(Html.fromHtml(status_msg.equals("支付成功") ? activity.getString(R.string.mzw_sdk_payrecord_state_success, status_msg) : status_msg
				.equals("等待付款") ? activity.getString(R.string.mzw_sdk_payrecord_state_waiting, status_msg) : activity
				.getString(R.string.mzw_sdk_payrecord_state_other, status_msg)));
		mzw_sdk_id_payrecord_pay_name.setText(pay_name);
		return convertView;
	}
}
