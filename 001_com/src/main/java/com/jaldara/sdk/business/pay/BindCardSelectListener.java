package com.jaldara.sdk.business.pay;

import android.view.View;
import android.widget.ImageView;
import com.jaldara.sdk.R;


class BindCardSelectListener implements View.OnClickListener {
	final PayMainActivity activity;
	private final ImageView arrowImage;

	BindCardSelectListener(PayMainActivity activity, ImageView arrowImage) {
		this.activity = activity;
		this.arrowImage = arrowImage;

	}

	@Override
	public void onClick(View view) {
		if (activity.mzw_sdk_id_paymain_paytype_bindcontent.getVisibility() == View.GONE) {
			arrowImage.setImageResource(R.drawable.mzw_sdk_drawable_paytype_retract);
			activity.mzw_sdk_id_paymain_paytype_bindcontent.setVisibility(View.VISIBLE);
			activity.mzw_sdk_id_paymain_weal_split.setVisibility(View.GONE);
		} else {
			activity.mzw_sdk_id_paymain_weal_split.setVisibility(View.VISIBLE);
			activity.mzw_sdk_id_paymain_paytype_bindcontent.setVisibility(View.GONE);
			arrowImage.setImageResource(R.drawable.mzw_sdk_drawable_paytype_deploy);
		}
	}
}
