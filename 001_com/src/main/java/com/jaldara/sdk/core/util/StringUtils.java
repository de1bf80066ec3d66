package com.jaldara.sdk.core.util;

import java.util.HashMap;
import java.util.Map;

public class StringUtils {

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * 按分隔符拆成键值对，separators[0] 为键值对之间的分隔（正则），separators[1] 为键与值之间的分隔
	 */
	public static Map<String, String> splitToMap(String str, String[] separators) {
		Map<String, String> map = new HashMap<String, String>();
		if (isEmpty(str)) {
			return map;
		}
		for (String pair : str.split(separators[0])) {
			String[] kv = pair.split(separators[1], 2);
			if (kv.length == 2) {
				map.put(kv[0].trim(), kv[1].trim());
			}
		}
		return map;
	}
}
