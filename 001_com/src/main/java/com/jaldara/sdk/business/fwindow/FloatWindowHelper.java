package com.jaldara.sdk.business.fwindow;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;

import com.jaldara.sdk.core.app.MzwApplication;
import com.jaldara.sdk.core.config.AppConfig;

/**
 * 悬浮球的静态入口：显示、隐藏、刷新红点，以及拖动悬浮球时底部的关闭区域
 */
public class FloatWindowHelper {

	/**
	 * 拖动悬浮球时显示的关闭区域
	 */
	private static FloatCloseView closeView;

	/**
	 * 悬浮窗使用应用程序的Context
	 */
	private static Context getContext() {
		return MzwApplication.getInstance();
	}

	private static WindowManager getWindowManager() {
		return (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
	}

	/**
	 * 显示悬浮球；拖到关闭区域隐藏之后不再显示
	 */
	public static void show() {
		if (AppConfig.floatWindowEnabled) {
			FloatWindowManager.show(getContext());
		}
	}

	public static void hide() {
		removeCloseView();
		FloatWindowManager.hide(getContext());
	}

	public static boolean isShowing() {
		return FloatWindowManager.isShowing();
	}

	/**
	 * 刷新悬浮球和菜单的红点
	 */
	public static void refreshTipsRed() {
		FloatWindowManager.refresh(getContext());
	}

	public static void removeFloatWindow() {
		hide();
	}

	/**
	 * 在屏幕底部居中显示关闭区域
	 */
	public static void showCloseView() {
		if (closeView == null) {
			closeView = new FloatCloseView(getContext());
		}
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		params.type = WindowManager.LayoutParams.TYPE_TOAST;
		params.format = PixelFormat.RGBA_8888;
		params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		params.width = FloatCloseView.viewWidth;
		params.height = FloatCloseView.viewHeight;
		getWindowManager().addView(closeView, params);
	}

	public static void removeCloseView() {
		if (isCloseViewShowing()) {
			getWindowManager().removeView(closeView);
		}
	}

	public static boolean isCloseViewShowing() {
		return closeView != null && closeView.getParent() != null;
	}

	/**
	 * 悬浮球在关闭区域之上时变深色
	 */
	public static void setCloseViewColor(int argb) {
		closeView.setBackgroundColor(argb);
	}
}
