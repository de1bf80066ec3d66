package com.jaldara.sdk.business.fwindow;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 菜单头部的图片加载完成后，显示在菜单标题的左边
 */
class MenuImageLoadingListener extends SimpleImageLoadingListener {

	final FloatWindowHandler handler;

	MenuImageLoadingListener(FloatWindowHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		handler.view.titleText.setCompoundDrawablesWithIntrinsicBounds(
				new BitmapDrawable(handler.view.getResources(), loadedImage), null, null, null);
	}
}
