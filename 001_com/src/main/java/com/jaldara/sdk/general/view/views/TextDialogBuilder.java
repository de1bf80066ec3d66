/*
 * Builds a dialog whose content is a single text view inflated from a layout. Its width follows
 * the screen and orientation, and its height is 200dp, capped at the screen height. The top image
 * and the buttons keep their defaults. The message is set after build, because the text view
 * exists only from then on.
 */
package com.jaldara.sdk.general.view.views;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.general.view.util.DisplayUtils;

public class TextDialogBuilder extends DialogBuilder {
	private TextView textView;
	private int textRes;

	@Override
	public DialogBuilder build(Context context) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.olsdk_general_dialog_text, null);
        // The layout's root view must be a TextView, or this cast fails.
        textView = (TextView)view;
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        if (textRes != 0) {
			textView.setText(textRes);
		}
        
        setContentView(view);

        int sWidth = DisplayUtils.getScreenWidth(context);
		int width ;
		int height ;
		Configuration configuration = context.getResources().getConfiguration();
		if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			width = (int) (sWidth * 0.6);
		} else {
			width = (int) (sWidth * 0.9);
		}

		// 200dp is used unless it is taller than the screen. For example, at density 3, 200dp is
		// 600px, so a 540px-high screen gives a height of 540.
		if(DisplayUtils.dipToPx(context, 200) > DisplayUtils.getScreenHeight(context))
			height = DisplayUtils.getScreenHeight(context);
		else
			height = DisplayUtils.dipToPx(context, 200);

		setWidth(width);
		setHeight(height);
		return super.build(context);
	}
	
	/**
	 * Must be called after build, because textView is assigned there. A null or empty message is
	 * ignored, so the current text stays.
	 */
	public void setMessage(String message){
		if(message != null && !message.equals("")){
			textView.setText(message);
		}
	}

}
