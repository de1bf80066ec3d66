package com.jaldara.sdk.core.util;

/**
 * 用户协议页面关闭时调用. The registration screens of this version keep no agreement state of their own
 * (the agree row is read from the view each time), so closing the page leaves nothing to clear.
 */
public class ProtocolUtils {

	public static void clearProtocol() {
	}
}
