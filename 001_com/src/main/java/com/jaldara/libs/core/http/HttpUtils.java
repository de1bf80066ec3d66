package com.jaldara.libs.core.http;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.message.BasicNameValuePair;

public class HttpUtils {

	public static byte[] readBytes(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int len;
		try {
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
		} finally {
			in.close();
		}
		return out.toByteArray();
	}

	/**
	 * 参数里有文件时按multipart上传
	 */
	public static boolean isMultipart(Map<String, Object> params) {
		if (params != null) {
			for (Object value : params.values()) {
				if (value instanceof File) {
					return true;
				}
			}
		}
		return false;
	}

	public static HttpEntity createMultipartEntity(Map<String, Object> params, RequestCallback listener) {
		MultipartEntityBuilder builder = MultipartEntityBuilder.create();
		ContentType text = ContentType.create("text/plain", Charset.forName("UTF-8"));
		for (Map.Entry<String, Object> entry : params.entrySet()) {
			if (entry.getValue() instanceof File) {
				builder.addBinaryBody(entry.getKey(), (File) entry.getValue());
			} else {
				builder.addTextBody(entry.getKey(), String.valueOf(entry.getValue()), text);
			}
		}
		return builder.build();
	}

	public static HttpEntity createEntity(Map<String, Object> params, boolean aborted) throws IOException {
		return new UrlEncodedFormEntity(toPairs(params), "UTF-8");
	}

	public static String buildQuery(Map<String, Object> params) {
		return URLEncodedUtils.format(toPairs(params), "UTF-8");
	}

	private static List<NameValuePair> toPairs(Map<String, Object> params) {
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		if (params != null) {
			for (Map.Entry<String, Object> entry : params.entrySet()) {
				pairs.add(new BasicNameValuePair(entry.getKey(), String.valueOf(entry.getValue())));
			}
		}
		return pairs;
	}
}
