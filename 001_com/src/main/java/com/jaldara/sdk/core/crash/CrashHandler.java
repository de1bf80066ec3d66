/*
 * Routes uncaught exceptions through an analytics error report before handing them on. getInstance
 * gives one shared handler, and install must run so it can remember the previously registered
 * default handler and take its place. On a crash it joins a timestamp, the throwable's text and
 * its full stack trace into one string, Base64-encodes it and logs it through AnalyticsHelper,
 * then delegates to the remembered handler. If no handler was remembered, it ends the process
 * itself.
 */
package com.jaldara.sdk.core.crash;

import android.util.Base64;

import com.jaldara.sdk.core.analytics.AnalyticsHelper;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

	private static CrashHandler instance;

	private Thread.UncaughtExceptionHandler defaultHandler;

	/**
	 * get instance
	 * 
	 * @return
	 */
	public static synchronized CrashHandler getInstance() {
		if (instance == null) {
			instance = new CrashHandler();
		}
		return instance;
	}

	public void install() {
		// The previous default is captured before it is replaced, so the crash can still be passed
		// on to it after reporting.
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread t, Throwable throwable) {
		// A null throwable or a missing previous handler skips reporting entirely and goes
		// straight to killing the process.
		if (throwable != null && defaultHandler != null) {
			final String timeStr = new Date() + "\n";
			final String error = throwable.toString() + "\n";

			StringWriter stringWriter = new StringWriter();
			PrintWriter writer = new PrintWriter(stringWriter, true);
			throwable.printStackTrace(writer);
			String stackTrace = stringWriter.getBuffer().toString();

			StringBuilder builder = new StringBuilder();

			builder.append(timeStr);
			builder.append(error);
			builder.append(stackTrace + "\n");
			final String value = builder.toString();
			// The report uses the platform default charset for the bytes, and Base64.DEFAULT
			// inserts line breaks into long encoded text. The trailing argument is passed to
			// errorLog unchanged.
			AnalyticsHelper.getInstance().errorLog("系统异常", Base64.encodeToString(value.getBytes(), Base64.DEFAULT), 1);

			throwable.printStackTrace();
			// Delegation comes after logging, so the report call has finished before the previous
			// handler's own crash handling runs.
			defaultHandler.uncaughtException(t, throwable);
		} else {
			// 没有默认的异常处理器时由自己结束自己
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(10);
		}
	}

}
