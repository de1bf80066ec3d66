/*
 * Pops up a dialog showing the first-recharge reward coupon from a payment result. onCreate
 * inflates the layout, looks up the views, builds the amount format and attaches this activity as
 * click listener. Only then does it call showFirstRechargeBonus, which needs those views and df in
 * place. That method scans the PayBonusData extra for cards named with "首充返劵", broadcasts the same
 * "com.jaldara.bonus" action that PayBonusActivity sends, and fills the card views. Tapping the
 * card opens UcenterBonusActivity and closes the dialog; the close icon just closes it.
 */
package com.jaldara.sdk.business.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.business.ucenter.UcenterBonusActivity;
import com.jaldara.sdk.business.ucenter.domain.AdapterItemBonus;
import com.jaldara.sdk.core.util.AppInfoUtils;
import com.jaldara.sdk.general.base.DialogActivity;
import com.jaldara.sdk.manager.pay.domain.PayBonusData;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PayFirstReChargeActivity extends DialogActivity implements
		View.OnClickListener {

	private ImageView mzw_sdk_id_payfirstrecharge_close;

	private LinearLayout mzw_sdk_id_bonus_item_root;

	TextView mzw_sdk_id_bonus_item_amount, mzw_sdk_id_bonus_item_yuan,
			mzw_sdk_id_bonus_item_desc, mzw_sdk_id_bonus_item_condition,
			mzw_sdk_id_bonus_item_setime;

	private DecimalFormat df = null;

	/**
	 * 转换时间
	 */
	private static String formatDate(String time) {

		// Converts epoch seconds given as a decimal string to a yyyy.MM.dd date; non-numeric input
		// throws NumberFormatException.
		java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat(
				"yyyy.MM.dd");
		return sdf.format(new Date(Long.valueOf(time) * 1000));

	}

	/**
	 * 发送优惠券的广播
	 */
	public void sendBonusBroadcast() {
		Intent actionIntent = new Intent();
		actionIntent.setAction("com.jaldara.bonus");
		actionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		sendBroadcast(actionIntent);
	}

	/**
	 * 展示首充返利
	 */
	public void showFirstRechargeBonus() {
		Intent intent = getIntent();
		PayBonusData data = (PayBonusData) intent
				.getSerializableExtra("data");
		// A missing extra, a null list or an empty list leaves the card views as laid out.
		if (data != null) {
			List<AdapterItemBonus> List_data = data.getData();
			if (List_data != null && List_data.size() > 0) {
				for (int i = 0; i < List_data.size(); i++) {
					// Every matching card broadcasts once and rewrites the same views, so with
					// several matches the last one is what shows.
					if (List_data.get(i).getCard_name().contains("首充返劵")) {
						sendBonusBroadcast();
						mzw_sdk_id_bonus_item_amount.setText(df
								.format(List_data.get(i).getAmount()));
						String setime = formatDate(List_data.get(i).getStime())
								+ "-"
								+ formatDate(List_data.get(i).getEtime());

						// Inside the start-end window, compared in seconds, the label reads "有效期至"
						// plus the end date; otherwise it is the full range. Either way it
						// replaces the value built just above.
						if (Long.valueOf(List_data.get(i).getStime()) <= System
								.currentTimeMillis() / 1000
								&& Long.valueOf(List_data.get(i).getEtime()) >= System
										.currentTimeMillis() / 1000) {
							setime = "有效期至"
									+ formatDate(List_data.get(i).getEtime());
						} else {
							setime = formatDate(List_data.get(i).getStime())
									+ "-"
									+ formatDate(List_data.get(i).getEtime());
						}
						List_data.get(i).setSetime(setime);
						// The minimum spend is concatenated exactly as getCard_lessspend returns
						// it.
						String condition = "满"
								+ List_data.get(i).getCard_lessspend() + "元可用";
						mzw_sdk_id_bonus_item_condition.setText(condition);
						mzw_sdk_id_bonus_item_desc
								.setText(List_data.get(i).getCard_name());
						mzw_sdk_id_bonus_item_setime.setText(List_data.get(i)
								.getSetime());
					}
				}

			}
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mzw_sdk_id_payfirstrecharge_close:
			finish();
			break;
		case R.id.mzw_sdk_id_bonus_item_root:
			// bonustitle is passed here as the string "优惠券".
			Intent intent = new Intent(this, UcenterBonusActivity.class)
					.putExtra("bonustitle", "优惠券");
			startActivity(intent);
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.mzw_sdk_payment_firstrecharge_activity);

		mzw_sdk_id_payfirstrecharge_close = (ImageView) findViewById(R.id.mzw_sdk_id_payfirstrecharge_close);

		mzw_sdk_id_bonus_item_root = (LinearLayout) findViewById(R.id.mzw_sdk_id_bonus_item_root);

		mzw_sdk_id_bonus_item_amount = (TextView) findViewById(R.id.mzw_sdk_id_bonus_item_amount);

		mzw_sdk_id_bonus_item_yuan = (TextView) findViewById(R.id.mzw_sdk_id_bonus_item_yuan);

		mzw_sdk_id_bonus_item_desc = (TextView) findViewById(R.id.mzw_sdk_id_bonus_item_desc);

		mzw_sdk_id_bonus_item_condition = (TextView) findViewById(R.id.mzw_sdk_id_bonus_item_condition);

		mzw_sdk_id_bonus_item_setime = (TextView) findViewById(R.id.mzw_sdk_id_bonus_item_setime);

		df = AppInfoUtils.getDecimalFormat(this,
				getString(R.string.mzw_sdk_bonus_format));

		mzw_sdk_id_payfirstrecharge_close.setOnClickListener(this);
		mzw_sdk_id_bonus_item_root.setOnClickListener(this);

		showFirstRechargeBonus();
	}

}
