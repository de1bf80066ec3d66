/*
 * Maps the soft keyboard's Done action onto a click of the card-pay screen's pay button, so the
 * form submits from the keyboard.
 */
package com.jaldara.sdk.business.pay;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class CardPwdEditorActionListener implements TextView.OnEditorActionListener {

	final CardPayInputActivity activity;
	
	CardPwdEditorActionListener(CardPayInputActivity activity){
		this.activity=activity;
	}
	
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if(actionId==EditorInfo.IME_ACTION_DONE){
			return activity.mzw_sdk_id_cardpay_paybtn.performClick();
		}
		// Other actions return false so the editor keeps its default handling.
		return false;
	}

}
