package com.jaldara.sdk.business.ucenter;

import android.content.Intent;
import android.view.View;

import com.jaldara.sdk.business.help.CommonHelpActivity;

class CanUsedBonusHelpClickListener implements View.OnClickListener {

	final UcenterCanUsedBonusFragment fragment;
	
	CanUsedBonusHelpClickListener(UcenterCanUsedBonusFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Opens the shared help screen on the bonus section, with the same extras as the other
		// bonus help listeners.
		Intent intent = new Intent(fragment.getActivity(), CommonHelpActivity.class);
		intent.putExtra("help_title", fragment.getString(2131361922));
		intent.putExtra("help_act", "bonus");
		fragment.startActivity(intent);
	}

}
