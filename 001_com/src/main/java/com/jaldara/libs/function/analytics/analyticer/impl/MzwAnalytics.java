package com.jaldara.libs.function.analytics.analyticer.impl;

import android.content.Context;
import android.text.TextUtils;

import com.jaldara.libs.base.datainterface.BaseResponseResult;
import com.jaldara.libs.base.datainterface.impl.JsonDao;
import com.jaldara.libs.function.analytics.analyticer.Analyticer;
import com.jaldara.libs.function.analytics.annotation.LogEvent;
import com.jaldara.libs.function.analytics.domain.AnalyticsPolicy;
import com.jaldara.libs.function.analytics.domain.LogBean;
import com.jaldara.libs.function.analytics.processor.AnalyticsFileProcessor;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * 统计引擎: 日志按@LogEvent字段转成JSON, 以number和content上传到url; 未发出的按编号存文件, 启动和结束时补发.
 */
public class MzwAnalytics implements Analyticer {
	private static MzwAnalytics instance;
	private final String url;
	private final String packageName;
	private final String[] numbers;
	/**
	 * 最近一次上传, PostListener从这里取结果
	 */
	JsonDao<BaseResponseResult> dao;

	private MzwAnalytics(String url, String packageName, String[] numbers) {
		this.url = url;
		this.packageName = packageName;
		this.numbers = numbers;
	}

	public static synchronized MzwAnalytics getInstance(String url, String packageName, String[] numbers) {
		if (instance == null) {
			instance = new MzwAnalytics(url, packageName, numbers);
		}
		return instance;
	}

	@Override
	public void start(Context context, AnalyticsPolicy policy) {
		sendStored(context);
	}

	@Override
	public void end(Context context) {
		sendStored(context);
	}

	@Override
	public void onEvent(Context context, LogBean bean, AnalyticsPolicy policy) {
		AnalyticsFileProcessor processor = new AnalyticsFileProcessor(context, packageName, bean.getNumber());
		String json = toJson(bean);
		if (policy == AnalyticsPolicy.REALTIME) {
			post(processor, json, true, bean.getNumber());
		} else {
			processor.write(json);
		}
	}

	private void sendStored(Context context) {
		for (String number : numbers) {
			AnalyticsFileProcessor processor = new AnalyticsFileProcessor(context, packageName, number);
			String json = processor.read();
			if (!TextUtils.isEmpty(json)) {
				post(processor, json, false, number);
			}
		}
	}

	private void post(AnalyticsFileProcessor processor, String json, boolean append, String number) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("number", number);
		params.put("content", json);
		dao = new JsonDao<BaseResponseResult>(url, BaseResponseResult.class);
		dao.setParams(params);
		dao.setListener(new PostListener(this, processor, json, append, number));
		dao.execute();
	}

	private static String toJson(LogBean bean) {
		JSONObject json = new JSONObject();
		try {
			json.put("number", bean.getNumber());
			for (Class<?> cls = bean.getClass(); cls != LogBean.class; cls = cls.getSuperclass()) {
				for (Field field : cls.getDeclaredFields()) {
					if (field.getAnnotation(LogEvent.class) != null) {
						field.setAccessible(true);
						json.put(field.getName(), field.get(bean));
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json.toString();
	}
}
