package com.jaldara.sdk.business.pay;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class CardPayInputEditorListener implements TextView.OnEditorActionListener {

	final CardPayInputActivity activity;
	
	CardPayInputEditorListener(CardPayInputActivity activity){
		this.activity=activity;
	}
	
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if(actionId==EditorInfo.IME_ACTION_DONE){
			return activity.mPayBtn.performClick();
		}
		return false;
	}

}
