/*
 * Dialog that shows a caller-supplied view with no title image and no buttons, either at a
 * computed width with wrapped height or at a size the caller passes.
 */
package com.jaldara.sdk.general.views;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.jaldara.sdk.general.view.util.DisplayUtils;

public class SDKViewDialog extends SDKDialog {
	
	
	
	public SDKDialog build(Activity activity,View mView) {
		setContentView(mView);
		
		// Width is the smaller of 300 dip and the screen width less 20 px.
		setWidth(DisplayUtils.dipToPx(activity, 300) > DisplayUtils.getScreenWidth(activity)-20 ? DisplayUtils.getScreenWidth(activity)-20
										: DisplayUtils.dipToPx(activity, 300));
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		dismissTitle();
		dismissLeftButton();
		dismissRightButton();
		return super.build(activity);
	}
	public SDKDialog build(Activity activity,View mView,float width,float height) {
		setContentView(mView);
		
		// Float sizes are truncated toward zero, so 250.9 becomes 250.
		setWidth((int)width);
		setHeight((int)height);
		dismissTitle();
		dismissLeftButton();
		dismissRightButton();
		return super.build(activity);
	}
	
	
}
