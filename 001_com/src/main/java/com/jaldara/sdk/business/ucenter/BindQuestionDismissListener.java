/*
 * When the question popup closes, turns the arrow of the spinner that opened it back to pointing
 * down, chosen by fragment.whichClick from 1 to 3. Any other value changes nothing.
 */
package com.jaldara.sdk.business.ucenter;

import android.widget.PopupWindow;

import com.jaldara.sdk.R;

class BindQuestionDismissListener implements PopupWindow.OnDismissListener {
	final UcenterBindQuestionActivity fragment;
	BindQuestionDismissListener(UcenterBindQuestionActivity frag){
		fragment=frag;
	}
	@Override
	public void onDismiss() {
		switch (fragment.whichClick) {
		case 1:
				fragment.olsdk_bind_q_1_spinner_img.setImageResource(R.drawable.mzw_sdk_arrow_down);
				break;
		case 2:
				fragment.olsdk_bind_q_2_spinner_img.setImageResource(R.drawable.mzw_sdk_arrow_down);
				break;
		case 3:
				fragment.olsdk_bind_q_3_spinner_img.setImageResource(R.drawable.mzw_sdk_arrow_down);
				break;
				
		default:
		break;
		}
		
	}

}
