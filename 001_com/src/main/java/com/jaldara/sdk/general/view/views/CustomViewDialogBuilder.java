/*
 * Builds a DialogBuilder dialog around a view the caller supplies. The top image and both buttons
 * are hidden before the base build runs, so they never appear. The width either follows the screen
 * and orientation, or is given directly by the caller.
 */
package com.jaldara.sdk.general.view.views;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import com.jaldara.sdk.general.view.util.DisplayUtils;

/**
 * 带自定义View对话框
 */
public class CustomViewDialogBuilder extends DialogBuilder {
	
	public DialogBuilder buildWithContent(Activity context, View view) {
		setContentView(view);
		int sWidth = DisplayUtils.getScreenWidth(context);
		int width ;
		int height ;
		Configuration configuration = context.getResources().getConfiguration();
		if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			// Landscape uses 60% of the screen width and portrait uses 90%. For example, a
			// 1080px-wide portrait screen gives a width of 972, and the result is truncated to
			// int.
			width = (int) (sWidth * 0.6);
		} else {
			width = (int) (sWidth * 0.9);
		}
		
		height = ViewGroup.LayoutParams.WRAP_CONTENT;
		setWidth(width);
		setHeight(height);
		hideTop();
		hideLeft();
		hideRight();
		return super.build(context);
	}

	/**
	 * Width and height are cast from float to int, which truncates. For example, 300.9f becomes
	 * 300px.
	 */
	public DialogBuilder buildWithSize(Activity context, View view,
			float width, float height) {
		setContentView(view);
		setWidth((int) width);
		setHeight((int) height);
		hideTop();
		hideLeft();
		hideRight();
		return super.build(context);
	}
	
}
