/*
 * Creates a loading dialog from a progress layout with a message line. The dialog is 60% or 90% of
 * the screen width depending on orientation, a fixed 90dp tall, and has no top image. The message
 * can be set before build, where it is stored and applied there, or after build, where it updates
 * the shown text.
 */
package com.jaldara.sdk.general.view.views;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.general.view.util.DisplayUtils;

/**
 * 进度框
 */
public class ProgressDialogBuilder extends DialogBuilder {
	private String message;// 显示信息
	private int messageRes;// 显示信息资源ID
	private TextView messageView;

	@Override
	public DialogBuilder build(Context context) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.olsdk_general_dialog_progress, null);
        messageView = (TextView) view.findViewById(R.id.olsdk_general_dialog_loading_text);
        // An empty message falls back to messageRes when it is non-zero; it stays 0 as no setter is shown.
        if (TextUtils.isEmpty(message) && messageRes != 0) {
        	messageView.setText(messageRes);
		} else {
			messageView.setText(message);
		}
        // For example, a 720px-wide portrait screen gives a width of 648px, and landscape would
        // give 432px.
        int width = 0;
        
		int sWidth = DisplayUtils.getScreenWidth(context);
		Configuration configuration = context.getResources().getConfiguration();
		if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			width = (int) (sWidth * 0.6);
		} else {
			width = (int) (sWidth * 0.9);
		}
		setContentView(view);
		setWidth(width);
		// The height is fixed at 90dp converted to pixels, whatever the message length.
		setHeight(DisplayUtils.dipToPx(context, 90));
		hideTop();
		return super.build(context);
	}
	
    /**
     * Before build, only the field is set and build shows the value. After build, the existing
     * text view is updated as well.
     */
    public void setMessage(String message) {
		this.message = message;
		if (messageView != null) {
			messageView.setText(message);
		}
	}
}
