package com.jaldara.sdk.business.ucenter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.jaldara.sdk.general.base.TitleDialogActivity;
import com.jaldara.sdk.general.view.viewparse.ViewInject;

/**
 * 充值详情
 *
 */
@SuppressLint("NewApi")
public class UcenterPayRecordInfoActivity extends TitleDialogActivity {

	// 控件
	@ViewInject(id = 2131296475)
	private TextView mzw_sdk_id_orderinfo_productname;

	@ViewInject(id = 2131296476)
	private TextView mzw_sdk_id_orderinfo_productdesc;

	@ViewInject(id = 2131296474)
	private TextView mzw_sdk_id_orderinfo_price;

	@ViewInject(id = 2131296477)
	private TextView mzw_sdk_id_orderinfo_status;

	@ViewInject(id = 2131296478)
	private TextView mzw_sdk_id_orderinfo_paytype;

	@ViewInject(id = 2131296479)
	private TextView mzw_sdk_id_orderinfo_gold;

	@ViewInject(id = 2131296480)
	private TextView mzw_sdk_id_orderinfo_bonus;

	@ViewInject(id = 2131296481)
	private TextView mzw_sdk_id_orderinfo_ecard;

	@ViewInject(id = 2131296482)
	private TextView mzw_sdk_id_orderinfo_productprice;

	@ViewInject(id = 2131296483)
	private TextView mzw_sdk_id_orderinfo_orderno;

	@ViewInject(id = 2131296484)
	private TextView mzw_sdk_id_orderinfo_date;

	@Override
	public void setView() {
		TAG = UcenterPayRecordInfoActivity.class.getSimpleName();
		setContentLayout(2130903073);
		super.setView();
	}

	@Override
	public void initView() {
		setTitle(getString(2131362011));
	}

	@Override
	public void initBusiness() {
		// orderInfoField is the comma-joined string built in PayRecordClickListener. Parts are: 0
		// order no, 1 status, 2 price, 3 pay name, 4 product name, 5 description, 6 game total
		// fee, 7 time, 8 gold minus price, 9 bonus, 10 ecard. A comma inside any field shifts
		// every later index, and fewer than 11 parts throws.
		Bundle bundle = getIntent().getExtras();
		String initValue = bundle.getString("orderInfoField");
		String[] goldInfo = initValue.split(",");
		mzw_sdk_id_orderinfo_orderno.setText(Html.fromHtml(getString(2131362016, goldInfo[0])));
		mzw_sdk_id_orderinfo_orderno.setOnLongClickListener(new OrderNoLongClickListener(this, goldInfo));
		mzw_sdk_id_orderinfo_status.setText(Html.fromHtml(getString(2131362017, goldInfo[1])));
		mzw_sdk_id_orderinfo_paytype.setText(Html.fromHtml(getString(2131362018, goldInfo[3])));
		mzw_sdk_id_orderinfo_productname.setText(Html.fromHtml(getString(2131362021, goldInfo[4])));
		mzw_sdk_id_orderinfo_productdesc.setText(Html.fromHtml(getString(2131362020, goldInfo[5])));
		mzw_sdk_id_orderinfo_price.setText(Html.fromHtml(getString(2131362022, goldInfo[6])));
		// The gold, bonus and ecard rows are hidden unless the status equals the success text.
		// They are still filled below.
		if (!goldInfo[1].equals("支付成功")) {
			mzw_sdk_id_orderinfo_gold.setVisibility(View.GONE);
			mzw_sdk_id_orderinfo_bonus.setVisibility(View.GONE);
			mzw_sdk_id_orderinfo_ecard.setVisibility(View.GONE);
		}
		// The sign of gold minus price picks which format string is used.
		if (Double.parseDouble(goldInfo[8]) >= 0) {
			mzw_sdk_id_orderinfo_gold.setText(Html.fromHtml(getResources().getString(2131362023, goldInfo[8])));
		} else {

			mzw_sdk_id_orderinfo_gold.setText(Html.fromHtml(getResources().getString(2131362012, goldInfo[8])));
		}
		mzw_sdk_id_orderinfo_bonus.setText(Html.fromHtml(getResources().getString(2131362013, goldInfo[9])));
		mzw_sdk_id_orderinfo_ecard.setText(Html.fromHtml(getResources().getString(2131362015, goldInfo[10])));
		mzw_sdk_id_orderinfo_productprice.setText(Html.fromHtml(getResources().getString(2131362019, goldInfo[2])));
		mzw_sdk_id_orderinfo_date.setText(Html.fromHtml(getResources().getString(2131362014, goldInfo[7])));

	}

}
