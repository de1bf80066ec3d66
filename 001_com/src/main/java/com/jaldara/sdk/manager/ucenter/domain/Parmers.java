/*
 * Serializable map of request parameters. put ignores null or empty keys, get returns "" for
 * absent keys, and getAll returns the backing HashMap itself, so changes through it are seen here.
 */
package com.jaldara.sdk.manager.ucenter.domain;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 用来写入请求参数
 */
public class Parmers implements Serializable{
	
	private static final long	serialVersionUID	= 1L;
	private Map<String, String> paramers = new HashMap<String, String>();
	
	public void addAll(Map<String , String> params){
		paramers.putAll(params);
	}
	
	/**
	 * 根据key返回对应的值
	 */
	public String get(String key){
		// A key stored with a null value passes this check and returns null, not "".
		if(paramers.containsKey(key)){
			return paramers.get(key);
		}else{
			return "";
		}
	}
	
	public Map<String,String> getAll(){
		return paramers;
	}
	
	public void put(String key,String value){
		if(key!= null && !"".equals(key)){
			paramers.put(key, value);
		}
		
	}
}
