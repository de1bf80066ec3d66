/*
 * Dialog button handler that opens the system wireless settings screen from PayMainActivity,
 * whichever button was pressed.
 */
package com.jaldara.sdk.business.pay;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class WirelessSettingsClickListener implements DialogInterface.OnClickListener {
	final PayMainActivity activity;

	WirelessSettingsClickListener(PayMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The dialog has no way to start an activity, so the owning activity launches the settings
		// intent.
		activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
	}
}
