package com.jaldara.libs.core.exception;

/**
 * 异常级别: 未捕获的异常为ERROR
 */
public enum Level {
	WARN, ERROR
}
