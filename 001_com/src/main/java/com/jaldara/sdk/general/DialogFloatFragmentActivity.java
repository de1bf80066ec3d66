/*
 * Dialog-style activity that, after the base setup, sizes its window to a share of the screen,
 * centres it, and keeps touches outside the window from closing it or reaching the activity.
 */
package com.jaldara.sdk.general;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.jaldara.sdk.core.app.MzwApplication;
import com.jaldara.sdk.core.util.SystemInfoUtils;

public class DialogFloatFragmentActivity extends BaseFloatFragmentActivity {

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= 11) {
			this.setFinishOnTouchOutside(false);
		}
		int swidth = SystemInfoUtils.getScreenWidth(this);
		int sheight = SystemInfoUtils.getScreenHeight(this);
		WindowManager.LayoutParams params = this.getWindow().getAttributes();
		// Landscape uses 90% of the height and 60% of the width, otherwise 50% of the height and
		// 90% of the width; a 1920x1080 landscape screen gives a 1152x972 window.
		if (MzwApplication.getInstance().getOrientationMode() == Configuration.ORIENTATION_LANDSCAPE) {
			params.height = (int) (sheight * 0.9);
			params.width = (int) (swidth * 0.6);
		} else {
			params.height = (int) (sheight * 0.5);
			params.width = (int) (swidth * 0.9);
		}
		params.alpha = 1.0f;
		// With a dim amount of zero, the dim-behind flag leaves the content behind undarkened.
		params.dimAmount = 0.0f;
		this.getWindow().setAttributes(params);
		this.getWindow().setGravity(Gravity.CENTER);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	}

	private boolean isOutOfBounds(Activity context, MotionEvent event) {
		final int x = (int) event.getX();
		final int y = (int) event.getY();
		final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
		final View decorView = context.getWindow().getDecorView();
		// Coordinates are relative to the window, and the scaled slop widens its edge; with slop
		// 16 and a decor width of 1152, a touch at x 1170 is outside but one at 1160 is not.
		return (x < -slop) || (y < -slop) || (x > (decorView.getWidth() + slop)) || (y > (decorView.getHeight() + slop));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Consuming an outside ACTION_DOWN keeps it from super, in line with
		// setFinishOnTouchOutside(false) in onCreate.
		if (Build.VERSION.SDK_INT >= 11 && event.getAction() == MotionEvent.ACTION_DOWN && isOutOfBounds(this, event)) {
			return true;
		}
		return super.onTouchEvent(event);
	}

}
