package com.jaldara.libs.core.logger;

import android.util.Log;

/**
 * 日志: tag取类上@LoggerConfig的tag, 没有则取传入的字符串或类名.
 */
public class Logger {
	private final String tag;
	private final boolean open;
	private final boolean debug;

	private Logger(String tag, boolean open, boolean debug) {
		this.tag = tag;
		this.open = open;
		this.debug = debug;
	}

	public static Logger getLogger(Object owner) {
		if (owner instanceof String) {
			return new Logger((String) owner, true, true);
		}
		for (Class<?> cls = owner.getClass(); cls != null; cls = cls.getSuperclass()) {
			LoggerConfig config = cls.getAnnotation(LoggerConfig.class);
			if (config != null && config.tag().length() > 0) {
				return new Logger(config.tag(), config.open(), config.debug());
			}
		}
		return new Logger(owner.getClass().getSimpleName(), true, true);
	}

	public void debug(String msg) {
		if (open && debug) {
			Log.d(tag, msg);
		}
	}

	public void info(String msg) {
		if (open) {
			Log.i(tag, msg);
		}
	}

	public void i(String msg) {
		info(msg);
	}

	public void e(String msg) {
		if (open) {
			Log.e(tag, msg);
		}
	}
}
