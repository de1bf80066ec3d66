package com.jaldara.sdk.business.pay;

import android.graphics.Color;
import android.view.View;

import com.jaldara.sdk.R;

class GlodChargeOtherFocusListener implements View.OnFocusChangeListener{

	final GlodChargeActivity activity;
	
	GlodChargeOtherFocusListener(GlodChargeActivity activity){
		this.activity=activity;
	}
	
	public void onFocusChange(View v, boolean hasFocus) {
		if(hasFocus){
			activity.ten.setBackgroundResource(R.drawable.olsdk_pay_glod_money_default);
			activity.ten.setTextColor(Color.GRAY);
			activity.fifty.setBackgroundResource(R.drawable.olsdk_pay_glod_money_default);
			activity.fifty.setTextColor(Color.GRAY);
			activity.hundred.setBackgroundResource(R.drawable.olsdk_pay_glod_money_default);
			activity.hundred.setTextColor(Color.GRAY);
			
			activity.other.setHint("");
		}else{
			activity.other.clearFocus();
		}
	}

}
