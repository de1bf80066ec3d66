package com.jaldara.libs.core.io;

import com.jaldara.libs.core.http.HttpUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件读写
 */
public class FileHelper {

	/**
	 * 读出整个文件, 文件不存在或读失败返回null
	 */
	public static byte[] readBytes(String path) {
		File file = new File(path);
		if (!file.isFile()) {
			return null;
		}
		try {
			return HttpUtils.readBytes(new FileInputStream(file));
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static void writeBytes(String path, byte[] data) throws IOException {
		FileOutputStream out = new FileOutputStream(path);
		try {
			out.write(data);
		} finally {
			out.close();
		}
	}

	public static boolean delete(String path) {
		return new File(path).delete();
	}
}
