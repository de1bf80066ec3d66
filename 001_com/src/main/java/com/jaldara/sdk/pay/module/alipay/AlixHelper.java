package com.jaldara.sdk.pay.module.alipay;

import java.util.Map;

/**
 * 支付宝/易宝wap请求的参数串
 */
public class AlixHelper {

	/** 参数表拼成 k1=v1&k2=v2 */
	public static String getWapParamString(Map<String, ?> params) {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, ?> e : params.entrySet()) {
			if (sb.length() > 0)
				sb.append("&");
			sb.append(e.getKey()).append("=").append(e.getValue());
		}
		return sb.toString();
	}
}
