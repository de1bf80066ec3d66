package com.jaldara.sdk.business.update;

/** 下载回调 */
public interface DownloadListener {

    /**开始下载*/
	void onStart();
	/**下载成功*/
	void onComplete();
	/**下载出错*/
	void onError();
	/**下载取消*/
	void onCancel();
	/**下载进展情况报告*/
	void onProgress(long currentSize, long totalSize);//回调返回已下载的大小，和总大小
}
