/*
 * Shows the details of one pay record from the comma-joined string in the orderInfoField extra.
 * initBusiness splits that string and fills each label by a fixed index through string templates
 * rendered as HTML, and index 0 also gets a long-press copy handler. The gold, bonus and ecard
 * rows are hidden unless the status equals the success text, but their text is set anyway.
 */
package com.jaldara.sdk.business.ucenter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.jaldara.sdk.general.base.TitleDialogActivity;
import com.jaldara.sdk.general.view.viewparse.ViewInject;
import com.jaldara.sdk.R;

/**
 * 充值详情
 *
 */
@SuppressLint("NewApi")
public class UcenterPayRecordInfoActivity extends TitleDialogActivity {

	// 控件
	@ViewInject(id = R.id.mzw_sdk_id_orderinfo_productname)
	private TextView mzw_sdk_id_orderinfo_productname;

	@ViewInject(id = R.id.mzw_sdk_id_orderinfo_productdesc)
	private TextView mzw_sdk_id_orderinfo_productdesc;

	@ViewInject(id = R.id.mzw_sdk_id_orderinfo_price)
	private TextView mzw_sdk_id_orderinfo_price;

	@ViewInject(id = R.id.mzw_sdk_id_orderinfo_status)
	private TextView mzw_sdk_id_orderinfo_status;

	@ViewInject(id = R.id.mzw_sdk_id_orderinfo_paytype)
	private TextView mzw_sdk_id_orderinfo_paytype;

	@ViewInject(id = R.id.mzw_sdk_id_orderinfo_gold)
	private TextView mzw_sdk_id_orderinfo_gold;

	@ViewInject(id = R.id.mzw_sdk_id_orderinfo_bonus)
	private TextView mzw_sdk_id_orderinfo_bonus;

	@ViewInject(id = R.id.mzw_sdk_id_orderinfo_ecard)
	private TextView mzw_sdk_id_orderinfo_ecard;

	@ViewInject(id = R.id.mzw_sdk_id_orderinfo_productprice)
	private TextView mzw_sdk_id_orderinfo_productprice;

	@ViewInject(id = R.id.mzw_sdk_id_orderinfo_orderno)
	private TextView mzw_sdk_id_orderinfo_orderno;

	@ViewInject(id = R.id.mzw_sdk_id_orderinfo_date)
	private TextView mzw_sdk_id_orderinfo_date;

	@Override
	public void setView() {
		TAG = UcenterPayRecordInfoActivity.class.getSimpleName();
		setContentLayout(R.layout.mzw_sdk_activity_payrecord_info);
		super.setView();
	}

	@Override
	public void initView() {
		setTitle(getString(R.string.mzw_sdk_orderinfo_title));
	}

	@Override
	public void initBusiness() {
		Bundle bundle = getIntent().getExtras();
		String initValue = bundle.getString("orderInfoField");
		// String.split drops trailing empty strings, so an empty last field leaves fewer than
		// eleven parts, and reading index 10 then throws.
		String[] goldInfo = initValue.split(",");
		mzw_sdk_id_orderinfo_orderno.setText(Html.fromHtml(getString(R.string.mzw_sdk_orderinfo_orderno, goldInfo[0])));
		mzw_sdk_id_orderinfo_orderno.setOnLongClickListener(new OrderNoLongClickListener(this, goldInfo));
		mzw_sdk_id_orderinfo_status.setText(Html.fromHtml(getString(R.string.mzw_sdk_orderinfo_status, goldInfo[1])));
		mzw_sdk_id_orderinfo_paytype.setText(Html.fromHtml(getString(R.string.mzw_sdk_orderinfo_paytype, goldInfo[3])));
		mzw_sdk_id_orderinfo_productname.setText(Html.fromHtml(getString(R.string.mzw_sdk_orderinfo_productname, goldInfo[4])));
		mzw_sdk_id_orderinfo_productdesc.setText(Html.fromHtml(getString(R.string.mzw_sdk_orderinfo_productdesc, goldInfo[5])));
		mzw_sdk_id_orderinfo_price.setText(Html.fromHtml(getString(R.string.mzw_sdk_orderinfo_price, goldInfo[6])));
		// Index 1 is the unescaped status. Any status other than the success text hides the three
		// balance rows.
		if (!goldInfo[1].equals("支付成功")) {
			mzw_sdk_id_orderinfo_gold.setVisibility(View.GONE);
			mzw_sdk_id_orderinfo_bonus.setVisibility(View.GONE);
			mzw_sdk_id_orderinfo_ecard.setVisibility(View.GONE);
		}
		// Index 8 is gold minus price. A value of 2.5 uses the extra template and -1.0 uses the
		// less template, and both are given the raw string.
		if (Double.parseDouble(goldInfo[8]) >= 0) {
			mzw_sdk_id_orderinfo_gold.setText(Html.fromHtml(getResources().getString(R.string.mzw_sdk_orderinfo_gold_extra, goldInfo[8])));
		} else {

			mzw_sdk_id_orderinfo_gold.setText(Html.fromHtml(getResources().getString(R.string.mzw_sdk_orderinfo_gold_less, goldInfo[8])));
		}
		mzw_sdk_id_orderinfo_bonus.setText(Html.fromHtml(getResources().getString(R.string.mzw_sdk_orderinfo_bonus, goldInfo[9])));
		mzw_sdk_id_orderinfo_ecard.setText(Html.fromHtml(getResources().getString(R.string.mzw_sdk_orderinfo_ecard, goldInfo[10])));
		// Index 2 is the formatted paid price, while index 6, shown above with the price template,
		// is the formatted game total fee.
		mzw_sdk_id_orderinfo_productprice.setText(Html.fromHtml(getResources().getString(R.string.mzw_sdk_orderinfo_productprice, goldInfo[2])));
		mzw_sdk_id_orderinfo_date.setText(Html.fromHtml(getResources().getString(R.string.mzw_sdk_orderinfo_date, goldInfo[7])));

	}

}
