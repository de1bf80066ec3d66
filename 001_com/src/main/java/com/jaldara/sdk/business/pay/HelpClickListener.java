package com.jaldara.sdk.business.pay;

import android.content.Intent;
import android.view.View;

import com.jaldara.sdk.R;
import com.jaldara.sdk.business.help.CommonHelpActivity;

/**
 * 游戏币充值帮助
 */
class HelpClickListener implements View.OnClickListener {
	final GlodChargeActivity activity;

	HelpClickListener(GlodChargeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, CommonHelpActivity.class);
		intent.putExtra("help_title", activity.getString(R.string.mzw_sdk_goldcharge_title));
		activity.startActivity(intent);
	}
}
