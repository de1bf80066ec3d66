/*
 * Contract for a popup: create or init it first, set size, background, content and dismiss
 * listener, then show it below an anchor or at a gravity and offset, and dismiss it.
 */
package com.jaldara.sdk.pay.module.cardpay;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.PopupWindow;

public interface PopupWindowImple {

	/**
	 * PopupWin simply calls onPopCreate from here.
	 */
	public void onPopInitView(Context context);

	
	public void onPopCreate(Context context);

	public void onPopShow(View anchor);

	public void onPopShow(View anchor, int xoff, int yoff);

	public void onPopDismiss();

	
	public void onPopShowAtLocation(View anchor, int gravity, int x, int y);

	
	public void setBackgroud(Drawable drawable);

	
	public void setWidth(int width);

	
	public void setHeigh(int heigh);

	public void setOnDismissListener(PopupWindow.OnDismissListener listener);

	
	public void setContentView(View view);
}
