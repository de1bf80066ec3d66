package com.jaldara.sdk.core.util;

/**
 * 用户协议页面关闭时调用. Nothing in this version keeps user-protocol state, so there is nothing to clear.
 */
public class ProtocolUtils {

	public static void clearProtocol() {
	}
}
