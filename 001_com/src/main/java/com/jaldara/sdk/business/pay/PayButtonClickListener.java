/*
 * Checks the card number and password typed on the card-pay screen. If both pass, it shows a
 * loading dialog and starts the card payment. A shared isClick flag on the activity blocks repeat
 * submissions meanwhile.
 */
package com.jaldara.sdk.business.pay;

import android.view.View;
import android.widget.Toast;

import com.jaldara.sdk.R;

class PayButtonClickListener implements View.OnClickListener {

	final CardPayInputActivity activity;

	PayButtonClickListener(CardPayInputActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// isClick stays true once a submission starts; only the two rejection branches here reset
		// it.
		if (!activity.isClick) {
			activity.isClick = true;
			activity.chargeCardNo = activity.mzw_sdk_id_cardpay_cardno.getText().toString();
			activity.chargeCardPwd = activity.mzw_sdk_id_cardpay_cardpwd.getText()
					.toString();
			// Lengths of seven or fewer are rejected, so eight characters is the minimum; for
			// example, a 7-digit number shows the card-number toast.
			if (activity.chargeCardNo.equals("")
					|| activity.chargeCardNo.length() <= 7) {
				Toast.makeText(activity, activity.getResources().getString(R.string.olsdk_pay_rechangecard_cardNum_text),
						Toast.LENGTH_SHORT).show();
				activity.mzw_sdk_id_cardpay_paybtn.setClickable(true);
				activity.isClick = false;
			} else if (activity.chargeCardNo.equals("")
					|| activity.chargeCardPwd.length() <= 7) {
				Toast.makeText(activity, activity.getResources().getString(R.string.olsdk_pay_rechangercard_cardPwd_text),
						Toast.LENGTH_SHORT).show();
				activity.mzw_sdk_id_cardpay_paybtn.setClickable(true);
				activity.isClick = false;
			} else {
				activity.showLoadingDialog(R.string.olsdk_pay_dialog_payderect_loading);
				activity.submitCardPay();
			}
		}
	}

}
