/*
 * Handles a dialog click by dismissing the dialog and then starting LoginRetrievePwdPhoneActivity
 * from the fragment's relyActivity, passing fragment.phone under the userphone extra key.
 */
package com.jaldara.sdk.business.login;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

class RetrievePhonePwdClickListener implements View.OnClickListener {
	final RegistQuickFragment fragment;
	private final AlertDialog dialog;

	RetrievePhonePwdClickListener(RegistQuickFragment fragment, AlertDialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		//找回密码
		fragment.relyActivity.startActivity(new Intent(fragment.relyActivity, LoginRetrievePwdPhoneActivity.class).putExtra("userphone", fragment.phone));
	}
}
