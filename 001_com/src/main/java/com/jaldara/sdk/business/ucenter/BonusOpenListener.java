/*
 * On click, asks the hosting UcenterBonusActivity to open help with the bonus title and the key
 * "bonus"; the cast requires the fragment to be attached to that activity.
 */
package com.jaldara.sdk.business.ucenter;

import android.view.View;

import com.jaldara.sdk.R;

class BonusOpenListener implements View.OnClickListener{
	BonusFragment fragment ;
	BonusOpenListener(BonusFragment fragment){
		
		this.fragment = fragment;
		
	}
	@Override
	public void onClick(View v) {
		
		((UcenterBonusActivity)fragment.getActivity()).openHelp(fragment.getString(R.string.dialog_help_title_bonus),"bonus");
		
	}

}
