/*
 * Loading dialog whose content is a progress layout with one text line, sized to the full screen
 * width and a height of 90 dip, and shown without the title image.
 */
package com.jaldara.sdk.general.views;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jaldara.sdk.R;
import com.jaldara.sdk.general.view.util.DisplayUtils;

public class SDKLoadingDialog extends SDKDialog {
	
	private TextView mTextView;
	private int mTextId;
	private String mText;

	public SDKDialog build(Activity activity) {
		View view = LayoutInflater.from(activity).inflate(R.layout.olsdk_general_dialog_progress, null);
		mTextView = (TextView)view.findViewById(R.id.olsdk_general_dialog_loading_text);
		// A non-empty string set by setText(String) takes priority over the resource id.
		if(TextUtils.isEmpty(mText))
		{
			mTextView.setText(mTextId);
		}else {
			mTextView.setText(mText);
		}
		int width = DisplayUtils.getScreenWidth(activity);
		setContentView(view);
		setWidth(width);
		setHeight(DisplayUtils.dipToPx(activity, 90));
		dismissTitle();
		return super.build(activity);
	}
	/**
	 * Before build the id is only stored for build to use; afterwards it also updates the shown
	 * text.
	 */
	public void setText(int id) {
		mTextId = id;
		if(mTextView!=null)
		{
			mTextView.setText(mTextId);
		}
	}
	public void setText(String text) {
		mText = text;
		if(mTextView!=null)
		{
			mTextView.setText(text);
		}
	}
	
}
