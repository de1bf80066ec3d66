package com.jaldara.libs.core.exception;

/**
 * 异常投递: 返回true表示已处理, 不再交给系统默认处理
 */
public interface Delivery {
	boolean onCatch(Level level, Throwable ex);
}
