/*
 * Opens the detail screen for a tapped pay record. It flattens the record into one comma-joined
 * string of eleven fields, and UcenterPayRecordInfoActivity reads that string back by index.
 */
package com.jaldara.sdk.business.ucenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.jaldara.sdk.business.pay.util.PayTypeHelper;
import com.jaldara.sdk.business.ucenter.domain.AdapterItemPayRecord;
import com.jaldara.sdk.core.util.DateFormatter;

import java.math.BigDecimal;

class PayRecordClickListener implements OnItemClickListener {
	final UcenterPayRecordActivity activity;

	PayRecordClickListener(UcenterPayRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View arg1, int position, long arg3) {

		// The footer sits at index records.size(), so tapping it fails this check and does
		// nothing.
		if (position < activity.records.size()) {
			AdapterItemPayRecord rd = activity.records.get(position);
			String time = DateFormatter.formatDateTime(Long.valueOf(rd.getTime()));
			String status_msg = PayTypeHelper.unescapeUnicode(rd.getStatus_msg());
			String pay_name = rd.getPayname();
			String gold = rd.getGold();
			String bonus = rd.getBonus();
			String price = rd.getPrice();
			String game_total_fee = rd.getGame_total_fee();
			String ecard = rd.getEcard();
			Double.parseDouble(gold);
			double gb = Double.parseDouble(bonus);
			double dprice = Double.parseDouble(price);
			double dgame_total_fee = Double.parseDouble(game_total_fee);
			double decard = Double.parseDouble(ecard);
			// Gold minus price is taken with BigDecimal from the raw strings. For example, gold
			// "12.5" and price "10" give 2.5.
			BigDecimal bbprice = new BigDecimal(price.toString());
			BigDecimal bbg = new BigDecimal(gold.toString());
			// Field order is 0 order number, 1 status, 2 formatted price, 3 pay name, 4 product
			// name, 5 description, 6 formatted game total fee, 7 time, 8 gold minus price, 9
			// bonus, 10 ecard. A comma inside any field shifts the later indexes.
			String goldInfo = rd.getOrder_no() + "," + status_msg + "," + activity.df.format(dprice) + "," + pay_name + "," + rd.getProductname() + "," + rd.getProductdesc() + ","
					+ activity.df.format(dgame_total_fee) + "," + time + "," + bbg.subtract(bbprice).doubleValue() + "," + gb + "," + decard;
			Bundle bundle = new Bundle();
			bundle.putString("orderInfoField", goldInfo);
			Intent intent = new Intent(activity, UcenterPayRecordInfoActivity.class);
			intent.putExtras(bundle);
			activity.startActivity(intent);
		}
	}
}
