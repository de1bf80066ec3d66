package com.jaldara.libs.function.analytics.processor;

import android.content.Context;

import com.jaldara.libs.core.io.FileHelper;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 一个事件编号的待上传日志文件, 每行一条.
 */
public class AnalyticsFileProcessor {
	private final File file;

	public AnalyticsFileProcessor(Context context, String packageName, String number) {
		file = new File(context.getFilesDir(), "mzw_analytics/" + packageName + "/" + number);
	}

	public synchronized void write(String json) {
		file.getParentFile().mkdirs();
		try {
			FileWriter writer = new FileWriter(file, true);
			writer.write(json + "\n");
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public synchronized String read() {
		byte[] data = FileHelper.readBytes(file.getPath());
		return data == null ? null : new String(data);
	}

	public synchronized void delete() {
		file.delete();
	}
}
