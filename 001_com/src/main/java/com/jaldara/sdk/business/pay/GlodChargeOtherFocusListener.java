/*
 * Reacts to the other-amount field gaining or losing focus. On gain it resets the three preset
 * buttons to their unselected look and clears the hint, which undoes what
 * GlodChargeMoneyTouchListener sets.
 */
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
			activity.mzw_sdk_id_goldcharge_ten.setBackgroundResource(R.drawable.mzw_sdk_drawable_charge_gold_normal);
			activity.mzw_sdk_id_goldcharge_ten.setTextColor(Color.GRAY);
			activity.mzw_sdk_id_goldcharge_fifty.setBackgroundResource(R.drawable.mzw_sdk_drawable_charge_gold_normal);
			activity.mzw_sdk_id_goldcharge_fifty.setTextColor(Color.GRAY);
			activity.mzw_sdk_id_goldcharge_hundred.setBackgroundResource(R.drawable.mzw_sdk_drawable_charge_gold_normal);
			activity.mzw_sdk_id_goldcharge_hundred.setTextColor(Color.GRAY);
			
			activity.mzw_sdk_id_goldcharge_other.setHint("");
		}else{
			// On focus loss the field drops focus itself; its hint comes back only through a later
			// touch on a preset button.
			activity.mzw_sdk_id_goldcharge_other.clearFocus();
		}
	}

}
