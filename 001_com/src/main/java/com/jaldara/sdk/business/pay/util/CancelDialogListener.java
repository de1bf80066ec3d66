/*
 * Click handler that cancels the dialog it was built with. PayExitHandler attaches it to the
 * dialog's cancel button.
 */
package com.jaldara.sdk.business.pay.util;

import android.app.AlertDialog;
import android.view.View;

final class CancelDialogListener implements View.OnClickListener {
	final AlertDialog dialog;
	
	CancelDialogListener(AlertDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		dialog.cancel();
	}
}
