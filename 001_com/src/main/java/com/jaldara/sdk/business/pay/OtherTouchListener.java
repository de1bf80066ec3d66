package com.jaldara.sdk.business.pay;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import com.jaldara.sdk.R;


class OtherTouchListener implements View.OnTouchListener{

	final GlodChargeActivity activity;
	
	OtherTouchListener(GlodChargeActivity activity){
		this.activity=activity;
	}
	
	public boolean onTouch(View v, MotionEvent event) {
		activity.mzw_sdk_id_goldcharge_ten.setBackgroundResource(R.drawable.mzw_sdk_drawable_charge_gold_normal);
		activity.mzw_sdk_id_goldcharge_ten.setTextColor(Color.GRAY);
		activity.mzw_sdk_id_goldcharge_fifty.setBackgroundResource(R.drawable.mzw_sdk_drawable_charge_gold_normal);
		activity.mzw_sdk_id_goldcharge_fifty.setTextColor(Color.GRAY);
		activity.mzw_sdk_id_goldcharge_hundred.setBackgroundResource(R.drawable.mzw_sdk_drawable_charge_gold_normal);
		activity.mzw_sdk_id_goldcharge_hundred.setTextColor(Color.GRAY);
		activity.mzw_sdk_id_goldcharge_other.setHint("");
		return false;
	}

}
