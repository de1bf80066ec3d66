/*
 * Wraps an Android PopupWindow behind PopupWindowImple. onPopCreate, or onPopInitView which calls
 * it, must run before any other method, since each one uses the window it creates and would
 * otherwise throw NullPointerException. Each later call passes straight to the window.
 */
package com.jaldara.sdk.pay.module.cardpay;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.PopupWindow;

public class PopupWin implements PopupWindowImple {
	private PopupWindow window;
	
	@Override
	public void onPopCreate(Context context) {
		window = new PopupWindow(context);
		// Focusable so the popup takes key input; outside touchable so touches outside it are
		// reported to the window.
		window.setFocusable(true);
		window.setTouchable(true);
		window.setOutsideTouchable(true);
	}

	@Override
	public void onPopShow(View anchor) {
		window.showAsDropDown(anchor);
	}
	
	@Override
	public void onPopShow(View anchor, int xoff, int yoff) {
		window.showAsDropDown(anchor, xoff, yoff);
	}

	@Override
	public void onPopDismiss() {
		window.dismiss();
	}
	
	/**
	 * Exposes the wrapped window for settings this class does not forward.
	 */
	public PopupWindow getPopupWindow() {
		return window;
	}
	/**
	 * 显示在指定位置
	 * @param anchor
	 * @param gravity
	 * @param x
	 * @param y
	 */
	@Override
	public void onPopShowAtLocation(View anchor, int gravity, int x, int y) {
		window.showAtLocation(anchor, gravity, x, y);
	}

	@Override
	public void setBackgroud(Drawable drawable) {
		window.setBackgroundDrawable(drawable);
	}

	@Override
	public void setWidth(int width) {
		window.setWidth(width);
	}

	@Override
	public void setHeigh(int heigh) {
		window.setHeight(heigh);
	}

	@Override
	public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
		window.setOnDismissListener(listener);
	}

	@Override
	public void setContentView(View view) {
		window.setContentView(view);
	}

	@Override
	public void onPopInitView(Context context) {
		onPopCreate(context);
	}
}
