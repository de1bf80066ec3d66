/*
 * Holds request parameters as a string map: put ignores null or empty keys, get gives an empty
 * string for absent keys, and getAll hands out the live map that the request classes copy.
 */
package com.jaldara.sdk.ucenter.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 请求的参数.
 * @filename:com.jaldara.sdk.ucenter.bean.Parmers.java
 */
public class Parmers implements Serializable {

	private static final long serialVersionUID = 1L;

	private Map<String,String> paramers = new HashMap<String,String>();
	
	
	/**
	 * 存放请求的key和value.
	 * @param key 键值.
	 * @param value 参数.
	 */
	public void put(String key, String value) {
		if (key != null && !"".equals(key)) {
			paramers.put(key, value);
		}
	}
	/**
	 * 获取key所对应的参数.
	 * @param key 键值.
	 * @return 值.
	 */
	public String get(String key) {
		// A missing key yields an empty string, but a key stored with a null value yields null.
		return paramers.containsKey(key) ? paramers.get(key) : "";
	}
	/**
	 * 获取所有参数.
	 * @return 返回.
	 */
	public Map<String,String> getAll(){
		return paramers;
	}
	/**
	 * 添加Map
	 * @param generalParamers 添加map对象.
	 */
	public void addAll(Map<String,String> generalParamers){
		paramers.putAll(generalParamers);
	}
}
