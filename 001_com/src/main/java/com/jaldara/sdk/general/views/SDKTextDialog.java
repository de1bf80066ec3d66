/*
 * Message dialog whose content is a single TextView from the text layout, sized to fit the screen
 * and then built by SDKDialog together with its buttons.
 */
package com.jaldara.sdk.general.views;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.general.view.util.DisplayUtils;

public class SDKTextDialog extends SDKDialog {

	private int mTextId;
	private TextView mTextView;

	public SDKDialog build(Activity activity) {
		View view = LayoutInflater.from(activity).inflate(R.layout.olsdk_general_dialog_text, null);
		mTextView = (TextView)view;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				  LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		view.setLayoutParams(params);
		// An id of 0 means none was set, so the layout's own text stays.
		if(mTextId!=0)
		{
			mTextView.setText(mTextId);
		}
		setContentView(view);
		int width;
		// Width is the smaller of 350 dip and the screen width less 20 px; if 350 dip is 1050 px
		// on a 1000 px screen, the width becomes 980.
		if (DisplayUtils.dipToPx(activity, 350) > DisplayUtils.getScreenWidth(activity)-20) {
			width = DisplayUtils.getScreenWidth(activity)-20;
		}else {
			width = DisplayUtils.dipToPx(activity, 350);
		}
		
		int height;
		// Height is capped at the full screen height, with no margin subtracted.
		if (DisplayUtils.dipToPx(activity, 200) > DisplayUtils.getScreenHeight(activity)) {
			height = DisplayUtils.getScreenHeight(activity);
		}else {
			height = DisplayUtils.dipToPx(activity, 200);
		}
		setWidth(width);
		setHeight(height);
		return super.build(activity);
	}

	public void setText(int id) {
		mTextId = id;
		if(mTextView!=null)
		{
			mTextView.setText(mTextId);
		}
	}
	
	public void setText(String text) {
		// Null or empty text is ignored and the current text stays; unlike setText(int), this
		// writes to the view directly, so it needs build first.
		if (text==null || text.equals("")) {
			return;
		}
		mTextView.setText(text);
	}
}
