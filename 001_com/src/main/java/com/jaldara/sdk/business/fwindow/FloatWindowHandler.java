/*
 * Runs the float ball's delayed work on the thread that owns this handler. Message 1 arrives two
 * seconds after HideAlphaTask fades the ball. It tucks the shown ball half past the nearer side
 * edge using negative padding, then hides the menu and refreshes. Message 2 carries the Bundle
 * that FloatWindowView.onSuccess received, and sets the menu title and starts the image load.
 */
package com.jaldara.sdk.business.fwindow;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.nostra13.universalimageloader.core.ImageLoader;

class FloatWindowHandler extends Handler {

	final FloatWindowView view;

	FloatWindowHandler(FloatWindowView floatWindowView) {
		view = floatWindowView;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (!view.rootLayout.isShown()) {
				return;
			}
			if (view.posX > view.screenWidth / 2) {
				view.iconImage.setPadding(0,0,(int)(0 - (view.iconLayout.getWidth() * 0.5)),0);
				view.posX = view.screenWidth;
				view.touchOffsetX = (float) view.iconLayout.getWidth() * 0.5f;
			} else {
				view.iconImage.setPadding((int)(0 - (view.iconLayout.getWidth() * 0.5)),0,0,0);
				view.posX = 0;
				view.touchOffsetX = (float) view.iconLayout.getWidth() * 0.5f;
			}
			if (view.getScreenOri() == Configuration.ORIENTATION_LANDSCAPE) {
				if (view.posY > view.screenHeight / 2) {
					view.iconImage.setPadding(0,0,0,(int)(0 - view.iconLayout.getHeight() * 0.5));
					view.posY = view.screenHeight;
					view.touchOffsetY = (float) view.iconLayout.getHeight() * 0.5f;
				}
			}
			// Makes the next tap on the tucked ball only bring it back out (the down event resets
			// the padding) instead of opening the menu.
			view.suppressNextClick = true;
			view.handleAction(2);
			view.refreshLayout();
			break;
		case 2:
			Bundle bundle = (Bundle) msg.obj;
			view.titleText.setText(bundle.getString("img_name"));
			ImageLoader.getInstance().loadImage(bundle.getString("img_url"), new MenuImageLoadingListener(this));
			break;
		}

	}

}
