/*
 * Starts the common help activity for the usable-bonus screen, using the same resource title and
 * "bonus" topic extra as the other bonus help buttons.
 */
package com.jaldara.sdk.business.ucenter;

import android.content.Intent;
import android.view.View;

import com.jaldara.sdk.business.help.CommonHelpActivity;
import com.jaldara.sdk.R;

class CanUsedBonusHelpClickListener implements View.OnClickListener {

	final UcenterCanUsedBonusFragment fragment;
	
	CanUsedBonusHelpClickListener(UcenterCanUsedBonusFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), CommonHelpActivity.class);
		intent.putExtra("help_title", fragment.getString(R.string.mzw_sdk_id_title_accoun_authentication));
		intent.putExtra("help_act", "bonus");
		// Requires the fragment to be attached, since both the intent context and the launch go
		// through it.
		fragment.startActivity(intent);
	}

}
