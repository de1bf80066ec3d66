package com.jaldara.libs.base.datainterface.impl;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.jaldara.libs.base.datainterface.BaseLoadListener;
import com.jaldara.libs.core.thread.impl.TaskRequest;

import org.json.JSONObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * 页面代码的请求Dao: 参数表, 监听, 回复的JSON按子类给的类型解析.
 * 回复体里的code(非0)与msg按服务器错误交给监听的onError.
 */
public abstract class AbstractGetDao<T> extends SimpleDao<T> {

	protected final Map<String, Object> params = new HashMap<String, Object>();

	private boolean decodeResponse;

	private boolean verifyKey;

	public AbstractGetDao(String url) {
		super(url);
	}

	public void putParams(String key, Object value) {
		params.put(key, value);
	}

	@SuppressWarnings("unchecked")
	public void putAllParams(Object map) {
		params.putAll((Map<String, Object>) map);
	}

	public void registerListener(BaseLoadListener listener) {
		setListener(listener);
	}

	public void needDecodeResponse(boolean decode) {
		decodeResponse = decode;
	}

	public void needVerifyKey(boolean verify) {
		verifyKey = verify;
	}

	public void asyncDoAPI() {
		if (verifyKey)
			params.put("key", DigestUtils.sign(url, params));
		setParams(params);
		execute();
	}

	@Override
	public void onResponse(TaskRequest request, HashMap<String, String> headers) {
		if (parseResult(headers))
			return;
		try {
			String text = new String(request.getResponseBytes(), "UTF-8");
			responseText = decodeResponse ? DigestUtils.decodeString(text) : text;
			if (responseText.trim().startsWith("{")) {
				JSONObject json = new JSONObject(responseText);
				String code = json.optString("code", "0");
				if (!TextUtils.isEmpty(code) && !"0".equals(code) && isError(code)) {
					result.setCode(Integer.parseInt(code));
					result.setErrmsg(json.optString("msg", json.optString("errmsg")));
					try {
						parse(responseText); // a caller may read the code from the reply's own item (BaseResponseResult)
					} catch (Throwable ignored) {
					}
					return;
				}
			}
			parse(responseText);
		} catch (Throwable e) {
			e.printStackTrace();
			result.setCode(100092);
		}
	}

	/** 回复体的code是否作为服务器错误 (列表/结果类回复自己读code) */
	protected boolean isError(String code) {
		return true;
	}

	protected abstract void parse(String text) throws Exception;

	/** 匿名子类上的第index个泛型参数 */
	protected Type typeArgument(int index) {
		Type type = getClass().getGenericSuperclass();
		return type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[index] : Object.class;
	}

	protected static Gson gson() {
		return new Gson();
	}
}
