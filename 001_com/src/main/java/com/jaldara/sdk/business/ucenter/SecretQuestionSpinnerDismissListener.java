/*
 * When the question popup closes, resets the spinner icon of the slot named by the fragment's
 * whichClick (1 to 3); any other value leaves all icons unchanged.
 */
package com.jaldara.sdk.business.ucenter;

import android.widget.PopupWindow;
import com.jaldara.sdk.R;

class SecretQuestionSpinnerDismissListener implements PopupWindow.OnDismissListener {

	final UcenterBindQuestionFragment fragment;
	
	SecretQuestionSpinnerDismissListener(UcenterBindQuestionFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onDismiss() {
		// whichClick is read at dismissal time, so it must still name the slot that opened the
		// popup.
		switch (fragment.whichClick) {
		case 1:
			fragment.mzw_sdk_id_findpwd_secret_spinner_1.setImageResource(R.drawable.olsdk_login_qq_small_icon);
			break;
		case 2:
			fragment.mzw_sdk_id_findpwd_secret_spinner_2.setImageResource(R.drawable.olsdk_login_qq_small_icon);
			break;
		case 3:
			fragment.mzw_sdk_id_findpwd_secret_spinner_3.setImageResource(R.drawable.olsdk_login_qq_small_icon);
			break;
		default:
			break;
		}
	}

}
