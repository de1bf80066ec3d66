/*
 * Turns an activity into a centered, dialog-sized window that stays open when the user taps
 * outside it. onCreate turns off finish-on-touch-outside and sizes the window through
 * resetViewParams. onTouchEvent swallows down events that land outside the window.
 */
package com.jaldara.sdk.general.base;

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

/**
 * 普通Dialogactivity基类
 */
public class DialogActivity extends BaseActivity {
	
	/**
	 * 触摸点是否在窗口范围之外
	 * @return boolean
	 */
	private boolean isOutOfBounds(Activity context, MotionEvent event) {
		final int x = (int) event.getX();
		final int y = (int) event.getY();
		final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
		final View decorView = context.getWindow().getDecorView();
		// Coordinates are relative to the window, so with a slop of 10 px, x = -10 counts as
		// inside and x = -11 as outside.
		return (x < -slop) || (y < -slop) || (x > (decorView.getWidth()+slop))
				|| (y > (decorView.getHeight()+slop));
	}
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= 11) {
			this.setFinishOnTouchOutside(false);
		}
		resetViewParams();
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (Build.VERSION.SDK_INT >= 11) {
			if (event.getAction() == MotionEvent.ACTION_DOWN && isOutOfBounds(this, event)) {
				// Consuming the outside down event keeps it from Activity's default touch
				// handling.
				return true;
			}
		}
		return super.onTouchEvent(event);
	}
	
	/**
	 * 重设窗口大小
	 */
	public void resetViewParams() {
		int _width = SystemInfoUtils.getScreenWidth(this);
		int _height = SystemInfoUtils.getScreenHeight(this);
		WindowManager.LayoutParams mLayoutParams = getWindow().getAttributes();
		// Orientation comes from the application singleton, not this activity's Configuration;
		// landscape 1920x1080 gives 1152 wide by 972 high, and portrait 1080x1920 gives 972 by
		// 960, with the int casts truncating.
		if (MzwApplication.getInstance().getOrientationMode() == Configuration.ORIENTATION_LANDSCAPE) {
			mLayoutParams.height = (int) (_height*0.9);
			mLayoutParams.width = (int) (_width*0.6);
		} else {
			mLayoutParams.height = (int) (_height*0.5);
			mLayoutParams.width = (int) (_width*0.9);
		}
		mLayoutParams.alpha = 1.0f;
		// The dim flag is added, but with a zero dim amount the content behind is not darkened.
		mLayoutParams.dimAmount = 0.0f;
		getWindow().setAttributes(mLayoutParams);
		getWindow().setGravity(Gravity.CENTER);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	}
}
