/*
 * Shows a confirm-exit dialog for an unfinished payment. show sizes the custom layout by screen
 * orientation and sets the title text. It wires the confirm button to ExitConfirmListener, which
 * carries the order, and the cancel button to CancelDialogListener. Both buttons have their text
 * set to empty.
 */
package com.jaldara.sdk.business.pay.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.general.view.util.DisplayUtils;
import com.jaldara.sdk.core.util.SystemInfoUtils;
import com.jaldara.sdk.service.Order;

public class PayExitHandler {
	
	public static void show(Context context,Order order) {
		AlertDialog dialog=new AlertDialog.Builder(context).create();
		// The dialog is shown before setContentView so that AlertDialog's own layout, installed
		// when it is shown, does not replace the custom one.
		dialog.show();
		Window window=dialog.getWindow();
		
		View contentView=LayoutInflater.from(context).inflate(R.layout.mzw_alert_dialog, null);

		int screenWidth = SystemInfoUtils.getScreenWidth(context);
		int contentWidth;
		if(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			// For example, a 1920 px landscape screen gives a 1152 px wide dialog, and a 1080 px
			// portrait screen gives 972 px. The height is fixed at 140 dp in either case.
			contentWidth = (int) (screenWidth * 0.6);
		} else {
			contentWidth = (int) (screenWidth * 0.9);
		}
		int contentHeight = DisplayUtils.dipToPx(context, 140.0F);
		
		window.setContentView(contentView,new ViewGroup.LayoutParams(contentWidth,contentHeight));
		
		// Views are looked up through the window because the layout was set there, not on the
		// dialog builder.
		TextView title = (TextView) window.findViewById(R.id.tv_alert_dialog_title);
		title.setText("交易未完成，是否确认退出？");
		
		Button yesButton=(Button) window.findViewById(R.id.btn_sure);
		yesButton.setText("");

		yesButton.setOnClickListener(new ExitConfirmListener(order, dialog, context));
		

		Button noButton = (Button) window.findViewById(R.id.btn_cancel);
		noButton.setText("");
		noButton.setOnClickListener(new CancelDialogListener(dialog));
	}
}
