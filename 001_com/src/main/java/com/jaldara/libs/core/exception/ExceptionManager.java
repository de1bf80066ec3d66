package com.jaldara.libs.core.exception;

import java.util.ArrayList;
import java.util.List;

/**
 * 未捕获异常处理: 交给注册的Delivery, 都未处理时交给原来的默认处理
 */
public class ExceptionManager implements Thread.UncaughtExceptionHandler {

	private static ExceptionManager instance;

	private final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

	private final List<Delivery> deliveries = new ArrayList<Delivery>();

	public static synchronized ExceptionManager getInstance() {
		if (instance == null)
			instance = new ExceptionManager();
		return instance;
	}

	public synchronized void registerDelivery(Delivery delivery) {
		if (!deliveries.contains(delivery))
			deliveries.add(delivery);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		boolean handled = false;
		for (Delivery delivery : new ArrayList<Delivery>(deliveries))
			handled |= delivery.onCatch(Level.ERROR, ex);
		if (!handled && defaultHandler != null && defaultHandler != this)
			defaultHandler.uncaughtException(thread, ex);
	}
}
