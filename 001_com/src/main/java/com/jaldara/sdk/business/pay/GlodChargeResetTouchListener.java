package com.jaldara.sdk.business.pay;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.jaldara.sdk.R;

class GlodChargeResetTouchListener implements View.OnTouchListener{

	final GlodChargeActivity activity;
	
	GlodChargeResetTouchListener(GlodChargeActivity activity){
		this.activity=activity;
	}
	
	public boolean onTouch(View v, MotionEvent event) {
		activity.ten.setBackgroundResource(R.drawable.olsdk_pay_glod_money_default);
		activity.ten.setTextColor(Color.GRAY);
		activity.fifty.setBackgroundResource(R.drawable.olsdk_pay_glod_money_default);
		activity.fifty.setTextColor(Color.GRAY);
		activity.hundred.setBackgroundResource(R.drawable.olsdk_pay_glod_money_default);
		activity.hundred.setTextColor(Color.GRAY);
		activity.other.setHint("");
		return false;
	}

}
