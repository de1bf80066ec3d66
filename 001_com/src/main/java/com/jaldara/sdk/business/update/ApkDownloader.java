/*
 * Downloads a file over HTTP into a local path and reports start, progress, completion,
 * cancellation or error to a DownloadListener. If a file is already at that path, the download
 * resumes from that file's length. getApkPath builds the local target path from the package name
 * and a version. One static flag, shared by every instance, lets cancel() stop the read loop from
 * another thread. download() clears that flag when it begins, so a cancel issued before the call
 * has no effect.
 */
package com.jaldara.sdk.business.update;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * APK下载类
 */
public class ApkDownloader{

	/**指示是否手工取消了*/
	private static AtomicBoolean cancelled = new AtomicBoolean(false);
	
	/**
	 * Returns a path under the external storage root that ends in the package name, an underscore,
	 * the version and .apk; for package a.b and version 2 it ends in a.b_2.apk. A null version is
	 * appended as the text null.
	 */
	public static String getApkPath(final Context context,String version) {
		
		String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        
        File f = new File(sdcardPath + "");
        if(!f.getParentFile().exists()){
        	f.mkdirs();
        }
		StringBuilder builder = new StringBuilder(sdcardPath
				+ "" + context.getPackageName() + "_" + version);
		builder.append(".apk");
		return builder.toString();
	}
	
	/**取消下载的链接*/
	public void cancel() {
		cancelled.set(true);
	}
	
	/**
	 * 下载APK文件到SDCARD上
	 * @param url 下载连接地址
	 * @param context 上下文
	 * @param path APK包下载到本地后的地址
	 * @param complete 下载状态的回调
	 */
	public void download(final String url, final Context context, final String path, final DownloadListener complete) {
			RandomAccessFile randomFile = null;
			InputStream is = null;
			boolean error = false;
			cancelled.set(false);
			if(complete != null) {
				complete.onStart();
			}
			try {
				HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
				conn.setConnectTimeout(5 * 1000);
				conn.setRequestMethod("GET");
				long startPos = 0; // 开始位置
				// This second connection is used only to read the full content length. conn, which
				// may carry a Range header, is the one whose body is read.
				HttpURLConnection conn2 = (HttpURLConnection) new URL(url).openConnection();
				conn2.setConnectTimeout(5 * 1000);
				conn2.setRequestMethod("GET");
				long totalLength = conn2.getContentLength(); // 文件长度
				File file = new File(path);
				// If a partial file exists, startPos becomes its length and the request asks for
				// bytes from there; e.g. a 4096-byte file gives Range bytes=4096-total.
				if (file.isFile() && file.exists()) {
					startPos = file.length();
					// 从已下载的位置继续下载
					conn.setRequestProperty("Range", "bytes=" + startPos + "-" + totalLength);
				}

				// 判断如果本地已经下载过了，就不再下载，直接结束本函数调用
				if (totalLength == startPos) {
					// A file whose length equals the reported total counts as finished. Progress
					// is reported as full and onComplete fires without reading the body, and the
					// return skips the status block below.
					if (complete != null) {
						complete.onProgress(startPos, totalLength);
						complete.onComplete();
					}
					return;
				}
				is = conn.getInputStream();

				randomFile = new RandomAccessFile(path, "");
				if (startPos > 0) {
					randomFile.seek(startPos); // 移动指针位置
				}

				byte[] buffer = new byte[1024];
				// The flag is checked before each 1 KB read, so a cancel stops the loop before the
				// next chunk is read. The partial file is kept, so a later call resumes from it.
				while (!cancelled.get()) {
					int len = is.read(buffer);
					if (len == -1) {
						break;
					}
					randomFile.write(buffer, 0, len);
					startPos += len;
					// 回调 进度条监听者更新进度
					if (complete != null && !cancelled.get()) {
						complete.onProgress(startPos, totalLength);
					}
				}
			} catch (Throwable e) {
				e.printStackTrace();
				error = true;
			} finally {
				if (randomFile != null) {
					try {
						randomFile.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			if (error) {
				if (complete != null) {
					complete.onError();
				}
			} else {
				// If the listener's own onComplete or onCancel throws, the exception is turned
				// into onError.
				try {
					if (cancelled.get()) {
						if (complete != null) {
							complete.onCancel();
						}
					} else {
						if (complete != null) {
							complete.onComplete();
						}
					}
				} catch (Throwable e) {
					e.printStackTrace();
					if (complete != null) {
						complete.onError();
					}
				}
			}
	}
	
}
