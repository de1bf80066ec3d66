package com.jaldara.libs.core.thread.impl;

/**
 * 图片下载, 用自己的线程池, 不占接口请求的线程.
 */
public class ImageTask extends HttpTask {

	public ImageTask() {
		super(3, "mzw_image");
	}
}
